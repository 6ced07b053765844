/*
 * Ties the activity_verification layout to a VerificationViewModel. Fourteen views of the layout
 * are held as final public fields. The view model sits in the bindable field mVm, which getVm
 * reads and only a subclass writes through setVm. Each factory overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and forwards to its component-taking
 * twin. That twin hands the layout id R.layout.activity_verification to ViewDataBinding.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.meldalin.android.R;
import com.meldalin.android.otptextview.OtpTextView;
import com.meldalin.android.ui.verification.VerificationViewModel;
import com.meldalin.android.view.CustomIconButton;

public abstract class ActivityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final CustomIconButton btnBack;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayoutCompat lnrResend;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final AppCompatTextView txtCountDown;

  @NonNull
  public final AppCompatTextView txtGetOtpOnTitle;

  @NonNull
  public final AppCompatTextView txtHaveAccount;

  @NonNull
  public final TextInputLayout txtInputOtp;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtResendCode;

  @NonNull
  public final AppCompatTextView txtSendCode;

  @NonNull
  public final AppCompatTextView txtVerification;

  /**
   * Stays null until a subclass's setVm stores a model, and getVm hands it back unchanged, so
   * callers of getVm must handle null.
   */
  @Bindable
  protected VerificationViewModel mVm;

  /**
   * Each view is stored exactly as the subclass passes it. Several arguments share a type (nine
   * AppCompatTextViews, three Guidelines), so a swapped order would still compile and wire the
   * wrong view to a field. _localFieldCount goes straight to ViewDataBinding as the number of
   * observable slots it reserves.
   */
  protected ActivityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomIconButton btnBack, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      LinearLayoutCompat lnrResend, OtpTextView otpView, AppCompatTextView txtCountDown,
      AppCompatTextView txtGetOtpOnTitle, AppCompatTextView txtHaveAccount,
      TextInputLayout txtInputOtp, AppCompatTextView txtMessage, AppCompatTextView txtResendCode,
      AppCompatTextView txtSendCode, AppCompatTextView txtVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.lnrResend = lnrResend;
    this.otpView = otpView;
    this.txtCountDown = txtCountDown;
    this.txtGetOtpOnTitle = txtGetOtpOnTitle;
    this.txtHaveAccount = txtHaveAccount;
    this.txtInputOtp = txtInputOtp;
    this.txtMessage = txtMessage;
    this.txtResendCode = txtResendCode;
    this.txtSendCode = txtSendCode;
    this.txtVerification = txtVerification;
  }

  /**
   * The subclass implementation stores mVm, sets its dirty bit and requests a rebind, so callers
   * should use this setter rather than writing mVm.
   */
  public abstract void setVm(@Nullable VerificationViewModel vm);

  @Nullable
  public VerificationViewModel getVm() {
    return mVm;
  }

  /**
   * Follows LayoutInflater rules: root supplies layout params, and the view is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @CanIgnoreReturnValue
  @NonNull
  @Deprecated
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the root view comes back detached and without
   * parent layout params. An activity would then hand it on, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @CanIgnoreReturnValue
  @NonNull
  @Deprecated
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, R.layout.activity_verification, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_verification. The cast in the component overload
   * relies on the base bind returning this binding type for that layout id.
   */
  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @CanIgnoreReturnValue
  @NonNull
  @Deprecated
  public static ActivityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerificationBinding)bind(component, view, R.layout.activity_verification);
  }
}
