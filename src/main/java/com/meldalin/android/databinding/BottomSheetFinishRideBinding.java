/*
 * Binds the bottom_sheet_finish_ride layout without exposing any child views or variables, so
 * callers reach its content only through getRoot(). It offers the same entry points as the other
 * sheet bindings: inflate overloads that build the layout, and bind overloads that wrap an
 * inflated tree. The component-less overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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

public abstract class BottomSheetFinishRideBinding extends ViewDataBinding {
  /**
   * No view fields are passed, because this binding keeps none beyond the root held by
   * ViewDataBinding.
   */
  protected BottomSheetFinishRideBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetFinishRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used as LayoutInflater uses it: as the parent when attachToRoot is true, and
    // otherwise only for layout parameters, so it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFinishRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetFinishRideBinding>inflateInternal(inflater, R.layout.bottom_sheet_finish_ride, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetFinishRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree that the caller must add to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFinishRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root receives no parent-derived layout parameters.
    return ViewDataBinding.<BottomSheetFinishRideBinding>inflateInternal(inflater, R.layout.bottom_sheet_finish_ride, null, false, component);
  }

  public static BottomSheetFinishRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFinishRideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a finish_ride tree. The result is cast from ViewDataBinding.
    return (BottomSheetFinishRideBinding)bind(component, view, R.layout.bottom_sheet_finish_ride);
  }
}
