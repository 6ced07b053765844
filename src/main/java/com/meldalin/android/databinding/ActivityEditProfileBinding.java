/*
 * Holds typed references to the ten views of activity_edit_profile plus three bindable values: the
 * edit-profile view model and two nullable Boolean switches for the email and phone messages. The
 * getters read the protected fields directly. The setters are abstract so the concrete binding can
 * store the value, mark it dirty and schedule a rebind. The static inflate and bind overloads
 * create the binding from R.layout.activity_edit_profile and pass the default component when none
 * is given.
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

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final com.meldalin.android.view.CustomIconButton btnBack;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSaveChanges;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imgProfile;

  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar includeAppbar;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat lnrSendNotification;

  @NonNull
  public final com.meldalin.android.view.CustomEditTextWithLabel txtInputEmail;

  @NonNull
  public final com.meldalin.android.view.CustomEditTextWithLabel txtInputName;

  @NonNull
  public final com.meldalin.android.view.CustomPhoneNumberWithLabel txtInputPhone;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtProfileDetails;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtResendEmail;

  /**
   * The concrete binding's click callbacks read this field on each click, so changing it redirects
   * every listener without reinstalling any; while it is null, clicks do nothing.
   */
  @Bindable
  protected com.meldalin.android.ui.editprofile.EditProfileViewModel mVm;

  /**
   * Null is allowed; the concrete binding unboxes null as false, which hides the email message
   * view.
   */
  @Bindable
  protected java.lang.Boolean mIsShowEmailMessage;

  /**
   * Null is allowed and is treated as false, which leaves the phone message view GONE.
   */
  @Bindable
  protected java.lang.Boolean mIsShowPhoneMessage;

  /**
   * Takes views the subclass has already located by tag or id; the order of the parameters must
   * match the order the subclass passes its slots in.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.meldalin.android.view.CustomIconButton btnBack,
      com.google.android.material.button.MaterialButton btnSaveChanges,
      com.facebook.drawee.view.SimpleDraweeView imgProfile,
      com.meldalin.android.view.CustomAppToolBar includeAppbar,
      androidx.appcompat.widget.LinearLayoutCompat lnrSendNotification,
      com.meldalin.android.view.CustomEditTextWithLabel txtInputEmail,
      com.meldalin.android.view.CustomEditTextWithLabel txtInputName,
      com.meldalin.android.view.CustomPhoneNumberWithLabel txtInputPhone,
      com.google.android.material.textview.MaterialTextView txtProfileDetails,
      com.google.android.material.textview.MaterialTextView txtResendEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSaveChanges = btnSaveChanges;
    this.imgProfile = imgProfile;
    this.includeAppbar = includeAppbar;
    this.lnrSendNotification = lnrSendNotification;
    this.txtInputEmail = txtInputEmail;
    this.txtInputName = txtInputName;
    this.txtInputPhone = txtInputPhone;
    this.txtProfileDetails = txtProfileDetails;
    this.txtResendEmail = txtResendEmail;
  }

  /**
   * Implementations store the value before flagging it, so the getter and the next rebind both see
   * the new model.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.editprofile.EditProfileViewModel vm);

  @Nullable
  public com.meldalin.android.ui.editprofile.EditProfileViewModel getVm() {
    // Returns the last value passed to setVm, or null if setVm has not been called.
    return mVm;
  }

  /**
   * Implementations mark only the email bit dirty, so a change here does not reapply the phone
   * message visibility.
   */
  public abstract void setIsShowEmailMessage(@Nullable java.lang.Boolean isShowEmailMessage);

  @Nullable
  public java.lang.Boolean getIsShowEmailMessage() {
    // May be null even after a rebind; null is read as false only inside the binding pass.
    return mIsShowEmailMessage;
  }

  /**
   * Implementations mark only the phone bit dirty, leaving the email view alone.
   */
  public abstract void setIsShowPhoneMessage(@Nullable java.lang.Boolean isShowPhoneMessage);

  @Nullable
  public java.lang.Boolean getIsShowPhoneMessage() {
    return mIsShowPhoneMessage;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving the binding registered for this layout id.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
