/*
 * Typed binding for the profile display layout, with public final handles to its toolbar, three
 * text views and two buttons. The subclass passes these views into the constructor, and no
 * bindable variables are declared, so callers fill text and set click handlers directly through
 * the fields. The inflate and bind overloads without a component pass DataBindingUtil's default to
 * the deprecated versions, which call ViewDataBinding's inflateInternal or bind with
 * activity_show_profile.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.R;

public abstract class ActivityShowProfileBinding extends ViewDataBinding {
  /**
   * The toolbar found by id includeAppbar, which is fixed for the binding's lifetime.
   */
  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar includeAppbar;

  /**
   * The name, phone and email fields are plain text views, and nothing in the binding writes to
   * them.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPhone;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtEmail;

  /**
   * No click listener is attached by the binding, so callers must set one on each button
   * themselves.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnEditProfile;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnAccountSetting;

  /**
   * The argument order must match the subclass's slots, 1 through 6, which are cast to the
   * declared view types.
   */
  protected ActivityShowProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.meldalin.android.view.CustomAppToolBar includeAppbar,
      com.google.android.material.textview.MaterialTextView txtName,
      com.google.android.material.textview.MaterialTextView txtPhone,
      com.google.android.material.textview.MaterialTextView txtEmail,
      com.google.android.material.button.MaterialButton btnEditProfile,
      com.google.android.material.button.MaterialButton btnAccountSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppbar = includeAppbar;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtEmail = txtEmail;
    this.btnEditProfile = btnEditProfile;
    this.btnAccountSetting = btnAccountSetting;
  }

  @NonNull
  public static ActivityShowProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<ActivityShowProfileBinding>inflateInternal(inflater, R.layout.activity_show_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached and has default layout parameters.
    return ViewDataBinding.<ActivityShowProfileBinding>inflateInternal(inflater, R.layout.activity_show_profile, null, false, component);
  }

  public static ActivityShowProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_show_profile, since bind looks up the binding
    // by that layout id.
    return (ActivityShowProfileBinding)bind(component, view, R.layout.activity_show_profile);
  }
}
