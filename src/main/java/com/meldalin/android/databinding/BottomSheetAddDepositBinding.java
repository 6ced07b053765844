/*
 * Abstract base for the add-deposit bottom sheet binding, holding final references to its pay
 * button, its progress bar and three text views for title, amount and payment method. It has no
 * view-model variable. The inflate overloads end in inflateInternal with this layout's id, and the
 * bind overloads end in ViewDataBinding's bind with the same id. Overloads that take no component
 * pass DataBindingUtil's default component.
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

public abstract class BottomSheetAddDepositBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnPayDeposit;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtDepositAmount;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtDepositTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPaymentMethod;

  protected BottomSheetAddDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnPayDeposit,
      android.widget.ProgressBar progressBar,
      com.google.android.material.textview.MaterialTextView txtDepositAmount,
      com.google.android.material.textview.MaterialTextView txtDepositTitle,
      com.google.android.material.textview.MaterialTextView txtPaymentMethod) {
    // The five views are stored in the order given; the subclass picks them from its bindings
    // array by slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayDeposit = btnPayDeposit;
    this.progressBar = progressBar;
    this.txtDepositAmount = txtDepositAmount;
    this.txtDepositTitle = txtDepositTitle;
    this.txtPaymentMethod = txtPaymentMethod;
  }

  @NonNull
  public static BottomSheetAddDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<BottomSheetAddDepositBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAddDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view is not attached.
    return ViewDataBinding.<BottomSheetAddDepositBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_deposit, null, false, component);
  }

  public static BottomSheetAddDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAddDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type.
    return (BottomSheetAddDepositBinding)bind(component, view, R.layout.bottom_sheet_add_deposit);
  }
}
