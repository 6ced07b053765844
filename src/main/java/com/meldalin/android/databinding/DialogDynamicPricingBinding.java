/*
 * Exposes the close and success images of the dialog_dynamic_pricing layout and provides static
 * ways to inflate that layout or wrap an existing view. Each component-free overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its component-taking counterpart. That
 * counterpart calls inflateInternal or bind with R.layout.dialog_dynamic_pricing.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.R;

public abstract class DialogDynamicPricingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSuccess;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass shown passes 0 because it
   * observes nothing.
   */
  protected DialogDynamicPricingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ImageView imgSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgSuccess = imgSuccess;
  }

  @NonNull
  public static DialogDynamicPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDynamicPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are forwarded as given. With attachToRoot false, the inflated
    // tree is returned without being added to root.
    return ViewDataBinding.<DialogDynamicPricingBinding>inflateInternal(inflater, R.layout.dialog_dynamic_pricing, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDynamicPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDynamicPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDynamicPricingBinding>inflateInternal(inflater, R.layout.dialog_dynamic_pricing, null, false, component);
  }

  public static DialogDynamicPricingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDynamicPricingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found or created for view belongs to dialog_dynamic_pricing.
    return (DialogDynamicPricingBinding)bind(component, view, R.layout.dialog_dynamic_pricing);
  }
}
