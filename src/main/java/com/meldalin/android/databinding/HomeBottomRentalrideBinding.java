/*
 * Declares the binding for home_bottom_rentalride: eight view references resolved once at
 * construction, four @Bindable variables (a RentalMapViewModel, a RideStartResponse, a Vehicle and
 * a Boolean unlock flag), and static inflate and bind entry points. The getters only read the
 * protected fields. The abstract setters are implemented by HomeBottomRentalrideBindingImpl, which
 * stores the value, marks its dirty bit and schedules a rebind. Callers should go through the
 * setters, since writing a field directly marks nothing dirty and no view updates.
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

public abstract class HomeBottomRentalrideBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped views, which is the layout root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomSheetRental;

  /**
   * In HomeBottomRentalrideBindingImpl this is visible only while isShowUnlock unboxes to false,
   * the opposite of constraintUnlock.
   */
  @NonNull
  public final com.meldalin.android.view.CustomSwipeButton btnEndRide;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnUnlock;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintRing;

  /**
   * Shown when isShowUnlock is true and hidden (GONE) otherwise; the Impl sets it together with
   * btnEndRide, so only one of the two is visible.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintUnlock;

  /**
   * imgBattery, imgVehicleIcon, txtBattery and constraintRing are found by id only; no binding
   * expression writes to them, so callers set their content directly.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBattery;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgVehicleIcon;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtBattery;

  /**
   * The Impl's click handler reads this at the moment of each click; while it is null the three
   * click targets do nothing.
   */
  @Bindable
  protected com.meldalin.android.ui.main.menu.rentalhome.RentalMapViewModel mVm;

  @Bindable
  protected com.meldalin.common.repository.response.RideStartResponse mBean;

  @Bindable
  protected com.meldalin.common.repository.response.Vehicle mBeanVehicle;

  /**
   * A null value is treated as false when visibilities are computed.
   */
  @Bindable
  protected java.lang.Boolean mIsShowUnlock;

  /**
   * The view arguments arrive already cast from the mapped array, and the Impl must pass them in
   * exactly this parameter order.
   */
  protected HomeBottomRentalrideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout bottomSheetRental,
      com.meldalin.android.view.CustomSwipeButton btnEndRide,
      com.google.android.material.button.MaterialButton btnUnlock,
      androidx.constraintlayout.widget.ConstraintLayout constraintRing,
      androidx.constraintlayout.widget.ConstraintLayout constraintUnlock,
      androidx.appcompat.widget.AppCompatImageView imgBattery,
      androidx.appcompat.widget.AppCompatImageView imgVehicleIcon,
      com.google.android.material.textview.MaterialTextView txtBattery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetRental = bottomSheetRental;
    this.btnEndRide = btnEndRide;
    this.btnUnlock = btnUnlock;
    this.constraintRing = constraintRing;
    this.constraintUnlock = constraintUnlock;
    this.imgBattery = imgBattery;
    this.imgVehicleIcon = imgVehicleIcon;
    this.txtBattery = txtBattery;
  }

  /**
   * Implemented to store the view model and mark dirty bit 0x1; since clicks read mVm live, no
   * listener needs re-attaching.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.main.menu.rentalhome.RentalMapViewModel vm);

  @Nullable
  public com.meldalin.android.ui.main.menu.rentalhome.RentalMapViewModel getVm() {
    return mVm;
  }

  public abstract void setBean(@Nullable com.meldalin.common.repository.response.RideStartResponse bean);

  @Nullable
  public com.meldalin.common.repository.response.RideStartResponse getBean() {
    return mBean;
  }

  public abstract void setBeanVehicle(@Nullable com.meldalin.common.repository.response.Vehicle beanVehicle);

  @Nullable
  public com.meldalin.common.repository.response.Vehicle getBeanVehicle() {
    return mBeanVehicle;
  }

  /**
   * Implemented to mark bit 0x8, which makes the next executeBindings recompute both visibilities.
   */
  public abstract void setIsShowUnlock(@Nullable java.lang.Boolean isShowUnlock);

  @Nullable
  public java.lang.Boolean getIsShowUnlock() {
    return mIsShowUnlock;
  }

  @NonNull
  public static HomeBottomRentalrideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomRentalrideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.home_bottom_rentalride, attaching to root only when attachToRoot is true,
    // and returns the typed binding.
    return ViewDataBinding.<HomeBottomRentalrideBinding>inflateInternal(inflater, R.layout.home_bottom_rentalride, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomRentalrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomRentalrideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree; the caller must add getRoot() to a container.
    return ViewDataBinding.<HomeBottomRentalrideBinding>inflateInternal(inflater, R.layout.home_bottom_rentalride, null, false, component);
  }

  public static HomeBottomRentalrideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomRentalrideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from home_bottom_rentalride.
    return (HomeBottomRentalrideBinding)bind(component, view, R.layout.home_bottom_rentalride);
  }
}
