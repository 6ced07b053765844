/*
 * Binds the get-started screen's views to a GetStartedViewModel and an isInternalFleet flag. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose inputs changed.
 * The vm decides whether the email or the phone input is shown, and the flag decides the welcome
 * block, the sign-up text and the email field's top margin. Four click listeners all call back
 * into _internalCallbackOnClick, which forwards to the current vm by source id.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalin.android.R;
import com.meldalin.android.generated.callback.OnClickListener;

/**
 * Acts as the Listener for its own click listeners, so every click on a bound view arrives at
 * _internalCallbackOnClick with the source id given when that listener was built.
 */
public class ActivityGetstartedBindingImpl extends ActivityGetstartedBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here and resolves only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8–17 of the bindings array; slots 1–7 have no entry here, so
     * mapBindings finds those views by their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clBack, 8);
        sViewsWithIds.put(R.id.ivInternalOperatorBranding, 9);
        sViewsWithIds.put(R.id.clWelCome, 10);
        sViewsWithIds.put(R.id.txtWelcome, 11);
        sViewsWithIds.put(R.id.txtClientName, 12);
        sViewsWithIds.put(R.id.lnrGetStarted, 13);
        sViewsWithIds.put(R.id.chkBoxUrl, 14);
        sViewsWithIds.put(R.id.txtHaveAccount, 15);
        sViewsWithIds.put(R.id.lnrLogin, 16);
        sViewsWithIds.put(R.id.btnLogIn, 17);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    /**
     * Each listener is built once in the constructor with a source id (148→1, 149→2, 150→3, 151→4)
     * and is attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;

    /**
     * Bit 0x1 marks a new vm, 0x2 a new isInternalFleet and 0x4 a full rebind; starting at -1 (all
     * bits set) keeps the binding pending until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * The bindings array has 18 slots, indices 0–17, with index 0 holding the root layout.
     */
    public ActivityGetstartedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 local fields to the superclass because no observable of the vm is watched; each
     * cast must match the view type sitting in that slot, or construction throws
     * ClassCastException.
     */
    private ActivityGetstartedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.meldalin.android.view.CustomIconButton) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.checkbox.MaterialCheckBox) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (com.meldalin.android.view.CustomEditTextWithLabel) bindings[5]
                , (com.meldalin.android.view.CustomPhoneNumberWithLabel) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
        // Resets the tags of the views found by tag, and of the root, once they have been located.
        this.btnBack.setTag(null);
        this.btnSendCodeSms.setTag(null);
        this.imgInfo.setTag(null);
        this.lyWelcomeClientName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtInputEmail.setTag(null);
        this.txtInputPhone.setTag(null);
        this.txtSignUp.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback148 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        mCallback150 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        mCallback149 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback151 = new com.meldalin.android.generated.callback.OnClickListener(this, 4);
        // The listeners must exist before this call, because the rebind it requests attaches them
        // under the 0x4 bit.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags: 0x4 alone passes every mask in executeBindings (0x4, 0x5,
     * 0x6), so a full rebind refreshes all views and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains; executeBindings resets the field to 0, so this
     * turns false after each rebind until a setter runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 109 goes to setVm and 25 to setIsInternalFleet, and any other id
     * returns false without changing anything. A wrong object type makes the cast throw, and a
     * null for id 25 throws when unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (109 == variableId) {
            setVm((com.meldalin.android.ui.getstarted.GetStartedViewModel) variable);
        } else if (25 == variableId) {
            setIsInternalFleet((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which feeds only the 0x5 branch of executeBindings. A new vm therefore
     * refreshes the email/phone visibility but not the views driven by the flag.
     */
    @Override
    public void setVm(@Nullable com.meldalin.android.ui.getstarted.GetStartedViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which feeds only the 0x6 branches. For example, with flags 0x2, 0x2 & 0x5 is
     * 0, so the email and phone visibility is left as it was.
     */
    @Override
    public void setIsInternalFleet(boolean IsInternalFleet) {
        this.mIsInternalFleet = IsInternalFleet;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so nothing can mark this binding dirty through this
     * path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a setter running during the pass sets
     * fresh bits and triggers another pass instead of being lost. vm and isInternalFleet are
     * copied into locals once, so each pass works from one consistent pair.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalin.android.ui.getstarted.GetStartedViewModel vm = mVm;
        boolean isInternalFleet = mIsInternalFleet;
        boolean vmCheckUserRegisterByEmail = false;
        boolean vmCheckUserRegisterByEmailNot = false;
        int vmCheckUserRegisterByEmailViewVISIBLEViewGONE = 0;
        int vmCheckUserRegisterByEmailNotViewVISIBLEViewGONE = 0;
        int isInternalFleetViewVISIBLEViewGONE = 0;
        int isInternalFleetViewGONEViewVISIBLE = 0;
        float isInternalFleetTxtInputEmailDimen = 0f;

        // Runs when the vm changed (0x1) or on a full rebind (0x4). With a null vm,
        // checkUserRegisterByEmail stays false, so the email input ends up GONE and the phone
        // input VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            if (vm != null) {
                // read vm.checkUserRegisterByEmail()
                vmCheckUserRegisterByEmail = vm.checkUserRegisterByEmail();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (vmCheckUserRegisterByEmail) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read !vm.checkUserRegisterByEmail()
            vmCheckUserRegisterByEmailNot = !vmCheckUserRegisterByEmail;
            if ((dirtyFlags & 0x5L) != 0) {
                if (vmCheckUserRegisterByEmailNot) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            // read vm.checkUserRegisterByEmail() ? View.VISIBLE : View.GONE
            vmCheckUserRegisterByEmailViewVISIBLEViewGONE = ((vmCheckUserRegisterByEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !vm.checkUserRegisterByEmail() ? View.VISIBLE : View.GONE
            vmCheckUserRegisterByEmailNotViewVISIBLEViewGONE = ((vmCheckUserRegisterByEmailNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when isInternalFleet changed (0x2) or on a full rebind. True gives the welcome
        // block VISIBLE, the sign-up text GONE and the _20sdp margin; false gives the reverse
        // visibilities and _24sdp.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (isInternalFleet) {
                    dirtyFlags |= 0x1410L;
                }
                else {
                    dirtyFlags |= 0xa08L;
                }
            }

            // read isInternalFleet ? @dimen/_20sdp : @dimen/_24sdp
            isInternalFleetTxtInputEmailDimen = txtInputEmail.getResources().getDimension((isInternalFleet) ? (R.dimen._20sdp) : (R.dimen._24sdp));
            // read isInternalFleet ? View.VISIBLE : View.GONE
            isInternalFleetViewVISIBLEViewGONE = ((isInternalFleet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isInternalFleet ? View.GONE : View.VISIBLE
            isInternalFleetViewGONEViewVISIBLE = ((isInternalFleet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full rebind; they read mVm when clicked, so replacing
        // the vm needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            // btnBack and txtInputPhone take their listeners through their own methods rather than
            // setOnClickListener.
            this.btnBack.onClickListener(mCallback148);
            this.btnSendCodeSms.setOnClickListener(mCallback151);
            this.imgInfo.setOnClickListener(mCallback150);
            this.txtInputPhone.onPrefixClickListener(mCallback149);
        }
        // Applies the values computed under the same 0x6 mask; the margin is passed in pixels, as
        // returned by getDimension.
        if ((dirtyFlags & 0x6L) != 0) {
            this.lyWelcomeClientName.setVisibility(isInternalFleetViewVISIBLEViewGONE);
            com.meldalin.android.utility.BindingAdapterExtensionKt.setLayoutMarginTop(this.txtInputEmail, isInternalFleetTxtInputEmailDimen);
            this.txtSignUp.setVisibility(isInternalFleetViewGONEViewVISIBLE);
        }
        // The two inputs always get opposite visibilities from one boolean and its negation, so
        // exactly one of them is shown.
        if ((dirtyFlags & 0x5L) != 0) {
            this.txtInputEmail.setVisibility(vmCheckUserRegisterByEmailViewVISIBLEViewGONE);
            this.txtInputPhone.setVisibility(vmCheckUserRegisterByEmailNotViewVISIBLEViewGONE);
        }
    }

    /**
     * Each case re-reads mVm into a local and does nothing when it is null, so clicks before setVm
     * are dropped. Source ids come from the constructor: 1 back button, 2 phone prefix, 3 info
     * icon, 4 send-SMS button.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // read vm
                com.meldalin.android.ui.getstarted.GetStartedViewModel vm = mVm;
                // read vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // read vm
                com.meldalin.android.ui.getstarted.GetStartedViewModel vm = mVm;
                // read vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onPrefixTextClickEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // read vm
                com.meldalin.android.ui.getstarted.GetStartedViewModel vm = mVm;
                // read vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onInfoEvent();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // read vm
                com.meldalin.android.ui.getstarted.GetStartedViewModel vm = mVm;
                // read vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onSendSmsEvent();
                }
                break;
            }
        }
    }
}
