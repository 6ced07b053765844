/*
 * Typed binding for the scan vehicle layout that exposes its CustomAppToolBar and camera
 * PreviewView as public final fields. It declares no bindable variables, and the subclass passes
 * both views into the constructor. The inflate overloads without a component fill in
 * DataBindingUtil's default and defer to inflateInternal with activity_scan_vehicle, and bind does
 * the same for a view that already exists.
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

public abstract class ActivityScanVehicleBinding extends ViewDataBinding {
  /**
   * Taken from the view with id includeAppbar and fixed once the constructor finishes.
   */
  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar includeAppbar;

  /**
   * The camera preview surface, found by its id previewView.
   */
  @NonNull
  public final androidx.camera.view.PreviewView previewView;

  /**
   * Both views come from the subclass's mapped bindings array, and the annotations require them to
   * be non-null.
   */
  protected ActivityScanVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.meldalin.android.view.CustomAppToolBar includeAppbar,
      androidx.camera.view.PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppbar = includeAppbar;
    this.previewView = previewView;
  }

  @NonNull
  public static ActivityScanVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only becomes the parent when attachToRoot is true; otherwise it supplies layout
    // parameters only.
    return ViewDataBinding.<ActivityScanVehicleBinding>inflateInternal(inflater, R.layout.activity_scan_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root detached until the caller adds it.
    return ViewDataBinding.<ActivityScanVehicleBinding>inflateInternal(inflater, R.layout.activity_scan_vehicle, null, false, component);
  }

  public static ActivityScanVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from activity_scan_vehicle, because the binding is resolved by that
    // layout id.
    return (ActivityScanVehicleBinding)bind(component, view, R.layout.activity_scan_vehicle);
  }
}
