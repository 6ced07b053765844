/*
 * Declares the typed handle for the row_payment_methods layout: eight child views held as final
 * fields, plus six bindable values for one payment method row. Those values are a PaymentMethod
 * model and five boolean flags. The constructor assigns the views once. Each value has a getter
 * here that returns its protected field, while its setter is abstract, so a subclass decides how
 * setting a value reaches the views. Static inflate and bind overloads create or attach the
 * binding, each simpler overload forwarding to the one with an explicit component.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.meldalin.android.R;

public abstract class RowPaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline1;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCheck;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgPaymentType;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPaymentMethod;

  @NonNull
  public final android.widget.ProgressBar progressBarDeleteCard;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtDefaultMethod;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPaymentMethod;

  /**
   * The bindable fields are protected so a subclass setter can write them; the getters below read
   * them with no locking.
   */
  @Bindable
  protected boolean mIsSelected;

  /**
   * Holds null until a model is set, so getModel may return null.
   */
  @Bindable
  protected com.meldalin.common.repository.response.PaymentMethod mModel;

  @Bindable
  protected boolean mIsNewPaymentUI;

  @Bindable
  protected boolean mIsCardExpired;

  @Bindable
  protected boolean mIsPGStripe;

  @Bindable
  protected boolean mIsDefaultGPay;

  /**
   * Views are stored in the order received, so a subclass must pass them matching these parameter
   * names. A swap of the two Guidelines, the two image views or the two MaterialTextViews would
   * still compile because their types match.
   */
  protected RowPaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline guideline1,
      androidx.constraintlayout.widget.Guideline guideline2,
      androidx.appcompat.widget.AppCompatImageView imgCheck,
      androidx.appcompat.widget.AppCompatImageView imgPaymentType,
      androidx.constraintlayout.widget.ConstraintLayout layoutPaymentMethod,
      android.widget.ProgressBar progressBarDeleteCard,
      com.google.android.material.textview.MaterialTextView txtDefaultMethod,
      com.google.android.material.textview.MaterialTextView txtPaymentMethod) {
    // The base class is initialised before any view field is assigned, so the view fields are only
    // usable after this constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgCheck = imgCheck;
    this.imgPaymentType = imgPaymentType;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.progressBarDeleteCard = progressBarDeleteCard;
    this.txtDefaultMethod = txtDefaultMethod;
    this.txtPaymentMethod = txtPaymentMethod;
  }

  /**
   * Left to a subclass, which must write mIsSelected for getIsSelected to report the new value.
   */
  public abstract void setIsSelected(boolean isSelected);

  /**
   * Before any setter writes it, this and the other boolean getters return Java's default false.
   */
  public boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * Accepts null; the matching getter returns whatever a subclass last stored in mModel.
   */
  public abstract void setModel(@Nullable com.meldalin.common.repository.response.PaymentMethod model);

  @Nullable
  public com.meldalin.common.repository.response.PaymentMethod getModel() {
    return mModel;
  }

  public abstract void setIsNewPaymentUI(boolean isNewPaymentUI);

  public boolean getIsNewPaymentUI() {
    return mIsNewPaymentUI;
  }

  public abstract void setIsCardExpired(boolean isCardExpired);

  public boolean getIsCardExpired() {
    return mIsCardExpired;
  }

  public abstract void setIsPGStripe(boolean isPGStripe);

  public boolean getIsPGStripe() {
    return mIsPGStripe;
  }

  public abstract void setIsDefaultGPay(boolean isDefaultGPay);

  public boolean getIsDefaultGPay() {
    return mIsDefaultGPay;
  }

  @NonNull
  public static RowPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag pass through unchanged; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPaymentMethodsBinding>inflateInternal(inflater, R.layout.row_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static RowPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false, so the caller must add the
    // root view itself.
    return ViewDataBinding.<RowPaymentMethodsBinding>inflateInternal(inflater, R.layout.row_payment_methods, null, false, component);
  }

  public static RowPaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPaymentMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, using the row_payment_methods layout id to identify the
    // expected layout.
    return (RowPaymentMethodsBinding)bind(component, view, R.layout.row_payment_methods);
  }
}
