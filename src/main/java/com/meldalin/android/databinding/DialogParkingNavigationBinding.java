/*
 * Carries typed references to the five views of the dialog_parking_navigation layout. Its static
 * factories inflate that layout or bind to a view already inflated from it. Overloads lacking a
 * component argument insert DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking ones, which reach ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_parking_navigation.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;

public abstract class DialogParkingNavigationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnStartNavigation;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final MaterialTextView txtMessage;

  @NonNull
  public final MaterialTextView txtParkingLocation;

  /**
   * The parameters come in field-name order rather than bindings-array slot order. The subclass
   * picks each one from its own slot before calling this.
   */
  protected DialogParkingNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnStartNavigation, AppCompatImageView imgClose,
      AppCompatImageView imgInfo, MaterialTextView txtMessage,
      MaterialTextView txtParkingLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartNavigation = btnStartNavigation;
    this.imgClose = imgClose;
    this.imgInfo = imgInfo;
    this.txtMessage = txtMessage;
    this.txtParkingLocation = txtParkingLocation;
  }

  @NonNull
  public static DialogParkingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go to inflateInternal unchanged, with the layout id fixed.
    return ViewDataBinding.<DialogParkingNavigationBinding>inflateInternal(inflater, R.layout.dialog_parking_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogParkingNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree; the caller adds binding.getRoot()
    // where needed.
    return ViewDataBinding.<DialogParkingNavigationBinding>inflateInternal(inflater, R.layout.dialog_parking_navigation, null, false, component);
  }

  public static DialogParkingNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogParkingNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties view to dialog_parking_navigation before the result is cast to this type.
    return (DialogParkingNavigationBinding)bind(component, view, R.layout.dialog_parking_navigation);
  }
}
