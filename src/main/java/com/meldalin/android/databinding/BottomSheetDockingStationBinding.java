/*
 * Binds the bottom_sheet_docking_station layout. It exposes a ConstraintLayout root, a
 * RecyclerView, an image and five text views as fields, and adds a bindable MainViewModel
 * variable. Callers inflate the layout or bind an existing tree through the static overloads, then
 * supply the view model with setVm. The concrete subclass implements setVm and tracks the change.
 * The deprecated overloads take an explicit component; the others pass
 * DataBindingUtil.getDefaultComponent(). Every route ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.bottom_sheet_docking_station.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.meldalin.android.R;

public abstract class BottomSheetDockingStationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomSheet;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView btnSeeMoreOrLess;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgDistance;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvDockingStation;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvStationName;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvTotalFreeDocs;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView tvTotalVehicles;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtAddress;

  /**
   * Written only through setVm, and read back by getVm. It stays null until a view model is
   * supplied.
   */
  @Bindable
  protected com.meldalin.android.ui.main.MainViewModel mVm;

  /**
   * The eight views arrive already located and are stored in the order of the parameters, which is
   * not the order of their slots in the subclass.
   */
  protected BottomSheetDockingStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout bottomSheet,
      com.google.android.material.textview.MaterialTextView btnSeeMoreOrLess,
      androidx.appcompat.widget.AppCompatImageView imgDistance,
      androidx.recyclerview.widget.RecyclerView rcvDockingStation,
      com.google.android.material.textview.MaterialTextView tvStationName,
      com.google.android.material.textview.MaterialTextView tvTotalFreeDocs,
      com.google.android.material.textview.MaterialTextView tvTotalVehicles,
      com.google.android.material.textview.MaterialTextView txtAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnSeeMoreOrLess = btnSeeMoreOrLess;
    this.imgDistance = imgDistance;
    this.rcvDockingStation = rcvDockingStation;
    this.tvStationName = tvStationName;
    this.tvTotalFreeDocs = tvTotalFreeDocs;
    this.tvTotalVehicles = tvTotalVehicles;
    this.txtAddress = txtAddress;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
   * Null is accepted.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.main.MainViewModel vm);

  @Nullable
  public com.meldalin.android.ui.main.MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BottomSheetDockingStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, root may be null or serve only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDockingStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The typed inflateInternal call returns this binding class directly, without a cast.
    return ViewDataBinding.<BottomSheetDockingStationBinding>inflateInternal(inflater, R.layout.bottom_sheet_docking_station, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDockingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDockingStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() before the sheet appears.
    return ViewDataBinding.<BottomSheetDockingStationBinding>inflateInternal(inflater, R.layout.bottom_sheet_docking_station, null, false, component);
  }

  public static BottomSheetDockingStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDockingStationBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of a docking-station tree. The parent's untyped result is cast to
    // this class.
    return (BottomSheetDockingStationBinding)bind(component, view, R.layout.bottom_sheet_docking_station);
  }
}
