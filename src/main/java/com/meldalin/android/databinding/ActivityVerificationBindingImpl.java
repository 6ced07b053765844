/*
 * Keeps the verification screen in step with a VerificationViewModel through a bitmask of pending
 * work. setVm and the three LiveData change handlers each set one bit in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears the mask under the lock and re-reads only the
 * values whose bits are set. It re-registers the LiveData observers and writes text and visibility
 * into the views. Bit 0x10, set by invalidateAll, forces a full pass and is the only trigger for
 * attaching the back-button listener, whose clicks reach the view model's onBackButton.
 */
package com.meldalin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.meldalin.android.BR;
import com.meldalin.android.R;
import com.meldalin.android.generated.callback.OnClickListener;
import com.meldalin.android.ui.verification.VerificationViewModel;
import com.meldalin.android.view.CustomIconButton;

public class ActivityVerificationBindingImpl extends ActivityVerificationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 4 container whose visibility follows vm.isOtpFlow().
     */
    @NonNull
    private final ConstraintLayout mboundView4;
    /**
     * One click listener for btnBack, created once in the constructor and attached only on a full
     * pass.
     */
    @Nullable
    private final View.OnClickListener mCallback42;
    /**
     * Pending-work bits: 0x1 mobile-number LiveData, 0x2 resend-flag LiveData, 0x4 countdown
     * LiveData, 0x8 view model, 0x10 full refresh. It starts at -1 so the object reports pending
     * bindings until the constructor's invalidateAll replaces it with 0x10. All reads and writes
     * are guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Maps the ids of the ten views held only as fields to their slots 6 to 15 in the bindings
        // array. Slots 0 to 5 have no entry here, and their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.txtVerification, 8);
        sViewsWithIds.put(R.id.txtInputOtp, 9);
        sViewsWithIds.put(R.id.otp_view, 10);
        sViewsWithIds.put(R.id.txtHaveAccount, 11);
        sViewsWithIds.put(R.id.txtResendCode, 12);
        sViewsWithIds.put(R.id.txtGetOtpOnTitle, 13);
        sViewsWithIds.put(R.id.txtSendCode, 14);
        sViewsWithIds.put(R.id.guideline3, 15);
    }

    public ActivityVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 16-slot array, indices 0 to 15, which the private constructor then unpacks into
        // fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots, matching ids 0 to 2 in updateLiveDataRegistration
        // and onFieldChange. Each index here must agree with sViewsWithIds; for example, otpView
        // takes slot 10, the slot R.id.otp_view is mapped to.
        super(bindingComponent, root, 3
                , (CustomIconButton) bindings[1]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (Guideline) bindings[15]
                , (LinearLayoutCompat) bindings[3]
                , (com.meldalin.android.otptextview.OtpTextView) bindings[10]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[11]
                , (TextInputLayout) bindings[9]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[8]
        );
        // Clears the tags on the six views in slots 0 to 5 now that they are held in fields.
        this.btnBack.setTag(null);
        this.lnrResend.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.txtCountDown.setTag(null);
        this.txtMessage.setTag(null);
        // Records this binding on the root view so the data binding library can look it up again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 1);
        // Schedules the first full pass; without it the back button would get no listener, since
        // only bit 0x10 attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 is inside every mask in executeBindings, so
            // the full pass covers any bits already set.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including the full-refresh bit 0x10, still awaits
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 109 is accepted, the same id setVm notifies; any other id returns false
        // without touching state. A value that is not a VerificationViewModel throws
        // ClassCastException at the cast.
        if (109 == variableId) {
            setVm((VerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable VerificationViewModel Vm) {
        // The field is written before the flag so that the next executeBindings reads the new
        // model.
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x8 is inside the 0x19, 0x1a, 0x18 and 0x1c masks, so a new model refreshes
            // every model-derived value but does not reattach the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, which lets each case cast
        // to that slot's LiveData type. An unknown slot returns false and marks nothing. A true
        // result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeVmTxtMobileNumber((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeVmIsShowResendCode((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeVmTxtCountDown((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with BR._all sets a bit. For example, a new mobile number leaves
     * mDirtyFlags at 0x1. Of the masks, only 0x19 matches that, so executeBindings rewrites
     * txtMessage alone.
     */
    private boolean onChangeVmTxtMobileNumber(MutableLiveData<String> VmTxtMobileNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which drives the visibility of both lnrResend and txtCountDown.
     */
    private boolean onChangeVmIsShowResendCode(MutableLiveData<Boolean> VmIsShowResendCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4, which rewrites only the text of txtCountDown and leaves its
     * visibility alone.
     */
    private boolean onChangeVmTxtCountDown(MutableLiveData<String> VmTxtCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and clears it in one locked step. A change arriving while the views are
        // being written then sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once so every value in this pass comes from the same model, even if setVm runs
        // meanwhile.
        com.meldalin.android.ui.verification.VerificationViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTxtCountDown = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowResendCode = null;
        int vmIsOtpFlowVmIsShowResendCodeViewGoneViewVisible0 = 0;
        int vmIsOtpFlowVmIsShowResendCodeViewGoneViewVisible1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTxtMobileNumber = null;
        java.lang.Boolean vmIsShowResendCodeGetValue = null;
        java.lang.String vmTxtCountDownGetValue = null;
        boolean vmIsOtpFlow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsShowResendCodeGetValue = false;
        java.lang.String vmTxtMobileNumberGetValue = null;
        int vmIsOtpFlowVmIsShowResendCodeViewGoneViewVisible = 0;

        // 0x1f covers all five pending bits; each inner block tests its own LiveData bit together
        // with 0x8 and 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

						if (vm != null) {
							// read vm.txtMobileNumber
							vmTxtMobileNumber = vm.getTxtMobileNumber();
						}
						// Registration runs even when vm is null, so slot 0 always tracks whatever
						// the current model yields. Later changes to that LiveData come back
						// through onFieldChange case 0.
						updateLiveDataRegistration(0, vmTxtMobileNumber);


						if (vmTxtMobileNumber != null) {
							// read vm.txtMobileNumber.getValue()
							vmTxtMobileNumberGetValue = vmTxtMobileNumber.getValue();
						}
					}
            if ((dirtyFlags & 0x1aL) != 0) {

						if (vm != null) {
							// read vm.isShowResendCode
							vmIsShowResendCode = vm.isShowResendCode();
						}
						updateLiveDataRegistration(1, vmIsShowResendCode);


						if (vmIsShowResendCode != null) {
							// read vm.isShowResendCode.getValue()
							vmIsShowResendCodeGetValue = vmIsShowResendCode.getValue();
						}
					// safeUnbox turns a null Boolean into false, so a null model, null LiveData or
					// null value leaves lnrResend GONE and txtCountDown VISIBLE. A true value
					// swaps them, so exactly one of the two is shown.
					if((dirtyFlags & 0x1aL) != 0) {
						if(androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowResendCodeGetValue)) {
								dirtyFlags |= 0x440L;
						}
						else {
								dirtyFlags |= 0x220L;
						}
					}


						// read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowResendCode.getValue())
						androidxDatabindingViewDataBindingSafeUnboxVmIsShowResendCodeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowResendCodeGetValue);
                    // vm.isShowResendCode.getValue() ? View.GONE : View.VISIBLE
                    vmIsOtpFlowVmIsShowResendCodeViewGoneViewVisible0 = ((androidxDatabindingViewDataBindingSafeUnboxVmIsShowResendCodeGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // vm.isShowResendCode.getValue() ? View.VISIBLE : View.GONE
                    vmIsOtpFlowVmIsShowResendCodeViewGoneViewVisible1 = ((androidxDatabindingViewDataBindingSafeUnboxVmIsShowResendCodeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // isOtpFlow is a plain call with no observer. It is read only when a model is set or
            // on a full pass, so a later change shows only after setVm or invalidateAll. A null
            // model counts as false and hides mboundView4.
            if ((dirtyFlags & 0x18L) != 0) {

						if (vm != null) {
							// read vm.isOtpFlow
							vmIsOtpFlow = vm.isOtpFlow();
						}
					if((dirtyFlags & 0x18L) != 0) {
						if(vmIsOtpFlow) {
								dirtyFlags |= 0x100L;
						}
						else {
								dirtyFlags |= 0x80L;
						}
					}


						// read vm.isOtpFlow ? View.VISIBLE : View.GONE
						vmIsOtpFlowVmIsShowResendCodeViewGoneViewVisible = ((vmIsOtpFlow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


				}
            // The countdown LiveData uses slot 2, handled the same way as slot 0 above.
            if ((dirtyFlags & 0x1cL) != 0) {

						if (vm != null) {
							// read vm.txtCountDown
							vmTxtCountDown = vm.getTxtCountDown();
						}
						updateLiveDataRegistration(2, vmTxtCountDown);


						if (vmTxtCountDown != null) {
							// read vm.txtCountDown.getValue()
							vmTxtCountDownGetValue = vmTxtCountDown.getValue();
						}
					}
        }
        // Only the full-refresh bit attaches the listener, so this runs after construction and
        // after each invalidateAll, not on every setVm.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBack.onClickListener(mCallback42);
        }
        // Both visibilities come from the 0x1a block above, so this test must use the same mask or
        // the values would still be their defaults.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.lnrResend.setVisibility(vmIsOtpFlowVmIsShowResendCodeViewGoneViewVisible1);
            this.txtCountDown.setVisibility(vmIsOtpFlowVmIsShowResendCodeViewGoneViewVisible0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setVisibility(vmIsOtpFlowVmIsShowResendCodeViewGoneViewVisible);
        }
        // txtCountDown's text comes from the 0x1c block, independent of its visibility under 0x1a.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCountDown, vmTxtCountDownGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessage, vmTxtMobileNumberGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read at click time, so a click after setVm(null) does nothing. sourceId is not
        // checked because only the single back-button callback exists.
        com.meldalin.android.ui.verification.VerificationViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onBackButton();
        }
    }
}
