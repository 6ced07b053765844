/*
 * Declares the pre-signup layout's view handles, its one bindable variable mVm, and the static
 * inflate and bind entry points. setVm is left to the subclass. getVm returns the stored field,
 * which is null until a model is set. The inflate overloads pass R.layout.activity_pre_signup to
 * ViewDataBinding's inflateInternal, and the bind overloads pass it to bind, using the default
 * component when none is given.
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

public abstract class ActivityPreSignupBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnContinueStarted;

  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar includeAppbar;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.meldalin.android.view.AdvancedWebView webView;

  @Bindable
  protected com.meldalin.android.ui.presignup.PreSignUpViewModel mVm;

  protected ActivityPreSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnContinueStarted,
      com.meldalin.android.view.CustomAppToolBar includeAppbar,
      android.widget.ProgressBar progressBar,
      com.meldalin.android.view.AdvancedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueStarted = btnContinueStarted;
    this.includeAppbar = includeAppbar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * Left abstract so the implementing binding can store the model, mark its dirty bit and request
   * a rebind.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.presignup.PreSignUpViewModel vm);

  @Nullable
  public com.meldalin.android.ui.presignup.PreSignUpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPreSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument form is marked @Deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreSignupBinding>inflateInternal(inflater, R.layout.activity_pre_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityPreSignupBinding>inflateInternal(inflater, R.layout.activity_pre_signup, null, false, component);
  }

  public static ActivityPreSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from activity_pre_signup for this cast to hold.
    return (ActivityPreSignupBinding)bind(component, view, R.layout.activity_pre_signup);
  }
}
