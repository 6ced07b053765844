/*
 * Exposes the row_memnership_plan layout as a typed binding with three MaterialTextView fields:
 * plan name, price and detail. Those fields are final and are set once in the constructor from
 * views the subclass has already located. The static inflate and bind overloads hand the work to
 * ViewDataBinding. Each overload without a component uses DataBindingUtil.getDefaultComponent().
 * Callers write the text views directly, because the layout holds no expressions.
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

public abstract class RowMemnershipPlanBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPlanDetail;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPlanName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPlanPrice;

  /**
   * The views arrive in detail, name, price order. The subclass must pass them in this order
   * regardless of where they sit in its bindings array.
   */
  protected RowMemnershipPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textview.MaterialTextView txtPlanDetail,
      com.google.android.material.textview.MaterialTextView txtPlanName,
      com.google.android.material.textview.MaterialTextView txtPlanPrice) {
    // Forwards the component, the root and the observable field count, which is 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtPlanDetail = txtPlanDetail;
    this.txtPlanName = txtPlanName;
    this.txtPlanPrice = txtPlanPrice;
  }

  @NonNull
  public static RowMemnershipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMemnershipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root. False only takes root's layout parameters, and a
    // null root gives neither.
    return ViewDataBinding.<RowMemnershipPlanBinding>inflateInternal(inflater, R.layout.row_memnership_plan, root, attachToRoot, component);
  }

  @NonNull
  public static RowMemnershipPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMemnershipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and false, so the row comes back detached.
    return ViewDataBinding.<RowMemnershipPlanBinding>inflateInternal(inflater, R.layout.row_memnership_plan, null, false, component);
  }

  public static RowMemnershipPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMemnershipPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from row_memnership_plan, since that layout decides
    // which binding class the library builds.
    return (RowMemnershipPlanBinding)bind(component, view, R.layout.row_memnership_plan);
  }
}
