/*
 * Typed binding for the activity_take_photo layout that exposes a title text, a photo image and
 * two buttons as public final fields, with no bindable variables. The protected constructor
 * receives those views already resolved from the view tree. The static factories inflate
 * activity_take_photo or attach to an existing view, and pass DataBindingUtil's default component
 * when none is given.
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

public abstract class ActivityTakePhotoBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgPhoto;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnRetake;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSubmit;

  /**
   * btnRetake and btnSubmit share a type, so swapping them in a subclass call would still compile
   * but would wire the fields to the wrong buttons.
   */
  protected ActivityTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textview.MaterialTextView txtTitle,
      androidx.appcompat.widget.AppCompatImageView imgPhoto,
      com.google.android.material.button.MaterialButton btnRetake,
      com.google.android.material.button.MaterialButton btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.imgPhoto = imgPhoto;
    this.btnRetake = btnRetake;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakePhotoBinding>inflateInternal(inflater, R.layout.activity_take_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and is not attached, which leaves adding the root
    // view to a hierarchy to the caller.
    return ViewDataBinding.<ActivityTakePhotoBinding>inflateInternal(inflater, R.layout.activity_take_photo, null, false, component);
  }

  public static ActivityTakePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing activity_take_photo view tree and casts the result to this type.
    return (ActivityTakePhotoBinding)bind(component, view, R.layout.activity_take_photo);
  }
}
