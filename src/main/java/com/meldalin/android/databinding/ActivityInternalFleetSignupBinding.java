/*
 * Declares the typed view fields and the InternalFleetSignupViewModel variable for the
 * internal-fleet sign-up layout, plus the static entry points that create or attach a binding for
 * R.layout.activity_internal_fleet_signup. A subclass supplies the views through the protected
 * constructor and implements setVm. The inflate and bind overloads without a component fall back
 * to DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. Callers
 * read views directly from the public final fields.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.meldalin.android.R;
import com.meldalin.android.ui.internalfleet.signup.InternalFleetSignupViewModel;
import com.meldalin.android.view.CustomEditTextWithLabel;
import com.meldalin.android.view.CustomIconButton;
import com.meldalin.android.view.CustomPhoneNumberWithLabel;

/**
 * Each view field is final and set once by the constructor, so the field-to-view mapping is fixed
 * for the life of the binding.
 */
public abstract class ActivityInternalFleetSignupBinding extends ViewDataBinding {
  @NonNull
  public final CustomIconButton btnBack;

  @NonNull
  public final MaterialButton btnLogIn;

  @NonNull
  public final MaterialCheckBox chkBoxUrl;

  @NonNull
  public final ConstraintLayout clWelCome;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final ShapeableImageView ivInternalOperatorBranding;

  @NonNull
  public final LinearLayoutCompat lnrGetStarted;

  @NonNull
  public final LinearLayoutCompat lyBackAndBranding;

  @NonNull
  public final AppCompatTextView txtClientName;

  @NonNull
  public final AppCompatTextView txtHaveAccount;

  @NonNull
  public final CustomEditTextWithLabel txtInputEmail;

  @NonNull
  public final CustomPhoneNumberWithLabel txtInputPhone;

  @NonNull
  public final AppCompatTextView txtSignUp;

  /**
   * Holds the vm that getVm returns; it stays null until a value is assigned.
   */
  @Bindable
  protected InternalFleetSignupViewModel mVm;

  /**
   * _localFieldCount goes to the superclass unchanged, and each view is stored exactly as passed,
   * so the caller's argument order decides which view lands in which field.
   */
  protected ActivityInternalFleetSignupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomIconButton btnBack, MaterialButton btnLogIn,
      MaterialCheckBox chkBoxUrl, ConstraintLayout clWelCome, AppCompatImageView imgInfo,
      ShapeableImageView ivInternalOperatorBranding, LinearLayoutCompat lnrGetStarted,
      LinearLayoutCompat lyBackAndBranding, AppCompatTextView txtClientName,
      AppCompatTextView txtHaveAccount, CustomEditTextWithLabel txtInputEmail,
      CustomPhoneNumberWithLabel txtInputPhone, AppCompatTextView txtSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLogIn = btnLogIn;
    this.chkBoxUrl = chkBoxUrl;
    this.clWelCome = clWelCome;
    this.imgInfo = imgInfo;
    this.ivInternalOperatorBranding = ivInternalOperatorBranding;
    this.lnrGetStarted = lnrGetStarted;
    this.lyBackAndBranding = lyBackAndBranding;
    this.txtClientName = txtClientName;
    this.txtHaveAccount = txtHaveAccount;
    this.txtInputEmail = txtInputEmail;
    this.txtInputPhone = txtInputPhone;
    this.txtSignUp = txtSignUp;
  }

  /**
   * Left to the subclass; getVm only reads the mVm field.
   */
  public abstract void setVm(InternalFleetSignupViewModel vm);

  public InternalFleetSignupViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. root may be null, and attachToRoot decides whether the
   * inflated layout is added to it.
   */
  @NonNull
  public static ActivityInternalFleetSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the sign-up layout and returns the binding typed as this class; the
   * component is passed through untyped.
   */
  @NonNull
  @Deprecated
  public static ActivityInternalFleetSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInternalFleetSignupBinding>inflateInternal(inflater, R.layout.activity_internal_fleet_signup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityInternalFleetSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInternalFleetSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInternalFleetSignupBinding>inflateInternal(inflater, R.layout.activity_internal_fleet_signup, null, false, component);
  }

  /**
   * Binds to an already inflated view instead of inflating a new one.
   */
  public static ActivityInternalFleetSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from the sign-up layout, whose id is passed to the superclass
   * bind for the lookup.
   */
  @Deprecated
  public static ActivityInternalFleetSignupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInternalFleetSignupBinding)bind(component, view, R.layout.activity_internal_fleet_signup);
  }
}
