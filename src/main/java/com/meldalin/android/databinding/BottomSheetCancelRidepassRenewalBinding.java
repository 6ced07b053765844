/*
 * Gives typed access to the views of the bottom_sheet_cancel_ridepass_renewal layout, a
 * renewal-cancel button and two text views, and offers the static entry points that create a
 * binding for it. The inflate overloads build the views from the layout and return the binding.
 * The bind overloads wrap a view tree that was already inflated from that layout. Every overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the deprecated
 * overload beside it, which does the work through ViewDataBinding.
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

public abstract class BottomSheetCancelRidepassRenewalBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnCancelRenewal;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtMessage;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTitle;

  /**
   * The views are found by the concrete subclass and handed in here. _localFieldCount is the
   * number of observable fields the parent tracks for change callbacks.
   */
  protected BottomSheetCancelRidepassRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnCancelRenewal,
      com.google.android.material.textview.MaterialTextView txtMessage,
      com.google.android.material.textview.MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelRenewal = btnCancelRenewal;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static BottomSheetCancelRidepassRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater. When it is true, the new view tree is added to root.
    // When it is false, root only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCancelRidepassRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCancelRidepassRenewalBinding>inflateInternal(inflater, R.layout.bottom_sheet_cancel_ridepass_renewal, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCancelRidepassRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCancelRidepassRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view tree gets no parent and no container layout parameters, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<BottomSheetCancelRidepassRenewalBinding>inflateInternal(inflater, R.layout.bottom_sheet_cancel_ridepass_renewal, null, false, component);
  }

  public static BottomSheetCancelRidepassRenewalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCancelRidepassRenewalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a bottom_sheet_cancel_ridepass_renewal tree. The cast is needed
    // because the parent's bind returns a plain ViewDataBinding.
    return (BottomSheetCancelRidepassRenewalBinding)bind(component, view, R.layout.bottom_sheet_cancel_ridepass_renewal);
  }
}
