/*
 * Binds the forgot-password screen layout to a ForgotPasswordViewModel. It exposes the back and
 * log-in buttons, the phone input, a sign-up row and its text views as final fields for direct
 * use. setVm is abstract and implemented by a subclass. The static inflate and bind methods create
 * or attach the binding for R.layout.activity_forgot_password.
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

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  /**
   * btnBack and txtInputPhone are custom views from the app's view package; the rest are platform,
   * AppCompat or Material widgets.
   */
  @NonNull
  public final com.meldalin.android.view.CustomIconButton btnBack;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnLogIn;

  @NonNull
  public final android.widget.LinearLayout lnrSignUp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtHaveAccount;

  @NonNull
  public final com.meldalin.android.view.CustomEditTextWithLabel txtInputPhone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSignUp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTerm;

  /**
   * The only layout variable; getVm returns the last value given to setVm, or null before that.
   */
  @Bindable
  protected com.meldalin.android.ui.forgotpassword.ForgotPasswordViewModel mVm;

  /**
   * Views are passed in by the subclass after it finds them in the inflated tree.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.meldalin.android.view.CustomIconButton btnBack,
      com.google.android.material.button.MaterialButton btnLogIn,
      android.widget.LinearLayout lnrSignUp,
      androidx.appcompat.widget.AppCompatTextView txtHaveAccount,
      com.meldalin.android.view.CustomEditTextWithLabel txtInputPhone,
      androidx.appcompat.widget.AppCompatTextView txtSignUp,
      androidx.appcompat.widget.AppCompatTextView txtTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLogIn = btnLogIn;
    this.lnrSignUp = lnrSignUp;
    this.txtHaveAccount = txtHaveAccount;
    this.txtInputPhone = txtInputPhone;
    this.txtSignUp = txtSignUp;
    this.txtTerm = txtTerm;
  }

  /**
   * The implementation stores the view-model and schedules a rebind.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.forgotpassword.ForgotPasswordViewModel vm);

  @Nullable
  public com.meldalin.android.ui.forgotpassword.ForgotPasswordViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the overload with an explicit component, using the default one.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the inflated tree is not attached to any parent.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast relies on the layout id matching.
   */
  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
