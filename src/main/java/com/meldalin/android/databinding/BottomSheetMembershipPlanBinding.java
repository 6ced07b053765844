/*
 * Exposes the five views of the bottom_sheet_membership_plan layout, a MaterialButton and four
 * MaterialTextViews, through final fields. It also offers static factories that inflate that
 * layout or bind an existing view to it. Overloads without a component forward with
 * DataBindingUtil's default component; the deprecated ones hand
 * R.layout.bottom_sheet_membership_plan to ViewDataBinding. Callers get a fully assigned set of
 * view fields as soon as a factory returns.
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

public abstract class BottomSheetMembershipPlanBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnBuyPass;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPaymentMethod;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPlanDetail;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPlanName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtPlanPrice;

  protected BottomSheetMembershipPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnBuyPass,
      com.google.android.material.textview.MaterialTextView txtPaymentMethod,
      com.google.android.material.textview.MaterialTextView txtPlanDetail,
      com.google.android.material.textview.MaterialTextView txtPlanName,
      com.google.android.material.textview.MaterialTextView txtPlanPrice) {
    // Each view is stored after the base constructor returns; the subclass picks each one from the
    // slot its id table gives it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyPass = btnBuyPass;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtPlanDetail = txtPlanDetail;
    this.txtPlanName = txtPlanName;
    this.txtPlanPrice = txtPlanPrice;
  }

  @NonNull
  public static BottomSheetMembershipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that only adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMembershipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetMembershipPlanBinding>inflateInternal(inflater, R.layout.bottom_sheet_membership_plan, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMembershipPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMembershipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached.
    return ViewDataBinding.<BottomSheetMembershipPlanBinding>inflateInternal(inflater, R.layout.bottom_sheet_membership_plan, null, false, component);
  }

  public static BottomSheetMembershipPlanBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMembershipPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetMembershipPlanBinding)bind(component, view, R.layout.bottom_sheet_membership_plan);
  }
}
