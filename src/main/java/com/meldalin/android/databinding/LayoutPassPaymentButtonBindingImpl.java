/*
 * Turns the three Boolean variables into visibility changes on the payment button's views. Each
 * setter stores its value, ORs in its own dirty bit, notifies listeners and asks for a rebind.
 * executeBindings then atomically takes the mask and updates only the views whose bit, or the
 * full-rebind bit 0x8, is set. The constructor ends with invalidateAll, so the first pass applies
 * all three rules even if no variable was ever set.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class LayoutPassPaymentButtonBindingImpl extends LayoutPassPaymentButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed because every mapped view, including slot 4, is found through its
        // layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    public LayoutPassPaymentButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses five slots: the root at 0 and four tagged views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPassPaymentButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameters, so imgCard is slot 2 and imgWallet is slot
        // 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Clears the tags used for mapping on every bound view now that they have been matched.
        this.layoutPaymentButton.setTag(null);
        this.imgWallet.setTag(null);
        this.imgCard.setTag(null);
        this.txtCard.setTag(null);
        // Slot 4 has no public field and is kept privately here because isShowEnd drives its
        // visibility.
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and appears in every mask below (0x9, 0xa, 0xc), so a
                // full rebind refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes the value through its setter, so a value set by id is flagged and
        // rebound just like a direct call.
        if (BR.isOnlyCard == variableId) {
            setIsOnlyCard((java.lang.Boolean) variable);
        }
        else if (BR.isOnlyWallet == variableId) {
            setIsOnlyWallet((java.lang.Boolean) variable);
        }
        else if (BR.isShowEnd == variableId) {
            setIsShowEnd((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids are reported as false so that a caller can tell this binding does not
            // declare them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOnlyCard(@Nullable java.lang.Boolean IsOnlyCard) {
        // The field is written before the flag is set, so the pass triggered below reads the new
        // value.
        this.mIsOnlyCard = IsOnlyCard;
        synchronized(this) {
            // ORs rather than assigns, so earlier pending bits stay set. For example, if 0x2 is
            // pending, the mask becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind request, and the views change only when
        // executeBindings later runs.
        notifyPropertyChanged(BR.isOnlyCard);
        super.requestRebind();
    }
    @Override
    public void setIsOnlyWallet(@Nullable java.lang.Boolean IsOnlyWallet) {
        this.mIsOnlyWallet = IsOnlyWallet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isOnlyWallet);
        super.requestRebind();
    }
    @Override
    public void setIsShowEnd(@Nullable java.lang.Boolean IsShowEnd) {
        this.mIsShowEnd = IsShowEnd;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowEnd);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so every view updated in this pass sees the same
        // value.
        java.lang.Boolean isOnlyCard = mIsOnlyCard;
        java.lang.Boolean isOnlyWallet = mIsOnlyWallet;
        java.lang.Boolean isShowEnd = mIsShowEnd;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsOnlyCard = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsOnlyWallet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowEnd = false;
        int isOnlyCardViewGONEViewVISIBLE = 0;
        int isOnlyWalletViewGONEViewVISIBLE = 0;
        int isShowEndViewVISIBLEViewGONE = 0;

        // 0x9 matches when isOnlyCard changed (0x1) or a full rebind is pending (0x8). After
        // setIsOnlyCard alone, only this block and its view update run.
        if ((dirtyFlags & 0x9L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsOnlyCard = androidx.databinding.ViewDataBinding.safeUnbox(isOnlyCard);
                // safeUnbox turns null into false. So null or false gives VISIBLE, and true gives
                // GONE.
                isOnlyCardViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsOnlyCard) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xaL) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsOnlyWallet = androidx.databinding.ViewDataBinding.safeUnbox(isOnlyWallet);
                isOnlyWalletViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsOnlyWallet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xcL) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowEnd = androidx.databinding.ViewDataBinding.safeUnbox(isShowEnd);
                // This rule is the reverse of the other two: isShowEnd true gives VISIBLE, while
                // false or null gives GONE.
                isShowEndViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowEnd) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // isOnlyCard hides the wallet image. For example, setIsOnlyCard(true) sets bit 0x1,
            // 0x1 & 0x9 is non-zero, and imgWallet becomes GONE.
            this.imgWallet.setVisibility(isOnlyCardViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // isOnlyWallet hides both card views together. When it is unset, both stay VISIBLE.
            this.imgCard.setVisibility(isOnlyWalletViewGONEViewVISIBLE);
            this.txtCard.setVisibility(isOnlyWalletViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With isShowEnd never set, the first full pass leaves slot 4 GONE.
            this.mboundView4.setVisibility(isShowEndViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isOnlyCard
        flag 1 (0x2L): isOnlyWallet
        flag 2 (0x4L): isShowEnd
        flag 3 (0x8L): null
    flag mapping end*/
}
