/*
 * Binds the end-ride screen layout to a view-model and five show/hide flags. It exposes the
 * screen's views and two nested bindings as final fields. The setters are abstract and implemented
 * in ActivityEndRideBindingImpl, which records each value and schedules a rebind; the getters
 * return whatever was last stored. The static inflate and bind methods are the entry points: they
 * create the view tree from R.layout.activity_end_ride or attach to an existing one, then return
 * the concrete binding.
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

public abstract class ActivityEndRideBinding extends ViewDataBinding {
  @NonNull
  public final com.meldalin.android.view.CustomSwipeButton btnEndRide;

  /**
   * These are bindings for included layouts, not views, so the views inside them are reached
   * through these objects.
   */
  @NonNull
  public final com.meldalin.android.databinding.HomeBottomEndrideBinding includeBottom;

  @NonNull
  public final com.meldalin.android.databinding.StartRideAnimationBinding includeStartRide;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llEndRideBottomLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat lnrEndRideAnim;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView map;

  @NonNull
  public final android.widget.ToggleButton togglePlay;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtParkWarningMessage;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtParkWarningSubMessage;

  /**
   * Holds the view-model last passed to setVm. It is read when a click is handled, not while
   * binding, so it may be null until set.
   */
  @Bindable
  protected com.meldalin.android.ui.endride.EndRideViewModel mVm;

  /**
   * The flags are boxed and may be null. The implementation unboxes them with safeUnbox, so null
   * behaves like false and hides the view.
   */
  @Bindable
  protected java.lang.Boolean mIsShowEndRideButton;

  @Bindable
  protected java.lang.Boolean mIsShowEndRideButtonLabel;

  @Bindable
  protected java.lang.Boolean mIsShowLiveRideSheet;

  @Bindable
  protected java.lang.Boolean mIsShowParkingRequiredWarning;

  @Bindable
  protected java.lang.Boolean mIsShowPauseButton;

  /**
   * _localFieldCount is the number of observed child objects; the implementation passes 2, one for
   * each included binding.
   */
  protected ActivityEndRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.meldalin.android.view.CustomSwipeButton btnEndRide,
      com.meldalin.android.databinding.HomeBottomEndrideBinding includeBottom,
      com.meldalin.android.databinding.StartRideAnimationBinding includeStartRide,
      androidx.appcompat.widget.LinearLayoutCompat llEndRideBottomLayout,
      androidx.appcompat.widget.LinearLayoutCompat lnrEndRideAnim,
      androidx.fragment.app.FragmentContainerView map,
      android.widget.ToggleButton togglePlay,
      com.google.android.material.textview.MaterialTextView txtParkWarningMessage,
      com.google.android.material.textview.MaterialTextView txtParkWarningSubMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndRide = btnEndRide;
    this.includeBottom = includeBottom;
    this.includeStartRide = includeStartRide;
    this.llEndRideBottomLayout = llEndRideBottomLayout;
    this.lnrEndRideAnim = lnrEndRideAnim;
    this.map = map;
    this.togglePlay = togglePlay;
    this.txtParkWarningMessage = txtParkWarningMessage;
    this.txtParkWarningSubMessage = txtParkWarningSubMessage;
  }

  /**
   * Each setter stores its value in the matching protected field, marks it dirty and requests a
   * rebind; the views change on the next bindings pass.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.endride.EndRideViewModel vm);

  @Nullable
  public com.meldalin.android.ui.endride.EndRideViewModel getVm() {
    return mVm;
  }

  public abstract void setIsShowEndRideButton(@Nullable java.lang.Boolean isShowEndRideButton);

  @Nullable
  public java.lang.Boolean getIsShowEndRideButton() {
    return mIsShowEndRideButton;
  }

  public abstract void setIsShowEndRideButtonLabel(@Nullable java.lang.Boolean isShowEndRideButtonLabel);

  @Nullable
  public java.lang.Boolean getIsShowEndRideButtonLabel() {
    return mIsShowEndRideButtonLabel;
  }

  public abstract void setIsShowLiveRideSheet(@Nullable java.lang.Boolean isShowLiveRideSheet);

  @Nullable
  public java.lang.Boolean getIsShowLiveRideSheet() {
    return mIsShowLiveRideSheet;
  }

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
   * Uses the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityEndRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_end_ride under root, attaching it only if
   * attachToRoot is true, and returns the binding built for that layout.
   */
  @NonNull
  @Deprecated
  public static ActivityEndRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEndRideBinding>inflateInternal(inflater, R.layout.activity_end_ride, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is returned unattached, and LayoutInflater does not apply
   * its layout_* attributes.
   */
  @NonNull
  public static ActivityEndRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEndRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEndRideBinding>inflateInternal(inflater, R.layout.activity_end_ride, null, false, component);
  }

  /**
   * For a view tree that is already inflated from this layout; the cast assumes the view came from
   * R.layout.activity_end_ride.
   */
  public static ActivityEndRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEndRideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEndRideBinding)bind(component, view, R.layout.activity_end_ride);
  }
}
