/*
 * Binding for the activity_add_checkout_payment layout. It holds the progress bar, toolbar and
 * checkout web view as final fields. Every static inflate or bind overload ends in a
 * ViewDataBinding call with that layout id, so callers get the subclass that data binding maps to
 * this layout.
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

public abstract class ActivityAddCheckoutPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar toolBar;

  @NonNull
  public final android.webkit.WebView webViewCheckout;

  /**
   * Subclasses pass in the views already found in the inflated layout. The fields are set once
   * here and never change afterwards.
   */
  protected ActivityAddCheckoutPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar,
      com.meldalin.android.view.CustomAppToolBar toolBar,
      android.webkit.WebView webViewCheckout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolBar = toolBar;
    this.webViewCheckout = webViewCheckout;
  }

  /**
   * With attachToRoot false, root only supplies layout params. With true, the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityAddCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCheckoutPaymentBinding>inflateInternal(inflater, R.layout.activity_add_checkout_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout params in the XML root element
   * have no parent to take effect in.
   */
  @NonNull
  public static ActivityAddCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCheckoutPaymentBinding>inflateInternal(inflater, R.layout.activity_add_checkout_payment, null, false, component);
  }

  /**
   * Binds a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityAddCheckoutPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCheckoutPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddCheckoutPaymentBinding)bind(component, view, R.layout.activity_add_checkout_payment);
  }
}
