/*
 * Keeps a vehicle-station bottom sheet in step with a MainViewModel, a VehiclesItem and a Boolean
 * details flag, using the androidx data binding runtime. Each setter and each LiveData observer
 * callback ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock, then recomputes only the values whose inputs are marked. The
 * view model's three LiveData objects are watched as local fields 0, 1 and 2, and the resulting
 * visibilities and texts are written to seven views the constructor takes from the mapped layout.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.R;

/**
 * Bit layout of mDirtyFlags: 0x1, 0x2 and 0x4 mark changes in the three LiveData values, 0x8 a new
 * vm, 0x10 a new isShowDetails and 0x20 a new bean. 0x40 is the full invalidation, and every mask
 * tested in executeBindings includes it.
 */
public class BottomSheetVehicleStationBindingImpl extends BottomSheetVehicleStationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is nothing extra for mapBindings to
        // resolve.
        sIncludes = null;
        // Maps each view id to its fixed slot in the bindings array, so slots 7 to 40 are filled
        // by id lookup. Slots 0 to 6 have no entry here and are filled from the views' binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtDynamic, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.constraintMain, 9);
        sViewsWithIds.put(R.id.viewSlider, 10);
        sViewsWithIds.put(R.id.guidelineV1, 11);
        sViewsWithIds.put(R.id.guidelineV2, 12);
        sViewsWithIds.put(R.id.guidelineV3, 13);
        sViewsWithIds.put(R.id.sdImgJoyRider, 14);
        sViewsWithIds.put(R.id.imgVehicleIcon, 15);
        sViewsWithIds.put(R.id.llVehicleDetails, 16);
        sViewsWithIds.put(R.id.llBattery, 17);
        sViewsWithIds.put(R.id.imgBattery, 18);
        sViewsWithIds.put(R.id.txtBatteryRange, 19);
        sViewsWithIds.put(R.id.imgBatteryAlert, 20);
        sViewsWithIds.put(R.id.imgBell, 21);
        sViewsWithIds.put(R.id.shadowBtnStatus, 22);
        sViewsWithIds.put(R.id.btnStatus, 23);
        sViewsWithIds.put(R.id.guidelineV4, 24);
        sViewsWithIds.put(R.id.guidelineV5, 25);
        sViewsWithIds.put(R.id.constraintDetails, 26);
        sViewsWithIds.put(R.id.sdImgMoney, 27);
        sViewsWithIds.put(R.id.imgMoney, 28);
        sViewsWithIds.put(R.id.llMoney, 29);
        sViewsWithIds.put(R.id.txtFreeMinDynamicPrice, 30);
        sViewsWithIds.put(R.id.txtFreeMin, 31);
        sViewsWithIds.put(R.id.txtAmountPerMinDynamic, 32);
        sViewsWithIds.put(R.id.txtAmountPerMin, 33);
        sViewsWithIds.put(R.id.txtPricing, 34);
        sViewsWithIds.put(R.id.txtPriceDetails, 35);
        sViewsWithIds.put(R.id.txtPauseRide, 36);
        sViewsWithIds.put(R.id.txtFeatures1, 37);
        sViewsWithIds.put(R.id.txtFeatures2, 38);
        sViewsWithIds.put(R.id.txtReservationTitle, 39);
        sViewsWithIds.put(R.id.txtReservationValue, 40);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView6;

    public BottomSheetVehicleStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots covers indices 0 through 40, the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private BottomSheetVehicleStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the three LiveData cases in
        // onFieldChange. Each cast pulls a view from its slot, and a slot holding a view of
        // another type fails here with ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[14]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[27]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.meldalin.android.view.CustomPlanFeaturesLayout) bindings[37]
            , (com.meldalin.android.view.CustomPlanFeaturesLayout) bindings[38]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[39]
            , (com.meldalin.android.view.CustomPlanFeaturesLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.view.View) bindings[10]
            );
        // These are the seven views executeBindings writes to; once each is held in a field, its
        // binding tag is cleared.
        this.bottomSheet.setTag(null);
        this.layoutDynamic.setTag(null);
        this.layoutReserved.setTag(null);
        this.lnrCost.setTag(null);
        // Slot 6 is not passed to the base constructor, so this class keeps that view in its own
        // private field.
        this.mboundView6 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.txtTime.setTag(null);
        this.txtUniqueId.setTag(null);
        // invalidateAll runs last because it requests a rebind, and the first pass must find every
        // view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x40 replaces the all-ones starting value rather than adding to it.
            // Because every mask in executeBindings includes 0x40, the next pass recomputes and
            // writes all seven views.
            mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several changes
        // made in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including bits set by LiveData callbacks that have not yet been
            // bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. An unknown id returns false and changes nothing. A
     * known id given a value of the wrong type fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 109, 51 and 3 are the same ids that setVm, setIsShowDetails and setBean pass to
        // notifyPropertyChanged.
        if (109 == variableId) {
            setVm((com.meldalin.android.ui.main.MainViewModel) variable);
        }
        else if (51 == variableId) {
            setIsShowDetails((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setBean((com.meldalin.common.repository.response.VehiclesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 lies in the 0x49, 0x4a and 0x4c masks, so the next pass re-reads and re-registers
     * all three LiveData values of the new model. With a null vm they stay null, which ends as
     * GONE for both panels and the text "null" in txtTime.
     */
    public void setVm(@Nullable com.meldalin.android.ui.main.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls only in the 0x50 mask, so only lnrCost and mboundView6 are revisited; a null
     * value counts as false.
     */
    public void setIsShowDetails(@Nullable java.lang.Boolean IsShowDetails) {
        this.mIsShowDetails = IsShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Bit 0x20 matches only the 0x60 mask, so just txtUniqueId is rewritten, with the bean's QR
     * code, or with null when bean is null.
     */
    public void setBean(@Nullable com.meldalin.common.repository.response.VehiclesItem Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowTimer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsShowDynamicPricing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmShowReserveMinutes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change a LiveData observer reports. Marking 0x1, which is
     * inside 0x49, and returning true gets layoutReserved's visibility recomputed.
     */
    private boolean onChangeVmIsShowTimer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the second registration: 0x2 lies in the 0x4a mask, which drives
     * layoutDynamic.
     */
    private boolean onChangeVmIsShowDynamicPricing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowDynamicPricing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 lies only in 0x4c among the read masks, so a new minutes value rewrites txtTime and
     * nothing else.
     */
    private boolean onChangeVmShowReserveMinutes(androidx.lifecycle.MutableLiveData<java.lang.String> VmShowReserveMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step matters: a setter or observer that runs
        // after this point leaves its bit for the next pass instead of having it wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The members are copied to locals once, so the pass works from one set of inputs even if
        // a setter replaces a member while it runs.
        com.meldalin.android.ui.main.MainViewModel vm = mVm;
        java.lang.Boolean isShowDetails = mIsShowDetails;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowTimer = null;
        java.lang.Boolean vmIsShowTimerGetValue = null;
        // These visibility locals start at 0, which is View.VISIBLE, but each is written to a view
        // only under the same mask that computes it.
        int vmIsShowTimerVmShowLayoutReservedVISIBLEVmShowLayoutReservedGONE = 0;
        int isShowDetailsVmShowLayoutPriceDetailsVISIBLEVmShowLayoutPriceDetailsGONE = 0;
        boolean vmIsShowTimerJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmShowReserveMinutes = null;
        java.lang.String vmShowReserveMinutesGetValue = null;
        boolean isShowDetailsVmShowLayoutPriceDetailsVISIBLEVmShowLayoutPriceDetailsGONEJavaLangObjectNull = false;
        int lnrCostVmShowLayoutReservedVISIBLEVmShowLayoutReservedINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowDynamicPricing = null;
        java.lang.Boolean vmIsShowDynamicPricingGetValue = null;
        int vmIsShowDynamicPricingVmShowLayoutReservedVISIBLEVmShowLayoutReservedGONE = 0;
        java.lang.String vmShowReserveMinutesGetValueJavaLangString = null;
        java.lang.String beanQrCode = null;
        com.meldalin.common.repository.response.VehiclesItem bean = mBean;

        // 0x4f is the union of the three view-model masks. For example, a pass holding only 0x2
        // skips the timer and minutes blocks and runs just the dynamic-pricing one.
        if ((dirtyFlags & 0x4fL) != 0) {


            // Runs on a full invalidation (0x40), a new vm (0x8) or an isShowTimer change (0x1).
            if ((dirtyFlags & 0x49L) != 0) {
                    if (vm != null) {
                        // read vm.isShowTimer
                        vmIsShowTimer = vm.isShowTimer();
                    }
                    // Points local field 0 at the current isShowTimer LiveData, or at nothing when
                    // vm is null, so its later changes arrive as onFieldChange case 0. This runs
                    // on every vm change, not only the first.
                    updateLiveDataRegistration(0, vmIsShowTimer);


                    if (vmIsShowTimer != null) {
                        // read vm.isShowTimer.getValue()
                        vmIsShowTimerGetValue = vmIsShowTimer.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(vm.isShowTimer.getValue())
                    vmIsShowTimerJavaLangObjectNull = ViewDataBinding.safeUnbox(vmIsShowTimerGetValue);
                if((dirtyFlags & 0x49L) != 0) {
                    if(vmIsShowTimerJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.isShowTimer.getValue()) ? View.VISIBLE : View.GONE
                    vmIsShowTimerVmShowLayoutReservedVISIBLEVmShowLayoutReservedGONE = ((vmIsShowTimerJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4aL) != 0) {


                if (vm != null) {
                    // read vm.isShowDynamicPricing
                    vmIsShowDynamicPricing = vm.isShowDynamicPricing();
                }
                // Same re-registration, for local field 1. A null or unset value unboxes to false
                // and gives GONE.
                updateLiveDataRegistration(1, vmIsShowDynamicPricing);


                if (vmIsShowDynamicPricing != null) {
                    // read vm.isShowDynamicPricing.getValue()
                    vmIsShowDynamicPricingGetValue = vmIsShowDynamicPricing.getValue();
                }
                // read ViewDataBinding.safeUnbox(vm.isShowDynamicPricing.getValue())
                boolean vmIsShowDynamicPricingJavaLangObjectNull = ViewDataBinding.safeUnbox(vmIsShowDynamicPricingGetValue);
                if((dirtyFlags & 0x4aL) != 0) {
                    if(vmIsShowDynamicPricingJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.isShowDynamicPricing.getValue()) ? View.VISIBLE : View.GONE
                    vmIsShowDynamicPricingVmShowLayoutReservedVISIBLEVmShowLayoutReservedGONE = ((vmIsShowDynamicPricingJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: a showReserveMinutes change sets only 0x4, so of the three blocks here only
            // this one runs, followed later by the txtTime write.
            if ((dirtyFlags & 0x4cL) != 0) {


                if (vm != null) {
                    // read vm.showReserveMinutes
                    vmShowReserveMinutes = vm.getShowReserveMinutes();
                }
                // Local field 2 follows showReserveMinutes in the same way as the other two
                // registrations.
                updateLiveDataRegistration(2, vmShowReserveMinutes);


                // String.valueOf turns a missing value into the text "null", which is what txtTime
                // then shows.
                if (vmShowReserveMinutes != null) {
                    // read vm.showReserveMinutes.getValue()
                    vmShowReserveMinutesGetValue = vmShowReserveMinutes.getValue();
                }
                // read String.valueOf(vm.showReserveMinutes.getValue())
                vmShowReserveMinutesGetValueJavaLangString = java.lang.String.valueOf(vmShowReserveMinutesGetValue);
            }
        }

        // Only isShowDetails feeds this block. True gives VISIBLE to both outputs. False gives
        // GONE to mboundView6 but INVISIBLE to lnrCost, so lnrCost keeps its space in the layout.
        if ((dirtyFlags & 0x50L) != 0) {

                    // read ViewDataBinding.safeUnbox(isShowDetails)
                    isShowDetailsVmShowLayoutPriceDetailsVISIBLEVmShowLayoutPriceDetailsGONEJavaLangObjectNull = ViewDataBinding.safeUnbox(isShowDetails);
                if((dirtyFlags & 0x50L) != 0) {
                    if(isShowDetailsVmShowLayoutPriceDetailsVISIBLEVmShowLayoutPriceDetailsGONEJavaLangObjectNull) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(isShowDetails) ? View.VISIBLE : View.GONE
                    isShowDetailsVmShowLayoutPriceDetailsVISIBLEVmShowLayoutPriceDetailsGONE = ((isShowDetailsVmShowLayoutPriceDetailsVISIBLEVmShowLayoutPriceDetailsGONEJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        lnrCostVmShowLayoutReservedVISIBLEVmShowLayoutReservedINVISIBLE = ((isShowDetailsVmShowLayoutPriceDetailsVISIBLEVmShowLayoutPriceDetailsGONEJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        if ((dirtyFlags & 0x60L) != 0) {



                // A null bean leaves beanQrCode null, and that null is passed on to the text
                // adapter for txtUniqueId.
                if (bean != null) {
                    // read bean.getQrCode()
                    beanQrCode = bean.getQrCode();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4aL) != 0) {

            // All view writes come after all reads, each gated by the mask that produced its
            // value, so a view whose inputs did not change is left untouched.
            this.layoutDynamic.setVisibility(vmIsShowDynamicPricingVmShowLayoutReservedVISIBLEVmShowLayoutReservedGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.layoutReserved.setVisibility(vmIsShowTimerVmShowLayoutReservedVISIBLEVmShowLayoutReservedGONE);
        }
        // lnrCost and mboundView6 share the isShowDetails mask, so the two are always updated in
        // the same pass.
        if ((dirtyFlags & 0x50L) != 0) {

            this.lnrCost.setVisibility(lnrCostVmShowLayoutReservedVISIBLEVmShowLayoutReservedINVISIBLE);
            this.mboundView6.setVisibility(isShowDetailsVmShowLayoutPriceDetailsVISIBLEVmShowLayoutPriceDetailsGONE);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
            // repeated pass with the same minutes does not reset txtTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, vmShowReserveMinutesGetValueJavaLangString);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUniqueId, beanQrCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
