/*
 * Implements the binding for the internal-fleet signup screen. It resolves the layout's views into
 * an array, hands them to the parent constructor, and wires two click sources to the
 * InternalFleetSignupViewModel. setVm stores the model and marks a dirty bit. executeBindings
 * later takes and clears the bits under the object lock and attaches the two listeners, but only
 * on a full invalidation. A click reaches _internalCallbackOnClick with a source id, and the
 * handler reads the current mVm at that moment, so swapping the model needs no listener rewiring.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class ActivityInternalFleetSignupBindingImpl extends ActivityInternalFleetSignupBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 0 to 2 are missing because the
        // base class finds those views by their binding tags instead. Every slot number here must
        // match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyBackAndBranding, 3);
        sViewsWithIds.put(R.id.ivInternalOperatorBranding, 4);
        sViewsWithIds.put(R.id.clWelCome, 5);
        sViewsWithIds.put(R.id.txtClientName, 6);
        sViewsWithIds.put(R.id.lnrGetStarted, 7);
        sViewsWithIds.put(R.id.txtInputEmail, 8);
        sViewsWithIds.put(R.id.chkBoxUrl, 9);
        sViewsWithIds.put(R.id.imgInfo, 10);
        sViewsWithIds.put(R.id.btnLogIn, 11);
        sViewsWithIds.put(R.id.txtHaveAccount, 12);
        sViewsWithIds.put(R.id.txtSignUp, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityInternalFleetSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of size 14 covers slots 0 through 13, which the private constructor uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityInternalFleetSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this layout observes no observable objects, which is why
        // onFieldChange has no cases. The casts must follow the parent constructor's parameter
        // order; for example, slot 1 is btnBack and slot 2 is txtInputPhone.
        super(bindingComponent, root, 0
            , (com.meldalin.android.view.CustomIconButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.meldalin.android.view.CustomEditTextWithLabel) bindings[8]
            , (com.meldalin.android.view.CustomPhoneNumberWithLabel) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tagged view has its binding tag cleared once it has been captured, and setRootTag
        // then links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.btnBack.setTag(null);
        this.txtInputPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        // Leaves only the full-invalidation bit set, so the first executeBindings attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit rather than ORing it in, so any pending vm bit is replaced by
                // the full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted. Any other id returns false, so the caller can tell the value
        // was not consumed, and a value of the wrong type fails the cast.
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.internalfleet.signup.InternalFleetSignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.internalfleet.signup.InternalFleetSignupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings does not test it, because the
            // listeners read mVm only when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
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
            // Copying and clearing the bits under the lock means a setter running during the pass
            // leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit reattaches the listeners; a vm change alone leaves them
        // in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnBack.onClickListener(mCallback1);
            this.txtInputPhone.onPrefixClickListener(mCallback2);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.internalfleet.signup.InternalFleetSignupViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // With a null model the tap does nothing, for example a tap on the back button
                // before setVm is called.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.internalfleet.signup.InternalFleetSignupViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // The prefix tap follows the same rule: it is ignored while no model is set.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onPrefixTextClickEvent();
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
