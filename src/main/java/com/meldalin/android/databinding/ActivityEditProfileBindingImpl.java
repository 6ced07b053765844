/*
 * Connects activity_edit_profile to its view model. Six click listeners forward taps to view-model
 * methods, and the two Boolean flags switch two message views between VISIBLE and GONE. Views that
 * carry bindings are found by tag into slots 0 to 8, and the rest by id into slots 9 to 13. Each
 * setter records a bit in mDirtyFlags and requests a rebind; executeBindings reads and clears the
 * bits under a lock, then updates only the views tied to bits that are set. Bit 0x8 stands for a
 * full invalidation and is the only bit that installs listeners.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions are found by id; their slots start at 9 because slots 0 to 8
        // hold the root and the eight views located by tag.
        sViewsWithIds.put(R.id.txtProfileDetails, 9);
        sViewsWithIds.put(R.id.txtInputName, 10);
        sViewsWithIds.put(R.id.txtInputEmail, 11);
        sViewsWithIds.put(R.id.lnrSendNotification, 12);
        sViewsWithIds.put(R.id.btnSaveChanges, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Its visibility follows isShowEmailMessage.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView4;
    /**
     * Its visibility follows isShowPhoneMessage.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView6;
    /**
     * A clickable text view exposed by no public field; its click calls onChangePassword.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are the root (0), eight tagged views (1 to 8) and five id-mapped views (9
        // to 13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match its tag or id entry; for example btnSaveChanges is slot 13,
        // the same index registered for its id above.
        super(bindingComponent, root, 0
            , (com.meldalin.android.view.CustomIconButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.meldalin.android.view.CustomAppToolBar) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (com.meldalin.android.view.CustomEditTextWithLabel) bindings[11]
            , (com.meldalin.android.view.CustomEditTextWithLabel) bindings[10]
            , (com.meldalin.android.view.CustomPhoneNumberWithLabel) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Each view located by tag has that tag reset once mapping is done.
        this.includeAppbar.setTag(null);
        this.btnBack.setTag(null);
        this.imgProfile.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtInputPhone.setTag(null);
        this.mboundView6 = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.txtResendEmail.setTag(null);
        this.mboundView8 = (com.google.android.material.textview.MaterialTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 6 given here are the cases _internalCallbackOnClick switches on, so an
        // id and its case must change together.
        mCallback2 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.meldalin.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.meldalin.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.meldalin.android.generated.callback.OnClickListener(this, 6);
        // Must come after the listeners are created, because the rebind it schedules installs them
        // under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, yet both masks 0xa and 0xc include it, so a full pass refreshes
                // both visibilities as well as the listeners.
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
        // Returns false for an id this layout does not declare, so a caller setting variables by
        // id can tell they were not accepted; a value of the wrong type for a known id fails at
        // the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.editprofile.EditProfileViewModel) variable);
        }
        else if (BR.isShowEmailMessage == variableId) {
            setIsShowEmailMessage((java.lang.Boolean) variable);
        }
        else if (BR.isShowPhoneMessage == variableId) {
            setIsShowPhoneMessage((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.editprofile.EditProfileViewModel Vm) {
        // The field is written before the flag so the rebind sees the new model; executeBindings
        // tests no mask containing 0x1, since the callbacks read mVm only at click time.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsShowEmailMessage(@Nullable java.lang.Boolean IsShowEmailMessage) {
        // Example: true here sets 0x2; 0x2 & 0xa is nonzero, so the next pass shows mboundView4,
        // while 0x2 & 0xc is zero and the phone view stays as it is.
        this.mIsShowEmailMessage = IsShowEmailMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowEmailMessage);
        super.requestRebind();
    }
    @Override
    public void setIsShowPhoneMessage(@Nullable java.lang.Boolean IsShowPhoneMessage) {
        // Sets 0x4, which matches mask 0xc but not 0xa, so only mboundView6 is updated.
        this.mIsShowPhoneMessage = IsShowPhoneMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowPhoneMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so every change
        // notification is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter that runs during this
            // pass sets a new bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the checks and writes below use one value per pass.
        java.lang.Boolean isShowEmailMessage = mIsShowEmailMessage;
        java.lang.Boolean isShowPhoneMessage = mIsShowPhoneMessage;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowEmailMessage = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowPhoneMessage = false;
        int isShowEmailMessageViewVISIBLEViewGONE = 0;
        int isShowPhoneMessageViewVISIBLEViewGONE = 0;

        // Mask 0xa is the email bit 0x2 plus the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                // safeUnbox turns null into false, so an unset flag yields GONE.
                androidxDatabindingViewDataBindingSafeUnboxIsShowEmailMessage = androidx.databinding.ViewDataBinding.safeUnbox(isShowEmailMessage);
                isShowEmailMessageViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowEmailMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0xc is the phone bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowPhoneMessage = androidx.databinding.ViewDataBinding.safeUnbox(isShowPhoneMessage);
                isShowPhoneMessageViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowPhoneMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are installed only on a full invalidation; a new vm needs no reinstall because
        // each listener reads mVm when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            // The toolbar, the back button and the phone field take their listeners through their
            // own methods rather than setOnClickListener.
            this.includeAppbar.onBackClickListener(mCallback1);
            this.btnBack.onClickListener(mCallback2);
            this.imgProfile.setOnClickListener(mCallback3);
            this.txtInputPhone.onPrefixClickListener(mCallback4);
            this.txtResendEmail.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
        }
        // Visibility is written only when its mask matched, so a change to the phone flag alone
        // never rewrites the email view.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView4.setVisibility(isShowEmailMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView6.setVisibility(isShowPhoneMessageViewVISIBLEViewGONE);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; an id without a case falls
        // through and does nothing.
        switch(sourceId) {
            // Cases 1 and 2 both go back, one from the toolbar's back listener and one from
            // btnBack.
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.editprofile.EditProfileViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // A click before setVm, or after the model was set to null, is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.editprofile.EditProfileViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onBackPressed();
                }
                break;
            }
            // Comes from the imgProfile click and asks the model to change the profile image.
            case 3: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.editprofile.EditProfileViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onChangeProfile();
                }
                break;
            }
            // Comes from the prefix listener of txtInputPhone.
            case 4: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.editprofile.EditProfileViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onPrefixTextClickEvent();
                }
                break;
            }
            // Comes from a click on txtResendEmail.
            case 5: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.editprofile.EditProfileViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onResendEmail();
                }
                break;
            }
            // Comes from mboundView8, the only click target without a public field.
            case 6: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.editprofile.EditProfileViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onChangePassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): isShowEmailMessage
        flag 2 (0x4L): isShowPhoneMessage
        flag 3 (0x8L): null
    flag mapping end*/
}
