/*
 * Binding base for the dialog_delete_account_new layout with no named views, so its content is
 * reached through getRoot(). The inflate and bind factories supply DataBindingUtil's default
 * component when none is given and always name this layout, letting ViewDataBinding build the
 * matching concrete binding.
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

public abstract class DialogDeleteAccountNewBinding extends ViewDataBinding {
  /**
   * Stores only the component, the root and the observable field count, and exposes no view
   * fields.
   */
  protected DialogDeleteAccountNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDeleteAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent, and attaches the root only when attachToRoot is true.
    return ViewDataBinding.<DialogDeleteAccountNewBinding>inflateInternal(inflater, R.layout.dialog_delete_account_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<DialogDeleteAccountNewBinding>inflateInternal(inflater, R.layout.dialog_delete_account_new, null, false, component);
  }

  public static DialogDeleteAccountNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteAccountNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class returns the binding for this layout id, and it is cast down to this type.
    return (DialogDeleteAccountNewBinding)bind(component, view, R.layout.dialog_delete_account_new);
  }
}
