/*
 * Wraps the row_keep_vehicle layout in a typed binding; the type declares no view fields. Use
 * inflate to build a new view tree and bind to attach to one that already exists. In every case
 * the work is done by ViewDataBinding. The short overloads supply
 * DataBindingUtil.getDefaultComponent() as the component, so both paths end in the same library
 * call.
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

public abstract class RowKeepVehicleBinding extends ViewDataBinding {
  /**
   * Forwards the tracked observable field count to ViewDataBinding; the implementation passes 0,
   * so nothing is observed.
   */
  protected RowKeepVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowKeepVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowKeepVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot go straight to the inflater: true attaches the row, and
    // false only borrows root's layout parameters.
    return ViewDataBinding.<RowKeepVehicleBinding>inflateInternal(inflater, R.layout.row_keep_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static RowKeepVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowKeepVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated detached, with no parent and no borrowed layout parameters.
    return ViewDataBinding.<RowKeepVehicleBinding>inflateInternal(inflater, R.layout.row_keep_vehicle, null, false, component);
  }

  public static RowKeepVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowKeepVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree coming from row_keep_vehicle, because the library selects
    // the binding class by that layout.
    return (RowKeepVehicleBinding)bind(component, view, R.layout.row_keep_vehicle);
  }
}
