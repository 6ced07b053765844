/*
 * Typed binding for the activity_ticket_details layout that exposes an app toolbar, a details text
 * view and a chat RecyclerView as public final fields, and declares no bindable variables. The
 * views are supplied once through the protected constructor. Static factories inflate
 * activity_ticket_details or attach to an already inflated view, using DataBindingUtil's default
 * component when the caller gives none.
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

public abstract class ActivityTicketDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar includeAppbar;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtTicketDetails;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChat;

  /**
   * The fields are final and set only here, in the order toolbar, details text, then chat list.
   */
  protected ActivityTicketDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.meldalin.android.view.CustomAppToolBar includeAppbar,
      com.google.android.material.textview.MaterialTextView txtTicketDetails,
      androidx.recyclerview.widget.RecyclerView rvChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppbar = includeAppbar;
    this.txtTicketDetails = txtTicketDetails;
    this.rvChat = rvChat;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root, while false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTicketDetailsBinding>inflateInternal(inflater, R.layout.activity_ticket_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTicketDetailsBinding>inflateInternal(inflater, R.layout.activity_ticket_details, null, false, component);
  }

  public static ActivityTicketDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTicketDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view inflated from activity_ticket_details and casts the result to
    // this type.
    return (ActivityTicketDetailsBinding)bind(component, view, R.layout.activity_ticket_details);
  }
}
