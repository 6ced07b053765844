/*
 * Declares the end-of-ride row binding: ten public views from R.layout.row_end_ride and a bindable
 * RideStartResponse named bean. Callers hand the response to setBean, which the subclass uses to
 * fill the row's texts, and read it back with getBean. Static factories inflate the layout or bind
 * an existing view of it through inflateInternal or bind with that layout id, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class RowEndRideBinding extends ViewDataBinding {
  /**
   * Root of the row; the subclass passes slot 0 here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintTop;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBattery;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgTailBoxIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgVehicleIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutHelmetView;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat lnrChild;

  /**
   * Filled from the vehicle's battery text whenever the bean changes.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtBattery;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtLockCode;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTailBox;

  /**
   * Filled from the vehicle's QR code whenever the bean changes.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtUniqueId;

  /**
   * Written only through setBean; null until one is set, and the subclass reads it when it
   * rebinds.
   */
  @Bindable
  protected com.meldalin.common.repository.response.RideStartResponse mBean;

  /**
   * Parameter order fixes which view lands in which field, so the subclass must pass its slots in
   * exactly this order.
   */
  protected RowEndRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout constraintTop,
      androidx.appcompat.widget.AppCompatImageView imgBattery,
      androidx.appcompat.widget.AppCompatImageView imgTailBoxIcon,
      androidx.appcompat.widget.AppCompatImageView imgVehicleIcon,
      androidx.constraintlayout.widget.ConstraintLayout layoutHelmetView,
      androidx.appcompat.widget.LinearLayoutCompat lnrChild,
      com.google.android.material.textview.MaterialTextView txtBattery,
      com.google.android.material.textview.MaterialTextView txtLockCode,
      com.google.android.material.textview.MaterialTextView txtTailBox,
      com.google.android.material.textview.MaterialTextView txtUniqueId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintTop = constraintTop;
    this.imgBattery = imgBattery;
    this.imgTailBoxIcon = imgTailBoxIcon;
    this.imgVehicleIcon = imgVehicleIcon;
    this.layoutHelmetView = layoutHelmetView;
    this.lnrChild = lnrChild;
    this.txtBattery = txtBattery;
    this.txtLockCode = txtLockCode;
    this.txtTailBox = txtTailBox;
    this.txtUniqueId = txtUniqueId;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind, so the texts update on
   * the next pass rather than at once.
   */
  public abstract void setBean(@Nullable com.meldalin.common.repository.response.RideStartResponse bean);

  @Nullable
  public com.meldalin.common.repository.response.RideStartResponse getBean() {
    return mBean;
  }

  @NonNull
  public static RowEndRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEndRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal creates.
    return ViewDataBinding.<RowEndRideBinding>inflateInternal(inflater, R.layout.row_end_ride, root, attachToRoot, component);
  }

  @NonNull
  public static RowEndRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEndRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a row with no container layout params.
    return ViewDataBinding.<RowEndRideBinding>inflateInternal(inflater, R.layout.row_end_ride, null, false, component);
  }

  public static RowEndRideBinding bind(@NonNull View view) {
    // The view must be the root of a row_end_ride layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEndRideBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view tree instead of inflating.
    return (RowEndRideBinding)bind(component, view, R.layout.row_end_ride);
  }
}
