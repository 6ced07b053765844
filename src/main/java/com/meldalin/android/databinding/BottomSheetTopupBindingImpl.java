/*
 * Wires a top-up bottom sheet layout to five Boolean inputs and to an included payment-button
 * layout. The constructor maps the inflated view tree into 63 slots, passes them to the base class
 * and schedules a full bind. Each setter that takes part in binding stores its value, sets a bit
 * in a shared dirty-flag word under the object lock and requests a rebind. executeBindings later
 * copies and clears that word, turns each marked Boolean into a visibility or margin, applies it,
 * and then binds the included layout.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.R;

public class BottomSheetTopupBindingImpl extends BottomSheetTopupBinding  {

    /**
     * Describes the single include: the container held in slot 4 contains a layout_payment_button
     * whose binding goes into slot 8 of the 63-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has only an id to its slot in the bindings array. Slots 9 to 62 come
     * from this table, while slots 0 to 8 hold the root, the tagged views and the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 63 is the size of the bindings array and must match the count the public constructor
        // passes to mapBindings. The highest slot used is 62, which is why 63 entries are needed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(63);
        sIncludes.setIncludes(4, 
            new String[] {"layout_payment_button"},
            new int[] {8},
            new int[] {R.layout.layout_payment_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutDynamic, 9);
        sViewsWithIds.put(R.id.txtDynamic, 10);
        sViewsWithIds.put(R.id.rideBottomSheet, 11);
        sViewsWithIds.put(R.id.constraintVehicleDetails, 12);
        sViewsWithIds.put(R.id.guideline3, 13);
        sViewsWithIds.put(R.id.guideline4, 14);
        sViewsWithIds.put(R.id.viewSlider, 15);
        sViewsWithIds.put(R.id.imgClose, 16);
        sViewsWithIds.put(R.id.btnImgScooter, 17);
        sViewsWithIds.put(R.id.imgVehicleIcon, 18);
        sViewsWithIds.put(R.id.llScooterBattery, 19);
        sViewsWithIds.put(R.id.txtVehicleName, 20);
        sViewsWithIds.put(R.id.llBattery, 21);
        sViewsWithIds.put(R.id.imgBattery, 22);
        sViewsWithIds.put(R.id.txtBatteryRange, 23);
        sViewsWithIds.put(R.id.imgBatteryAlert, 24);
        sViewsWithIds.put(R.id.guideline1, 25);
        sViewsWithIds.put(R.id.guideline2, 26);
        sViewsWithIds.put(R.id.sdImgMoneyLayout, 27);
        sViewsWithIds.put(R.id.imgMoney, 28);
        sViewsWithIds.put(R.id.llMoney, 29);
        sViewsWithIds.put(R.id.txtFreeMin, 30);
        sViewsWithIds.put(R.id.txtAmountPerMin, 31);
        sViewsWithIds.put(R.id.imgHelp, 32);
        sViewsWithIds.put(R.id.space3, 33);
        sViewsWithIds.put(R.id.llRidePricing, 34);
        sViewsWithIds.put(R.id.txtPauseRide, 35);
        sViewsWithIds.put(R.id.txtFeatures1, 36);
        sViewsWithIds.put(R.id.txtFeatures2, 37);
        sViewsWithIds.put(R.id.sdlPurchasedPromo, 38);
        sViewsWithIds.put(R.id.llPurchasedPromo, 39);
        sViewsWithIds.put(R.id.imgPass, 40);
        sViewsWithIds.put(R.id.txtPromo, 41);
        sViewsWithIds.put(R.id.txtAvailableMin, 42);
        sViewsWithIds.put(R.id.imgNext, 43);
        sViewsWithIds.put(R.id.imgParkWarning, 44);
        sViewsWithIds.put(R.id.txtParkWarningMessage, 45);
        sViewsWithIds.put(R.id.sdTxtAddPaymentMethod, 46);
        sViewsWithIds.put(R.id.txtAddPaymentMethod, 47);
        sViewsWithIds.put(R.id.imgWarning, 48);
        sViewsWithIds.put(R.id.txtWarningMessage, 49);
        sViewsWithIds.put(R.id.txtWarningSubMessage, 50);
        sViewsWithIds.put(R.id.imgBeginnerWarning, 51);
        sViewsWithIds.put(R.id.txtBeginnerWarningMessage, 52);
        sViewsWithIds.put(R.id.txtBeginnerWarningSubMessage, 53);
        sViewsWithIds.put(R.id.imgParkingNoticeWarning, 54);
        sViewsWithIds.put(R.id.txtParkingNoticeMessage, 55);
        sViewsWithIds.put(R.id.txtParkingNoticeSubMessage, 56);
        sViewsWithIds.put(R.id.lnrButtons, 57);
        sViewsWithIds.put(R.id.btnRide, 58);
        sViewsWithIds.put(R.id.btnTakeTest, 59);
        sViewsWithIds.put(R.id.btnContinue, 60);
        sViewsWithIds.put(R.id.btnTopUp, 61);
        sViewsWithIds.put(R.id.space, 62);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks the root view and returns an Object[] in which each index holds the view,
     * or the included binding, assigned to it by sIncludes, sViewsWithIds or a view tag.
     */
    public BottomSheetTopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private BottomSheetTopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, so these arguments must
        // follow the base constructor's parameter order. A view of a different type in a slot
        // throws ClassCastException here. The leading 1 reserves one observed local field, and
        // onFieldChange handles it as the included binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[60]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[58]
            , (com.google.android.material.button.MaterialButton) bindings[59]
            , (com.google.android.material.button.MaterialButton) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (com.meldalin.android.databinding.LayoutPaymentButtonBinding) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[57]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[27]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[46]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[38]
            , (androidx.legacy.widget.Space) bindings[62]
            , (androidx.legacy.widget.Space) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[47]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[52]
            , (com.google.android.material.textview.MaterialTextView) bindings[53]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.meldalin.android.view.CustomPlanFeaturesLayout) bindings[36]
            , (com.meldalin.android.view.CustomPlanFeaturesLayout) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[45]
            , (com.google.android.material.textview.MaterialTextView) bindings[55]
            , (com.google.android.material.textview.MaterialTextView) bindings[56]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[41]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[49]
            , (com.google.android.material.textview.MaterialTextView) bindings[50]
            , (android.view.View) bindings[15]
            );
        // Marks the included binding as contained by this one, so that later calls such as
        // invalidateAll and setLifecycleOwner can be forwarded to it.
        setContainedBinding(this.includePaymentButton);
        // These views were located through their layout tags during mapBindings. Their tags are
        // reset to null once the view objects are held in fields.
        this.llBeginnerModeWarning.setTag(null);
        this.llParkingNoticeWarning.setTag(null);
        this.llParkingWarning.setTag(null);
        this.llPaymentMethod.setTag(null);
        this.llWarning.setTag(null);
        // Slot 0 is the root view, here a NestedScrollView. Its tag is cleared the same way as the
        // tagged views.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPriceDetails.setTag(null);
        this.txtPricing.setTag(null);
        // Associates this binding with the root view so the view can later be matched back to it.
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings applies every visibility and
        // margin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x40 instead of ORing it in. Every mask tested in
        // executeBindings (0x42, 0x44, 0x50, 0x60) includes 0x40, so the next pass recomputes
        // every view. The include is invalidated before the rebind is requested, so both are bound
        // in the same pass.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        includePaymentButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use. Any non-zero bit, or pending
        // work in the included binding, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePaymentButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching typed setter and returns false for any other
        // id. The value is cast to Boolean, so a value of another type throws ClassCastException,
        // while null is passed through.
        boolean variableSet = true;
        if (45 == variableId) {
            setIsShowBeginnerMode((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            setIsParkingRequired((java.lang.Boolean) variable);
        }
        else if (84 == variableId) {
            setIsShowPromo((java.lang.Boolean) variable);
        }
        else if (33 == variableId) {
            setIsParkingDetails((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setIsDrinkDriveTestRequired((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is set, so a pass that sees the bit also reads the new
     * value. notifyPropertyChanged(45) informs listeners, and requestRebind schedules
     * executeBindings. The other binding setters follow the same pattern with bits 0x4, 0x10 and
     * 0x20.
     */
    public void setIsShowBeginnerMode(@Nullable java.lang.Boolean isShowBeginnerMode) {
        this.mIsShowBeginnerMode = isShowBeginnerMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setIsParkingRequired(@Nullable java.lang.Boolean isParkingRequired) {
        this.mIsParkingRequired = isParkingRequired;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Only stores the value. No dirty bit, notification or rebind follows, and executeBindings
     * never reads this field, so the screen does not change.
     */
    public void setIsShowPromo(@Nullable java.lang.Boolean isShowPromo) {
        this.mIsShowPromo = isShowPromo;
    }
    public void setIsParkingDetails(@Nullable java.lang.Boolean isParkingDetails) {
        this.mIsParkingDetails = isParkingDetails;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setIsDrinkDriveTestRequired(@Nullable java.lang.Boolean isDrinkDriveTestRequired) {
        this.mIsDrinkDriveTestRequired = isDrinkDriveTestRequired;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to the include, so LiveData observed in either binding follows
        // one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includePaymentButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included payment-button binding. Any other local field id returns
        // false, which signals that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePaymentButton((com.meldalin.android.databinding.LayoutPaymentButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePaymentButton(com.meldalin.android.databinding.LayoutPaymentButtonBinding IncludePaymentButton, int fieldId) {
        // Only field id 0 from the include sets bit 0x1 and returns true; every other field id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local, so every view in this pass uses one consistent
        // value even if a setter runs at the same time.
        java.lang.Boolean isShowBeginnerMode = mIsShowBeginnerMode;
        java.lang.Boolean isParkingRequired = mIsParkingRequired;
        java.lang.Boolean isParkingDetails = mIsParkingDetails;
        java.lang.Boolean isDrinkDriveTestRequired = mIsDrinkDriveTestRequired;
        // A default of 0 equals View.VISIBLE and 0f is a zero margin. Each value is computed and
        // applied under the same mask, so these defaults are never written to a view.
        int isShowBeginnerModeLlBeginnerModeWarningAndroidVisibilityGone = 0;
        int isParkingRequiredLlParkingWarningAndroidVisibilityGone = 0;
        int isParkingDetailsTxtPriceDetailsAndroidVisibilityGoneTxtPricingAndroidVisibilityGone = 0;
        float llBeginnerModeWarningMarginTop = 0.0f;
        float llParkingNoticeWarningMarginTop = 0.0f;
        float llParkingWarningMarginTop = 0.0f;
        int isDrinkDriveTestRequiredLlWarningAndroidVisibilityGone = 0;

        // Runs when isShowBeginnerMode changed (0x2) or everything was invalidated (0x40).
        // safeUnbox turns null into false, so a null value hides the beginner warning: null →
        // false → GONE.
        if ((dirtyFlags & 0x42L) != 0) {

                // read ViewDataBinding.safeUnbox(isShowBeginnerMode)
                isShowBeginnerMode = ViewDataBinding.safeUnbox(isShowBeginnerMode);
            if((dirtyFlags & 0x42L) != 0) {
                if(isShowBeginnerMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (!ViewDataBinding.safeUnbox(isShowBeginnerMode))
                isShowBeginnerModeLlBeginnerModeWarningAndroidVisibilityGone = ((!isShowBeginnerMode) ? View.GONE : View.VISIBLE);
        }
        // Follows the same steps for isParkingRequired under 0x4 or 0x40. True makes the parking
        // warning VISIBLE, while false or null makes it GONE.
        if ((dirtyFlags & 0x44L) != 0) {

                // read ViewDataBinding.safeUnbox(isParkingRequired)
                isParkingRequired = ViewDataBinding.safeUnbox(isParkingRequired);
            if((dirtyFlags & 0x44L) != 0) {
                if(isParkingRequired) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (!ViewDataBinding.safeUnbox(isParkingRequired))
                isParkingRequiredLlParkingWarningAndroidVisibilityGone = ((!isParkingRequired) ? View.GONE : View.VISIBLE);
        }
        // isParkingDetails, under 0x10 or 0x40, yields one visibility that is shared by both
        // pricing text views, so they always show or hide together.
        if ((dirtyFlags & 0x50L) != 0) {

                // read ViewDataBinding.safeUnbox(isParkingDetails)
                isParkingDetails = ViewDataBinding.safeUnbox(isParkingDetails);
            if((dirtyFlags & 0x50L) != 0) {
                if(isParkingDetails) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (!ViewDataBinding.safeUnbox(isParkingDetails)) ? View.GONE : View.VISIBLE
                isParkingDetailsTxtPriceDetailsAndroidVisibilityGoneTxtPricingAndroidVisibilityGone = (!isParkingDetails) ? View.GONE : View.VISIBLE;
        }
        // Runs for isDrinkDriveTestRequired (0x20) or full invalidation. Unlike the other inputs,
        // it drives both the general warning's visibility and the top margins of three warning
        // blocks.
        if ((dirtyFlags & 0x60L) != 0) {

                // read ViewDataBinding.safeUnbox(isDrinkDriveTestRequired)
                isDrinkDriveTestRequired = ViewDataBinding.safeUnbox(isDrinkDriveTestRequired);
            if((dirtyFlags & 0x60L) != 0) {
                if(isDrinkDriveTestRequired) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }


                // All three margins resolve to the same _10sdp dimension in pixels whatever the
                // flag's value. The flag therefore decides only when they are reapplied, not their
                // size.
                llBeginnerModeWarningMarginTop = llBeginnerModeWarning.getResources().getDimension(R.dimen._10sdp);
                llParkingNoticeWarningMarginTop = llParkingNoticeWarning.getResources().getDimension(R.dimen._10sdp);
                llParkingWarningMarginTop = llParkingWarning.getResources().getDimension(R.dimen._10sdp);
                // read (ViewDataBinding.safeUnbox(isDrinkDriveTestRequired)) ? (View.VISIBLE) : (View.GONE)
                isDrinkDriveTestRequiredLlWarningAndroidVisibilityGone = ((isDrinkDriveTestRequired) ? (View.VISIBLE) : (View.GONE));
        }
        // View writes are grouped by mask, so a pass triggered by one setter touches only the
        // views that input controls. For example, when only 0x4 is set, only llParkingWarning is
        // updated.
        if ((dirtyFlags & 0x42L) != 0) {

            this.llBeginnerModeWarning.setVisibility(isShowBeginnerModeLlBeginnerModeWarningAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // setLayoutMarginTop is a binding-adapter extension in the app's utility package. It
            // receives the pixel value computed above.
            com.meldalin.android.utility.BindingAdapterExtensionKt.setLayoutMarginTop(this.llBeginnerModeWarning, llBeginnerModeWarningMarginTop);
            com.meldalin.android.utility.BindingAdapterExtensionKt.setLayoutMarginTop(this.llParkingNoticeWarning, llParkingNoticeWarningMarginTop);
            com.meldalin.android.utility.BindingAdapterExtensionKt.setLayoutMarginTop(this.llParkingWarning, llParkingWarningMarginTop);
            this.llWarning.setVisibility(isDrinkDriveTestRequiredLlWarningAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.llParkingWarning.setVisibility(isParkingRequiredLlParkingWarningAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Both pricing views receive the one visibility value computed from isParkingDetails.
            this.txtPriceDetails.setVisibility(isParkingDetailsTxtPriceDetailsAndroidVisibilityGoneTxtPricingAndroidVisibilityGone);
            this.txtPricing.setVisibility(isParkingDetailsTxtPriceDetailsAndroidVisibilityGoneTxtPricingAndroidVisibilityGone);
        }
        // The included payment-button binding is executed last, after this layout's own views have
        // been updated.
        executeBindingsOn(includePaymentButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: includePaymentButton
        0x2L: isShowBeginnerMode
        0x4L: isParkingRequired
        0x10L: isParkingDetails
        0x20L: isDrinkDriveTestRequired
        0x40L: invalidate all
    */
}
