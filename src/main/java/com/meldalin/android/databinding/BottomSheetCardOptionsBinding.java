/*
 * Exposes the views of the bottom_sheet_card_options layout, three buttons and a payment-method
 * text view, as public final fields, and provides the ways to obtain a binding for it. Callers
 * inflate a fresh tree with one of the inflate overloads, or call bind on a tree inflated earlier.
 * The overloads that take a component are deprecated. The remaining overloads forward to them with
 * DataBindingUtil.getDefaultComponent(), so both routes end in ViewDataBinding's inflateInternal
 * or bind with this layout's resource id.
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

public abstract class BottomSheetCardOptionsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnClose;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnRemove;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSetDefault;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPaymentMethod;

  /**
   * The subclass locates each view by id and passes it in. The parent keeps the root and the
   * binding component, and _localFieldCount sizes its table of observed fields.
   */
  protected BottomSheetCardOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnClose,
      com.google.android.material.button.MaterialButton btnRemove,
      com.google.android.material.button.MaterialButton btnSetDefault,
      com.google.android.material.textview.MaterialTextView txtPaymentMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRemove = btnRemove;
    this.btnSetDefault = btnSetDefault;
    this.txtPaymentMethod = txtPaymentMethod;
  }

  @NonNull
  public static BottomSheetCardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root may be null, or it may be given only so the inflated root
    // receives proper layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal returns the binding already typed for this layout, so no cast is
    // needed here.
    return ViewDataBinding.<BottomSheetCardOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_options, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCardOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false produces a detached tree whose root lacks parent-derived
    // layout parameters.
    return ViewDataBinding.<BottomSheetCardOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_options, null, false, component);
  }

  public static BottomSheetCardOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCardOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a bottom_sheet_card_options tree. The result is cast
    // down from ViewDataBinding.
    return (BottomSheetCardOptionsBinding)bind(component, view, R.layout.bottom_sheet_card_options);
  }
}
