/*
 * Declares typed view fields and three bindable variables for the bottom_sheet_vehicle_station
 * layout, together with static factories that inflate or bind that layout. Every factory resolves
 * to ViewDataBinding.inflateInternal or the base bind with the same layout id. Views are fixed at
 * construction. The vm, bean and isShowDetails variables live in protected fields that the
 * concrete subclass's setters fill and the getters here read back.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;
import com.meldalin.android.ui.main.MainViewModel;
import com.meldalin.android.view.CustomPlanFeaturesLayout;
import com.meldalin.common.repository.response.VehiclesItem;
import com.meldalin.common.utility.shadowlayout.ShadowLayout;

public abstract class BottomSheetVehicleStationBinding extends ViewDataBinding {

  /**
   * Each view field is final and is assigned exactly once in the constructor, from the views the
   * subclass finds in the inflated layout.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialButton btnStatus;

  @NonNull
  public final ConstraintLayout constraintDetails;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV3;

  @NonNull
  public final Guideline guidelineV4;

  @NonNull
  public final Guideline guidelineV5;

  @NonNull
  public final AppCompatImageView imgBattery;

  @NonNull
  public final AppCompatImageView imgBatteryAlert;

  @NonNull
  public final AppCompatImageView imgBell;

  @NonNull
  public final AppCompatImageView imgMoney;

  @NonNull
  public final AppCompatImageView imgVehicleIcon;

  @NonNull
  public final LinearLayoutCompat layoutDynamic;

  @NonNull
  public final ConstraintLayout layoutReserved;

  @NonNull
  public final LinearLayoutCompat llBattery;

  @NonNull
  public final LinearLayoutCompat llMoney;

  @NonNull
  public final LinearLayoutCompat llVehicleDetails;

  @NonNull
  public final LinearLayoutCompat lnrCost;

  @NonNull
  public final ShadowLayout sdImgJoyRider;

  @NonNull
  public final ShadowLayout sdImgMoney;

  @NonNull
  public final ShadowLayout shadowBtnStatus;

  @NonNull
  public final MaterialTextView txtAmountPerMin;

  @NonNull
  public final MaterialTextView txtAmountPerMinDynamic;

  @NonNull
  public final MaterialTextView txtBatteryRange;

  @NonNull
  public final MaterialTextView txtDynamic;

  @NonNull
  public final CustomPlanFeaturesLayout txtFeatures1;

  @NonNull
  public final CustomPlanFeaturesLayout txtFeatures2;

  @NonNull
  public final MaterialTextView txtFreeMin;

  @NonNull
  public final MaterialTextView txtFreeMinDynamicPrice;

  @NonNull
  public final MaterialTextView txtPauseRide;

  @NonNull
  public final MaterialTextView txtPriceDetails;

  @NonNull
  public final MaterialTextView txtPricing;

  @NonNull
  public final MaterialTextView txtReservationTitle;

  @NonNull
  public final CustomPlanFeaturesLayout txtReservationValue;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final MaterialTextView txtUniqueId;

  @NonNull
  public final View viewSlider;

  /**
   * Holds the MainViewModel passed to setVm. getVm returns exactly this field.
   */
  @Bindable
  protected MainViewModel mVm;

  /**
   * Holds the VehiclesItem passed to setBean. It stays null until a bean is set.
   */
  @Bindable
  protected VehiclesItem mBean;

  /**
   * A boxed Boolean, so it can hold null before a value is set. Null is distinct from false until
   * binding code unboxes it.
   */
  @Bindable
  protected Boolean mIsShowDetails;

  /**
   * The subclass must pass the views in exactly this parameter order. _localFieldCount tells the
   * base class how many observed fields to track.
   */
  protected BottomSheetVehicleStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheet, MaterialButton btnStatus,
      ConstraintLayout constraintDetails, ConstraintLayout constraintLayout,
      ConstraintLayout constraintMain, Guideline guidelineV1, Guideline guidelineV2,
      Guideline guidelineV3, Guideline guidelineV4, Guideline guidelineV5,
      AppCompatImageView imgBattery, AppCompatImageView imgBatteryAlert,
      AppCompatImageView imgBell, AppCompatImageView imgMoney, AppCompatImageView imgVehicleIcon,
      LinearLayoutCompat layoutDynamic, ConstraintLayout layoutReserved,
      LinearLayoutCompat llBattery, LinearLayoutCompat llMoney,
      LinearLayoutCompat llVehicleDetails, LinearLayoutCompat lnrCost, ShadowLayout sdImgJoyRider,
      ShadowLayout sdImgMoney, ShadowLayout shadowBtnStatus, MaterialTextView txtAmountPerMin,
      MaterialTextView txtAmountPerMinDynamic, MaterialTextView txtBatteryRange,
      MaterialTextView txtDynamic, CustomPlanFeaturesLayout txtFeatures1,
      CustomPlanFeaturesLayout txtFeatures2, MaterialTextView txtFreeMin,
      MaterialTextView txtFreeMinDynamicPrice, MaterialTextView txtPauseRide,
      MaterialTextView txtPriceDetails, MaterialTextView txtPricing,
      MaterialTextView txtReservationTitle, CustomPlanFeaturesLayout txtReservationValue,
      AppCompatTextView txtTime, MaterialTextView txtUniqueId, View viewSlider) {
    // The base class is initialised before any field is assigned, so the view fields are set only
    // after it has stored the component and root.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnStatus = btnStatus;
    this.constraintDetails = constraintDetails;
    this.constraintLayout = constraintLayout;
    this.constraintMain = constraintMain;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
    this.guidelineV4 = guidelineV4;
    this.guidelineV5 = guidelineV5;
    this.imgBattery = imgBattery;
    this.imgBatteryAlert = imgBatteryAlert;
    this.imgBell = imgBell;
    this.imgMoney = imgMoney;
    this.imgVehicleIcon = imgVehicleIcon;
    this.layoutDynamic = layoutDynamic;
    this.layoutReserved = layoutReserved;
    this.llBattery = llBattery;
    this.llMoney = llMoney;
    this.llVehicleDetails = llVehicleDetails;
    this.lnrCost = lnrCost;
    this.sdImgJoyRider = sdImgJoyRider;
    this.sdImgMoney = sdImgMoney;
    this.shadowBtnStatus = shadowBtnStatus;
    this.txtAmountPerMin = txtAmountPerMin;
    this.txtAmountPerMinDynamic = txtAmountPerMinDynamic;
    this.txtBatteryRange = txtBatteryRange;
    this.txtDynamic = txtDynamic;
    this.txtFeatures1 = txtFeatures1;
    this.txtFeatures2 = txtFeatures2;
    this.txtFreeMin = txtFreeMin;
    this.txtFreeMinDynamicPrice = txtFreeMinDynamicPrice;
    this.txtPauseRide = txtPauseRide;
    this.txtPriceDetails = txtPriceDetails;
    this.txtPricing = txtPricing;
    this.txtReservationTitle = txtReservationTitle;
    this.txtReservationValue = txtReservationValue;
    this.txtTime = txtTime;
    this.txtUniqueId = txtUniqueId;
    this.viewSlider = viewSlider;
  }

  /**
   * The concrete binding supplies this setter. getVm only returns what that setter stored in mVm.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  public abstract void setBean(@Nullable VehiclesItem bean);

  @Nullable
  public VehiclesItem getBean() {
    return mBean;
  }

  /**
   * The concrete binding supplies this setter. getIsShowDetails returns the stored field, which
   * may be null.
   */
  public abstract void setIsShowDetails(@Nullable Boolean isShowDetails);

  @Nullable
  public Boolean getIsShowDetails() {
    return mIsShowDetails;
  }

  @NonNull
  public static BottomSheetVehicleStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and uses the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetVehicleStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The returned root view is therefore not added
    // to any view group, and the caller must attach it.
    return ViewDataBinding.<BottomSheetVehicleStationBinding>inflateInternal(inflater, R.layout.bottom_sheet_vehicle_station, null, false, component);
  }

  @NonNull
  public static BottomSheetVehicleStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetVehicleStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetVehicleStationBinding>inflateInternal(inflater, R.layout.bottom_sheet_vehicle_station, root, attachToRoot, component);
  }

  public static BottomSheetVehicleStationBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetVehicleStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding for the layout id. The cast assumes the view
    // was inflated from bottom_sheet_vehicle_station.
    return (BottomSheetVehicleStationBinding)bind(component, view, R.layout.bottom_sheet_vehicle_station);
  }
}
