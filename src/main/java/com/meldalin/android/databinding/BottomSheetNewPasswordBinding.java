/*
 * Factory methods for the bottom_sheet_new_password layout's binding. Two inflate overloads and
 * one bind overload use DataBindingUtil's default component and delegate to deprecated twins that
 * take an explicit component. Only the deprecated methods pass R.layout.bottom_sheet_new_password
 * to ViewDataBinding, which creates the binding. The type declares no view fields.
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

public abstract class BottomSheetNewPasswordBinding extends ViewDataBinding {
  protected BottomSheetNewPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params and the view is not added to
    // it.
    return ViewDataBinding.<BottomSheetNewPasswordBinding>inflateInternal(inflater, R.layout.bottom_sheet_new_password, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetNewPasswordBinding>inflateInternal(inflater, R.layout.bottom_sheet_new_password, null, false, component);
  }

  public static BottomSheetNewPasswordBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetNewPasswordBinding)bind(component, view, R.layout.bottom_sheet_new_password);
  }
}
