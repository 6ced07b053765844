/*
 * Base binding for the activity_rental_home layout. It exposes nine references: six are views,
 * such as the drawer, the map container and the navigation view, and three are nested bindings for
 * included layouts. It also holds six @Bindable values: a RentalMapViewModel and five Boolean
 * switches for the parking warning, the pause button, the live ride sheet, and the end ride button
 * and its label. Each value has a concrete getter that returns its protected field and an abstract
 * setter, so storing a new value and rebinding fall to the concrete subclass. Static inflate and
 * bind methods reach ViewDataBinding with R.layout.activity_rental_home.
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

public abstract class ActivityRentalHomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheet;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnMenu;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawer;

  /**
   * A nested binding, not a view: the included layout's views are reached through its own fields.
   */
  @NonNull
  public final com.meldalin.android.databinding.HomeBottomRentalrideBinding includeBottomRental;

  @NonNull
  public final com.meldalin.android.databinding.IncludeHomeBinding includeHome;

  @NonNull
  public final com.meldalin.android.databinding.StartRideAnimationBinding includeStartRide;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat lnrEndRideAnim;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView map;

  @NonNull
  public final com.google.android.material.navigation.NavigationView navigation;

  /**
   * A boxed Boolean, so three states are possible (true, false or null); in this class it starts
   * null.
   */
  @Bindable
  protected java.lang.Boolean mIsShowParkingRequiredWarning;

  @Bindable
  protected java.lang.Boolean mIsShowPauseButton;

  /**
   * Protected so the subclass can write it directly; outside code uses getVm and setVm.
   */
  @Bindable
  protected com.meldalin.android.ui.main.menu.rentalhome.RentalMapViewModel mVm;

  @Bindable
  protected java.lang.Boolean mIsShowLiveRideSheet;

  @Bindable
  protected java.lang.Boolean mIsShowEndRideButtonLabel;

  @Bindable
  protected java.lang.Boolean mIsShowEndRideButton;

  /**
   * Stores the nine references in the order received; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityRentalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheet,
      androidx.appcompat.widget.AppCompatImageView btnMenu,
      androidx.drawerlayout.widget.DrawerLayout drawer,
      com.meldalin.android.databinding.HomeBottomRentalrideBinding includeBottomRental,
      com.meldalin.android.databinding.IncludeHomeBinding includeHome,
      com.meldalin.android.databinding.StartRideAnimationBinding includeStartRide,
      androidx.appcompat.widget.LinearLayoutCompat lnrEndRideAnim,
      androidx.fragment.app.FragmentContainerView map,
      com.google.android.material.navigation.NavigationView navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnMenu = btnMenu;
    this.drawer = drawer;
    this.includeBottomRental = includeBottomRental;
    this.includeHome = includeHome;
    this.includeStartRide = includeStartRide;
    this.lnrEndRideAnim = lnrEndRideAnim;
    this.map = map;
    this.navigation = navigation;
  }

  /**
   * Abstract: how a new value is stored and what it triggers is up to the concrete subclass, while
   * the getter below only returns the field.
   */
  public abstract void setIsShowParkingRequiredWarning(@Nullable java.lang.Boolean isShowParkingRequiredWarning);

  @Nullable
  public java.lang.Boolean getIsShowParkingRequiredWarning() {
    return mIsShowParkingRequiredWarning;
  }

  public abstract void setIsShowPauseButton(@Nullable java.lang.Boolean isShowPauseButton);

  @Nullable
  public java.lang.Boolean getIsShowPauseButton() {
    return mIsShowPauseButton;
  }

  /**
   * Accepts null, and getVm returns the field as it is, so callers must handle a null view model.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.main.menu.rentalhome.RentalMapViewModel vm);

  @Nullable
  public com.meldalin.android.ui.main.menu.rentalhome.RentalMapViewModel getVm() {
    return mVm;
  }

  public abstract void setIsShowLiveRideSheet(@Nullable java.lang.Boolean isShowLiveRideSheet);

  @Nullable
  public java.lang.Boolean getIsShowLiveRideSheet() {
    return mIsShowLiveRideSheet;
  }

  public abstract void setIsShowEndRideButtonLabel(@Nullable java.lang.Boolean isShowEndRideButtonLabel);

  @Nullable
  public java.lang.Boolean getIsShowEndRideButtonLabel() {
    return mIsShowEndRideButtonLabel;
  }

  public abstract void setIsShowEndRideButton(@Nullable java.lang.Boolean isShowEndRideButton);

  @Nullable
  public java.lang.Boolean getIsShowEndRideButton() {
    return mIsShowEndRideButton;
  }

  @NonNull
  public static ActivityRentalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityRentalHomeBinding>inflateInternal(inflater, R.layout.activity_rental_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRentalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the tree is detached.
    return ViewDataBinding.<ActivityRentalHomeBinding>inflateInternal(inflater, R.layout.activity_rental_home, null, false, component);
  }

  public static ActivityRentalHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentalHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_rental_home layout.
    return (ActivityRentalHomeBinding)bind(component, view, R.layout.activity_rental_home);
  }
}
