/*
 * Provides the typed handle for the row_promo layout, exposing its two MaterialTextViews for the
 * promo name and detail. Views arrive through the constructor and stay fixed for the binding's
 * lifetime. Inflation and binding go through static overloads: the short forms add
 * DataBindingUtil's default component and call the deprecated forms, which pass R.layout.row_promo
 * to ViewDataBinding.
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

public abstract class RowPromoBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPromoDetail;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPromoName;

  /**
   * Parameter order is detail first, then name; a subclass passing them the other way round would
   * still compile and would put each text into the wrong field.
   */
  protected RowPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textview.MaterialTextView txtPromoDetail,
      com.google.android.material.textview.MaterialTextView txtPromoName) {
    // Base initialisation comes first, then the two views are stored in their final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtPromoDetail = txtPromoDetail;
    this.txtPromoName = txtPromoName;
  }

  @NonNull
  public static RowPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Parent and attach flag are forwarded unchanged with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPromoBinding>inflateInternal(inflater, R.layout.row_promo, root, attachToRoot, component);
  }

  @NonNull
  public static RowPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached row: null parent and attachToRoot false, so the caller adds it to a
    // container.
    return ViewDataBinding.<RowPromoBinding>inflateInternal(inflater, R.layout.row_promo, null, false, component);
  }

  public static RowPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind match the view to row_promo before the cast.
    return (RowPromoBinding)bind(component, view, R.layout.row_promo);
  }
}
