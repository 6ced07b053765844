/*
 * Typed entry points for the comment view layout, exposing its header and comment text views and
 * the commentData variable. The constructor only stores the two views the subclass passes in.
 * setCommentData is left to the subclass, and getCommentData returns the stored field, which stays
 * null until set. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones, which inflate or bind R.layout.view_comment.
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

public abstract class ViewCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView comment;

  @NonNull
  public final android.widget.TextView header;

  @Bindable
  protected com.meldalin.android.view.customestoryview.model.Comment mCommentData;

  protected ViewCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView comment,
      android.widget.TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.header = header;
  }

  public abstract void setCommentData(@Nullable com.meldalin.android.view.customestoryview.model.Comment commentData);

  @Nullable
  public com.meldalin.android.view.customestoryview.model.Comment getCommentData() {
    return mCommentData;
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewCommentBinding>inflateInternal(inflater, R.layout.view_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout gets no layout parameters until it is added to a container.
    return ViewDataBinding.<ViewCommentBinding>inflateInternal(inflater, R.layout.view_comment, null, false, component);
  }

  public static ViewCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_comment layout for the cast to this binding type to fit.
    return (ViewCommentBinding)bind(component, view, R.layout.view_comment);
  }
}
