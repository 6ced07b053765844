/*
 * Declares the binding for the rental-checklist row layout: three view references fixed at
 * construction, plus a bindable mBean. Its static inflate and bind factories all resolve to
 * R.layout.row_rental_checklist through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component, and the deprecated ones let a caller supply one.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;
import com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.adapter.ReservationRental;

public abstract class RowRentalChecklistBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imgRoundCheck;

  @NonNull
  public final ConstraintLayout lnrCountry;

  @NonNull
  public final MaterialTextView txtRentalCheckListName;

  /**
   * Java's default makes this null until a bean is assigned; getBean returns it as is.
   */
  @Bindable
  protected ReservationRental mBean;

  /**
   * The views arrive already located; this class only keeps the references, which are final and
   * stay fixed for the binding's lifetime.
   */
  protected RowRentalChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgRoundCheck, ConstraintLayout lnrCountry,
      MaterialTextView txtRentalCheckListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRoundCheck = imgRoundCheck;
    this.lnrCountry = lnrCountry;
    this.txtRentalCheckListName = txtRentalCheckListName;
  }

  public abstract void setBean(@Nullable ReservationRental bean);

  @Nullable
  public ReservationRental getBean() {
    return mBean;
  }

  @NonNull
  public static RowRentalChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root; with false, root is still
    // passed through to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRentalChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowRentalChecklistBinding>inflateInternal(inflater, R.layout.row_rental_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static RowRentalChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row is inflated detached (root null, attachToRoot false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRentalChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowRentalChecklistBinding>inflateInternal(inflater, R.layout.row_rental_checklist, null, false, component);
  }

  public static RowRentalChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRentalChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_rental_checklist, since bind looks up the
    // binding for that layout id.
    return (RowRentalChecklistBinding)bind(component, view, R.layout.row_rental_checklist);
  }
}
