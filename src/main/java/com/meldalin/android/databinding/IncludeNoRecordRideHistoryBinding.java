/*
 * Abstract binding for the include_no_record_ride_history layout that provides only static
 * factories. They inflate the layout or attach to a view already inflated from it, and hand back
 * the binding. It declares no views or variables. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones that take it.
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

public abstract class IncludeNoRecordRideHistoryBinding extends ViewDataBinding {
  protected IncludeNoRecordRideHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The observed-field count goes straight to ViewDataBinding, and
    // IncludeNoRecordRideHistoryBindingImpl supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeNoRecordRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the inflated view
    // remains detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoRecordRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeNoRecordRideHistoryBinding>inflateInternal(inflater, R.layout.include_no_record_ride_history, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNoRecordRideHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoRecordRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to add the root view to
    // a hierarchy.
    return ViewDataBinding.<IncludeNoRecordRideHistoryBinding>inflateInternal(inflater, R.layout.include_no_record_ride_history, null, false, component);
  }

  public static IncludeNoRecordRideHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNoRecordRideHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gives back the binding already linked to this view, or creates one for
    // include_no_record_ride_history.
    return (IncludeNoRecordRideHistoryBinding)bind(component, view, R.layout.include_no_record_ride_history);
  }
}
