/*
 * Provides typed access to the ride details layout, exposing its two text views, its rating bar
 * and its two buttons as public final fields. Callers get an instance through inflate or bind,
 * which route to ViewDataBinding with R.layout.activity_ride_details. Unlike the reservation
 * binding, it has no bindable values, so it has no setters or getters.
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

public abstract class ActivityRideDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtRideDetails;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnDone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRatingBar ratingRide;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnReportIssue;

  /**
   * The five views arrive in the order the subclass takes them from slots 1 to 5 of its bindings
   * array, and each is copied into the field of the same name.
   */
  protected ActivityRideDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textview.MaterialTextView txtTitle,
      com.google.android.material.textview.MaterialTextView txtRideDetails,
      com.google.android.material.button.MaterialButton btnDone,
      androidx.appcompat.widget.AppCompatRatingBar ratingRide,
      com.google.android.material.button.MaterialButton btnReportIssue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.txtRideDetails = txtRideDetails;
    this.btnDone = btnDone;
    this.ratingRide = ratingRide;
    this.btnReportIssue = btnReportIssue;
  }

  @NonNull
  public static ActivityRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so every inflate path here ends in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRideDetailsBinding>inflateInternal(inflater, R.layout.activity_ride_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRideDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the XML root's layout parameters are not applied, so the caller provides
    // parameters when adding the view to a parent.
    return ViewDataBinding.<ActivityRideDetailsBinding>inflateInternal(inflater, R.layout.activity_ride_details, null, false, component);
  }

  public static ActivityRideDetailsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRideDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or built for the view under the ride details layout id.
    return (ActivityRideDetailsBinding)bind(component, view, R.layout.activity_ride_details);
  }
}
