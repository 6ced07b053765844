/*
 * Abstract binding for the additional-payment-method row, with no exposed view fields. Each
 * inflate overload ends in inflateInternal with row_additional_payment_method, and each bind
 * overload in ViewDataBinding.bind with the same id. Calls without a component use
 * DataBindingUtil's default.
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

public abstract class RowAdditionalPaymentMethodBinding extends ViewDataBinding {
  /**
   * Only the component, the root and the observable-field count go to the parent class.
   */
  protected RowAdditionalPaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowAdditionalPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdditionalPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the result typed as this class.
    return ViewDataBinding.<RowAdditionalPaymentMethodBinding>inflateInternal(inflater, R.layout.row_additional_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static RowAdditionalPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits cases where the caller attaches the row itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAdditionalPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row comes back detached and without layout params from a parent.
    return ViewDataBinding.<RowAdditionalPaymentMethodBinding>inflateInternal(inflater, R.layout.row_additional_payment_method, null, false, component);
  }

  public static RowAdditionalPaymentMethodBinding bind(@NonNull View view) {
    // Binds an already inflated row view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAdditionalPaymentMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from row_additional_payment_method.
    return (RowAdditionalPaymentMethodBinding)bind(component, view, R.layout.row_additional_payment_method);
  }
}
