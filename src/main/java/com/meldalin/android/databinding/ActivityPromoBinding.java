/*
 * Exposes the seven views of the activity_promo layout as final fields: enter-code and
 * share-referral buttons, the CustomAppToolBar, two RecyclerViews and two text views. Static
 * inflate and bind methods create or attach the binding through ViewDataBinding with
 * R.layout.activity_promo. The concrete subclass locates the views and passes them to the
 * protected constructor. That constructor takes its parameters in alphabetical order, not in the
 * order of the slots the views were found in.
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

public abstract class ActivityPromoBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnEnterCode;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnShareReferral;

  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar includeAppbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvOffers;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPromo;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtNoPromo;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtReferralCode;

  /**
   * Parameter order must match the subclass call exactly, since all seven arguments are views and
   * several share a type; swapping rvOffers and rvPromo would still compile.
   */
  protected ActivityPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnEnterCode,
      com.google.android.material.button.MaterialButton btnShareReferral,
      com.meldalin.android.view.CustomAppToolBar includeAppbar,
      androidx.recyclerview.widget.RecyclerView rvOffers,
      androidx.recyclerview.widget.RecyclerView rvPromo,
      com.google.android.material.textview.MaterialTextView txtNoPromo,
      com.google.android.material.textview.MaterialTextView txtReferralCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterCode = btnEnterCode;
    this.btnShareReferral = btnShareReferral;
    this.includeAppbar = includeAppbar;
    this.rvOffers = rvOffers;
    this.rvPromo = rvPromo;
    this.txtNoPromo = txtNoPromo;
    this.txtReferralCode = txtReferralCode;
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityPromoBinding>inflateInternal(inflater, R.layout.activity_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned tree is detached.
    return ViewDataBinding.<ActivityPromoBinding>inflateInternal(inflater, R.layout.activity_promo, null, false, component);
  }

  public static ActivityPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_promo layout.
    return (ActivityPromoBinding)bind(component, view, R.layout.activity_promo);
  }
}
