/*
 * Declares the payment-button layout's card and wallet images, its container and three texts
 * (card, end and wallet balance) as final fields, along with two nullable Boolean variables for a
 * running ride and a required payment method. The getters read the protected fields. The setters
 * are abstract so that a concrete subclass can record the change and schedule a rebind. Static
 * inflate and bind overloads supply DataBindingUtil's default component and pass
 * R.layout.layout_payment_button to ViewDataBinding, which chooses the concrete binding to return.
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

public abstract class LayoutPaymentButtonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgWallet;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPaymentButton;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtCard;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtEnd;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtWalletBalance;

  /**
   * Starts as null, and only changes through the subclass's setIsRideRunning.
   */
  @Bindable
  protected java.lang.Boolean mIsRideRunning;

  /**
   * Nullable like mIsRideRunning, so any use of this value must handle null.
   */
  @Bindable
  protected java.lang.Boolean mIsPaymentMethodRequired;

  /**
   * Views arrive in alphabetical field order (imgCard, imgWallet, layoutPaymentButton, txtCard,
   * txtEnd, txtWalletBalance), and subclasses must pass them in that order.
   */
  protected LayoutPaymentButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imgCard,
      androidx.appcompat.widget.AppCompatImageView imgWallet,
      androidx.constraintlayout.widget.ConstraintLayout layoutPaymentButton,
      com.google.android.material.textview.MaterialTextView txtCard,
      com.google.android.material.textview.MaterialTextView txtEnd,
      com.google.android.material.textview.MaterialTextView txtWalletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCard = imgCard;
    this.imgWallet = imgWallet;
    this.layoutPaymentButton = layoutPaymentButton;
    this.txtCard = txtCard;
    this.txtEnd = txtEnd;
    this.txtWalletBalance = txtWalletBalance;
  }

  /**
   * Abstract so that every change goes through the subclass, which is responsible for flagging the
   * change and rebinding.
   */
  public abstract void setIsRideRunning(@Nullable java.lang.Boolean isRideRunning);

  @Nullable
  public java.lang.Boolean getIsRideRunning() {
    return mIsRideRunning;
  }

  /**
   * Accepts null, and the getter below returns whatever was last passed in.
   */
  public abstract void setIsPaymentMethodRequired(@Nullable java.lang.Boolean isPaymentMethodRequired);

  @Nullable
  public java.lang.Boolean getIsPaymentMethodRequired() {
    return mIsPaymentMethodRequired;
  }

  @NonNull
  public static LayoutPaymentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The usual entry point, which adds only the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, and the layout id fixes which binding class comes
    // back.
    return ViewDataBinding.<LayoutPaymentButtonBinding>inflateInternal(inflater, R.layout.layout_payment_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaymentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller must add the returned root to a view
    // tree.
    return ViewDataBinding.<LayoutPaymentButtonBinding>inflateInternal(inflater, R.layout.layout_payment_button, null, false, component);
  }

  public static LayoutPaymentButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result, which the base class builds for the view according to the
    // layout id.
    return (LayoutPaymentButtonBinding)bind(component, view, R.layout.layout_payment_button);
  }
}
