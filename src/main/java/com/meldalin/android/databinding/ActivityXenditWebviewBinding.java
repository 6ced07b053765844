/*
 * Abstract base for the webview layout binding. It holds final references to the layout's toolbar,
 * progress indicator, frame layout and web view, plus a bindable view-model field that a subclass
 * writes through setVm. The static inflate overloads all end in ViewDataBinding.inflateInternal
 * with this layout's resource id, and the bind overloads end in ViewDataBinding's bind with the
 * same id. Overloads that take no component pass DataBindingUtil's default component.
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

public abstract class ActivityXenditWebviewBinding extends ViewDataBinding {
  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar includeAppbar;

  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;

  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final android.webkit.WebView webViewXendit;

  /**
   * Read by getVm and set only by a subclass's setVm.
   */
  @Bindable
  protected com.meldalin.android.ui.main.menu.xenditpayment.web.XenditWebViewModel mVm;

  protected ActivityXenditWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.meldalin.android.view.CustomAppToolBar includeAppbar,
      com.google.android.material.progressindicator.CircularProgressIndicator progressBar,
      android.widget.FrameLayout rootView,
      android.webkit.WebView webViewXendit) {
    // _localFieldCount goes straight to ViewDataBinding; the view references are then stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppbar = includeAppbar;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.webViewXendit = webViewXendit;
  }

  public abstract void setVm(@Nullable com.meldalin.android.ui.main.menu.xenditpayment.web.XenditWebViewModel vm);

  @Nullable
  public com.meldalin.android.ui.main.menu.xenditpayment.web.XenditWebViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityXenditWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXenditWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityXenditWebviewBinding>inflateInternal(inflater, R.layout.activity_xendit_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXenditWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXenditWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view is inflated detached.
    return ViewDataBinding.<ActivityXenditWebviewBinding>inflateInternal(inflater, R.layout.activity_xendit_webview, null, false, component);
  }

  public static ActivityXenditWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXenditWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type.
    return (ActivityXenditWebviewBinding)bind(component, view, R.layout.activity_xendit_webview);
  }
}
