/*
 * Declares the binding for the fragment_ride_details_dummy layout: twenty-five views held as
 * public final fields, and five bindable variables, a map flag, a vehicle, a bill, a view model
 * and a detail record. Each variable has a concrete getter here and an abstract setter. Views are
 * handed in once through the constructor, while the variable fields start null and are never
 * written by this class. Inflate and bind overloads go through ViewDataBinding with
 * R.layout.fragment_ride_details_dummy, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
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

public abstract class FragmentRideDetailsDummyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView appCompatTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView appCompatTextView2;

  @NonNull
  public final androidx.cardview.widget.CardView cardRideDetails;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintDistance;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintKm;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintMiddle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintTop;

  @NonNull
  public final androidx.cardview.widget.CardView crdRide;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCost;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgDistance;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imgMap;

  /**
   * This field is a fragment container rather than a plain view, so its content is the fragment
   * placed in it, not anything set through this binding.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView map;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDistance;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtPromotion;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtPromotionPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtRideAmount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtRideCost;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtRideCostPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTax;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTaxPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTotalCost;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTotalCostPrice;

  /**
   * A boxed Boolean, so it can hold null as well as true or false; it stays null until a setter
   * stores a value.
   */
  @Bindable
  protected java.lang.Boolean mIsShowMap;

  @Bindable
  protected com.meldalin.common.repository.response.EndRideVehicle mVehicleBean;

  @Bindable
  protected com.meldalin.common.repository.response.Bill mBillBean;

  /**
   * Holds the screen's view model for expressions in the layout; it is null until setVm runs.
   */
  @Bindable
  protected com.meldalin.android.ui.main.menu.ridehistory.RideHistoryViewModel mVm;

  @Bindable
  protected com.meldalin.common.repository.response.Detail mDetailsBean;

  /**
   * Takes the root and every view in a fixed parameter order that the subclass must match when it
   * passes the views it found. Many parameters share the AppCompatTextView type, so swapping two
   * of them still compiles but fills the wrong field.
   */
  protected FragmentRideDetailsDummyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView appCompatTextView,
      androidx.appcompat.widget.AppCompatTextView appCompatTextView2,
      androidx.cardview.widget.CardView cardRideDetails,
      androidx.constraintlayout.widget.ConstraintLayout constraintDistance,
      androidx.constraintlayout.widget.ConstraintLayout constraintKm,
      androidx.constraintlayout.widget.ConstraintLayout constraintMiddle,
      androidx.constraintlayout.widget.ConstraintLayout constraintTop,
      androidx.cardview.widget.CardView crdRide,
      androidx.appcompat.widget.AppCompatImageView imgCost,
      androidx.appcompat.widget.AppCompatImageView imgDistance,
      com.facebook.drawee.view.SimpleDraweeView imgMap,
      androidx.fragment.app.FragmentContainerView map,
      androidx.core.widget.NestedScrollView nestedScrollView,
      androidx.appcompat.widget.AppCompatTextView txtDate,
      androidx.appcompat.widget.AppCompatTextView txtDistance,
      androidx.appcompat.widget.AppCompatTextView txtPromotion,
      androidx.appcompat.widget.AppCompatTextView txtPromotionPrice,
      androidx.appcompat.widget.AppCompatTextView txtRideAmount,
      androidx.appcompat.widget.AppCompatTextView txtRideCost,
      androidx.appcompat.widget.AppCompatTextView txtRideCostPrice,
      androidx.appcompat.widget.AppCompatTextView txtTax,
      androidx.appcompat.widget.AppCompatTextView txtTaxPrice,
      androidx.appcompat.widget.AppCompatTextView txtTime,
      androidx.appcompat.widget.AppCompatTextView txtTotalCost,
      androidx.appcompat.widget.AppCompatTextView txtTotalCostPrice) {
    // ViewDataBinding records the component, root and local field count before any view field is
    // stored, so the fields are final and set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.cardRideDetails = cardRideDetails;
    this.constraintDistance = constraintDistance;
    this.constraintKm = constraintKm;
    this.constraintMiddle = constraintMiddle;
    this.constraintTop = constraintTop;
    this.crdRide = crdRide;
    this.imgCost = imgCost;
    this.imgDistance = imgDistance;
    this.imgMap = imgMap;
    this.map = map;
    this.nestedScrollView = nestedScrollView;
    this.txtDate = txtDate;
    this.txtDistance = txtDistance;
    this.txtPromotion = txtPromotion;
    this.txtPromotionPrice = txtPromotionPrice;
    this.txtRideAmount = txtRideAmount;
    this.txtRideCost = txtRideCost;
    this.txtRideCostPrice = txtRideCostPrice;
    this.txtTax = txtTax;
    this.txtTaxPrice = txtTaxPrice;
    this.txtTime = txtTime;
    this.txtTotalCost = txtTotalCost;
    this.txtTotalCostPrice = txtTotalCostPrice;
  }

  /**
   * Abstract, so storing mIsShowMap and any rebind that follows is left to the subclass.
   */
  public abstract void setIsShowMap(@Nullable java.lang.Boolean isShowMap);

  /**
   * Returns the stored flag or null, so a caller unboxing it to a boolean must check for null
   * first.
   */
  @Nullable
  public java.lang.Boolean getIsShowMap() {
    return mIsShowMap;
  }

  /**
   * Like the other abstract setters, it leaves storage to the subclass; getVehicleBean only reads
   * mVehicleBean back.
   */
  public abstract void setVehicleBean(@Nullable com.meldalin.common.repository.response.EndRideVehicle vehicleBean);

  @Nullable
  public com.meldalin.common.repository.response.EndRideVehicle getVehicleBean() {
    return mVehicleBean;
  }

  public abstract void setBillBean(@Nullable com.meldalin.common.repository.response.Bill billBean);

  @Nullable
  public com.meldalin.common.repository.response.Bill getBillBean() {
    return mBillBean;
  }

  /**
   * A null argument is allowed; getVm then returns null, and a caller must handle that.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.main.menu.ridehistory.RideHistoryViewModel vm);

  @Nullable
  public com.meldalin.android.ui.main.menu.ridehistory.RideHistoryViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract setter for the detail record; the getter below reads back whatever the subclass
   * stored in mDetailsBean.
   */
  public abstract void setDetailsBean(@Nullable com.meldalin.common.repository.response.Detail detailsBean);

  @Nullable
  public com.meldalin.common.repository.response.Detail getDetailsBean() {
    return mDetailsBean;
  }

  @NonNull
  public static FragmentRideDetailsDummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRideDetailsDummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent; when attachToRoot is true, the root is also added to that
    // parent.
    return ViewDataBinding.<FragmentRideDetailsDummyBinding>inflateInternal(inflater, R.layout.fragment_ride_details_dummy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRideDetailsDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRideDetailsDummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the root unattached, for the caller to place.
    return ViewDataBinding.<FragmentRideDetailsDummyBinding>inflateInternal(inflater, R.layout.fragment_ride_details_dummy, null, false, component);
  }

  public static FragmentRideDetailsDummyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRideDetailsDummyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding from ViewDataBinding.bind to this layout's abstract type,
    // so callers can reach the view fields and variable accessors.
    return (FragmentRideDetailsDummyBinding)bind(component, view, R.layout.fragment_ride_details_dummy);
  }
}
