/*
 * Declares the help row binding, exposing one text view, txtHelp, from R.layout.row_help. The
 * static factories inflate that layout or bind a view already made from it via inflateInternal or
 * bind with the layout id, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class RowHelpBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtHelp;

  /**
   * The subclass passes the resolved txtHelp view; _localFieldCount is the number of observed
   * fields it tracks.
   */
  protected RowHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textview.MaterialTextView txtHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHelp = txtHelp;
  }

  @NonNull
  public static RowHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the component overload, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or only takes its layout params.
    return ViewDataBinding.<RowHelpBinding>inflateInternal(inflater, R.layout.row_help, root, attachToRoot, component);
  }

  @NonNull
  public static RowHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned row is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no container layout params are applied.
    return ViewDataBinding.<RowHelpBinding>inflateInternal(inflater, R.layout.row_help, null, false, component);
  }

  public static RowHelpBinding bind(@NonNull View view) {
    // The view must be the root of a row_help layout, or the cast fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps existing views instead of inflating.
    return (RowHelpBinding)bind(component, view, R.layout.row_help);
  }
}
