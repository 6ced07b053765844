/*
 * Gives typed entry points that inflate or attach the pass-renewal payment layout as a binding
 * object with no view fields or variables. The overloads without a component fill in
 * DataBindingUtil's default component and forward to overloads that pass
 * R.layout.layout_pass_renewal_payment to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class LayoutPassRenewalPaymentBinding extends ViewDataBinding {
  protected LayoutPassRenewalPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPassRenewalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component, and root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPassRenewalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPassRenewalPaymentBinding>inflateInternal(inflater, R.layout.layout_pass_renewal_payment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPassRenewalPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPassRenewalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root itself.
    return ViewDataBinding.<LayoutPassRenewalPaymentBinding>inflateInternal(inflater, R.layout.layout_pass_renewal_payment, null, false, component);
  }

  public static LayoutPassRenewalPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPassRenewalPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result, which the base class builds for the view according to the
    // layout id.
    return (LayoutPassRenewalPaymentBinding)bind(component, view, R.layout.layout_pass_renewal_payment);
  }
}
