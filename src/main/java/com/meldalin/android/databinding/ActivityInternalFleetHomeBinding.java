/*
 * Gives a typed entry point for the activity_internal_fleet_home layout, which exposes no view
 * fields and no variables. Its only members are the inflate and bind overloads. Each one ends in
 * ViewDataBinding with R.layout.activity_internal_fleet_home and uses DataBindingUtil's default
 * component when none is given.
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

public abstract class ActivityInternalFleetHomeBinding extends ViewDataBinding {
  /**
   * Keeps nothing beyond what the base class stores and forwards _localFieldCount unchanged.
   */
  protected ActivityInternalFleetHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityInternalFleetHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInternalFleetHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityInternalFleetHomeBinding>inflateInternal(inflater, R.layout.activity_internal_fleet_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInternalFleetHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInternalFleetHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree for the caller to place.
    return ViewDataBinding.<ActivityInternalFleetHomeBinding>inflateInternal(inflater, R.layout.activity_internal_fleet_home, null, false, component);
  }

  public static ActivityInternalFleetHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInternalFleetHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is typed as ViewDataBinding; the view must come
    // from this layout.
    return (ActivityInternalFleetHomeBinding)bind(component, view, R.layout.activity_internal_fleet_home);
  }
}
