/*
 * Exposes the one CustomAppToolBar view of the custom_app_tool_bar layout, along with static
 * factories that create a binding for it or reuse an existing one. Overloads without a component
 * fill in the default one from DataBindingUtil. Every path ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id, which picks the concrete class.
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

public abstract class CustomAppToolBarBinding extends ViewDataBinding {
  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar toolbar;

  /**
   * Called by the concrete subclass with the toolbar it found. The reference is final and never
   * changes for the binding's life.
   */
  protected CustomAppToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.meldalin.android.view.CustomAppToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static CustomAppToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAppToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomAppToolBarBinding>inflateInternal(inflater, R.layout.custom_app_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAppToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAppToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, so the caller must attach
    // getRoot() somewhere.
    return ViewDataBinding.<CustomAppToolBarBinding>inflateInternal(inflater, R.layout.custom_app_tool_bar, null, false, component);
  }

  public static CustomAppToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAppToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result for this layout id down to the toolbar binding type.
    return (CustomAppToolBarBinding)bind(component, view, R.layout.custom_app_tool_bar);
  }
}
