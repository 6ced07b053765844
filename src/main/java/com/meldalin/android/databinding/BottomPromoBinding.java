/*
 * Abstract base for the promo bottom layout binding, holding final references to its buy button
 * and two text views. It declares no view-model variable. The static inflate overloads end in
 * inflateInternal with this layout's id, and the bind overloads end in ViewDataBinding's bind with
 * the same id. Overloads that take no component pass DataBindingUtil's default component.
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

public abstract class BottomPromoBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnBuyPromo;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPaymentMethod;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPromoName;

  protected BottomPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnBuyPromo,
      com.google.android.material.textview.MaterialTextView txtPaymentMethod,
      com.google.android.material.textview.MaterialTextView txtPromoName) {
    // The three views are stored exactly as passed; the subclass picks them from its bindings
    // array.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyPromo = btnBuyPromo;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtPromoName = txtPromoName;
  }

  @NonNull
  public static BottomPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached.
    return ViewDataBinding.<BottomPromoBinding>inflateInternal(inflater, R.layout.bottom_promo, root, attachToRoot, component);
  }

  @NonNull
  public static BottomPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached anywhere.
    return ViewDataBinding.<BottomPromoBinding>inflateInternal(inflater, R.layout.bottom_promo, null, false, component);
  }

  public static BottomPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view, cast to this type.
    return (BottomPromoBinding)bind(component, view, R.layout.bottom_promo);
  }
}
