/*
 * Abstract binding for the success/failure layout that exposes its button and two text views as
 * public final fields, set once by the constructor. Its static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The overloads without a
 * component argument pass DataBindingUtil's default component.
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

public abstract class LayoutSuccessFailureBinding extends ViewDataBinding {
  /**
   * Subclasses supply these views from the inflated hierarchy; they are never reassigned.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnOk;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTitle;

  /**
   * _localFieldCount tells the parent class how many observable fields to track.
   */
  protected LayoutSuccessFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnOk,
      androidx.appcompat.widget.AppCompatTextView txtMessage,
      androidx.appcompat.widget.AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutSuccessFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the new view to root. With false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSuccessFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every path uses R.layout.layout_success_failure, so the returned object is cast to this
    // type.
    return ViewDataBinding.<LayoutSuccessFailureBinding>inflateInternal(inflater, R.layout.layout_success_failure, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSuccessFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSuccessFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is neither attached nor given parent layout
    // params.
    return ViewDataBinding.<LayoutSuccessFailureBinding>inflateInternal(inflater, R.layout.layout_success_failure, null, false, component);
  }

  public static LayoutSuccessFailureBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSuccessFailureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_success_failure; for a view from another
    // layout the result has a different type.
    return (LayoutSuccessFailureBinding)bind(component, view, R.layout.layout_success_failure);
  }
}
