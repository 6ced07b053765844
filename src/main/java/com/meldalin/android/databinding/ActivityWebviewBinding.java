/*
 * Holds the views of the activity_webview layout and a bindable HelpViewModel, and offers static
 * factories that inflate that layout or wrap an existing view from it. Each inflate or bind
 * overload either supplies the default component from DataBindingUtil or accepts one. It then
 * hands R.layout.activity_webview to the ViewDataBinding helpers, and setVm is left to a subclass.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.meldalin.android.R;
import com.meldalin.android.ui.main.menu.helpcenter.HelpViewModel;
import com.meldalin.android.view.AdvancedWebView;
import com.meldalin.android.view.CustomAppToolBar;
import com.meldalin.android.view.customestoryview.view.SnappyStoryView;

public abstract class ActivityWebviewBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnWebContinue;

  @NonNull
  public final CustomAppToolBar includeAppbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SnappyStoryView snapCard;

  @NonNull
  public final AdvancedWebView webView;

  /**
   * Stays null until a subclass's setVm stores a model; getVm returns it unchanged.
   */
  @Bindable
  protected HelpViewModel mVm;

  /**
   * Each view is stored once into a final field, so the caller fixes which inflated view fills
   * which field.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnWebContinue, CustomAppToolBar includeAppbar, ProgressBar progressBar,
      FrameLayout rootView, SnappyStoryView snapCard, AdvancedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWebContinue = btnWebContinue;
    this.includeAppbar = includeAppbar;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.snapCard = snapCard;
    this.webView = webView;
  }

  public abstract void setVm(@Nullable HelpViewModel vm);

  @Nullable
  public HelpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller gets a detached view tree.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_webview instead of inflating a new one.
   */
  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding, so the result is cast to this type.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
