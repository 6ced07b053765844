/*
 * Connects the card-entry layout to a view model and sends three clicks to it: the toolbar back
 * button, the phone field's prefix and the save button. mapBindings fills an 18-slot array of
 * views, and the private constructor passes them to the superclass in that class's parameter
 * order. setVm marks flag 0x1 and invalidateAll marks 0x2; executeBindings takes and clears the
 * flags under the lock and attaches all three listeners only when 0x2 was set. Each listener
 * carries its own source id. _internalCallbackOnClick switches on that id and calls the matching
 * method on the view model that is current at click time.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class ActivityXenditAddNewCardBindingImpl extends ActivityXenditAddNewCardBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 17 are found by view id. Slots 0 to 3 (the root, toolbar, phone field and
        // save button) have no entry here, and they are exactly the four views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.txtInputCardNumber, 4);
        sViewsWithIds.put(R.id.llDateCvv, 5);
        sViewsWithIds.put(R.id.txtInputExpiryDate, 6);
        sViewsWithIds.put(R.id.txtInputCVV, 7);
        sViewsWithIds.put(R.id.llName, 8);
        sViewsWithIds.put(R.id.txtFirstName, 9);
        sViewsWithIds.put(R.id.txtLastName, 10);
        sViewsWithIds.put(R.id.txtEmail, 11);
        sViewsWithIds.put(R.id.chkBoxDefaultMethod, 12);
        sViewsWithIds.put(R.id.txtRequiredNote, 13);
        sViewsWithIds.put(R.id.btnScanner, 14);
        sViewsWithIds.put(R.id.rlProgressView, 15);
        sViewsWithIds.put(R.id.PaymentProcessProgressBar, 16);
        sViewsWithIds.put(R.id.verificationProcessProgressBar, 17);
    }
    // views
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityXenditAddNewCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, one more than the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityXenditAddNewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameters follow that class's own order, so the slots look shuffled: the
        // first view passed is slot 16, and the root layout in slot 0 is seventh.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.meldalin.android.view.CustomAppToolBar) bindings[1]
            , (com.meldalin.android.view.CustomEditTextWithLabel) bindings[11]
            , (com.meldalin.android.view.CustomEditTextWithLabel) bindings[9]
            , (com.meldalin.android.view.CustomEditTextWithLabel) bindings[7]
            , (com.meldalin.android.view.CustomEditTextWithLabel) bindings[4]
            , (com.meldalin.android.view.CustomEditTextWithLabel) bindings[6]
            , (com.meldalin.android.view.CustomPhoneNumberWithLabel) bindings[2]
            , (com.meldalin.android.view.CustomEditTextWithLabel) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.ProgressBar) bindings[17]
            );
        this.relativeLayout.setTag(null);
        this.toolBar.setTag(null);
        this.txtInputPhone.setTag(null);
        this.btnSaveCard.setTag(null);
        // The root view is the inherited relativeLayout field, so no separate root field is kept
        // here.
        setRootTag(root);
        // listeners
        mCallback1 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        // Sets 0x2 so the first pass attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit, which executeBindings here never reads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this is true until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a vm of another type throws
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardViewModel Vm) {
        // mVm is written outside the lock, which guards only the flag word.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // executeBindings ignores 0x1, so a new view model changes no views; clicks read mVm
        // directly.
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
            // Taking and clearing the flags together keeps bits set during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The three listeners are attached only on full invalidation, which happens once after
            // construction unless invalidateAll is called again.
            this.toolBar.onBackClickListener(mCallback1);
            this.txtInputPhone.onPrefixClickListener(mCallback2);
            this.btnSaveCard.setOnClickListener(mCallback3);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mVm into a local before the null check, so a concurrent setVm cannot
        // swap it between the check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // A back click with no view model is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // The same null rule applies to the prefix click.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onPrefixTextClickEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // A save click with no view model is dropped with no feedback.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onSaveEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
