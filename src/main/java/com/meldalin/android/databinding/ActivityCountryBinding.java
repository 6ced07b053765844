/*
 * Gives typed access to the toolbar and country list of the activity_country layout, either by
 * inflating the layout or by attaching to an existing view. Each static overload ends in
 * inflateInternal or bind with R.layout.activity_country. The versions without a component pass
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass fills both view fields.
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

public abstract class ActivityCountryBinding extends ViewDataBinding {
  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar includeAppbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCountry;

  /**
   * Stores the two views the subclass located; they are final and cannot be replaced after
   * construction.
   */
  protected ActivityCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.meldalin.android.view.CustomAppToolBar includeAppbar,
      androidx.recyclerview.widget.RecyclerView rvCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppbar = includeAppbar;
    this.rvCountry = rvCountry;
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityCountryBinding>inflateInternal(inflater, R.layout.activity_country, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityCountryBinding>inflateInternal(inflater, R.layout.activity_country, null, false, component);
  }

  public static ActivityCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind returning the binding for this layout id.
    return (ActivityCountryBinding)bind(component, view, R.layout.activity_country);
  }
}
