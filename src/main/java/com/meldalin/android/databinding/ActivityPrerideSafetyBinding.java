/*
 * Exposes the four views of the activity_preride_safety layout as final fields: title and message
 * text, a WebView and a continue button. Static methods inflate that layout or attach to a view
 * already inflated from it. Each of these methods ends in a ViewDataBinding library call keyed by
 * R.layout.activity_preride_safety. The concrete subclass locates the views and hands them to the
 * protected constructor.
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

public abstract class ActivityPrerideSafetyBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtMessage;

  @NonNull
  public final android.webkit.WebView webView;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnContinue;

  /**
   * Only stores the views that the subclass has already found and cast; _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  protected ActivityPrerideSafetyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textview.MaterialTextView txtTitle,
      com.google.android.material.textview.MaterialTextView txtMessage,
      android.webkit.WebView webView,
      com.google.android.material.button.MaterialButton btnContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.txtMessage = txtMessage;
    this.webView = webView;
    this.btnContinue = btnContinue;
  }

  @NonNull
  public static ActivityPrerideSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrerideSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityPrerideSafetyBinding>inflateInternal(inflater, R.layout.activity_preride_safety, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrerideSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrerideSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned tree is detached.
    return ViewDataBinding.<ActivityPrerideSafetyBinding>inflateInternal(inflater, R.layout.activity_preride_safety, null, false, component);
  }

  public static ActivityPrerideSafetyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrerideSafetyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_preride_safety layout.
    return (ActivityPrerideSafetyBinding)bind(component, view, R.layout.activity_preride_safety);
  }
}
