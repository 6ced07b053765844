/*
 * Exposes the views of the activity_my_tickets layout as typed final fields and holds a
 * MyTicketsViewModel variable for the layout's expressions. Callers get instances from the static
 * inflate and bind methods, which hand the layout id to ViewDataBinding. A subclass supplies
 * setVm; the model it stores in mVm is read back through getVm. The two buttons, two ShadowLayout
 * views, toggle container and RecyclerView are set once by the constructor, and the included app
 * bar and no-record layouts are exposed as bindings of their own.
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

public abstract class ActivityMyTicketsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnActive;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnHistory;

  /**
   * Binding of an included layout rather than a plain view; its own fields reach that layout's
   * child views.
   */
  @NonNull
  public final com.meldalin.android.databinding.CustomAppToolBarBinding includeAppbar;

  @NonNull
  public final com.meldalin.android.databinding.IncludeNoRecordBinding includeNoRecord;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMyTickets;

  @NonNull
  public final com.meldalin.common.utility.shadowlayout.ShadowLayout sbBtnHistory;

  @NonNull
  public final com.meldalin.common.utility.shadowlayout.ShadowLayout sbBtnRightAgreement;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat toggleButtonTickets;

  /**
   * Backing field for the vm variable; getVm returns it unchanged, and it is null while no model
   * has been stored.
   */
  @Bindable
  protected com.meldalin.android.ui.main.menu.helpcenter.mytickets.MyTicketsViewModel mVm;

  /**
   * Each view argument is stored in its same-named final field; _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve for change tracking.
   */
  protected ActivityMyTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnActive,
      androidx.appcompat.widget.AppCompatButton btnHistory,
      com.meldalin.android.databinding.CustomAppToolBarBinding includeAppbar,
      com.meldalin.android.databinding.IncludeNoRecordBinding includeNoRecord,
      androidx.recyclerview.widget.RecyclerView rvMyTickets,
      com.meldalin.common.utility.shadowlayout.ShadowLayout sbBtnHistory,
      com.meldalin.common.utility.shadowlayout.ShadowLayout sbBtnRightAgreement,
      androidx.appcompat.widget.LinearLayoutCompat toggleButtonTickets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.btnHistory = btnHistory;
    this.includeAppbar = includeAppbar;
    this.includeNoRecord = includeNoRecord;
    this.rvMyTickets = rvMyTickets;
    this.sbBtnHistory = sbBtnHistory;
    this.sbBtnRightAgreement = sbBtnRightAgreement;
    this.toggleButtonTickets = toggleButtonTickets;
  }

  public abstract void setVm(@Nullable com.meldalin.android.ui.main.menu.helpcenter.mytickets.MyTicketsViewModel vm);

  @Nullable
  public com.meldalin.android.ui.main.menu.helpcenter.mytickets.MyTicketsViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which is null unless one was registered with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ActivityMyTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root, but the binding for the new layout
   * is still what comes back; component is passed through untyped.
   */
  @NonNull
  @Deprecated
  public static ActivityMyTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTicketsBinding>inflateInternal(inflater, R.layout.activity_my_tickets, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached until the caller places it, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTicketsBinding>inflateInternal(inflater, R.layout.activity_my_tickets, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_my_tickets, using the default component.
   */
  public static ActivityMyTicketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyTicketsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyTicketsBinding)bind(component, view, R.layout.activity_my_tickets);
  }
}
