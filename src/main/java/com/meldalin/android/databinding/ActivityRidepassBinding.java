/*
 * Declares the typed view references and bindable state of the activity_ridepass screen, together
 * with static factories that inflate or bind that layout. The concrete subclass reads the views
 * out of its binding array and hands them in once through the constructor, so every view field is
 * final. The seven @Bindable fields hold a view model, a pass item and five nullable Boolean
 * flags. Each has a getter here and an abstract setter that the subclass implements to record a
 * dirty bit and schedule a rebind. The inflate and bind overloads without a component forward to
 * the component-taking versions with DataBindingUtil's default component.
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

public abstract class ActivityRidepassBinding extends ViewDataBinding {
  /**
   * Mapped by id only; the subclass sets no listener or visibility on it.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnExchangeConfirm;

  /**
   * A click reaches RidePassViewModel.onRidePassCancelRenewalEvent through the subclass's listener
   * with source id 3, but only when a view model is set.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnRidePassCancelRenewal;

  /**
   * Its clicks go to onRidePassExtendEvent on the view model through source id 5.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnRidePassExtend;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout csMinutesEver;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgMinutesEveryRide;

  /**
   * Shown or hidden by the isShowHeaderBackground flag; null counts as false and hides it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgRidePassBanner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgRidesEveryDay;

  /**
   * Custom toolbar whose back action, not a plain click, is wired through onBackClickListener to
   * the view model's onBackPressed.
   */
  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar includeAppbar;

  /**
   * A nested binding for the included payment-button layout rather than a view; the subclass makes
   * it a contained binding, so its rebinds, pending state and lifecycle owner follow this one.
   */
  @NonNull
  public final com.meldalin.android.databinding.LayoutPassPaymentButtonBinding includePaymentButton;

  /**
   * Second instance of the same included layout, kept apart so each can be bound separately.
   */
  @NonNull
  public final com.meldalin.android.databinding.LayoutPassPaymentButtonBinding includePaymentButtonExtend;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRidePassDetails;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutWalletCredit;

  /**
   * Visibility follows isShowRecyclerView; no adapter is set by this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMembershipPlan;

  /**
   * Wraps the add-payment-method text; the click listener sits on this wrapper, not on the text,
   * and calls onPaymentMethodRenewSelectionEvent.
   */
  @NonNull
  public final com.meldalin.common.utility.shadowlayout.ShadowLayout sdTxtAddPaymentMethod;

  /**
   * Same role for the extend path, calling onPaymentMethodExtendSelectionEvent through source id
   * 4.
   */
  @NonNull
  public final com.meldalin.common.utility.shadowlayout.ShadowLayout sdTxtAddPaymentMethodExtend;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtAddPaymentMethod;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtAddPaymentMethodExtend;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtExchangeAmount;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtExpireDate;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtExpireTime;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtMinutesEveryRide;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtMoneySaved;

  /**
   * Visibility follows isPopularPasses.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtMostPopular;

  /**
   * This and every text view after it are only mapped by id; no binding pass writes to them.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPaymentMethod;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPlanName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPlanPrice;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPurchasePolicy;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPurchasePolicyExtend;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtRidePassDate;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtRideTaken;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtRidesEveryDay;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTaxInclude;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtWalletCredit;

  /**
   * Read only when a click arrives; if it is null, the click is ignored.
   */
  @Bindable
  protected com.meldalin.android.ui.main.menu.ridepass.RidePassViewModel mVm;

  /**
   * Stored and announced on change, but no view in this layout reads it during a binding pass.
   */
  @Bindable
  protected com.meldalin.common.repository.response.PassesItem mModel;

  /**
   * The five Boolean flags start null and change only through their setters; each drives one
   * view's visibility, with null and false both meaning GONE.
   */
  @Bindable
  protected java.lang.Boolean mIsNoRecordFound;

  @Bindable
  protected java.lang.Boolean mIsPopularPasses;

  @Bindable
  protected java.lang.Boolean mIsShowHeaderBackground;

  @Bindable
  protected java.lang.Boolean mIsShowPurchasePassView;

  @Bindable
  protected java.lang.Boolean mIsShowRecyclerView;

  /**
   * Parameter order must match the casts in the subclass's super call; for example,
   * btnExchangeConfirm arrives from slot 30 and includeAppbar from slot 1 of the binding array.
   * _localFieldCount is 2 there, one per included binding.
   */
  protected ActivityRidepassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnExchangeConfirm,
      com.google.android.material.button.MaterialButton btnRidePassCancelRenewal,
      com.google.android.material.button.MaterialButton btnRidePassExtend,
      androidx.constraintlayout.widget.ConstraintLayout csMinutesEver,
      androidx.appcompat.widget.AppCompatImageView imgMinutesEveryRide,
      androidx.appcompat.widget.AppCompatImageView imgRidePassBanner,
      androidx.appcompat.widget.AppCompatImageView imgRidesEveryDay,
      com.meldalin.android.view.CustomAppToolBar includeAppbar,
      com.meldalin.android.databinding.LayoutPassPaymentButtonBinding includePaymentButton,
      com.meldalin.android.databinding.LayoutPassPaymentButtonBinding includePaymentButtonExtend,
      androidx.constraintlayout.widget.ConstraintLayout layoutRidePassDetails,
      androidx.constraintlayout.widget.ConstraintLayout layoutWalletCredit,
      androidx.recyclerview.widget.RecyclerView rvMembershipPlan,
      com.meldalin.common.utility.shadowlayout.ShadowLayout sdTxtAddPaymentMethod,
      com.meldalin.common.utility.shadowlayout.ShadowLayout sdTxtAddPaymentMethodExtend,
      com.google.android.material.textview.MaterialTextView txtAddPaymentMethod,
      com.google.android.material.textview.MaterialTextView txtAddPaymentMethodExtend,
      com.google.android.material.textview.MaterialTextView txtExchangeAmount,
      com.google.android.material.textview.MaterialTextView txtExpireDate,
      com.google.android.material.textview.MaterialTextView txtExpireTime,
      com.google.android.material.textview.MaterialTextView txtMinutesEveryRide,
      com.google.android.material.textview.MaterialTextView txtMoneySaved,
      com.google.android.material.textview.MaterialTextView txtMostPopular,
      com.google.android.material.textview.MaterialTextView txtPaymentMethod,
      com.google.android.material.textview.MaterialTextView txtPlanName,
      com.google.android.material.textview.MaterialTextView txtPlanPrice,
      com.google.android.material.textview.MaterialTextView txtPurchasePolicy,
      com.google.android.material.textview.MaterialTextView txtPurchasePolicyExtend,
      com.google.android.material.textview.MaterialTextView txtRidePassDate,
      com.google.android.material.textview.MaterialTextView txtRideTaken,
      com.google.android.material.textview.MaterialTextView txtRidesEveryDay,
      com.google.android.material.textview.MaterialTextView txtTaxInclude,
      com.google.android.material.textview.MaterialTextView txtWalletCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExchangeConfirm = btnExchangeConfirm;
    this.btnRidePassCancelRenewal = btnRidePassCancelRenewal;
    this.btnRidePassExtend = btnRidePassExtend;
    this.csMinutesEver = csMinutesEver;
    this.imgMinutesEveryRide = imgMinutesEveryRide;
    this.imgRidePassBanner = imgRidePassBanner;
    this.imgRidesEveryDay = imgRidesEveryDay;
    this.includeAppbar = includeAppbar;
    this.includePaymentButton = includePaymentButton;
    this.includePaymentButtonExtend = includePaymentButtonExtend;
    this.layoutRidePassDetails = layoutRidePassDetails;
    this.layoutWalletCredit = layoutWalletCredit;
    this.rvMembershipPlan = rvMembershipPlan;
    this.sdTxtAddPaymentMethod = sdTxtAddPaymentMethod;
    this.sdTxtAddPaymentMethodExtend = sdTxtAddPaymentMethodExtend;
    this.txtAddPaymentMethod = txtAddPaymentMethod;
    this.txtAddPaymentMethodExtend = txtAddPaymentMethodExtend;
    this.txtExchangeAmount = txtExchangeAmount;
    this.txtExpireDate = txtExpireDate;
    this.txtExpireTime = txtExpireTime;
    this.txtMinutesEveryRide = txtMinutesEveryRide;
    this.txtMoneySaved = txtMoneySaved;
    this.txtMostPopular = txtMostPopular;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtPlanName = txtPlanName;
    this.txtPlanPrice = txtPlanPrice;
    this.txtPurchasePolicy = txtPurchasePolicy;
    this.txtPurchasePolicyExtend = txtPurchasePolicyExtend;
    this.txtRidePassDate = txtRidePassDate;
    this.txtRideTaken = txtRideTaken;
    this.txtRidesEveryDay = txtRidesEveryDay;
    this.txtTaxInclude = txtTaxInclude;
    this.txtWalletCredit = txtWalletCredit;
  }

  /**
   * Implemented by the subclass, which stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.main.menu.ridepass.RidePassViewModel vm);

  @Nullable
  public com.meldalin.android.ui.main.menu.ridepass.RidePassViewModel getVm() {
    // Returns the last value passed to setVm, or null before any call.
    return mVm;
  }

  public abstract void setModel(@Nullable com.meldalin.common.repository.response.PassesItem model);

  @Nullable
  public com.meldalin.common.repository.response.PassesItem getModel() {
    return mModel;
  }

  /**
   * Null is allowed and is treated like false when the subclass computes visibility.
   */
  public abstract void setIsNoRecordFound(@Nullable java.lang.Boolean isNoRecordFound);

  @Nullable
  public java.lang.Boolean getIsNoRecordFound() {
    return mIsNoRecordFound;
  }

  public abstract void setIsPopularPasses(@Nullable java.lang.Boolean isPopularPasses);

  @Nullable
  public java.lang.Boolean getIsPopularPasses() {
    return mIsPopularPasses;
  }

  public abstract void setIsShowHeaderBackground(@Nullable java.lang.Boolean isShowHeaderBackground);

  @Nullable
  public java.lang.Boolean getIsShowHeaderBackground() {
    return mIsShowHeaderBackground;
  }

  public abstract void setIsShowPurchasePassView(@Nullable java.lang.Boolean isShowPurchasePassView);

  @Nullable
  public java.lang.Boolean getIsShowPurchasePassView() {
    return mIsShowPurchasePassView;
  }

  public abstract void setIsShowRecyclerView(@Nullable java.lang.Boolean isShowRecyclerView);

  @Nullable
  public java.lang.Boolean getIsShowRecyclerView() {
    return mIsShowRecyclerView;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityRidepassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRidepassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRidepassBinding>inflateInternal(inflater, R.layout.activity_ridepass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRidepassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRidepassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the returned root detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityRidepassBinding>inflateInternal(inflater, R.layout.activity_ridepass, null, false, component);
  }

  /**
   * Wraps an already inflated activity_ridepass view in a binding, using the default component.
   */
  public static ActivityRidepassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRidepassBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can pick the binding class for that layout before
    // the cast.
    return (ActivityRidepassBinding)bind(component, view, R.layout.activity_ridepass);
  }
}
