/*
 * Gives typed access to the views of the activity_help_center layout and holds one bindable
 * HelpViewModel slot. The inflate overloads build a new view tree from that layout and bind it.
 * The bind overloads attach to a tree already inflated from it. Every path ends in ViewDataBinding
 * with R.layout.activity_help_center and, unless one is passed, DataBindingUtil's default
 * component. A concrete subclass supplies the view references through the protected constructor
 * and implements setVm.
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

public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageView3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView appCompatTextView3;

  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar includeAppbar;

  @NonNull
  public final com.google.android.material.card.MaterialCardView materialCardView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvHelp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtReport;

  /**
   * Holds the view model that getVm returns; it stays null until setVm is called.
   */
  @Bindable
  protected com.meldalin.android.ui.main.menu.helpcenter.HelpViewModel mVm;

  /**
   * Each reference is assigned once, and the fields are final, so a binding always points at the
   * views of the tree it was built from. _localFieldCount tells the base class how many observed
   * objects it tracks.
   */
  protected ActivityHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView appCompatImageView3,
      androidx.appcompat.widget.AppCompatTextView appCompatTextView3,
      com.meldalin.android.view.CustomAppToolBar includeAppbar,
      com.google.android.material.card.MaterialCardView materialCardView,
      androidx.recyclerview.widget.RecyclerView rcvHelp,
      androidx.appcompat.widget.AppCompatTextView txtReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatTextView3 = appCompatTextView3;
    this.includeAppbar = includeAppbar;
    this.materialCardView = materialCardView;
    this.rcvHelp = rcvHelp;
    this.txtReport = txtReport;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and applied; getVm only
   * returns what was placed in mVm.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.main.menu.helpcenter.HelpViewModel vm);

  @Nullable
  public com.meldalin.android.ui.main.menu.helpcenter.HelpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: true adds the new tree to root, while false uses
    // root only to supply layout params.
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and the caller must place
    // it, for example with setContentView.
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, null, false, component);
  }

  public static ActivityHelpCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, hence the cast; the view passed in must have been
    // inflated from activity_help_center.
    return (ActivityHelpCenterBinding)bind(component, view, R.layout.activity_help_center);
  }
}
