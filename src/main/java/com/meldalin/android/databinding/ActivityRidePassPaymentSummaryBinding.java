/*
 * Provides a binding for the ride pass payment summary layout that holds no view fields and no
 * bindable values, only the base ViewDataBinding state. Instances come from inflate or bind, which
 * pass R.layout.activity_ride_pass_payment_summary to ViewDataBinding and cast the result to this
 * type.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.R;

public abstract class ActivityRidePassPaymentSummaryBinding extends ViewDataBinding {
  /**
   * The arguments pass through unchanged, and with no fields to assign there is nothing else to
   * do.
   */
  protected ActivityRidePassPaymentSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRidePassPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then reaches inflateInternal through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRidePassPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRidePassPaymentSummaryBinding>inflateInternal(inflater, R.layout.activity_ride_pass_payment_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRidePassPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRidePassPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view that is not attached to any parent.
    return ViewDataBinding.<ActivityRidePassPaymentSummaryBinding>inflateInternal(inflater, R.layout.activity_ride_pass_payment_summary, null, false, component);
  }

  public static ActivityRidePassPaymentSummaryBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRidePassPaymentSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRidePassPaymentSummaryBinding)bind(component, view, R.layout.activity_ride_pass_payment_summary);
  }
}
