/*
 * Declares the binding for the top-up bottom sheet layout: final references to the layout's views,
 * five nullable Boolean layout variables, and static factories that inflate that layout or attach
 * to a view already inflated from it. Callers get an instance from inflate or bind. They then set
 * the variables through the abstract setters, which a concrete subclass implements. The getters
 * return the protected fields as they stand. Every factory resolves to the layout resource
 * bottom_sheet_topup, by inflating it or by wrapping an existing view.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;
import com.meldalin.android.view.CustomPlanFeaturesLayout;
import com.meldalin.common.utility.shadowlayout.ShadowLayout;

/**
 * Abstract, so instances come from the factories below, which return the concrete subclass tied to
 * the layout.
 */
@SuppressWarnings("unchecked")
public abstract class BottomSheetTopupBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Each variable pairs an abstract setter with a getter that returns the protected field as is.
   */
  public abstract void setIsDrinkDriveTestRequired(@Nullable Boolean IsDrinkDriveTestRequired);
  @Nullable
  public Boolean getIsDrinkDriveTestRequired() {
      // No unboxing happens here, so a null value comes back as null rather than false and callers
      // must handle it.
      return mIsDrinkDriveTestRequired;
  }

  public abstract void setIsParkingRequired(@Nullable Boolean IsParkingRequired);
  @Nullable
  public Boolean getIsParkingRequired() {
      return mIsParkingRequired;
  }

  /**
   * Same pattern as the variables above: a nullable Boolean, set through the subclass and read
   * back unchanged.
   */
  public abstract void setIsParkingDetails(@Nullable Boolean IsParkingDetails);
  @Nullable
  public Boolean getIsParkingDetails() {
      return mIsParkingDetails;
  }

  public abstract void setIsShowBeginnerMode(@Nullable Boolean IsShowBeginnerMode);
  @Nullable
  public Boolean getIsShowBeginnerMode() {
      return mIsShowBeginnerMode;
  }

  /**
   * The last of the five variables, following the same setter and getter pattern.
   */
  public abstract void setIsShowPromo(@Nullable Boolean IsShowPromo);
  @Nullable
  public Boolean getIsShowPromo() {
      return mIsShowPromo;
  }

    @Bindable
    protected Boolean mIsDrinkDriveTestRequired;
    @Bindable
    protected Boolean mIsParkingRequired;
    @Bindable
    protected Boolean mIsParkingDetails;
    @Bindable
    protected Boolean mIsShowBeginnerMode;
    /**
     * Protected rather than private, so the concrete subclass can assign it directly.
     */
    @Bindable
    protected Boolean mIsShowPromo;

  /**
   * View references are final and set once in the constructor, so they need no lookup and stay
   * fixed for the life of the binding.
   */
  @NonNull
  public final MaterialButton btnContinue;
  @NonNull
  public final ShadowLayout btnImgScooter;
  @NonNull
  public final MaterialButton btnRide;
  @NonNull
  public final MaterialButton btnTakeTest;
  @NonNull
  public final MaterialButton btnTopUp;
  @NonNull
  public final ConstraintLayout constraintVehicleDetails;
  /**
   * Guidelines and the Space views carry no content and serve as positioning helpers inside the
   * layout.
   */
  @NonNull
  public final Guideline guideline1;
  @NonNull
  public final Guideline guideline2;
  @NonNull
  public final Guideline guideline3;
  @NonNull
  public final Guideline guideline4;
  @NonNull
  public final AppCompatImageView imgBattery;
  @NonNull
  public final AppCompatImageView imgBatteryAlert;
  @NonNull
  public final AppCompatImageView imgBeginnerWarning;
  @NonNull
  public final AppCompatImageView imgClose;
  @NonNull
  public final AppCompatImageView imgHelp;
  @NonNull
  public final AppCompatImageView imgMoney;
  @NonNull
  public final AppCompatImageView imgNext;
  @NonNull
  public final AppCompatImageView imgParkWarning;
  @NonNull
  public final AppCompatImageView imgParkingNoticeWarning;
  @NonNull
  public final AppCompatImageView imgPass;
  @NonNull
  public final AppCompatImageView imgVehicleIcon;
  @NonNull
  public final AppCompatImageView imgWarning;
  /**
   * Not a View but the binding of an included layout, so its own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutPaymentButtonBinding includePaymentButton;
  @NonNull
  public final LinearLayoutCompat layoutDynamic;
  @NonNull
  public final ConstraintLayout llBattery;
  @NonNull
  public final ConstraintLayout llBeginnerModeWarning;
  @NonNull
  public final LinearLayout llMoney;
  @NonNull
  public final ConstraintLayout llParkingNoticeWarning;
  @NonNull
  public final ConstraintLayout llParkingWarning;
  @NonNull
  public final LinearLayoutCompat llPaymentMethod;
  @NonNull
  public final ConstraintLayout llPurchasedPromo;
  @NonNull
  public final LinearLayoutCompat llRidePricing;
  @NonNull
  public final LinearLayout llScooterBattery;
  @NonNull
  public final ConstraintLayout llWarning;
  @NonNull
  public final LinearLayoutCompat lnrButtons;
  @NonNull
  public final LinearLayoutCompat rideBottomSheet;
  @NonNull
  public final ShadowLayout sdImgMoneyLayout;
  @NonNull
  public final ShadowLayout sdTxtAddPaymentMethod;
  @NonNull
  public final ShadowLayout sdlPurchasedPromo;
  @NonNull
  public final Space space;
  @NonNull
  public final Space space3;
  @NonNull
  public final MaterialTextView txtAddPaymentMethod;
  @NonNull
  public final MaterialTextView txtAmountPerMin;
  @NonNull
  public final MaterialTextView txtAvailableMin;
  @NonNull
  public final MaterialTextView txtBatteryRange;
  @NonNull
  public final MaterialTextView txtBeginnerWarningMessage;
  @NonNull
  public final MaterialTextView txtBeginnerWarningSubMessage;
  @NonNull
  public final MaterialTextView txtDynamic;
  /**
   * These two fields are a custom layout type, not text views, despite the txt prefix.
   */
  @NonNull
  public final CustomPlanFeaturesLayout txtFeatures1;
  @NonNull
  public final CustomPlanFeaturesLayout txtFeatures2;
  @NonNull
  public final MaterialTextView txtFreeMin;
  @NonNull
  public final MaterialTextView txtParkWarningMessage;
  @NonNull
  public final MaterialTextView txtParkingNoticeMessage;
  @NonNull
  public final MaterialTextView txtParkingNoticeSubMessage;
  @NonNull
  public final MaterialTextView txtPauseRide;
  @NonNull
  public final MaterialTextView txtPriceDetails;
  @NonNull
  public final MaterialTextView txtPricing;
  @NonNull
  public final MaterialTextView txtPromo;
  @NonNull
  public final MaterialTextView txtVehicleName;
  @NonNull
  public final MaterialTextView txtWarningMessage;
  @NonNull
  public final MaterialTextView txtWarningSubMessage;
  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View viewSlider;

  /**
   * Parameters arrive in alphabetical order of field name and are matched by position alone. Many
   * of them share a type, so swapping two MaterialTextView arguments still compiles but binds the
   * wrong view.
   */
  protected BottomSheetTopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnContinue, ShadowLayout btnImgScooter, MaterialButton btnRide,
      MaterialButton btnTakeTest, MaterialButton btnTopUp,
      ConstraintLayout constraintVehicleDetails, Guideline guideline1, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, AppCompatImageView imgBattery,
      AppCompatImageView imgBatteryAlert, AppCompatImageView imgBeginnerWarning,
      AppCompatImageView imgClose, AppCompatImageView imgHelp, AppCompatImageView imgMoney,
      AppCompatImageView imgNext, AppCompatImageView imgParkWarning,
      AppCompatImageView imgParkingNoticeWarning, AppCompatImageView imgPass,
      AppCompatImageView imgVehicleIcon, AppCompatImageView imgWarning,
      LayoutPaymentButtonBinding includePaymentButton, LinearLayoutCompat layoutDynamic,
      ConstraintLayout llBattery, ConstraintLayout llBeginnerModeWarning, LinearLayout llMoney,
      ConstraintLayout llParkingNoticeWarning, ConstraintLayout llParkingWarning,
      LinearLayoutCompat llPaymentMethod, ConstraintLayout llPurchasedPromo,
      LinearLayoutCompat llRidePricing, LinearLayout llScooterBattery, ConstraintLayout llWarning,
      LinearLayoutCompat lnrButtons, LinearLayoutCompat rideBottomSheet,
      ShadowLayout sdImgMoneyLayout, ShadowLayout sdTxtAddPaymentMethod,
      ShadowLayout sdlPurchasedPromo, Space space, Space space3,
      MaterialTextView txtAddPaymentMethod, MaterialTextView txtAmountPerMin,
      MaterialTextView txtAvailableMin, MaterialTextView txtBatteryRange,
      MaterialTextView txtBeginnerWarningMessage, MaterialTextView txtBeginnerWarningSubMessage,
      MaterialTextView txtDynamic, CustomPlanFeaturesLayout txtFeatures1,
      CustomPlanFeaturesLayout txtFeatures2, MaterialTextView txtFreeMin,
      MaterialTextView txtParkWarningMessage, MaterialTextView txtParkingNoticeMessage,
      MaterialTextView txtParkingNoticeSubMessage, MaterialTextView txtPauseRide,
      MaterialTextView txtPriceDetails, MaterialTextView txtPricing, MaterialTextView txtPromo,
      MaterialTextView txtVehicleName, MaterialTextView txtWarningMessage,
      MaterialTextView txtWarningSubMessage, View viewSlider) {
    // The base class uses the local field count to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain stores with no checks, so a null passed here stays null despite @NonNull.
    this.btnContinue = btnContinue;
    this.btnImgScooter = btnImgScooter;
    this.btnRide = btnRide;
    this.btnTakeTest = btnTakeTest;
    this.btnTopUp = btnTopUp;
    this.constraintVehicleDetails = constraintVehicleDetails;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imgBattery = imgBattery;
    this.imgBatteryAlert = imgBatteryAlert;
    this.imgBeginnerWarning = imgBeginnerWarning;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.imgMoney = imgMoney;
    this.imgNext = imgNext;
    this.imgParkWarning = imgParkWarning;
    this.imgParkingNoticeWarning = imgParkingNoticeWarning;
    this.imgPass = imgPass;
    this.imgVehicleIcon = imgVehicleIcon;
    this.imgWarning = imgWarning;
    this.includePaymentButton = includePaymentButton;
    this.layoutDynamic = layoutDynamic;
    this.llBattery = llBattery;
    this.llBeginnerModeWarning = llBeginnerModeWarning;
    this.llMoney = llMoney;
    this.llParkingNoticeWarning = llParkingNoticeWarning;
    this.llParkingWarning = llParkingWarning;
    this.llPaymentMethod = llPaymentMethod;
    this.llPurchasedPromo = llPurchasedPromo;
    this.llRidePricing = llRidePricing;
    this.llScooterBattery = llScooterBattery;
    this.llWarning = llWarning;
    this.lnrButtons = lnrButtons;
    this.rideBottomSheet = rideBottomSheet;
    this.sdImgMoneyLayout = sdImgMoneyLayout;
    this.sdTxtAddPaymentMethod = sdTxtAddPaymentMethod;
    this.sdlPurchasedPromo = sdlPurchasedPromo;
    this.space = space;
    this.space3 = space3;
    this.txtAddPaymentMethod = txtAddPaymentMethod;
    this.txtAmountPerMin = txtAmountPerMin;
    this.txtAvailableMin = txtAvailableMin;
    this.txtBatteryRange = txtBatteryRange;
    this.txtBeginnerWarningMessage = txtBeginnerWarningMessage;
    this.txtBeginnerWarningSubMessage = txtBeginnerWarningSubMessage;
    this.txtDynamic = txtDynamic;
    this.txtFeatures1 = txtFeatures1;
    this.txtFeatures2 = txtFeatures2;
    this.txtFreeMin = txtFreeMin;
    this.txtParkWarningMessage = txtParkWarningMessage;
    this.txtParkingNoticeMessage = txtParkingNoticeMessage;
    this.txtParkingNoticeSubMessage = txtParkingNoticeSubMessage;
    this.txtPauseRide = txtPauseRide;
    this.txtPriceDetails = txtPriceDetails;
    this.txtPricing = txtPricing;
    this.txtPromo = txtPromo;
    this.txtVehicleName = txtVehicleName;
    this.txtWarningMessage = txtWarningMessage;
    this.txtWarningSubMessage = txtWarningSubMessage;
    this.viewSlider = viewSlider;
  }

  @NonNull
  public static BottomSheetTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params and the returned view is detached.
    return ViewDataBinding.<BottomSheetTopupBinding>inflateInternal(inflater, R.layout.bottom_sheet_topup, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout attributes have nothing to build layout params from,
    // so they are ignored until the view is added to a parent.
    return ViewDataBinding.<BottomSheetTopupBinding>inflateInternal(inflater, R.layout.bottom_sheet_topup, null, false, component);
  }

  public static BottomSheetTopupBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetTopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from bottom_sheet_topup, since the lookup uses that layout id
    // to choose the binding class.
    return (BottomSheetTopupBinding)bind(component, view, R.layout.bottom_sheet_topup);
  }
}
