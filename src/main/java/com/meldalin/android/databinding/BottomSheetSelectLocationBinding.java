/*
 * Declares the bound views and two bindable variables, isShowGps and vm, for the select-location
 * bottom sheet. The setters are abstract, so the views only react once a concrete subclass
 * implements them. The getters just return whatever was last stored. The inflate overloads and the
 * bind overloads all end in ViewDataBinding, either directly or through the default binding
 * component, using the layout bottom_sheet_select_location.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;
import com.meldalin.android.ui.main.menu.keepvehicle.selectlocation.SelectLocationViewModel;
import com.meldalin.android.view.CustomScrollView;

/**
 * Abstract, so this class is never created directly. inflateInternal and bind return a concrete
 * subclass for this layout.
 */
public abstract class BottomSheetSelectLocationBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final AppCompatImageView btnGps;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RelativeLayout rlMapView;

  @NonNull
  public final RecyclerView rvNearLocationList;

  @NonNull
  public final CustomScrollView scrollLocation;

  @NonNull
  public final MaterialTextView txtNearLocation;

  @NonNull
  public final MaterialTextView txtPaymentMethod;

  @NonNull
  public final View viewSlider;

  /**
   * A boxed Boolean, so it can be null as well as true or false. getIsShowGps returns null until a
   * value has been set.
   */
  @Bindable
  protected Boolean mIsShowGps;

  /**
   * The view model that the layout's expressions read from. It is null until setVm stores one.
   */
  @Bindable
  protected SelectLocationViewModel mVm;

  /**
   * The view references are assigned after the superclass constructor returns. _localFieldCount is
   * passed through unchanged.
   */
  protected BottomSheetSelectLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout bottomSheet, AppCompatImageView btnGps, AppCompatImageView imgClose,
      FragmentContainerView map, RelativeLayout rlMapView, RecyclerView rvNearLocationList,
      CustomScrollView scrollLocation, MaterialTextView txtNearLocation,
      MaterialTextView txtPaymentMethod, View viewSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnGps = btnGps;
    this.imgClose = imgClose;
    this.map = map;
    this.rlMapView = rlMapView;
    this.rvNearLocationList = rvNearLocationList;
    this.scrollLocation = scrollLocation;
    this.txtNearLocation = txtNearLocation;
    this.txtPaymentMethod = txtPaymentMethod;
    this.viewSlider = viewSlider;
  }

  /**
   * Abstract: the implementing subclass decides how it stores the value and requests a rebind.
   */
  public abstract void setIsShowGps(@Nullable Boolean isShowGps);

  @Nullable
  public Boolean getIsShowGps() {
    return mIsShowGps;
  }

  public abstract void setVm(@Nullable SelectLocationViewModel vm);

  @Nullable
  public SelectLocationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BottomSheetSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this matches calling the deprecated overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot through to inflateInternal together with this class's layout id.
    return ViewDataBinding.<BottomSheetSelectLocationBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_location, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller has to add the returned root to a view hierarchy.
    return ViewDataBinding.<BottomSheetSelectLocationBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_location, null, false, component);
  }

  public static BottomSheetSelectLocationBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSelectLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the superclass's static bind to this type, using this class's layout id.
    return (BottomSheetSelectLocationBinding)bind(component, view, R.layout.bottom_sheet_select_location);
  }
}
