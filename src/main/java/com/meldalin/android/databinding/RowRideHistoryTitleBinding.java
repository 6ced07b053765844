/*
 * Typed entry points for the ride-history title row layout: static inflate and bind methods that
 * create a binding or attach one to existing views, plus the bean variable that holds the
 * RidesItem shown. setBean is left to the subclass, and getBean only returns the stored field, so
 * it reads null until a bean is set. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin.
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

public abstract class RowRideHistoryTitleBinding extends ViewDataBinding {
  @Bindable
  protected com.meldalin.common.repository.response.RidesItem mBean;

  protected RowRideHistoryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable com.meldalin.common.repository.response.RidesItem bean);

  @Nullable
  public com.meldalin.common.repository.response.RidesItem getBean() {
    return mBean;
  }

  @NonNull
  public static RowRideHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRideHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RowRideHistoryTitleBinding>inflateInternal(inflater, R.layout.row_ride_history_title, root, attachToRoot, component);
  }

  @NonNull
  public static RowRideHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRideHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row gets no layout parameters until it is added to a container.
    return ViewDataBinding.<RowRideHistoryTitleBinding>inflateInternal(inflater, R.layout.row_ride_history_title, null, false, component);
  }

  public static RowRideHistoryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRideHistoryTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_ride_history_title layout for the cast to this binding
    // type to fit.
    return (RowRideHistoryTitleBinding)bind(component, view, R.layout.row_ride_history_title);
  }
}
