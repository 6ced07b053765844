/*
 * Binds the fleet screen layout to a FleetViewModel and an isLocationDisable flag. It exposes the
 * toolbar, a list, two containers and three included-layout bindings as final fields. Its setters
 * are abstract, so a subclass stores the values and updates the views. The static inflate and bind
 * methods create or attach the binding for R.layout.activity_fleet.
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

public abstract class ActivityFleetBinding extends ViewDataBinding {
  /**
   * Unlike the three fields after it, which are bindings for included layouts, this is a custom
   * toolbar view, so it is used directly as a view.
   */
  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar includeAppbar;

  @NonNull
  public final com.meldalin.android.databinding.IncludeEnableLocationBinding includeEnableLocation;

  @NonNull
  public final com.meldalin.android.databinding.LayoutEmptyFleetBinding layoutEmptyView;

  @NonNull
  public final com.meldalin.android.databinding.LayoutFleetCodeBinding layoutFleetCode;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llEmptyView;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llFleetCode;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFleetList;

  /**
   * Both variables are stored by the abstract setters' implementation; the getters return the last
   * stored value, or null before any set.
   */
  @Bindable
  protected com.meldalin.android.ui.main.menu.fleet.FleetViewModel mVm;

  /**
   * A boxed Boolean, so callers may pass null as well as true or false.
   */
  @Bindable
  protected java.lang.Boolean mIsLocationDisable;

  /**
   * The views arrive already found by the subclass, which also supplies the count of observed
   * child objects.
   */
  protected ActivityFleetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.meldalin.android.view.CustomAppToolBar includeAppbar,
      com.meldalin.android.databinding.IncludeEnableLocationBinding includeEnableLocation,
      com.meldalin.android.databinding.LayoutEmptyFleetBinding layoutEmptyView,
      com.meldalin.android.databinding.LayoutFleetCodeBinding layoutFleetCode,
      androidx.appcompat.widget.LinearLayoutCompat llEmptyView,
      androidx.appcompat.widget.LinearLayoutCompat llFleetCode,
      androidx.recyclerview.widget.RecyclerView rvFleetList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppbar = includeAppbar;
    this.includeEnableLocation = includeEnableLocation;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutFleetCode = layoutFleetCode;
    this.llEmptyView = llEmptyView;
    this.llFleetCode = llFleetCode;
    this.rvFleetList = rvFleetList;
  }

  public abstract void setVm(@Nullable com.meldalin.android.ui.main.menu.fleet.FleetViewModel vm);

  @Nullable
  public com.meldalin.android.ui.main.menu.fleet.FleetViewModel getVm() {
    return mVm;
  }

  /**
   * The concrete subclass decides which views react to this flag.
   */
  public abstract void setIsLocationDisable(@Nullable java.lang.Boolean isLocationDisable);

  @Nullable
  public java.lang.Boolean getIsLocationDisable() {
    return mIsLocationDisable;
  }

  /**
   * Delegates with the default component; the layout is attached to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityFleetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFleetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFleetBinding>inflateInternal(inflater, R.layout.activity_fleet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFleetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is unattached and its layout_* attributes are
   * not applied.
   */
  @NonNull
  @Deprecated
  public static ActivityFleetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFleetBinding>inflateInternal(inflater, R.layout.activity_fleet, null, false, component);
  }

  /**
   * Binds a view tree already inflated from R.layout.activity_fleet, using the default component.
   */
  public static ActivityFleetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFleetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFleetBinding)bind(component, view, R.layout.activity_fleet);
  }
}
