/*
 * Static entry points that inflate the bottom_sheet_finish_ride_summary layout, or bind a view
 * already inflated from it, and return its binding type. Each overload without a component
 * supplies DataBindingUtil's default component and forwards to a deprecated overload. Only those
 * deprecated overloads name the layout id when they call ViewDataBinding. The type exposes no view
 * fields, only the root through ViewDataBinding.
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

public abstract class BottomSheetFinishRideSummaryBinding extends ViewDataBinding {
  protected BottomSheetFinishRideSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass watches; it goes straight
    // to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetFinishRideSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFinishRideSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, also becomes the parent of the
    // inflated view.
    return ViewDataBinding.<BottomSheetFinishRideSummaryBinding>inflateInternal(inflater, R.layout.bottom_sheet_finish_ride_summary, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetFinishRideSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFinishRideSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is returned detached and without parent layout params.
    return ViewDataBinding.<BottomSheetFinishRideSummaryBinding>inflateInternal(inflater, R.layout.bottom_sheet_finish_ride_summary, null, false, component);
  }

  public static BottomSheetFinishRideSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFinishRideSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetFinishRideSummaryBinding)bind(component, view, R.layout.bottom_sheet_finish_ride_summary);
  }
}
