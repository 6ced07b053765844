/*
 * Declares the ride history screen's binding: an app bar, two included layout bindings, a
 * RecyclerView and three bindable inputs, two Booleans and a RideHistoryViewModel. The setters for
 * these inputs are left to a subclass. Every static inflate and bind overload resolves to
 * R.layout.activity_ride_history. The overloads that take no component use DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.meldalin.android.R;
import com.meldalin.android.ui.main.menu.ridehistory.RideHistoryViewModel;
import com.meldalin.android.view.CustomAppToolBar;

public abstract class ActivityRideHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CustomAppToolBar includeAppbar;

  @NonNull
  public final IncludeEnableLocationBinding includeEnableLocation;

  @NonNull
  public final IncludeNoRecordRideHistoryBinding includeNoRecord;

  @NonNull
  public final RecyclerView rcvIssue;

  /**
   * Protected so that the subclass setter can store it. The getter returns the last value set,
   * which may be null.
   */
  @Bindable
  protected Boolean mIsShowView;

  @Bindable
  protected Boolean mIsLocationDisable;

  @Bindable
  protected RideHistoryViewModel mVm;

  /**
   * Stores views already resolved by the subclass and passes the local field count on to
   * ViewDataBinding unchanged.
   */
  protected ActivityRideHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomAppToolBar includeAppbar, IncludeEnableLocationBinding includeEnableLocation,
      IncludeNoRecordRideHistoryBinding includeNoRecord, RecyclerView rcvIssue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppbar = includeAppbar;
    this.includeEnableLocation = includeEnableLocation;
    this.includeNoRecord = includeNoRecord;
    this.rcvIssue = rcvIssue;
  }

  public abstract void setIsShowView(@Nullable Boolean isShowView);

  @Nullable
  public Boolean getIsShowView() {
    return mIsShowView;
  }

  public abstract void setIsLocationDisable(@Nullable Boolean isLocationDisable);

  @Nullable
  public Boolean getIsLocationDisable() {
    return mIsLocationDisable;
  }

  public abstract void setVm(@Nullable RideHistoryViewModel vm);

  @Nullable
  public RideHistoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRideHistoryBinding>inflateInternal(inflater, R.layout.activity_ride_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRideHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRideHistoryBinding>inflateInternal(inflater, R.layout.activity_ride_history, null, false, component);
  }

  @NonNull
  public static ActivityRideHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRideHistoryBinding)bind(component, view, R.layout.activity_ride_history);
  }
}
