/*
 * Binds the forgot-password layout to a ForgotPasswordViewModel by wiring the back button to its
 * onBackPressed and the log-in button to its onLogIn; no view content depends on model data. Two
 * dirty bits exist: bit 0x1 is set by setVm and bit 0x2 by invalidateAll. executeBindings acts
 * only on bit 0x2, when it attaches both click callbacks. Each click arrives in
 * _internalCallbackOnClick with the id its callback was created with and reads mVm at that moment,
 * so a later setVm takes effect on the next click without re-attaching listeners.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.R;

/**
 * Implements the callback listener interface so that both button callbacks route their clicks back
 * to this instance.
 */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // These five views are found by id and placed in slots 3 to 7; slots 0 to 2 hold the root
        // and the two buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtSignUp, 3);
        sViewsWithIds.put(R.id.txtTerm, 4);
        sViewsWithIds.put(R.id.txtInputPhone, 5);
        sViewsWithIds.put(R.id.lnrSignUp, 6);
        sViewsWithIds.put(R.id.txtHaveAccount, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.meldalin.android.view.CustomIconButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.meldalin.android.view.CustomEditTextWithLabel) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnBack.setTag(null);
        this.btnLogIn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
        mCallback2 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        // Called after both callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones initial value and any pending setVm bit.
                // Only this bit makes executeBindings attach the listeners.
                mDirtyFlags = 0x2L;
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
        // 109 is the only id this binding accepts; any other id returns false.
        if (109 == variableId) {
            setVm((com.meldalin.android.ui.forgotpassword.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.forgotpassword.ForgotPasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // executeBindings tests only bit 0x2, so this rebind changes no view: 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change made during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalin.android.ui.forgotpassword.ForgotPasswordViewModel vm = mVm;

        if ((dirtyFlags & 0x2L) != 0) {

            // Both listeners are set only on full invalidation. They stay valid across model
            // changes because they look up mVm at click time.
            this.btnBack.onClickListener(mCallback1);
            this.btnLogIn.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the back button's callback and 2 is the log-in button's; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.forgotpassword.ForgotPasswordViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // With no model set, the back click is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.forgotpassword.ForgotPasswordViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                // The same null check guards the log-in click, so nothing happens until a model is
                // set.
                if (vmJavaLangObjectNull) {


                    vm.onLogIn();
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
