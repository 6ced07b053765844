/*
 * Binding base for the activity_preview_ride_image layout with no view fields, only static methods
 * that inflate the layout or bind to an existing root view through ViewDataBinding. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the @Deprecated
 * overloads that take one.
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

public abstract class ActivityPreviewRideImageBinding extends ViewDataBinding {
  /**
   * Holds no views, so the arguments go straight to ViewDataBinding.
   */
  protected ActivityPreviewRideImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPreviewRideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewRideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityPreviewRideImageBinding>inflateInternal(inflater, R.layout.activity_preview_ride_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewRideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewRideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned tree is detached.
    return ViewDataBinding.<ActivityPreviewRideImageBinding>inflateInternal(inflater, R.layout.activity_preview_ride_image, null, false, component);
  }

  public static ActivityPreviewRideImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewRideImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an activity_preview_ride_image layout.
    return (ActivityPreviewRideImageBinding)bind(component, view, R.layout.activity_preview_ride_image);
  }
}
