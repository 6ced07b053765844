/*
 * Gives typed access to the activity_main layout. It holds public final references to its buttons,
 * map container, drawer, navigation view and notification views, plus three nested bindings for
 * included layouts. It has five bindable slots: the MainViewModel and four nullable Boolean
 * switches. These are read through getters and written through abstract setters that a concrete
 * binding implements. The inflate overloads build a new tree from R.layout.activity_main and the
 * bind overloads attach to an existing one; both use DataBindingUtil's default component when none
 * is passed.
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

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnGetStarted;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnMenu;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnProfile;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnProgress;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnRide;

  @NonNull
  public final com.meldalin.android.view.CustomGeoFenceDetailsView customGeoFenceDetailsView;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawer;

  /**
   * This is a nested binding for an included layout, not a plain view, so its own views and
   * variables are reached through it.
   */
  @NonNull
  public final com.meldalin.android.databinding.BottomSheetDockingStationBinding includeDockingLayout;

  /**
   * Like the two bottom-sheet bindings, this one has its own dirty state, which the concrete
   * binding drives along with its own.
   */
  @NonNull
  public final com.meldalin.android.databinding.IncludeHomeBinding includeHome;

  @NonNull
  public final com.meldalin.android.databinding.BottomSheetVehicleStationBinding includeVehicles;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lntButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout logoLayout;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView map;

  @NonNull
  public final com.google.android.material.navigation.NavigationView navigation;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout notificationLayout;

  @NonNull
  public final android.widget.RelativeLayout rlDummy;

  @NonNull
  public final com.meldalin.android.view.VerticalNotificationStackView verticalNotificationStack;

  /**
   * Null until setVm is called.
   */
  @Bindable
  protected com.meldalin.android.ui.main.MainViewModel mVm;

  /**
   * Boxed, so it can be null as well as true or false; getIsInternalFleet returns whatever was
   * last set, null included.
   */
  @Bindable
  protected java.lang.Boolean mIsInternalFleet;

  /**
   * Nullable switch read by getIsShowLogo; like the other Boolean slots it holds exactly what the
   * setter received.
   */
  @Bindable
  protected java.lang.Boolean mIsShowLogo;

  @Bindable
  protected java.lang.Boolean mIsShowProgress;

  @Bindable
  protected java.lang.Boolean mIsShowStart;

  /**
   * Every reference is assigned once, and the fields are final, so the views a binding exposes
   * never change over its life. _localFieldCount is the number of observed objects the base class
   * tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnGetStarted,
      androidx.appcompat.widget.AppCompatImageView btnMenu,
      androidx.appcompat.widget.AppCompatImageView btnProfile,
      com.google.android.material.button.MaterialButton btnProgress,
      com.google.android.material.button.MaterialButton btnRide,
      com.meldalin.android.view.CustomGeoFenceDetailsView customGeoFenceDetailsView,
      androidx.drawerlayout.widget.DrawerLayout drawer,
      com.meldalin.android.databinding.BottomSheetDockingStationBinding includeDockingLayout,
      com.meldalin.android.databinding.IncludeHomeBinding includeHome,
      com.meldalin.android.databinding.BottomSheetVehicleStationBinding includeVehicles,
      androidx.constraintlayout.widget.ConstraintLayout lntButton,
      androidx.constraintlayout.widget.ConstraintLayout logoLayout,
      androidx.fragment.app.FragmentContainerView map,
      com.google.android.material.navigation.NavigationView navigation,
      androidx.constraintlayout.widget.ConstraintLayout notificationLayout,
      android.widget.RelativeLayout rlDummy,
      com.meldalin.android.view.VerticalNotificationStackView verticalNotificationStack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.btnMenu = btnMenu;
    this.btnProfile = btnProfile;
    this.btnProgress = btnProgress;
    this.btnRide = btnRide;
    this.customGeoFenceDetailsView = customGeoFenceDetailsView;
    this.drawer = drawer;
    this.includeDockingLayout = includeDockingLayout;
    this.includeHome = includeHome;
    this.includeVehicles = includeVehicles;
    this.lntButton = lntButton;
    this.logoLayout = logoLayout;
    this.map = map;
    this.navigation = navigation;
    this.notificationLayout = notificationLayout;
    this.rlDummy = rlDummy;
    this.verticalNotificationStack = verticalNotificationStack;
  }

  /**
   * Abstract, so the concrete binding controls how the model is stored and applied.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.main.MainViewModel vm);

  @Nullable
  public com.meldalin.android.ui.main.MainViewModel getVm() {
    return mVm;
  }

  /**
   * Each Boolean setter accepts null; how null is turned into a view state is left to the concrete
   * binding.
   */
  public abstract void setIsInternalFleet(@Nullable java.lang.Boolean isInternalFleet);

  @Nullable
  public java.lang.Boolean getIsInternalFleet() {
    return mIsInternalFleet;
  }

  public abstract void setIsShowLogo(@Nullable java.lang.Boolean isShowLogo);

  @Nullable
  public java.lang.Boolean getIsShowLogo() {
    return mIsShowLogo;
  }

  public abstract void setIsShowProgress(@Nullable java.lang.Boolean isShowProgress);

  @Nullable
  public java.lang.Boolean getIsShowProgress() {
    return mIsShowProgress;
  }

  public abstract void setIsShowStart(@Nullable java.lang.Boolean isShowStart);

  @Nullable
  public java.lang.Boolean getIsShowStart() {
    return mIsShowStart;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the tree to root, while false uses root only
    // for layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with a null parent and false, suited to passing the root to
    // setContentView.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the view must have been
    // inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
