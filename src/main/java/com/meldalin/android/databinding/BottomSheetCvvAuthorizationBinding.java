/*
 * Holds the views of the bottom_sheet_cvv_authorization layout, a confirm button, a title text and
 * a project-defined CustomEditTextWithLabel input, and supplies the static inflate and bind entry
 * points. A binding comes either from inflating the layout anew or from binding a tree already
 * inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call into
 * ViewDataBinding with R.layout.bottom_sheet_cvv_authorization.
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

public abstract class BottomSheetCvvAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnConfirm;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtCvvTitle;

  @NonNull
  public final com.meldalin.android.view.CustomEditTextWithLabel txtInputCVV;

  /**
   * Takes the views found by the subclass in this parameter order and stores them unchanged. The
   * first three arguments go to ViewDataBinding.
   */
  protected BottomSheetCvvAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnConfirm,
      com.google.android.material.textview.MaterialTextView txtCvvTitle,
      com.meldalin.android.view.CustomEditTextWithLabel txtInputCVV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.txtCvvTitle = txtCvvTitle;
    this.txtInputCVV = txtInputCVV;
  }

  @NonNull
  public static BottomSheetCvvAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, passing true adds the inflated tree to root. Passing false leaves it
    // detached, with root used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCvvAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCvvAuthorizationBinding>inflateInternal(inflater, R.layout.bottom_sheet_cvv_authorization, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCvvAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot() wherever the sheet shows it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCvvAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<BottomSheetCvvAuthorizationBinding>inflateInternal(inflater, R.layout.bottom_sheet_cvv_authorization, null, false, component);
  }

  public static BottomSheetCvvAuthorizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCvvAuthorizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for the root view of this layout. The downcast converts the parent's
    // ViewDataBinding result.
    return (BottomSheetCvvAuthorizationBinding)bind(component, view, R.layout.bottom_sheet_cvv_authorization);
  }
}
