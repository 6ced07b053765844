/*
 * Gives typed access to the views of the reservation details screen layout, plus eight bindable
 * values: seven nullable Boolean switches and a ReservationDetailViewModel. The constructor
 * receives every view that a concrete subclass has already located. It stores each view in a
 * public final field, so callers reach views directly instead of looking them up by id. The static
 * inflate and bind methods are the entry points, and each resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_reservation_details. Values go in only through the abstract setters that a
 * subclass implements, and the getters return whatever was last stored in the matching field, null
 * included.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.meldalin.android.R;

/**
 * Abstract because the per-variable setters and the rebinding work required by ViewDataBinding are
 * supplied by a concrete subclass; this class only holds view references and the bindable values.
 */
public abstract class ActivityReservationDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, and is never reassigned
   * afterwards.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnCancelRequest;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnEndRequest;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSendRequest;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRentalAddress;

  /**
   * The two ConstraintLayout guidelines are kept as fields like any other view with an id,
   * although a guideline draws nothing itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline1;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgRental;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgRentalWarning;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSubscriptionWarning;

  /**
   * includeAppbar is typed as the custom toolbar view itself rather than as a nested binding,
   * unlike the three include fields that follow.
   */
  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar includeAppbar;

  /**
   * These three are bindings of included layouts, so their inner views are reached through each
   * binding's own fields, not through this class.
   */
  @NonNull
  public final com.meldalin.android.databinding.LayoutPassPaymentButtonBinding includePaymentButton;

  @NonNull
  public final com.meldalin.android.databinding.IncludeReservationStepIndicatorBinding includeStepIndicator;

  @NonNull
  public final com.meldalin.android.databinding.IncludeKeepHolderBinding layoutRentalCheckList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRentalSummary;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView lblRentalCost;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView lblRentalDays;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView lblRentalTax;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView lblRentalTotal;

  /**
   * The page indicator and viewPager are separate views, and nothing in this class links their
   * positions.
   */
  @NonNull
  public final com.meldalin.android.view.PageIndicator llImageIndicator;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llPaymentMethod;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llRentalPrice;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llRentalWarning;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llSubscriptionAlert;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollRetailDetails;

  @NonNull
  public final com.meldalin.common.utility.shadowlayout.ShadowLayout sdTxtAddPaymentMethodExtend;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtAddPaymentMethod;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtAt;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtContactUs;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtFrom;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPaymentSummary;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPickupAddress;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPickupDateTime;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPickupLocation;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtRentalCost;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtRentalDays;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtRentalDuration;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtRentalPrice;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtRentalTax;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtRentalTotal;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtRentalWarningMessage;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtRentalWarningSubMessage;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtReservationPolicy;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtReturnAddress;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtReturnDateTime;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtReturnLocation;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtSubscriptionSubMessage;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtVehicleName;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The bindable values are boxed Booleans, so each can be null as well as true or false; readers
   * have to handle null, for example with ViewDataBinding.safeUnbox, which maps null to false.
   */
  @Bindable
  protected java.lang.Boolean mIsShowRentalDays;

  /**
   * The screen's view model; it is protected so that only the subclass writes it, and it holds
   * null until a value is stored.
   */
  @Bindable
  protected com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailViewModel mVm;

  @Bindable
  protected java.lang.Boolean mIsShowSubscriptionAlert;

  @Bindable
  protected java.lang.Boolean mIsShowReturnAddress;

  @Bindable
  protected java.lang.Boolean mIsShowEndRental;

  @Bindable
  protected java.lang.Boolean mIsShowRentalAlert;

  @Bindable
  protected java.lang.Boolean mIsShowPaymentSummary;

  @Bindable
  protected java.lang.Boolean mIsShowPickupAddress;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields; the
   * remaining arguments are the views the subclass located, in the same order as the fields.
   */
  protected ActivityReservationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnCancelRequest,
      com.google.android.material.button.MaterialButton btnEndRequest,
      com.google.android.material.button.MaterialButton btnSendRequest,
      androidx.constraintlayout.widget.ConstraintLayout clRentalAddress,
      androidx.constraintlayout.widget.Guideline guideline1,
      androidx.constraintlayout.widget.Guideline guideline2,
      androidx.appcompat.widget.AppCompatImageView imgRental,
      androidx.appcompat.widget.AppCompatImageView imgRentalWarning,
      androidx.appcompat.widget.AppCompatImageView imgSubscriptionWarning,
      com.meldalin.android.view.CustomAppToolBar includeAppbar,
      com.meldalin.android.databinding.LayoutPassPaymentButtonBinding includePaymentButton,
      com.meldalin.android.databinding.IncludeReservationStepIndicatorBinding includeStepIndicator,
      com.meldalin.android.databinding.IncludeKeepHolderBinding layoutRentalCheckList,
      androidx.constraintlayout.widget.ConstraintLayout layoutRentalSummary,
      com.google.android.material.textview.MaterialTextView lblRentalCost,
      com.google.android.material.textview.MaterialTextView lblRentalDays,
      com.google.android.material.textview.MaterialTextView lblRentalTax,
      com.google.android.material.textview.MaterialTextView lblRentalTotal,
      com.meldalin.android.view.PageIndicator llImageIndicator,
      androidx.appcompat.widget.LinearLayoutCompat llPaymentMethod,
      androidx.appcompat.widget.LinearLayoutCompat llRentalPrice,
      androidx.constraintlayout.widget.ConstraintLayout llRentalWarning,
      androidx.constraintlayout.widget.ConstraintLayout llSubscriptionAlert,
      androidx.core.widget.NestedScrollView scrollRetailDetails,
      com.meldalin.common.utility.shadowlayout.ShadowLayout sdTxtAddPaymentMethodExtend,
      com.google.android.material.textview.MaterialTextView txtAddPaymentMethod,
      com.google.android.material.textview.MaterialTextView txtAt,
      com.google.android.material.textview.MaterialTextView txtContactUs,
      com.google.android.material.textview.MaterialTextView txtFrom,
      com.google.android.material.textview.MaterialTextView txtPaymentSummary,
      com.google.android.material.textview.MaterialTextView txtPickupAddress,
      com.google.android.material.textview.MaterialTextView txtPickupDateTime,
      com.google.android.material.textview.MaterialTextView txtPickupLocation,
      com.google.android.material.textview.MaterialTextView txtRentalCost,
      com.google.android.material.textview.MaterialTextView txtRentalDays,
      com.google.android.material.textview.MaterialTextView txtRentalDuration,
      com.google.android.material.textview.MaterialTextView txtRentalPrice,
      com.google.android.material.textview.MaterialTextView txtRentalTax,
      com.google.android.material.textview.MaterialTextView txtRentalTotal,
      com.google.android.material.textview.MaterialTextView txtRentalWarningMessage,
      com.google.android.material.textview.MaterialTextView txtRentalWarningSubMessage,
      com.google.android.material.textview.MaterialTextView txtReservationPolicy,
      com.google.android.material.textview.MaterialTextView txtReturnAddress,
      com.google.android.material.textview.MaterialTextView txtReturnDateTime,
      com.google.android.material.textview.MaterialTextView txtReturnLocation,
      com.google.android.material.textview.MaterialTextView txtSubscriptionSubMessage,
      com.google.android.material.textview.MaterialTextView txtVehicleName,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    // Java requires the base constructor to run first; it records the binding component and the
    // root before any view field is filled in.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain reference copies: the views belong to the inflated hierarchy, and the fields
    // only point into it.
    this.btnCancelRequest = btnCancelRequest;
    this.btnEndRequest = btnEndRequest;
    this.btnSendRequest = btnSendRequest;
    this.clRentalAddress = clRentalAddress;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgRental = imgRental;
    this.imgRentalWarning = imgRentalWarning;
    this.imgSubscriptionWarning = imgSubscriptionWarning;
    this.includeAppbar = includeAppbar;
    this.includePaymentButton = includePaymentButton;
    this.includeStepIndicator = includeStepIndicator;
    this.layoutRentalCheckList = layoutRentalCheckList;
    this.layoutRentalSummary = layoutRentalSummary;
    this.lblRentalCost = lblRentalCost;
    this.lblRentalDays = lblRentalDays;
    this.lblRentalTax = lblRentalTax;
    this.lblRentalTotal = lblRentalTotal;
    this.llImageIndicator = llImageIndicator;
    this.llPaymentMethod = llPaymentMethod;
    this.llRentalPrice = llRentalPrice;
    this.llRentalWarning = llRentalWarning;
    this.llSubscriptionAlert = llSubscriptionAlert;
    this.scrollRetailDetails = scrollRetailDetails;
    this.sdTxtAddPaymentMethodExtend = sdTxtAddPaymentMethodExtend;
    this.txtAddPaymentMethod = txtAddPaymentMethod;
    this.txtAt = txtAt;
    this.txtContactUs = txtContactUs;
    this.txtFrom = txtFrom;
    this.txtPaymentSummary = txtPaymentSummary;
    this.txtPickupAddress = txtPickupAddress;
    this.txtPickupDateTime = txtPickupDateTime;
    this.txtPickupLocation = txtPickupLocation;
    this.txtRentalCost = txtRentalCost;
    this.txtRentalDays = txtRentalDays;
    this.txtRentalDuration = txtRentalDuration;
    this.txtRentalPrice = txtRentalPrice;
    this.txtRentalTax = txtRentalTax;
    this.txtRentalTotal = txtRentalTotal;
    this.txtRentalWarningMessage = txtRentalWarningMessage;
    this.txtRentalWarningSubMessage = txtRentalWarningSubMessage;
    this.txtReservationPolicy = txtReservationPolicy;
    this.txtReturnAddress = txtReturnAddress;
    this.txtReturnDateTime = txtReturnDateTime;
    this.txtReturnLocation = txtReturnLocation;
    this.txtSubscriptionSubMessage = txtSubscriptionSubMessage;
    this.txtVehicleName = txtVehicleName;
    this.viewPager = viewPager;
  }

  /**
   * The setter is abstract, so storage and rebinding are left to the subclass; the matching getter
   * returns mIsShowRentalDays directly, so it shows a new value only once the subclass has stored
   * it there.
   */
  public abstract void setIsShowRentalDays(@Nullable java.lang.Boolean isShowRentalDays);

  @Nullable
  public java.lang.Boolean getIsShowRentalDays() {
    return mIsShowRentalDays;
  }

  /**
   * The view model setter follows the same pattern, and the annotation allows passing null.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailViewModel vm);

  @Nullable
  public com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setIsShowSubscriptionAlert(@Nullable java.lang.Boolean isShowSubscriptionAlert);

  @Nullable
  public java.lang.Boolean getIsShowSubscriptionAlert() {
    return mIsShowSubscriptionAlert;
  }

  public abstract void setIsShowReturnAddress(@Nullable java.lang.Boolean isShowReturnAddress);

  @Nullable
  public java.lang.Boolean getIsShowReturnAddress() {
    return mIsShowReturnAddress;
  }

  public abstract void setIsShowEndRental(@Nullable java.lang.Boolean isShowEndRental);

  @Nullable
  public java.lang.Boolean getIsShowEndRental() {
    return mIsShowEndRental;
  }

  public abstract void setIsShowRentalAlert(@Nullable java.lang.Boolean isShowRentalAlert);

  @Nullable
  public java.lang.Boolean getIsShowRentalAlert() {
    return mIsShowRentalAlert;
  }

  public abstract void setIsShowPaymentSummary(@Nullable java.lang.Boolean isShowPaymentSummary);

  @Nullable
  public java.lang.Boolean getIsShowPaymentSummary() {
    return mIsShowPaymentSummary;
  }

  public abstract void setIsShowPickupAddress(@Nullable java.lang.Boolean isShowPickupAddress);

  @Nullable
  public java.lang.Boolean getIsShowPickupAddress() {
    return mIsShowPickupAddress;
  }

  /**
   * This is the usual form: it supplies DataBindingUtil's default component and defers to the
   * four-argument overload. With attachToRoot false, root only supplies layout parameters and the
   * caller adds the view itself.
   */
  @NonNull
  public static ActivityReservationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReservationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_reservation_details and returns its binding; the
    // explicit type argument selects this class as the return type.
    return ViewDataBinding.<ActivityReservationDetailsBinding>inflateInternal(inflater, R.layout.activity_reservation_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which amounts to a null root and attachToRoot false, as the overload
   * below passes.
   */
  @NonNull
  public static ActivityReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReservationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root, the XML root's layout parameters are not applied, because there is no
    // parent to generate them.
    return ViewDataBinding.<ActivityReservationDetailsBinding>inflateInternal(inflater, R.layout.activity_reservation_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ActivityReservationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReservationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the result is cast down to
    // this type.
    return (ActivityReservationDetailsBinding)bind(component, view, R.layout.activity_reservation_details);
  }
}
