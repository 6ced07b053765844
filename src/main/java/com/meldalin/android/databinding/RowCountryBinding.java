/*
 * Declares the country row binding: three public text views for flag, name and dial code, plus
 * static factories that inflate R.layout.row_country or bind a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id, and the overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class RowCountryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtCountryName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDialCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtFlag;

  /**
   * Subclasses pass views already resolved from the layout, in this parameter order;
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected RowCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView txtCountryName,
      androidx.appcompat.widget.AppCompatTextView txtDialCode,
      androidx.appcompat.widget.AppCompatTextView txtFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCountryName = txtCountryName;
    this.txtDialCode = txtDialCode;
    this.txtFlag = txtFlag;
  }

  @NonNull
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // return for it.
    return ViewDataBinding.<RowCountryBinding>inflateInternal(inflater, R.layout.row_country, root, attachToRoot, component);
  }

  @NonNull
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the row detached.
    return ViewDataBinding.<RowCountryBinding>inflateInternal(inflater, R.layout.row_country, null, false, component);
  }

  /**
   * The view must be the root of a row_country layout, or the cast of the result cannot hold.
   */
  public static RowCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating a new one.
    return (RowCountryBinding)bind(component, view, R.layout.row_country);
  }
}
