/*
 * Holds typed references to the title text, message text and tap button of the activity_ride_test
 * layout, and offers static factories that inflate that layout or attach to an existing view of
 * it. Each inflate or bind overload without a component forwards to its component-taking twin with
 * DataBindingUtil's default component. Those twins hand the layout id to ViewDataBinding, which
 * builds the concrete binding. The three fields are fixed at construction by the subclass that
 * maps the views.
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

public abstract class ActivityRideTestBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtMessage;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnTap;

  /**
   * _localFieldCount is the number of observable objects the subclass watches; the subclass passes
   * 0.
   */
  protected ActivityRideTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textview.MaterialTextView txtTitle,
      com.google.android.material.textview.MaterialTextView txtMessage,
      com.google.android.material.button.MaterialButton btnTap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.txtMessage = txtMessage;
    this.btnTap = btnTap;
  }

  @NonNull
  public static ActivityRideTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRideTestBinding>inflateInternal(inflater, R.layout.activity_ride_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRideTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated view detached, for the caller to add.
    return ViewDataBinding.<ActivityRideTestBinding>inflateInternal(inflater, R.layout.activity_ride_test, null, false, component);
  }

  public static ActivityRideTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRideTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRideTestBinding)bind(component, view, R.layout.activity_ride_test);
  }
}
