/*
 * Gives typed access to the payment layout's buttons, wallet images, text views, two
 * payment-method RecyclerViews and the included enable-location layout. It also carries six layout
 * variables: a PaymentViewModel and five Boolean flags. Each variable has a protected @Bindable
 * field, a getter that returns that field and an abstract setter left to a subclass, so values
 * reach the layout's expressions through those setters. Callers obtain instances through the
 * inflate and bind factories, which pass R.layout.activity_payment to ViewDataBinding.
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

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnPayDeposit;

  @NonNull
  public final com.meldalin.android.view.CustomMaterialButton btnWalletAmount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgRightArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgWallet;

  /**
   * Binding of the included enable-location layout rather than a view; its own fields reach that
   * layout's children.
   */
  @NonNull
  public final com.meldalin.android.databinding.IncludeEnableLocationBinding includeEnableLocation;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAdditionalPaymentMethod;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPaymentMethod;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtAddCardWarning;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtAddPaymentMethod;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtAdditionalPaymentMethod;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtBonusWalletBalance;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtMainWalletBalance;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTotalWalletBalance;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtWalletAmount;

  @Bindable
  protected com.meldalin.android.ui.main.menu.payment.PaymentViewModel mVm;

  /**
   * Boxed Booleans: each flag can be null as well as true or false, and its getter returns null if
   * no value was stored.
   */
  @Bindable
  protected java.lang.Boolean mIsLocationDisable;

  @Bindable
  protected java.lang.Boolean mIsShowDeposit;

  @Bindable
  protected java.lang.Boolean mIsShowTransactionHistory;

  @Bindable
  protected java.lang.Boolean mIsShowWalletAmount;

  @Bindable
  protected java.lang.Boolean mIsShowWalletView;

  /**
   * _localFieldCount goes to ViewDataBinding for observable tracking; the fourteen view arguments
   * are stored in their same-named final fields.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnPayDeposit,
      com.meldalin.android.view.CustomMaterialButton btnWalletAmount,
      androidx.appcompat.widget.AppCompatImageView imgRightArrow,
      androidx.appcompat.widget.AppCompatImageView imgWallet,
      com.meldalin.android.databinding.IncludeEnableLocationBinding includeEnableLocation,
      androidx.recyclerview.widget.RecyclerView rvAdditionalPaymentMethod,
      androidx.recyclerview.widget.RecyclerView rvPaymentMethod,
      com.google.android.material.textview.MaterialTextView txtAddCardWarning,
      com.google.android.material.textview.MaterialTextView txtAddPaymentMethod,
      com.google.android.material.textview.MaterialTextView txtAdditionalPaymentMethod,
      com.google.android.material.textview.MaterialTextView txtBonusWalletBalance,
      com.google.android.material.textview.MaterialTextView txtMainWalletBalance,
      com.google.android.material.textview.MaterialTextView txtTotalWalletBalance,
      com.google.android.material.textview.MaterialTextView txtWalletAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayDeposit = btnPayDeposit;
    this.btnWalletAmount = btnWalletAmount;
    this.imgRightArrow = imgRightArrow;
    this.imgWallet = imgWallet;
    this.includeEnableLocation = includeEnableLocation;
    this.rvAdditionalPaymentMethod = rvAdditionalPaymentMethod;
    this.rvPaymentMethod = rvPaymentMethod;
    this.txtAddCardWarning = txtAddCardWarning;
    this.txtAddPaymentMethod = txtAddPaymentMethod;
    this.txtAdditionalPaymentMethod = txtAdditionalPaymentMethod;
    this.txtBonusWalletBalance = txtBonusWalletBalance;
    this.txtMainWalletBalance = txtMainWalletBalance;
    this.txtTotalWalletBalance = txtTotalWalletBalance;
    this.txtWalletAmount = txtWalletAmount;
  }

  /**
   * Abstract, so storing vm in mVm and refreshing the layout are left to the subclass; getVm only
   * reads mVm back.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.main.menu.payment.PaymentViewModel vm);

  @Nullable
  public com.meldalin.android.ui.main.menu.payment.PaymentViewModel getVm() {
    return mVm;
  }

  /**
   * Each flag follows the same pattern: an abstract setter and a getter that reads the matching
   * m-prefixed field.
   */
  public abstract void setIsLocationDisable(@Nullable java.lang.Boolean isLocationDisable);

  @Nullable
  public java.lang.Boolean getIsLocationDisable() {
    return mIsLocationDisable;
  }

  public abstract void setIsShowDeposit(@Nullable java.lang.Boolean isShowDeposit);

  @Nullable
  public java.lang.Boolean getIsShowDeposit() {
    return mIsShowDeposit;
  }

  public abstract void setIsShowTransactionHistory(@Nullable java.lang.Boolean isShowTransactionHistory);

  @Nullable
  public java.lang.Boolean getIsShowTransactionHistory() {
    return mIsShowTransactionHistory;
  }

  public abstract void setIsShowWalletAmount(@Nullable java.lang.Boolean isShowWalletAmount);

  @Nullable
  public java.lang.Boolean getIsShowWalletAmount() {
    return mIsShowWalletAmount;
  }

  public abstract void setIsShowWalletView(@Nullable java.lang.Boolean isShowWalletView);

  @Nullable
  public java.lang.Boolean getIsShowWalletView() {
    return mIsShowWalletView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root, yet the binding is what comes
    // back, not root.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching: the root's layout_ attributes have no parent to build layout
    // parameters from, and the root stays detached until the caller adds it.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  /**
   * Expects the root view of an activity_payment layout and uses the default component.
   */
  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for R.layout.activity_payment on that view.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
