/*
 * Concrete binding for the account-setting layout that connects three clickable views to the view
 * model. The constructor maps the inflated tree into a 20-slot array, passes the typed views to
 * the parent, creates three numbered click callbacks and calls invalidateAll. The next
 * executeBindings attaches those callbacks, and each click arrives at _internalCallbackOnClick,
 * which reads mVm and calls the matching handler. mDirtyFlags, guarded by synchronized(this),
 * records pending work: bit 0 (0x1) for vm and bit 1 (0x2) for a full bind.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalin.android.BR;
import com.meldalin.android.R;

/**
 * Implementing Listener lets each generated OnClickListener call back into
 * _internalCallbackOnClick with its own id.
 */
public class ActivityAccountSettingBindingImpl extends ActivityAccountSettingBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array. For example, mapBindings
        // stores the view with R.id.swSms in slot 9, and the constructor casts that slot to
        // SwitchCompat for swSms. Slots 0 to 3 hold the root, toolbar, logout and delete views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutScrollView, 4);
        sViewsWithIds.put(R.id.layoutAccountSetting, 5);
        sViewsWithIds.put(R.id.layoutNotification, 6);
        sViewsWithIds.put(R.id.txtSMS, 7);
        sViewsWithIds.put(R.id.txtSmsError, 8);
        sViewsWithIds.put(R.id.swSms, 9);
        sViewsWithIds.put(R.id.txtEmail, 10);
        sViewsWithIds.put(R.id.txtEmailError, 11);
        sViewsWithIds.put(R.id.swEmail, 12);
        sViewsWithIds.put(R.id.layoutDistanceUnit, 13);
        sViewsWithIds.put(R.id.lntChangeDistanceType, 14);
        sViewsWithIds.put(R.id.swKmToMile, 15);
        sViewsWithIds.put(R.id.layoutBeginnerMode, 16);
        sViewsWithIds.put(R.id.lntChangeBeginnerMode, 17);
        sViewsWithIds.put(R.id.swBeginnerMode, 18);
        sViewsWithIds.put(R.id.layoutMyAccount, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityAccountSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slots 0 to 19, where 19 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange below has no cases.
        super(bindingComponent, root, 0
            , (com.meldalin.android.view.CustomAppToolBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[16]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[13]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[19]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // Clears the tags the layout put on bound views once mapBindings has used them. setRootTag
        // then tags the root with this binding, so the binding can be found again from the view.
        this.headerToolBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDeleteMyAccount.setTag(null);
        this.txtLogOut.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        // The number given to each callback is the sourceId switched on later: 1 is back
        // (mCallback8), 2 is logout (mCallback9) and 3 is delete account (mCallback10).
        mCallback9 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-bind flag, so the first executeBindings attaches the listeners even if
        // setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because
                // clicks read mVm directly.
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
        // Unknown ids return false. For example, setVariable(BR.model, x) changes nothing here.
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.accountsetting.AccountSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.meldalin.android.ui.accountsetting.AccountSettingViewModel Vm) {
        // Stores the model, marks bit 0 and queues a rebind. executeBindings reads no view-model
        // value, so the new model takes effect at the next click, when a callback reads mVm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means every field-change report is ignored and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together under the lock means a setVm that arrives
            // during the pass sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalin.android.ui.accountsetting.AccountSettingViewModel vm = mVm;
        // Only the full-bind bit attaches listeners. A pass that has only 0x1 set, from setVm,
        // leaves the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.headerToolBar.onBackClickListener(mCallback8);
            this.txtDeleteMyAccount.setOnClickListener(mCallback10);
            this.txtLogOut.setOnClickListener(mCallback9);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm once into a local, so a concurrent setVm(null) cannot clear it
        // between the null check and the call. With no view model, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.accountsetting.AccountSettingViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Case 1 comes from the listener given to the toolbar through
                    // onBackClickListener.
                    vm.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.accountsetting.AccountSettingViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onLogoutPressed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.accountsetting.AccountSettingViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Case 3 is mCallback10, which is attached to txtDeleteMyAccount.
                    vm.onDeleteMyAccountPressed();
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
