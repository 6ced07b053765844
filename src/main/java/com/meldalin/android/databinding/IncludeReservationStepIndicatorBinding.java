/*
 * Abstract binding for the include_reservation_step_indicator layout that exposes ten of its views
 * as public final fields: six AppCompatImageView, three MaterialTextView and one ConstraintLayout.
 * A subclass finds the views and hands them to the protected constructor, which stores each in its
 * field once. Callers can then reach the views directly without searching the hierarchy. Static
 * factories inflate the layout or bind an existing view, and the non-deprecated overloads fill in
 * DataBindingUtil's default component. No variable setters are declared here.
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

public abstract class IncludeReservationStepIndicatorBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is never reassigned.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView line1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView line2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView line3;

  /**
   * rentalProgressStatus is the only ConstraintLayout among the fields.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rentalProgressStatus;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView status1;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView status2;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView status3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView step1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView step2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView step3;

  /**
   * Arguments are stored in the order given. Many share a type, so a caller that swaps two
   * same-typed views compiles without error but exposes each under the wrong field.
   */
  protected IncludeReservationStepIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView line1,
      androidx.appcompat.widget.AppCompatImageView line2,
      androidx.appcompat.widget.AppCompatImageView line3,
      androidx.constraintlayout.widget.ConstraintLayout rentalProgressStatus,
      com.google.android.material.textview.MaterialTextView status1,
      com.google.android.material.textview.MaterialTextView status2,
      com.google.android.material.textview.MaterialTextView status3,
      androidx.appcompat.widget.AppCompatImageView step1,
      androidx.appcompat.widget.AppCompatImageView step2,
      androidx.appcompat.widget.AppCompatImageView step3) {
    // The observed-field count goes to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.rentalProgressStatus = rentalProgressStatus;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
  }

  @NonNull
  public static IncludeReservationStepIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated hierarchy is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeReservationStepIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates include_reservation_step_indicator through ViewDataBinding and casts the result to
    // this type.
    return ViewDataBinding.<IncludeReservationStepIndicatorBinding>inflateInternal(inflater, R.layout.include_reservation_step_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeReservationStepIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeReservationStepIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller must insert the root view into a
    // hierarchy.
    return ViewDataBinding.<IncludeReservationStepIndicatorBinding>inflateInternal(inflater, R.layout.include_reservation_step_indicator, null, false, component);
  }

  public static IncludeReservationStepIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeReservationStepIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tied to this view, or creates one for
    // include_reservation_step_indicator, cast to this type.
    return (IncludeReservationStepIndicatorBinding)bind(component, view, R.layout.include_reservation_step_indicator);
  }
}
