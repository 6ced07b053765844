/*
 * Typed binding for the activity_social layout that exposes six child views as public final fields
 * and holds a bindable vm of type SocialViewModel. The fields are filled once through the
 * protected constructor. The vm is stored in mVm by the abstract setVm that subclasses implement,
 * and getVm reads it back. Static factories either inflate activity_social or attach to an
 * existing view, and the shorter forms supply DataBindingUtil's default component.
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

public abstract class ActivitySocialBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnContinue;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnFaceBookLogin;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnGoogleLogin;

  @NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox chkBoxUrl;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtHaveAccount;

  @NonNull
  public final com.meldalin.android.view.CustomEditTextWithLabel txtInputEmail;

  @Bindable
  protected com.meldalin.android.ui.sociallogin.SocialViewModel mVm;

  /**
   * The six views arrive already resolved by the subclass in the parameter order shown, and since
   * the fields are final they are never reassigned after this constructor.
   */
  protected ActivitySocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnContinue,
      com.google.android.material.button.MaterialButton btnFaceBookLogin,
      com.google.android.material.button.MaterialButton btnGoogleLogin,
      com.google.android.material.checkbox.MaterialCheckBox chkBoxUrl,
      androidx.appcompat.widget.AppCompatTextView txtHaveAccount,
      com.meldalin.android.view.CustomEditTextWithLabel txtInputEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnFaceBookLogin = btnFaceBookLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.chkBoxUrl = chkBoxUrl;
    this.txtHaveAccount = txtHaveAccount;
    this.txtInputEmail = txtInputEmail;
  }

  /**
   * The Impl stores the value in mVm, sets its dirty bit and requests a rebind, while getVm only
   * returns the stored field.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.sociallogin.SocialViewModel vm);

  @Nullable
  public com.meldalin.android.ui.sociallogin.SocialViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySocialBinding>inflateInternal(inflater, R.layout.activity_social, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must place the returned root view in a
    // hierarchy.
    return ViewDataBinding.<ActivitySocialBinding>inflateInternal(inflater, R.layout.activity_social, null, false, component);
  }

  public static ActivitySocialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree already inflated from activity_social and casts the result to this
    // type.
    return (ActivitySocialBinding)bind(component, view, R.layout.activity_social);
  }
}
