/*
 * Ties the activity_wallet layout to a WalletViewModel plus five standalone values. Those values
 * are mSwitchPrimaryText and four Boolean flags: mIsShowPayOff, mIsShowPayOffBottom, mIsShowLoader
 * and mIsQuickTopUpHide. Nineteen views are exposed as final public fields set once in the
 * protected constructor. Each bindable value is a protected field that its getter reads back and
 * only an abstract setter, supplied by a subclass, writes. The static factories fill in
 * DataBindingUtil.getDefaultComponent() when no component is given and hand
 * R.layout.activity_wallet to ViewDataBinding.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.meldalin.android.R;
import com.meldalin.android.ui.main.menu.payment.wallet.WalletViewModel;
import com.meldalin.android.view.CustomAppToolBar;
import com.meldalin.android.view.CustomMaterialButton;
import com.meldalin.android.view.CustomMaterialSwitch;
import com.meldalin.android.view.PageIndicator;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPayOff;

  @NonNull
  public final MaterialButton btnPayOffBottom;

  @NonNull
  public final CustomMaterialButton btnPaymentMethodCard;

  @NonNull
  public final MaterialButton btnProgress;

  @NonNull
  public final MaterialButton btnProgressPayOff;

  @NonNull
  public final MaterialButton btnTopUp;

  @NonNull
  public final ConstraintLayout cnsTopUpAndPayoff;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CustomAppToolBar includeAppbar;

  @NonNull
  public final LinearLayoutCompat layoutCoverFlow;

  @NonNull
  public final PageIndicator llImageIndicator;

  @NonNull
  public final RelativeLayout rlProgressView;

  @NonNull
  public final RelativeLayout rlProgressViewPayOff;

  @NonNull
  public final RecyclerView rvWalletTopUp;

  @NonNull
  public final CustomMaterialSwitch switchTopUp;

  @NonNull
  public final MaterialTextView txtTopUp;

  @NonNull
  public final MaterialTextView txtWalletAmount;

  @NonNull
  public final ProgressBar verificationProcessProgressBar;

  /**
   * Stays null until setSwitchPrimaryText is called, and getSwitchPrimaryText returns it
   * unchanged.
   */
  @Bindable
  protected String mSwitchPrimaryText;

  /**
   * Boxed Boolean, so null is a third state apart from true and false. The getter returns it
   * without unboxing, and a caller that unboxes the result directly throws NullPointerException
   * while it is still null.
   */
  @Bindable
  protected Boolean mIsShowPayOff;

  /**
   * Same three-state Boolean as mIsShowPayOff, with its own getter and abstract setter.
   */
  @Bindable
  protected Boolean mIsShowPayOffBottom;

  /**
   * Same three-state Boolean; null until setIsShowLoader stores a value.
   */
  @Bindable
  protected Boolean mIsShowLoader;

  /**
   * Same three-state Boolean; null until setIsQuickTopUpHide stores a value.
   */
  @Bindable
  protected Boolean mIsQuickTopUpHide;

  /**
   * View model for this layout, null until setVm runs.
   */
  @Bindable
  protected WalletViewModel mVm;

  /**
   * Many arguments share a type: five MaterialButtons, two Guidelines, two RelativeLayouts and two
   * MaterialTextViews. A subclass passing them in the wrong order would compile and wire the wrong
   * view to a field, so its order must match the assignments below.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPayOff, MaterialButton btnPayOffBottom,
      CustomMaterialButton btnPaymentMethodCard, MaterialButton btnProgress,
      MaterialButton btnProgressPayOff, MaterialButton btnTopUp,
      ConstraintLayout cnsTopUpAndPayoff, Guideline guideline1, Guideline guideline2,
      CustomAppToolBar includeAppbar, LinearLayoutCompat layoutCoverFlow,
      PageIndicator llImageIndicator, RelativeLayout rlProgressView,
      RelativeLayout rlProgressViewPayOff, RecyclerView rvWalletTopUp,
      CustomMaterialSwitch switchTopUp, MaterialTextView txtTopUp, MaterialTextView txtWalletAmount,
      ProgressBar verificationProcessProgressBar) {
    // _localFieldCount is passed straight to ViewDataBinding, which reserves that many observable
    // slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayOff = btnPayOff;
    this.btnPayOffBottom = btnPayOffBottom;
    this.btnPaymentMethodCard = btnPaymentMethodCard;
    this.btnProgress = btnProgress;
    this.btnProgressPayOff = btnProgressPayOff;
    this.btnTopUp = btnTopUp;
    this.cnsTopUpAndPayoff = cnsTopUpAndPayoff;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.includeAppbar = includeAppbar;
    this.layoutCoverFlow = layoutCoverFlow;
    this.llImageIndicator = llImageIndicator;
    this.rlProgressView = rlProgressView;
    this.rlProgressViewPayOff = rlProgressViewPayOff;
    this.rvWalletTopUp = rvWalletTopUp;
    this.switchTopUp = switchTopUp;
    this.txtTopUp = txtTopUp;
    this.txtWalletAmount = txtWalletAmount;
    this.verificationProcessProgressBar = verificationProcessProgressBar;
  }

  /**
   * Each abstract setter pairs with the getter that follows it. Callers should change values
   * through the setters rather than the protected fields, so the subclass can react.
   */
  public abstract void setSwitchPrimaryText(@Nullable String switchPrimaryText);

  @Nullable
  public String getSwitchPrimaryText() {
    return mSwitchPrimaryText;
  }

  public abstract void setIsShowPayOff(@Nullable Boolean isShowPayOff);

  @Nullable
  public Boolean getIsShowPayOff() {
    return mIsShowPayOff;
  }

  public abstract void setIsShowPayOffBottom(@Nullable Boolean isShowPayOffBottom);

  @Nullable
  public Boolean getIsShowPayOffBottom() {
    return mIsShowPayOffBottom;
  }

  public abstract void setIsShowLoader(@Nullable Boolean isShowLoader);

  @Nullable
  public Boolean getIsShowLoader() {
    return mIsShowLoader;
  }

  public abstract void setIsQuickTopUpHide(@Nullable Boolean isQuickTopUpHide);

  @Nullable
  public Boolean getIsQuickTopUpHide() {
    return mIsQuickTopUpHide;
  }

  public abstract void setVm(@Nullable WalletViewModel vm);

  @Nullable
  public WalletViewModel getVm() {
    return mVm;
  }

  /**
   * Follows LayoutInflater rules: root supplies layout params, and attachToRoot decides whether
   * the view is also added to it.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload forwards here. The component is passed to inflateInternal as
   * given, including null.
   */
  @CanIgnoreReturnValue
  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, returning a detached root view that an
   * activity can pass on, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @CanIgnoreReturnValue
  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_wallet. The cast in the component overload assumes
   * the base bind returns this binding type for that layout id.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @CanIgnoreReturnValue
  @NonNull
  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
