/*
 * Abstract binding for the include_no_record layout that only supplies static factories: they
 * either inflate the layout or attach to a view already built from it, and return the binding. It
 * exposes no views or variables. Each non-deprecated overload fills in DataBindingUtil's default
 * component and delegates to the overload that takes a component explicitly.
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

public abstract class IncludeNoRecordBinding extends ViewDataBinding {
  /**
   * The count of observed fields goes straight to ViewDataBinding. IncludeNoRecordBindingImpl
   * passes 0.
   */
  protected IncludeNoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeNoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeNoRecordBinding>inflateInternal(inflater, R.layout.include_no_record, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<IncludeNoRecordBinding>inflateInternal(inflater, R.layout.include_no_record, null, false, component);
  }

  public static IncludeNoRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNoRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tied to this view, or creates one for a view inflated from
    // include_no_record.
    return (IncludeNoRecordBinding)bind(component, view, R.layout.include_no_record);
  }
}
