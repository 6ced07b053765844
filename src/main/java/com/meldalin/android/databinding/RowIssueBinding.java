/*
 * Gives typed access to the row_issue layout through the data binding library; this type adds no
 * view fields. The inflate overloads create the view tree, and the bind overloads attach a binding
 * to a view tree that already exists. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one.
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

public abstract class RowIssueBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected RowIssueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout parameters. A null root is used for neither.
    return ViewDataBinding.<RowIssueBinding>inflateInternal(inflater, R.layout.row_issue, root, attachToRoot, component);
  }

  @NonNull
  public static RowIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the returned row has no parent and default layout
    // parameters.
    return ViewDataBinding.<RowIssueBinding>inflateInternal(inflater, R.layout.row_issue, null, false, component);
  }

  public static RowIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from row_issue, since the library picks the
    // binding class from that layout.
    return (RowIssueBinding)bind(component, view, R.layout.row_issue);
  }
}
