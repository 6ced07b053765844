/*
 * Declares the fleet list row binding, exposing one text view for the fleet name from
 * R.layout.row_fleet_list. Its static factories inflate the layout or wrap an existing view of it,
 * passing the layout id to inflateInternal or bind; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class RowFleetListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtFleetName;

  /**
   * The subclass passes the resolved txtFleetName view; _localFieldCount is the number of observed
   * fields it tracks.
   */
  protected RowFleetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textview.MaterialTextView txtFleetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFleetName = txtFleetName;
  }

  @NonNull
  public static RowFleetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFleetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false only takes layout params from root.
    return ViewDataBinding.<RowFleetListBinding>inflateInternal(inflater, R.layout.row_fleet_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowFleetListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFleetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root gives a row without container layout params.
    return ViewDataBinding.<RowFleetListBinding>inflateInternal(inflater, R.layout.row_fleet_list, null, false, component);
  }

  public static RowFleetListBinding bind(@NonNull View view) {
    // Expects the root of a row_fleet_list layout; any other view breaks the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFleetListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps existing views instead of inflating them.
    return (RowFleetListBinding)bind(component, view, R.layout.row_fleet_list);
  }
}
