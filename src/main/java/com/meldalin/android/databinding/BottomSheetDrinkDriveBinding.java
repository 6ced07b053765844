/*
 * Gives the bottom_sheet_drink_drive layout a typed holder for its close image, title, message and
 * action button, together with the static inflate and bind overloads. Callers either inflate the
 * layout to get a new view tree and binding, or bind a tree already inflated from it. The
 * overloads without a component argument call the deprecated overloads with
 * DataBindingUtil.getDefaultComponent(), and those hand the layout id to ViewDataBinding.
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

public abstract class BottomSheetDrinkDriveBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgClose;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtMessage;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnAction;

  /**
   * Here the view parameters follow the same order as the field declarations. The subclass casts
   * its slots 1 to 4 straight into them.
   */
  protected BottomSheetDrinkDriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imgClose,
      com.google.android.material.textview.MaterialTextView txtTitle,
      com.google.android.material.textview.MaterialTextView txtMessage,
      com.google.android.material.button.MaterialButton btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.txtTitle = txtTitle;
    this.txtMessage = txtMessage;
    this.btnAction = btnAction;
  }

  @NonNull
  public static BottomSheetDrinkDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false, root is optional and affects
    // only the root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDrinkDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is called with the type argument, so its result needs no cast.
    return ViewDataBinding.<BottomSheetDrinkDriveBinding>inflateInternal(inflater, R.layout.bottom_sheet_drink_drive, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDrinkDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller adds getRoot() to the sheet container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDrinkDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a tree with no parent and no parent-derived layout parameters.
    return ViewDataBinding.<BottomSheetDrinkDriveBinding>inflateInternal(inflater, R.layout.bottom_sheet_drink_drive, null, false, component);
  }

  public static BottomSheetDrinkDriveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDrinkDriveBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of a drink_drive tree. The cast narrows the ViewDataBinding
    // result.
    return (BottomSheetDrinkDriveBinding)bind(component, view, R.layout.bottom_sheet_drink_drive);
  }
}
