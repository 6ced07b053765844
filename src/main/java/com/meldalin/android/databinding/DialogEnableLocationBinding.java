/*
 * Gives typed access to the enable-location button and the close image of the
 * dialog_enable_location layout. Its static factories either inflate the layout or bind to an
 * existing view. Overloads without a component argument use DataBindingUtil.getDefaultComponent()
 * and delegate to the component-taking ones, which pass R.layout.dialog_enable_location to
 * ViewDataBinding.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.meldalin.android.R;

public abstract class DialogEnableLocationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnEnableLocation;

  @NonNull
  public final ImageView imgClose;

  /**
   * The fields are assigned once here from views the subclass has already looked up, so they never
   * change after construction.
   */
  protected DialogEnableLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnEnableLocation, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnableLocation = btnEnableLocation;
    this.imgClose = imgClose;
  }

  @NonNull
  public static DialogEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnableLocationBinding>inflateInternal(inflater, R.layout.dialog_enable_location, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnableLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with a null parent and attachToRoot
    // false. The caller is left to attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEnableLocationBinding>inflateInternal(inflater, R.layout.dialog_enable_location, null, false, component);
  }

  public static DialogEnableLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnableLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view from this layout that was inflated elsewhere; the cast assumes the
    // resulting binding is of this type.
    return (DialogEnableLocationBinding)bind(component, view, R.layout.dialog_enable_location);
  }
}
