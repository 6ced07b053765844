/*
 * Binds the home_bottom_rentalride_backup layout, which exposes no named views or variables. Two
 * inflate forms create a new view tree from the layout, and bind attaches to a view inflated
 * earlier. Each short overload fetches DataBindingUtil.getDefaultComponent() and defers to the
 * deprecated form that takes an explicit component.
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

public abstract class HomeBottomRentalrideBackupBinding extends ViewDataBinding {
  /**
   * HomeBottomRentalrideBackupBindingImpl supplies 0 as _localFieldCount, so no observable fields
   * are registered for this layout.
   */
  protected HomeBottomRentalrideBackupBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeBottomRentalrideBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomRentalrideBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root, and it is attached there only if attachToRoot is true;
    // root still supplies layout parameters when it is not null.
    return ViewDataBinding.<HomeBottomRentalrideBackupBinding>inflateInternal(inflater, R.layout.home_bottom_rentalride_backup, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomRentalrideBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomRentalrideBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout parameters until the
    // caller adds it to a container.
    return ViewDataBinding.<HomeBottomRentalrideBackupBinding>inflateInternal(inflater, R.layout.home_bottom_rentalride_backup, null, false, component);
  }

  public static HomeBottomRentalrideBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomRentalrideBackupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding picks the binding class from R.layout.home_bottom_rentalride_backup; a view
    // inflated from a different layout would fail this cast.
    return (HomeBottomRentalrideBackupBinding)bind(component, view, R.layout.home_bottom_rentalride_backup);
  }
}
