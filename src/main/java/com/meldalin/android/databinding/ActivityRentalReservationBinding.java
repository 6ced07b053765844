/*
 * Exposes the views of the rental reservation layout as final fields and holds the bindable view
 * model, leaving setVm to a concrete subclass. Instances come from the static inflate and bind
 * factories, which all resolve to the library's inflateInternal or bind with
 * R.layout.activity_rental_reservation. The protected constructor only receives views that the
 * library has already located, and stores them. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent(), and getVm returns whatever mVm currently holds.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;
import com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationViewModel;
import com.meldalin.android.view.CustomAppToolBar;
import com.meldalin.android.view.PageIndicator;
import com.meldalin.common.utility.shadowlayout.ShadowLayout;

/**
 * Abstract, so how the views react to a view model lives in a subclass; this class fixes the field
 * set and the factories.
 */
public abstract class ActivityRentalReservationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout constraintRentalDetails;

  /**
   * ConstraintLayout guidelines are invisible layout anchors, yet they are held as fields like the
   * other views.
   */
  @NonNull
  public final Guideline guideline01;

  @NonNull
  public final Guideline guideline02;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final AppCompatImageView imgCalendar;

  @NonNull
  public final AppCompatImageView imgFleet;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgReturn;

  @NonNull
  public final AppCompatImageView imgSubscriptionReturn;

  /**
   * The toolbar is a custom view, not a nested binding, so its contents are reached through the
   * view itself.
   */
  @NonNull
  public final CustomAppToolBar includeAppbar;

  @NonNull
  public final ConstraintLayout layoutAccountSetting;

  @NonNull
  public final ConstraintLayout layoutDateSelector;

  @NonNull
  public final ConstraintLayout layoutPickupDate;

  /**
   * Held as a nested binding rather than a view, so the detail views are reached through this
   * object's own fields.
   */
  @NonNull
  public final ActivityReservationDetailsBinding layoutRentalDetails;

  @NonNull
  public final ConstraintLayout layoutReturnDate;

  @NonNull
  public final NestedScrollView layoutScrollView;

  @NonNull
  public final RelativeLayout layoutVehicleNamePrice;

  @NonNull
  public final LinearLayoutCompat llFleet;

  @NonNull
  public final PageIndicator llImageIndicator;

  @NonNull
  public final LinearLayoutCompat llRentalPrice;

  @NonNull
  public final ShadowLayout shadowLayoutDateSelector;

  @NonNull
  public final ShadowLayout shadowLayoutLocationSelector;

  @NonNull
  public final ShadowLayout shadowLayoutRentalSelection;

  @NonNull
  public final LinearLayoutCompat toggleButtonKeep;

  @NonNull
  public final MaterialTextView txtChoosePickUpAddress;

  @NonNull
  public final AppCompatTextView txtEmptyString;

  @NonNull
  public final MaterialTextView txtPickup;

  @NonNull
  public final MaterialTextView txtPickupDate;

  @NonNull
  public final MaterialTextView txtPickupTime;

  @NonNull
  public final MaterialTextView txtRentalDuration;

  @NonNull
  public final MaterialTextView txtRentalPrice;

  @NonNull
  public final MaterialTextView txtReturn;

  @NonNull
  public final MaterialTextView txtReturnDate;

  @NonNull
  public final MaterialTextView txtReturnSelect;

  @NonNull
  public final MaterialTextView txtReturnTime;

  @NonNull
  public final MaterialTextView txtSelectPickup;

  @NonNull
  public final MaterialTextView txtShortTerm;

  @NonNull
  public final MaterialTextView txtSubscription;

  @NonNull
  public final MaterialTextView txtVehicleName;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected RentalReservationViewModel mVm;

  /**
   * _localFieldCount goes to the base class, which sizes its observed-field tracking by it; the
   * view arguments are stored unchanged, so the caller's argument order must match the parameter
   * list exactly.
   */
  protected ActivityRentalReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, ConstraintLayout constraintRentalDetails,
      Guideline guideline01, Guideline guideline02, Guideline guideline1, Guideline guideline2,
      Guideline guideline3, Guideline guidelineV1, Guideline guidelineV2,
      AppCompatImageView imgCalendar, AppCompatImageView imgFleet, AppCompatImageView imgLocation,
      AppCompatImageView imgReturn, AppCompatImageView imgSubscriptionReturn,
      CustomAppToolBar includeAppbar, ConstraintLayout layoutAccountSetting,
      ConstraintLayout layoutDateSelector, ConstraintLayout layoutPickupDate,
      ActivityReservationDetailsBinding layoutRentalDetails, ConstraintLayout layoutReturnDate,
      NestedScrollView layoutScrollView, RelativeLayout layoutVehicleNamePrice,
      LinearLayoutCompat llFleet, PageIndicator llImageIndicator,
      LinearLayoutCompat llRentalPrice, ShadowLayout shadowLayoutDateSelector,
      ShadowLayout shadowLayoutLocationSelector, ShadowLayout shadowLayoutRentalSelection,
      LinearLayoutCompat toggleButtonKeep, MaterialTextView txtChoosePickUpAddress,
      AppCompatTextView txtEmptyString, MaterialTextView txtPickup, MaterialTextView txtPickupDate,
      MaterialTextView txtPickupTime, MaterialTextView txtRentalDuration,
      MaterialTextView txtRentalPrice, MaterialTextView txtReturn, MaterialTextView txtReturnDate,
      MaterialTextView txtReturnSelect, MaterialTextView txtReturnTime,
      MaterialTextView txtSelectPickup, MaterialTextView txtShortTerm,
      MaterialTextView txtSubscription, MaterialTextView txtVehicleName, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.constraintRentalDetails = constraintRentalDetails;
    this.guideline01 = guideline01;
    this.guideline02 = guideline02;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.imgCalendar = imgCalendar;
    this.imgFleet = imgFleet;
    this.imgLocation = imgLocation;
    this.imgReturn = imgReturn;
    this.imgSubscriptionReturn = imgSubscriptionReturn;
    this.includeAppbar = includeAppbar;
    this.layoutAccountSetting = layoutAccountSetting;
    this.layoutDateSelector = layoutDateSelector;
    this.layoutPickupDate = layoutPickupDate;
    this.layoutRentalDetails = layoutRentalDetails;
    this.layoutReturnDate = layoutReturnDate;
    this.layoutScrollView = layoutScrollView;
    this.layoutVehicleNamePrice = layoutVehicleNamePrice;
    this.llFleet = llFleet;
    this.llImageIndicator = llImageIndicator;
    this.llRentalPrice = llRentalPrice;
    this.shadowLayoutDateSelector = shadowLayoutDateSelector;
    this.shadowLayoutLocationSelector = shadowLayoutLocationSelector;
    this.shadowLayoutRentalSelection = shadowLayoutRentalSelection;
    this.toggleButtonKeep = toggleButtonKeep;
    this.txtChoosePickUpAddress = txtChoosePickUpAddress;
    this.txtEmptyString = txtEmptyString;
    this.txtPickup = txtPickup;
    this.txtPickupDate = txtPickupDate;
    this.txtPickupTime = txtPickupTime;
    this.txtRentalDuration = txtRentalDuration;
    this.txtRentalPrice = txtRentalPrice;
    this.txtReturn = txtReturn;
    this.txtReturnDate = txtReturnDate;
    this.txtReturnSelect = txtReturnSelect;
    this.txtReturnTime = txtReturnTime;
    this.txtSelectPickup = txtSelectPickup;
    this.txtShortTerm = txtShortTerm;
    this.txtSubscription = txtSubscription;
    this.txtVehicleName = txtVehicleName;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass, which decides how a new view model is pushed into the views.
   */
  public abstract void setVm(@Nullable RentalReservationViewModel vm);

  @Nullable
  public RentalReservationViewModel getVm() {
    // Returns the current view model, or null if none was set.
    return mVm;
  }

  @NonNull
  public static ActivityRentalReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component; the caller adds
    // getRoot() to its hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentalReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater cannot build layout params for the root from a container.
    return ViewDataBinding.<ActivityRentalReservationBinding>inflateInternal(inflater, R.layout.activity_rental_reservation, null, false, component);
  }

  @NonNull
  public static ActivityRentalReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the inflated root get layout params from it; attachToRoot decides
    // whether it is also added as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentalReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form: the component is passed explicitly instead of the default one.
    return ViewDataBinding.<ActivityRentalReservationBinding>inflateInternal(inflater, R.layout.activity_rental_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRentalReservationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentalReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns a general binding, so the result is cast to this type.
    return (ActivityRentalReservationBinding)bind(component, view, R.layout.activity_rental_reservation);
  }
}
