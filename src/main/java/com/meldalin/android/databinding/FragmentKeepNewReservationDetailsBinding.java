/*
 * Gives callers a typed binding for the fragment_keep_new_reservation_details layout, either by
 * inflating the layout or by binding a view already inflated from it. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_keep_new_reservation_details, so the layout id appears only in those three
 * calls. Overloads that take no component supply DataBindingUtil.getDefaultComponent(), and the
 * component-taking ones are deprecated.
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

public abstract class FragmentKeepNewReservationDetailsBinding extends ViewDataBinding {
  /**
   * Keeps no views of its own and only forwards the component, root and local field count to
   * ViewDataBinding.
   */
  protected FragmentKeepNewReservationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentKeepNewReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeepNewReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeepNewReservationDetailsBinding>inflateInternal(inflater, R.layout.fragment_keep_new_reservation_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeepNewReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeepNewReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attaching, the root comes back with no parent.
    return ViewDataBinding.<FragmentKeepNewReservationDetailsBinding>inflateInternal(inflater, R.layout.fragment_keep_new_reservation_details, null, false, component);
  }

  public static FragmentKeepNewReservationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeepNewReservationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that bind returns to this layout's binding.
    return (FragmentKeepNewReservationDetailsBinding)bind(component, view, R.layout.fragment_keep_new_reservation_details);
  }
}
