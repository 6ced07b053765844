/*
 * Declares the typed view holder for the end-ride bottom sheet layout: one final reference per
 * view with an id, plus three bindable inputs, a view model and two Boolean flags, whose setters a
 * subclass implements. The static inflate and bind methods create or attach an instance for
 * R.layout.home_bottom_endride, and the overloads without a component fall back to the default
 * data binding component. Callers read the view fields directly and hand data in through the
 * setters, and each getter returns the value last stored.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.meldalin.android.R;
import com.meldalin.android.ui.endride.EndRideViewModel;
import com.meldalin.common.utility.shadowlayout.ShadowLayout;

/**
 * Abstract so that a subclass supplies the setters and the binding logic; the view fields here are
 * set once in the constructor and never reassigned.
 */
public abstract class HomeBottomEndrideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialButton btnAddRide;

  @NonNull
  public final AppCompatImageView btnGps;

  @NonNull
  public final AppCompatImageView btnHelp;

  @NonNull
  public final AppCompatImageView btnInternalHelp;

  @NonNull
  public final ConstraintLayout constraintChild;

  @NonNull
  public final ConstraintLayout constraintDistance;

  @NonNull
  public final ConstraintLayout constraintKm;

  @NonNull
  public final ConstraintLayout constraintPause;

  @NonNull
  public final ConstraintLayout constraintRunningRide;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final AppCompatImageView imgDistance;

  @NonNull
  public final AppCompatImageView imgTime;

  @NonNull
  public final RecyclerView rcvEndRide;

  @NonNull
  public final ShadowLayout sbImgDistance;

  @NonNull
  public final ShadowLayout sbImgTime;

  @NonNull
  public final AppCompatTextView txtDistance;

  @NonNull
  public final AppCompatTextView txtPauseTime;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final AppCompatImageView viewTop;

  /**
   * Inputs for bound expressions: subclasses write them in their setters, and the getters below
   * read them back without any rebinding.
   */
  @Bindable
  protected EndRideViewModel mVm;

  @Bindable
  protected Boolean mIsParkingRequired;

  @Bindable
  protected Boolean mIsInternalFleet;

  /**
   * Receives every view already found by the subclass and only stores it; _localFieldCount tells
   * the base class how many observable fields the subclass may register.
   */
  protected HomeBottomEndrideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
      ConstraintLayout bottomSheet, MaterialButton btnAddRide, AppCompatImageView btnGps,
      AppCompatImageView btnHelp, AppCompatImageView btnInternalHelp,
      ConstraintLayout constraintChild, ConstraintLayout constraintDistance,
      ConstraintLayout constraintKm, ConstraintLayout constraintPause,
      ConstraintLayout constraintRunningRide, ConstraintLayout constraintTop,
      AppCompatImageView imgDistance, AppCompatImageView imgTime, RecyclerView rcvEndRide,
      ShadowLayout sbImgDistance, ShadowLayout sbImgTime, AppCompatTextView txtDistance,
      AppCompatTextView txtPauseTime, AppCompatTextView txtTime, View viewSpace,
      AppCompatImageView viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.bottomSheet = bottomSheet;
    this.btnAddRide = btnAddRide;
    this.btnGps = btnGps;
    this.btnHelp = btnHelp;
    this.btnInternalHelp = btnInternalHelp;
    this.constraintChild = constraintChild;
    this.constraintDistance = constraintDistance;
    this.constraintKm = constraintKm;
    this.constraintPause = constraintPause;
    this.constraintRunningRide = constraintRunningRide;
    this.constraintTop = constraintTop;
    this.imgDistance = imgDistance;
    this.imgTime = imgTime;
    this.rcvEndRide = rcvEndRide;
    this.sbImgDistance = sbImgDistance;
    this.sbImgTime = sbImgTime;
    this.txtDistance = txtDistance;
    this.txtPauseTime = txtPauseTime;
    this.txtTime = txtTime;
    this.viewSpace = viewSpace;
    this.viewTop = viewTop;
  }

  /**
   * Abstract so that each implementation decides which views to refresh; an implementation may
   * store the value without scheduling a rebind.
   */
  public abstract void setVm(@Nullable EndRideViewModel vm);

  @Nullable
  public EndRideViewModel getVm() {
    return mVm;
  }

  public abstract void setIsParkingRequired(@Nullable Boolean isParkingRequired);

  @Nullable
  public Boolean getIsParkingRequired() {
    return mIsParkingRequired;
  }

  public abstract void setIsInternalFleet(@Nullable Boolean isInternalFleet);

  @Nullable
  public Boolean getIsInternalFleet() {
    return mIsInternalFleet;
  }

  /**
   * Inflates with the default component; attachToRoot follows the LayoutInflater rule and adds the
   * new view to root only when true.
   */
  @NonNull
  public static HomeBottomEndrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped, and inflateInternal inflates the layout and returns
   * the binding created for it.
   */
  @Deprecated
  @NonNull
  public static HomeBottomEndrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBottomEndrideBinding>inflateInternal(inflater, R.layout.home_bottom_endride, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view gets no layout params from a container until it
   * is added somewhere.
   */
  @NonNull
  public static HomeBottomEndrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBottomEndrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBottomEndrideBinding>inflateInternal(inflater, R.layout.home_bottom_endride, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from home_bottom_endride, using the default
   * component.
   */
  public static HomeBottomEndrideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomEndrideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from home_bottom_endride, the layout id passed to bind.
    return (HomeBottomEndrideBinding)bind(component, view, R.layout.home_bottom_endride);
  }
}
