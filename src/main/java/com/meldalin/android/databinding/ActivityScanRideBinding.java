/*
 * Declares the typed binding for the scan ride screen, with public final handles to five views and
 * a bindable ScanRideViewModel slot. The subclass passes the views into the constructor and
 * implements setVm, and getVm returns whatever was last stored. The static inflate and bind
 * overloads pass DataBindingUtil's default component through to ViewDataBinding's inflateInternal
 * or bind, using the activity_scan_ride layout.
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

public abstract class ActivityScanRideBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnUnlock;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgFlash;

  @NonNull
  public final androidx.camera.view.PreviewView previewView;

  @NonNull
  public final com.meldalin.android.view.CustomEditTextWithLabel txtInputVehicleId;

  @NonNull
  public final android.view.View viewScanner;

  /**
   * Holds the view model that the click handlers read. It stays null until setVm stores one, so
   * callers of getVm must handle null.
   */
  @Bindable
  protected com.meldalin.android.ui.scanride.ScanRideViewModel mVm;

  /**
   * Each view argument must be the matching view from activity_scan_ride. The fields are final, so
   * these references stay fixed for the binding's lifetime.
   */
  protected ActivityScanRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnUnlock,
      androidx.appcompat.widget.AppCompatImageView imgFlash,
      androidx.camera.view.PreviewView previewView,
      com.meldalin.android.view.CustomEditTextWithLabel txtInputVehicleId,
      android.view.View viewScanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlock = btnUnlock;
    this.imgFlash = imgFlash;
    this.previewView = previewView;
    this.txtInputVehicleId = txtInputVehicleId;
    this.viewScanner = viewScanner;
  }

  /**
   * Abstract, so the implementation can record a dirty flag and schedule a rebind along with
   * storing the value.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.scanride.ScanRideViewModel vm);

  @Nullable
  public com.meldalin.android.ui.scanride.ScanRideViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityScanRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the returned root is not
    // added to it.
    return ViewDataBinding.<ActivityScanRideBinding>inflateInternal(inflater, R.layout.activity_scan_ride, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached until the caller adds
    // it.
    return ViewDataBinding.<ActivityScanRideBinding>inflateInternal(inflater, R.layout.activity_scan_ride, null, false, component);
  }

  public static ActivityScanRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanRideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from activity_scan_ride, because bind resolves the binding type from
    // that layout id.
    return (ActivityScanRideBinding)bind(component, view, R.layout.activity_scan_ride);
  }
}
