/*
 * Abstract base for the promo-code entry layout binding, holding final references to its apply
 * button and its code edit text; it has no view-model variable. The inflate overloads end in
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

public abstract class BottomPromoEnterCodeBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnApply;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtPromoCode;

  protected BottomPromoEnterCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnApply,
      androidx.appcompat.widget.AppCompatEditText edtPromoCode) {
    // Both views are stored exactly as the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.edtPromoCode = edtPromoCode;
  }

  @NonNull
  public static BottomPromoEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPromoEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<BottomPromoEnterCodeBinding>inflateInternal(inflater, R.layout.bottom_promo_enter_code, root, attachToRoot, component);
  }

  @NonNull
  public static BottomPromoEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPromoEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated view detached.
    return ViewDataBinding.<BottomPromoEnterCodeBinding>inflateInternal(inflater, R.layout.bottom_promo_enter_code, null, false, component);
  }

  public static BottomPromoEnterCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomPromoEnterCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the returned binding to this type.
    return (BottomPromoEnterCodeBinding)bind(component, view, R.layout.bottom_promo_enter_code);
  }
}
