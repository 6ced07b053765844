/*
 * Exposes three views of the fragment_keep_new_reservation layout, one image and two text views,
 * as public final fields, and creates the binding by inflating that layout or by binding an
 * already-inflated view. All inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_keep_new_reservation, and overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The view fields are set once in the
 * constructor, so a caller can read them as soon as inflate or bind returns.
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

import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;

public abstract class FragmentKeepNewReservationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgRental;

  @NonNull
  public final MaterialTextView txtPrice;

  @NonNull
  public final MaterialTextView txtVehicleName;

  /**
   * The subclass supplies the views it has already found in the layout; ViewDataBinding records
   * the root first, then this constructor stores the views. The two text views share a type, so
   * passing them in the wrong order would still compile.
   */
  protected FragmentKeepNewReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgRental, MaterialTextView txtPrice,
      MaterialTextView txtVehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRental = imgRental;
    this.txtPrice = txtPrice;
    this.txtVehicleName = txtVehicleName;
  }

  @NonNull
  public static FragmentKeepNewReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeepNewReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeepNewReservationBinding>inflateInternal(inflater, R.layout.fragment_keep_new_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeepNewReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeepNewReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root unattached.
    return ViewDataBinding.<FragmentKeepNewReservationBinding>inflateInternal(inflater, R.layout.fragment_keep_new_reservation, null, false, component);
  }

  public static FragmentKeepNewReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeepNewReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base binding returned by ViewDataBinding.bind to this layout's type.
    return (FragmentKeepNewReservationBinding)bind(component, view, R.layout.fragment_keep_new_reservation);
  }
}
