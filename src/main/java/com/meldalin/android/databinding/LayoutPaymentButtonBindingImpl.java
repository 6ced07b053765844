/*
 * Binds two nullable Boolean variables to the visibility of views in the payment button layout,
 * using a bit set of dirty flags to redraw only what changed. Each setter stores its value, sets
 * its own bit under the object lock and asks for a rebind. executeBindings later takes and clears
 * the bits in one locked step, then updates only the views whose bits are set. The constructor
 * first fills a six-slot view array from the inflated hierarchy, then hands typed views to the
 * parent class and forces one full pass.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class LayoutPaymentButtonBindingImpl extends LayoutPaymentButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id go into fixed array slots: imgWallet into 4 and txtWalletBalance
        // into 5. Slots 0 to 3 are filled by mapBindings from the other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgWallet, 4);
        sViewsWithIds.put(R.id.txtWalletBalance, 5);
    }
    // views

    public LayoutPaymentButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the array mapBindings fills; it must cover the highest slot used, here
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPaymentButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // The tags on these four views are cleared once their views are held in fields.
        this.layoutPaymentButton.setTag(null);
        this.imgCard.setTag(null);
        this.txtCard.setTag(null);
        this.txtEnd.setTag(null);
        setRootTag(root);
        // Without this call nothing would be drawn until a variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value, rather than OR-ing it, drops any earlier bits. Bit 0x4 lies
                // in both masks used in executeBindings (0x4 & 0x6 = 0x4 and 0x4 & 0x5 = 0x4), so
                // one pass refreshes every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is done under the same lock the setters use, so a bit set by another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave the object unchanged and return false. A non-Boolean value for a known
        // id fails the cast with ClassCastException.
        if (BR.isRideRunning == variableId) {
            setIsRideRunning((java.lang.Boolean) variable);
        }
        else if (BR.isPaymentMethodRequired == variableId) {
            setIsPaymentMethodRequired((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRideRunning(@Nullable java.lang.Boolean IsRideRunning) {
        // The value is stored before its bit is raised, so the pass triggered by requestRebind
        // reads the new value.
        this.mIsRideRunning = IsRideRunning;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isRideRunning);
        super.requestRebind();
    }
    @Override
    public void setIsPaymentMethodRequired(@Nullable java.lang.Boolean IsPaymentMethodRequired) {
        this.mIsPaymentMethodRequired = IsPaymentMethodRequired;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPaymentMethodRequired);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter called during the
            // pass raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPaymentMethodRequired = mIsPaymentMethodRequired;
        java.lang.Boolean isRideRunning = mIsRideRunning;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPaymentMethodRequired = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsRideRunning = false;
        int isPaymentMethodRequiredViewVISIBLEViewGONE = 0;
        int isRideRunningViewGONEViewVISIBLE = 0;

        // 0x6 is the isPaymentMethodRequired bit (0x2) plus the full-invalidate bit (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox turns null into false, so a null or false value hides the card views
                // (GONE) and only true shows them.
                androidxDatabindingViewDataBindingSafeUnboxIsPaymentMethodRequired = androidx.databinding.ViewDataBinding.safeUnbox(isPaymentMethodRequired);
                isPaymentMethodRequiredViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsPaymentMethodRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x5 is the isRideRunning bit (0x1) plus 0x4. For example, setIsRideRunning(true) alone
        // gives flags 0x1: 0x1 & 0x6 = 0, so the card views are left alone, and 0x1 & 0x5 = 1, so
        // txtEnd becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsRideRunning = androidx.databinding.ViewDataBinding.safeUnbox(isRideRunning);
                // The mapping is inverted here: true hides txtEnd, while false or null shows it.
                isRideRunningViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsRideRunning) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.imgCard.setVisibility(isPaymentMethodRequiredViewVISIBLEViewGONE);
            this.txtCard.setVisibility(isPaymentMethodRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.txtEnd.setVisibility(isRideRunningViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isRideRunning
        flag 1 (0x2L): isPaymentMethodRequired
        flag 2 (0x4L): null
    flag mapping end*/
}
