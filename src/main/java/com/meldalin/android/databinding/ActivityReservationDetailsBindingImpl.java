/*
 * Binds the reservation details screen to eight nullable Boolean flags and a
 * ReservationDetailViewModel, showing or hiding groups of views and setting two margins. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Three click listeners, built in the constructor, send taps through
 * _internalCallbackOnClick to the view model and do nothing while it is null. The two included
 * bindings are invalidated, rebound and given the lifecycle owner together with this binding.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalin.android.R;

/**
 * Besides binding views, this class receives the taps from its own three OnClickListener instances
 * through the Listener interface.
 */
public class ActivityReservationDetailsBindingImpl extends ActivityReservationDetailsBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes which views host included layouts: 50 slots in total, matching the array size
     * given to mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        // The view in slot 3 hosts include_reservation_step_indicator, and that include's binding
        // is placed in slot 22.
        sIncludes.setIncludes(3, 
            new String[] {"include_reservation_step_indicator"},
            new int[] {22},
            new int[] {com.meldalin.android.R.layout.include_reservation_step_indicator});
        // The view in slot 18 hosts layout_pass_payment_button, and that include's binding is
        // placed in slot 23.
        sIncludes.setIncludes(18, 
            new String[] {"layout_pass_payment_button"},
            new int[] {23},
            new int[] {com.meldalin.android.R.layout.layout_pass_payment_button});
        // Maps view ids to fixed slots 21 and 24 to 49, so these views can be found by id. Slots
        // 22 and 23 are taken by the two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.meldalin.android.R.id.layoutRentalCheckList, 21);
        sViewsWithIds.put(com.meldalin.android.R.id.guideline1, 24);
        sViewsWithIds.put(com.meldalin.android.R.id.guideline2, 25);
        sViewsWithIds.put(com.meldalin.android.R.id.imgRental, 26);
        sViewsWithIds.put(com.meldalin.android.R.id.viewPager, 27);
        sViewsWithIds.put(com.meldalin.android.R.id.llImageIndicator, 28);
        sViewsWithIds.put(com.meldalin.android.R.id.llRentalPrice, 29);
        sViewsWithIds.put(com.meldalin.android.R.id.txtVehicleName, 30);
        sViewsWithIds.put(com.meldalin.android.R.id.txtRentalPrice, 31);
        sViewsWithIds.put(com.meldalin.android.R.id.txtRentalDuration, 32);
        sViewsWithIds.put(com.meldalin.android.R.id.imgRentalWarning, 33);
        sViewsWithIds.put(com.meldalin.android.R.id.txtRentalWarningMessage, 34);
        sViewsWithIds.put(com.meldalin.android.R.id.txtRentalWarningSubMessage, 35);
        sViewsWithIds.put(com.meldalin.android.R.id.clRentalAddress, 36);
        sViewsWithIds.put(com.meldalin.android.R.id.imgSubscriptionWarning, 37);
        sViewsWithIds.put(com.meldalin.android.R.id.txtSubscriptionSubMessage, 38);
        sViewsWithIds.put(com.meldalin.android.R.id.lblRentalCost, 39);
        sViewsWithIds.put(com.meldalin.android.R.id.txtRentalCost, 40);
        sViewsWithIds.put(com.meldalin.android.R.id.lblRentalTax, 41);
        sViewsWithIds.put(com.meldalin.android.R.id.txtRentalTax, 42);
        sViewsWithIds.put(com.meldalin.android.R.id.lblRentalTotal, 43);
        sViewsWithIds.put(com.meldalin.android.R.id.txtRentalTotal, 44);
        sViewsWithIds.put(com.meldalin.android.R.id.txtContactUs, 45);
        sViewsWithIds.put(com.meldalin.android.R.id.sdTxtAddPaymentMethodExtend, 46);
        sViewsWithIds.put(com.meldalin.android.R.id.txtAddPaymentMethod, 47);
        sViewsWithIds.put(com.meldalin.android.R.id.txtReservationPolicy, 48);
        sViewsWithIds.put(com.meldalin.android.R.id.btnCancelRequest, 49);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Container in slot 3 that holds the step indicator include. It is kept only so that its tag
     * can be cleared in the constructor.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    /**
     * Created with source id 2. A tap calls vm.onPaymentMethodSelectionPressed(). executeBindings
     * sets it on llPaymentMethod.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Created with source id 3. A tap calls vm.onReserveBookingEvent(). executeBindings sets it on
     * btnSendRequest.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    /**
     * mapBindings walks the view tree under root and fills a 50-element array, using sIncludes for
     * the included layouts and sViewsWithIds for views found by id. The private constructor then
     * casts each slot.
     */
    public ActivityReservationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityReservationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the step indicator binding as field 0 and
        // the payment button binding as field 1, as onFieldChange dispatches. Slot 21 is wrapped
        // with IncludeKeepHolderBinding.bind only when that slot holds a view; otherwise null is
        // passed.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[49]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (com.meldalin.android.view.CustomAppToolBar) bindings[1]
            , (com.meldalin.android.databinding.LayoutPassPaymentButtonBinding) bindings[23]
            , (com.meldalin.android.databinding.IncludeReservationStepIndicatorBinding) bindings[22]
            , bindings[21] != null ? com.meldalin.android.databinding.IncludeKeepHolderBinding.bind((android.view.View) bindings[21]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[39]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[41]
            , (com.google.android.material.textview.MaterialTextView) bindings[43]
            , (com.meldalin.android.view.PageIndicator) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[46]
            , (com.google.android.material.textview.MaterialTextView) bindings[47]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[45]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[40]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (com.google.android.material.textview.MaterialTextView) bindings[44]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[48]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[38]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (androidx.viewpager2.widget.ViewPager2) bindings[27]
            );
        // Each bound view's tag is reset to null once the view is resolved, so the tag no longer
        // stays on the view.
        this.btnEndRequest.setTag(null);
        this.btnSendRequest.setTag(null);
        this.includeAppbar.setTag(null);
        // Registers each included binding with this one as its container. A rebind request from
        // the include is then handled through this binding.
        setContainedBinding(this.includePaymentButton);
        setContainedBinding(this.includeStepIndicator);
        this.layoutRentalSummary.setTag(null);
        this.lblRentalDays.setTag(null);
        this.llPaymentMethod.setTag(null);
        this.llRentalWarning.setTag(null);
        this.llSubscriptionAlert.setTag(null);
        // Slot 0 is the root ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollRetailDetails.setTag(null);
        this.txtAt.setTag(null);
        this.txtFrom.setTag(null);
        this.txtPaymentSummary.setTag(null);
        this.txtPickupAddress.setTag(null);
        this.txtPickupDateTime.setTag(null);
        this.txtPickupLocation.setTag(null);
        this.txtRentalDays.setTag(null);
        this.txtReturnAddress.setTag(null);
        this.txtReturnDateTime.setTag(null);
        this.txtReturnLocation.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback56 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        mCallback55 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        // Runs last, after every view and listener field is assigned, so that the first binding
        // pass finds them all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        includeStepIndicator.invalidateAll();
        includePaymentButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeStepIndicator.hasPendingBindings()) {
            return true;
        }
        if (includePaymentButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setIsShowRentalDays((Boolean) variable);
        }
        else if (109 == variableId) {
            setVm((com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailViewModel) variable);
        }
        else if (93 == variableId) {
            setIsShowSubscriptionAlert((Boolean) variable);
        }
        else if (89 == variableId) {
            setIsShowReturnAddress((Boolean) variable);
        }
        else if (55 == variableId) {
            setIsShowEndRental((Boolean) variable);
        }
        else if (87 == variableId) {
            setIsShowRentalAlert((Boolean) variable);
        }
        else if (80 == variableId) {
            setIsShowPaymentSummary((Boolean) variable);
        }
        else if (82 == variableId) {
            setIsShowPickupAddress((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This pattern repeats in all eight setters: store the value, set its bit (here 0x4) under the
     * lock, notify listeners, then request a rebind. A null value is allowed and is treated as
     * false, meaning hidden, when it is bound.
     */
    public void setIsShowRentalDays(@Nullable Boolean IsShowRentalDays) {
        this.mIsShowRentalDays = IsShowRentalDays;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is not part of any mask tested in executeBindings, so a new vm changes no view on
     * its own. The click callbacks read mVm only at the moment of a tap.
     */
    public void setVm(@Nullable com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives only the visibility of llSubscriptionAlert.
     */
    public void setIsShowSubscriptionAlert(@Nullable Boolean IsShowSubscriptionAlert) {
        this.mIsShowSubscriptionAlert = IsShowSubscriptionAlert;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives the visibility of txtAt, txtReturnAddress, txtReturnDateTime and
     * txtReturnLocation.
     */
    public void setIsShowReturnAddress(@Nullable Boolean IsShowReturnAddress) {
        this.mIsShowReturnAddress = IsShowReturnAddress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives two things: the visibility of btnEndRequest and the bottom margin of
     * scrollRetailDetails.
     */
    public void setIsShowEndRental(@Nullable Boolean IsShowEndRental) {
        this.mIsShowEndRental = IsShowEndRental;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives only the visibility of llRentalWarning.
     */
    public void setIsShowRentalAlert(@Nullable Boolean IsShowRentalAlert) {
        this.mIsShowRentalAlert = IsShowRentalAlert;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives the visibility of layoutRentalSummary and txtPaymentSummary together.
     */
    public void setIsShowPaymentSummary(@Nullable Boolean IsShowPaymentSummary) {
        this.mIsShowPaymentSummary = IsShowPaymentSummary;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives the visibility of the four pickup views and the top margin of
     * txtReturnLocation.
     */
    public void setIsShowPickupAddress(@Nullable Boolean IsShowPickupAddress) {
        this.mIsShowPickupAddress = IsShowPickupAddress;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeStepIndicator.setLifecycleOwner(lifecycleOwner);
        includePaymentButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 correspond to the two included bindings counted in the
        // constructor. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeStepIndicator((com.meldalin.android.databinding.IncludeReservationStepIndicatorBinding) object, fieldId);
            case 1 :
                return onChangeIncludePaymentButton((com.meldalin.android.databinding.LayoutPassPaymentButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeStepIndicator(com.meldalin.android.databinding.IncludeReservationStepIndicatorBinding IncludeStepIndicator, int fieldId) {
        // Only field id 0 of the include marks bit 0x1; returning true asks for a rebind. Bit 0x1
        // is not tested in executeBindings, so that pass touches no views of this binding
        // directly. It still rebinds the includes at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the step indicator handler, but it marks bit 0x2 for the payment button include.
     */
    private boolean onChangeIncludePaymentButton(com.meldalin.android.databinding.LayoutPassPaymentButtonBinding IncludePaymentButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        java.lang.Boolean isShowRentalDays = mIsShowRentalDays;
        com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailViewModel vm = mVm;
        java.lang.Boolean isShowSubscriptionAlert = mIsShowSubscriptionAlert;
        java.lang.Boolean isShowReturnAddress = mIsShowReturnAddress;
        java.lang.Boolean isShowEndRental = mIsShowEndRental;
        java.lang.Boolean isShowRentalAlert = mIsShowRentalAlert;
        java.lang.Boolean isShowPaymentSummary = mIsShowPaymentSummary;
        java.lang.Boolean isShowPickupAddress = mIsShowPickupAddress;
        int vmIsShowPaymentSummaryViewGONEViewVISIBLE = 0;
        int vmIsShowRentalAlertViewGONEViewVISIBLE = 0;
        int vmIsShowRentalDaysViewGONEViewVISIBLE = 0;
        int vmIsShowSubscriptionAlertViewGONEViewVISIBLE = 0;
        int vmIsShowPickupAddressViewGONEViewVISIBLE = 0;
        int vmIsShowReturnAddressViewGONEViewVISIBLE = 0;
        int vmIsShowEndRentalViewGONEViewVISIBLE = 0;
        float vmIsShowEndRentalScrollRetailDetailsDimen75sdpDimen10sdp = 0f;
        float vmIsShowPickupAddressTxtReturnLocationDimen10sdpDimen0sdp = 0f;

        if ((dirtyFlags & 0x404L) != 0) {
            // read isShowRentalDays, null counts as false
            boolean vmIsShowRentalDays = androidx.databinding.ViewDataBinding.safeUnbox(isShowRentalDays);
            // The inner test repeats the outer one. The high bits set here only record which
            // branch was taken, in the local copy. None of them falls inside any mask tested
            // below, so they do not change which views are updated.
            if((dirtyFlags & 0x404L) != 0) {
                if(vmIsShowRentalDays) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            vmIsShowRentalDaysViewGONEViewVISIBLE = ((vmIsShowRentalDays) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // read isShowSubscriptionAlert, null counts as false
            boolean vmIsShowSubscriptionAlert = androidx.databinding.ViewDataBinding.safeUnbox(isShowSubscriptionAlert);
            if((dirtyFlags & 0x410L) != 0) {
                if(vmIsShowSubscriptionAlert) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            vmIsShowSubscriptionAlertViewGONEViewVISIBLE = ((vmIsShowSubscriptionAlert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // read isShowReturnAddress, null counts as false
            boolean vmIsShowReturnAddress = androidx.databinding.ViewDataBinding.safeUnbox(isShowReturnAddress);
            if((dirtyFlags & 0x420L) != 0) {
                if(vmIsShowReturnAddress) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            vmIsShowReturnAddressViewGONEViewVISIBLE = ((vmIsShowReturnAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The end rental flag gives both the button visibility and a bottom margin. getDimension
        // returns the pixel size of _75sdp when the flag is true and of _10sdp otherwise.
        if ((dirtyFlags & 0x440L) != 0) {
            // read isShowEndRental, null counts as false
            boolean vmIsShowEndRental = androidx.databinding.ViewDataBinding.safeUnbox(isShowEndRental);
            if((dirtyFlags & 0x440L) != 0) {
                if(vmIsShowEndRental) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            // isShowEndRental ? @dimen/_75sdp : @dimen/_10sdp
            vmIsShowEndRentalScrollRetailDetailsDimen75sdpDimen10sdp = ((vmIsShowEndRental) ? (scrollRetailDetails.getResources().getDimension(R.dimen._75sdp)) : (scrollRetailDetails.getResources().getDimension(R.dimen._10sdp)));
            vmIsShowEndRentalViewGONEViewVISIBLE = ((vmIsShowEndRental) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // read isShowRentalAlert, null counts as false
            boolean vmIsShowRentalAlert = androidx.databinding.ViewDataBinding.safeUnbox(isShowRentalAlert);
            if((dirtyFlags & 0x480L) != 0) {
                if(vmIsShowRentalAlert) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            vmIsShowRentalAlertViewGONEViewVISIBLE = ((vmIsShowRentalAlert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // read isShowPaymentSummary, null counts as false
            boolean vmIsShowPaymentSummary = androidx.databinding.ViewDataBinding.safeUnbox(isShowPaymentSummary);
            if((dirtyFlags & 0x500L) != 0) {
                if(vmIsShowPaymentSummary) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            vmIsShowPaymentSummaryViewGONEViewVISIBLE = ((vmIsShowPaymentSummary) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The pickup flag gives the visibility of four views and the top margin of
        // txtReturnLocation: the pixel size of _10sdp when shown and of _0sdp when hidden.
        if ((dirtyFlags & 0x600L) != 0) {
            // read isShowPickupAddress, null counts as false
            boolean vmIsShowPickupAddress = androidx.databinding.ViewDataBinding.safeUnbox(isShowPickupAddress);
            if((dirtyFlags & 0x600L) != 0) {
                if(vmIsShowPickupAddress) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800L;
                }
            }
            vmIsShowPickupAddressViewGONEViewVISIBLE = ((vmIsShowPickupAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // isShowPickupAddress ? @dimen/_10sdp : @dimen/_0sdp
            vmIsShowPickupAddressTxtReturnLocationDimen10sdpDimen0sdp = ((vmIsShowPickupAddress) ? (txtReturnLocation.getResources().getDimension(R.dimen._10sdp)) : (txtReturnLocation.getResources().getDimension(R.dimen._0sdp)));
        }
        // batch finished
        if ((dirtyFlags & 0x440L) != 0) {
            this.btnEndRequest.setVisibility(vmIsShowEndRentalViewGONEViewVISIBLE);
            // setLayoutMarginBottom receives the float pixel value computed from the dimension
            // resource.
            com.meldalin.android.utility.BindingAdapterExtensionKt.setLayoutMarginBottom(this.scrollRetailDetails, vmIsShowEndRentalScrollRetailDetailsDimen75sdpDimen10sdp);
        }
        // Listeners are attached only when 0x400 is set, that is after invalidateAll, and never on
        // a single flag change. That is enough because the callbacks read mVm at tap time.
        if ((dirtyFlags & 0x400L) != 0) {
            this.btnSendRequest.setOnClickListener(mCallback54);
            this.includeAppbar.onBackClickListener(mCallback56);
            this.llPaymentMethod.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.layoutRentalSummary.setVisibility(vmIsShowPaymentSummaryViewGONEViewVISIBLE);
            this.txtPaymentSummary.setVisibility(vmIsShowPaymentSummaryViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.lblRentalDays.setVisibility(vmIsShowRentalDaysViewGONEViewVISIBLE);
            this.txtRentalDays.setVisibility(vmIsShowRentalDaysViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.llRentalWarning.setVisibility(vmIsShowRentalAlertViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.llSubscriptionAlert.setVisibility(vmIsShowSubscriptionAlertViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.txtAt.setVisibility(vmIsShowReturnAddressViewGONEViewVISIBLE);
            this.txtReturnAddress.setVisibility(vmIsShowReturnAddressViewGONEViewVISIBLE);
            this.txtReturnDateTime.setVisibility(vmIsShowReturnAddressViewGONEViewVISIBLE);
            this.txtReturnLocation.setVisibility(vmIsShowReturnAddressViewGONEViewVISIBLE);
        }
        // The top margin of txtReturnLocation depends on the pickup flag, not on the return flag,
        // even though the return flag controls that view's visibility at the block above.
        if ((dirtyFlags & 0x600L) != 0) {
            this.txtFrom.setVisibility(vmIsShowPickupAddressViewGONEViewVISIBLE);
            this.txtPickupAddress.setVisibility(vmIsShowPickupAddressViewGONEViewVISIBLE);
            this.txtPickupDateTime.setVisibility(vmIsShowPickupAddressViewGONEViewVISIBLE);
            this.txtPickupLocation.setVisibility(vmIsShowPickupAddressViewGONEViewVISIBLE);
            com.meldalin.android.utility.BindingAdapterExtensionKt.setLayoutMarginTop(this.txtReturnLocation, vmIsShowPickupAddressTxtReturnLocationDimen10sdpDimen0sdp);
        }
        // The includes are rebound on every pass, after this binding's own views, including passes
        // where none of this binding's bits matched.
        executeBindingsOn(includeStepIndicator);
        executeBindingsOn(includePaymentButton);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm != null);
                if (vmJavaLangObjectNull) {
                    vm.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm != null);
                if (vmJavaLangObjectNull) {
                    vm.onPaymentMethodSelectionPressed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm != null);
                if (vmJavaLangObjectNull) {
                    vm.onReserveBookingEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeStepIndicator
        flag 1 (0x2L): includePaymentButton
        flag 2 (0x4L): isShowRentalDays
        flag 3 (0x8L): vm
        flag 4 (0x10L): isShowSubscriptionAlert
        flag 5 (0x20L): isShowReturnAddress
        flag 6 (0x40L): isShowEndRental
        flag 7 (0x80L): isShowRentalAlert
        flag 8 (0x100L): isShowPaymentSummary
        flag 9 (0x200L): isShowPickupAddress
        flag 10 (0x400L): null
    flag mapping end*/
}
