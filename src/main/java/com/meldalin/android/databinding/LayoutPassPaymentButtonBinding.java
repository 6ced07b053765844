/*
 * Declares the payment-button layout's card image, wallet image, card text and container as final
 * fields, along with three nullable Boolean variables. The variables decide what the concrete
 * subclass shows. Getters read the protected fields directly, while the setters are abstract so
 * that the subclass can also mark its dirty flags and request a rebind when a value changes.
 * Static inflate and bind overloads fill in DataBindingUtil's default component and pass
 * R.layout.layout_pass_payment_button to ViewDataBinding.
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

public abstract class LayoutPassPaymentButtonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgWallet;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPaymentButton;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtCard;

  /**
   * The three variables start as null, and null is treated as false when the subclass unboxes them
   * during binding.
   */
  @Bindable
  protected java.lang.Boolean mIsOnlyCard;

  @Bindable
  protected java.lang.Boolean mIsOnlyWallet;

  @Bindable
  protected java.lang.Boolean mIsShowEnd;

  /**
   * Views arrive in alphabetical field order (imgCard, imgWallet, layoutPaymentButton, txtCard),
   * and subclasses must keep that order.
   */
  protected LayoutPassPaymentButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imgCard,
      androidx.appcompat.widget.AppCompatImageView imgWallet,
      androidx.constraintlayout.widget.ConstraintLayout layoutPaymentButton,
      com.google.android.material.textview.MaterialTextView txtCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCard = imgCard;
    this.imgWallet = imgWallet;
    this.layoutPaymentButton = layoutPaymentButton;
    this.txtCard = txtCard;
  }

  /**
   * Abstract so that setting a value always goes through the subclass, which records the change
   * and schedules a rebind. Writing mIsOnlyCard directly would skip both.
   */
  public abstract void setIsOnlyCard(@Nullable java.lang.Boolean isOnlyCard);

  @Nullable
  public java.lang.Boolean getIsOnlyCard() {
    return mIsOnlyCard;
  }

  public abstract void setIsOnlyWallet(@Nullable java.lang.Boolean isOnlyWallet);

  @Nullable
  public java.lang.Boolean getIsOnlyWallet() {
    return mIsOnlyWallet;
  }

  /**
   * Like the other setters, this only takes effect on screen once the scheduled rebind runs.
   */
  public abstract void setIsShowEnd(@Nullable java.lang.Boolean isShowEnd);

  @Nullable
  public java.lang.Boolean getIsShowEnd() {
    return mIsShowEnd;
  }

  @NonNull
  public static LayoutPassPaymentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPassPaymentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated view joins root is decided by attachToRoot, which is passed through
    // unchanged. The layout id picks the concrete binding returned.
    return ViewDataBinding.<LayoutPassPaymentButtonBinding>inflateInternal(inflater, R.layout.layout_pass_payment_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPassPaymentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPassPaymentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPassPaymentButtonBinding>inflateInternal(inflater, R.layout.layout_pass_payment_button, null, false, component);
  }

  public static LayoutPassPaymentButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPassPaymentButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result, whose concrete type the base class chooses from the layout id.
    return (LayoutPassPaymentButtonBinding)bind(component, view, R.layout.layout_pass_payment_button);
  }
}
