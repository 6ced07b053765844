/*
 * Binds the include_enable_location layout and exposes its single button, btnEnableLocation. The
 * view reference is fixed at construction, so callers attach behavior to it directly, since the
 * layout declares no variables. The inflate overloads create the view tree and bind wraps an
 * existing one. The short forms supply DataBindingUtil's default component to the deprecated forms
 * that take one explicitly.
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

public abstract class IncludeEnableLocationBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnEnableLocation;

  /**
   * The button arrives already resolved from the mapped views; IncludeEnableLocationBindingImpl
   * passes slot 1 and a local field count of 0.
   */
  protected IncludeEnableLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnEnableLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnableLocation = btnEnableLocation;
  }

  @NonNull
  public static IncludeEnableLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeEnableLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates include_enable_location, adds it to root only when attachToRoot is true, and
    // returns this binding type.
    return ViewDataBinding.<IncludeEnableLocationBinding>inflateInternal(inflater, R.layout.include_enable_location, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeEnableLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeEnableLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the result is detached; until the caller adds getRoot() to a container the
    // button is not on screen.
    return ViewDataBinding.<IncludeEnableLocationBinding>inflateInternal(inflater, R.layout.include_enable_location, null, false, component);
  }

  public static IncludeEnableLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEnableLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies which binding to create; a view from another layout would not cast
    // to IncludeEnableLocationBinding.
    return (IncludeEnableLocationBinding)bind(component, view, R.layout.include_enable_location);
  }
}
