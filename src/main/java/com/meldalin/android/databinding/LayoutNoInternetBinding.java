/*
 * Exposes the retry, image, title and message views of the no-internet layout as final fields of
 * an abstract binding. A concrete subclass supplies those views from its constructor. The static
 * inflate and bind overloads fill in DataBindingUtil's default component when none is given, then
 * hand R.layout.layout_no_internet to ViewDataBinding, which picks the binding class to return.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;

public abstract class LayoutNoInternetBinding extends ViewDataBinding {
  /**
   * Fields are final and marked NonNull, so each one is assigned once in the constructor and must
   * be found in the inflated layout.
   */
  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final MaterialTextView txtMessage;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Takes the four views in alphabetical field order, and subclasses must pass them in exactly
   * this order. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected LayoutNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRetry, AppCompatImageView imgSuccess, MaterialTextView txtMessage,
      MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.imgSuccess = imgSuccess;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is the usual entry point. It adds only the default component before
    // forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoInternetBinding>inflateInternal(inflater, R.layout.layout_no_internet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return ViewDataBinding.<LayoutNoInternetBinding>inflateInternal(inflater, R.layout.layout_no_internet, null, false, component);
  }

  public static LayoutNoInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base-class bind, which uses the layout id to choose the binding
    // class for the view.
    return (LayoutNoInternetBinding)bind(component, view, R.layout.layout_no_internet);
  }
}
