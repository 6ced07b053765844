/*
 * Declares the abstract data-binding type for the activity_account_setting layout. It exposes each
 * view that has an id as a final field, keeps the bound AccountSettingViewModel in mVm, and offers
 * static inflate and bind factories. All factories funnel into ViewDataBinding.inflateInternal or
 * bind with that layout id, and the library then builds ActivityAccountSettingBindingImpl, whose
 * constructor hands the views to this one. Clicks do nothing until a view model has been set
 * through setVm, because the subclass ignores clicks while mVm is null.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;
import com.meldalin.android.ui.accountsetting.AccountSettingViewModel;
import com.meldalin.android.view.CustomAppToolBar;
import com.meldalin.common.utility.shadowlayout.ShadowLayout;

/**
 * Abstract: ActivityAccountSettingBindingImpl supplies setVm and the binding work, and the
 * factories return that subclass under this type.
 */
public abstract class ActivityAccountSettingBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, from the views the subclass
   * found in the inflated tree.
   */
  @NonNull
  public final CustomAppToolBar headerToolBar;

  @NonNull
  public final ConstraintLayout layoutAccountSetting;

  @NonNull
  public final ShadowLayout layoutBeginnerMode;

  @NonNull
  public final ShadowLayout layoutDistanceUnit;

  @NonNull
  public final ShadowLayout layoutMyAccount;

  @NonNull
  public final ShadowLayout layoutNotification;

  @NonNull
  public final NestedScrollView layoutScrollView;

  @NonNull
  public final ConstraintLayout lntChangeBeginnerMode;

  @NonNull
  public final ConstraintLayout lntChangeDistanceType;

  /**
   * The four switches and the two error text views are exposed here, but the shown binding code
   * gives them no expressions or listeners; whoever holds the binding sets their state.
   */
  @NonNull
  public final SwitchCompat swBeginnerMode;

  @NonNull
  public final SwitchCompat swEmail;

  @NonNull
  public final SwitchCompat swKmToMile;

  @NonNull
  public final SwitchCompat swSms;

  @NonNull
  public final AppCompatTextView txtDeleteMyAccount;

  @NonNull
  public final MaterialTextView txtEmail;

  @NonNull
  public final MaterialTextView txtEmailError;

  @NonNull
  public final AppCompatTextView txtLogOut;

  @NonNull
  public final MaterialTextView txtSMS;

  @NonNull
  public final MaterialTextView txtSmsError;

  /**
   * vm is written only through setVm, which also notifies BR.vm and queues a rebind. Assigning mVm
   * directly would skip both.
   */
  @Bindable
  protected AccountSettingViewModel mVm;

  /**
   * The Impl casts each view argument from its slot in the mapped bindings array, so the parameter
   * order must match the order of the casts there.
   */
  protected ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomAppToolBar headerToolBar, ConstraintLayout layoutAccountSetting,
      ShadowLayout layoutBeginnerMode, ShadowLayout layoutDistanceUnit,
      ShadowLayout layoutMyAccount, ShadowLayout layoutNotification,
      NestedScrollView layoutScrollView, ConstraintLayout lntChangeBeginnerMode,
      ConstraintLayout lntChangeDistanceType, SwitchCompat swBeginnerMode, SwitchCompat swEmail,
      SwitchCompat swKmToMile, SwitchCompat swSms, AppCompatTextView txtDeleteMyAccount,
      MaterialTextView txtEmail, MaterialTextView txtEmailError, AppCompatTextView txtLogOut,
      MaterialTextView txtSMS, MaterialTextView txtSmsError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerToolBar = headerToolBar;
    this.layoutAccountSetting = layoutAccountSetting;
    this.layoutBeginnerMode = layoutBeginnerMode;
    this.layoutDistanceUnit = layoutDistanceUnit;
    this.layoutMyAccount = layoutMyAccount;
    this.layoutNotification = layoutNotification;
    this.layoutScrollView = layoutScrollView;
    this.lntChangeBeginnerMode = lntChangeBeginnerMode;
    this.lntChangeDistanceType = lntChangeDistanceType;
    this.swBeginnerMode = swBeginnerMode;
    this.swEmail = swEmail;
    this.swKmToMile = swKmToMile;
    this.swSms = swSms;
    this.txtDeleteMyAccount = txtDeleteMyAccount;
    this.txtEmail = txtEmail;
    this.txtEmailError = txtEmailError;
    this.txtLogOut = txtLogOut;
    this.txtSMS = txtSMS;
    this.txtSmsError = txtSmsError;
  }

  /**
   * A null argument is accepted; it makes every click handler do nothing.
   */
  public abstract void setVm(@Nullable AccountSettingViewModel vm);

  /**
   * Returns what setVm last stored, or null before the first call.
   */
  @Nullable
  public AccountSettingViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the process-wide default DataBindingComponent; with attachToRoot true, the inflated root
   * is added to root.
   */
  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, through the null and false arguments passed
   * below.
   */
  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_account_setting layout, since bind resolves
   * the binding against that layout id.
   */
  public static ActivityAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountSettingBinding)bind(component, view, R.layout.activity_account_setting);
  }
}
