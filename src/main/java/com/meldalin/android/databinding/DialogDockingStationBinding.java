/*
 * Holds typed references to the five views of the dialog_docking_station layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * inflate and bind overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those end in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_docking_station.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.meldalin.android.R;

public abstract class DialogDockingStationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * The subclass constructor casts each view before passing it in. Each view is stored in a final
   * field, so its reference stays fixed for the life of the binding.
   */
  protected DialogDockingStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOk, ImageView imgClose, AppCompatImageView imgSuccess, TextView txtMessage,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.imgClose = imgClose;
    this.imgSuccess = imgSuccess;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogDockingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDockingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot pass through unchanged; only the layout id is fixed here.
    return ViewDataBinding.<DialogDockingStationBinding>inflateInternal(inflater, R.layout.dialog_docking_station, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDockingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDockingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false, so the returned tree is detached and
    // the caller must add binding.getRoot() itself.
    return ViewDataBinding.<DialogDockingStationBinding>inflateInternal(inflater, R.layout.dialog_docking_station, null, false, component);
  }

  public static DialogDockingStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDockingStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found or created for view belongs to dialog_docking_station,
    // which is why that layout id is passed along.
    return (DialogDockingStationBinding)bind(component, view, R.layout.dialog_docking_station);
  }
}
