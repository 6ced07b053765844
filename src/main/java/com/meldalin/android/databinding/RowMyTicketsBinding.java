/*
 * Exposes the row_my_tickets layout as a binding with three MaterialTextView fields for ticket
 * title, description and status. The fields are final and are assigned once in the constructor.
 * The inflate and bind overloads go through ViewDataBinding, with
 * DataBindingUtil.getDefaultComponent() filled in whenever a component is not given. The layout
 * has no expressions, so callers set the text on these views themselves.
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

public abstract class RowMyTicketsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTicketTitle;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTicketDescription;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTicketStatus;

  /**
   * The views are taken in title, description, status order, and each is assigned to the field of
   * the same name.
   */
  protected RowMyTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textview.MaterialTextView txtTicketTitle,
      com.google.android.material.textview.MaterialTextView txtTicketDescription,
      com.google.android.material.textview.MaterialTextView txtTicketStatus) {
    // Passes the component, the root and the observable field count, which is 0 for this layout,
    // to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTicketTitle = txtTicketTitle;
    this.txtTicketDescription = txtTicketDescription;
    this.txtTicketStatus = txtTicketStatus;
  }

  @NonNull
  public static RowMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root. False only uses root for layout parameters, and a
    // null root skips both.
    return ViewDataBinding.<RowMyTicketsBinding>inflateInternal(inflater, R.layout.row_my_tickets, root, attachToRoot, component);
  }

  @NonNull
  public static RowMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the row is returned without a parent.
    return ViewDataBinding.<RowMyTicketsBinding>inflateInternal(inflater, R.layout.row_my_tickets, null, false, component);
  }

  public static RowMyTicketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyTicketsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only fits views inflated from row_my_tickets, because that layout determines the
    // binding class.
    return (RowMyTicketsBinding)bind(component, view, R.layout.row_my_tickets);
  }
}
