/*
 * Gives typed, non-null access to the views of the date-selection bottom sheet, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that layout and hand the resulting root to
 * bind. bind looks up every view by id in a fixed order. If any lookup comes back empty, bind
 * stops and throws, naming the missing id. If all are found, it builds an instance whose final
 * fields never change afterwards.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;
import com.meldalin.android.view.CustomMaterialButton;
import com.meldalin.android.view.customseekbar.SeekbarD2;

/**
 * Can only be created through bind, because the constructor is private. The inflate methods reach
 * it by way of bind.
 */
public final class BottomSheetSelectDatesBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to CoordinatorLayout. The cast comes only after every
   * lookup has succeeded, so a root of another type gives a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomMaterialButton btn1Day;

  @NonNull
  public final CustomMaterialButton btn30Day;

  @NonNull
  public final CustomMaterialButton btn7Day;

  @NonNull
  public final DateRangeCalendarView cdrvCalendar;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatImageView imgCalendar;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgReturn;

  @NonNull
  public final ConstraintLayout layoutDateSelector;

  @NonNull
  public final ConstraintLayout layoutPickupDate;

  @NonNull
  public final ConstraintLayout layoutReturnDate;

  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final LinearLayoutCompat lnrSeekBarEnd;

  @NonNull
  public final MaterialTextView progressText;

  @NonNull
  public final RecyclerView rvTimePicker;

  @NonNull
  public final NestedScrollView scrollLocation;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final SeekbarD2 seekbarEndDate;

  @NonNull
  public final SeekbarD2 seekbarStartDate;

  @NonNull
  public final MaterialTextView txtEndDate;

  @NonNull
  public final MaterialTextView txtPickup;

  @NonNull
  public final MaterialTextView txtPickupDate;

  @NonNull
  public final MaterialTextView txtPickupTime;

  @NonNull
  public final MaterialTextView txtReturn;

  @NonNull
  public final MaterialTextView txtReturnDate;

  @NonNull
  public final MaterialTextView txtReturnTime;

  @NonNull
  public final MaterialTextView txtSelectDateTitle;

  @NonNull
  public final MaterialTextView txtStartDate;

  /**
   * Filled from the id view_slider, not from an id spelled like the field name.
   */
  @NonNull
  public final View viewSlider;

  /**
   * Stores the references without checking them for null. bind only calls this constructor after
   * each lookup has returned a view.
   */
  private BottomSheetSelectDatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomMaterialButton btn1Day, @NonNull CustomMaterialButton btn30Day,
      @NonNull CustomMaterialButton btn7Day, @NonNull DateRangeCalendarView cdrvCalendar,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView imgCalendar, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgReturn, @NonNull ConstraintLayout layoutDateSelector,
      @NonNull ConstraintLayout layoutPickupDate, @NonNull ConstraintLayout layoutReturnDate,
      @NonNull LinearLayout llDays, @NonNull LinearLayoutCompat lnrSeekBarEnd,
      @NonNull MaterialTextView progressText, @NonNull RecyclerView rvTimePicker,
      @NonNull NestedScrollView scrollLocation, @NonNull AppCompatSeekBar seekBar,
      @NonNull SeekbarD2 seekbarEndDate, @NonNull SeekbarD2 seekbarStartDate,
      @NonNull MaterialTextView txtEndDate, @NonNull MaterialTextView txtPickup,
      @NonNull MaterialTextView txtPickupDate, @NonNull MaterialTextView txtPickupTime,
      @NonNull MaterialTextView txtReturn, @NonNull MaterialTextView txtReturnDate,
      @NonNull MaterialTextView txtReturnTime, @NonNull MaterialTextView txtSelectDateTitle,
      @NonNull MaterialTextView txtStartDate, @NonNull View viewSlider) {
    this.rootView = rootView;
    this.btn1Day = btn1Day;
    this.btn30Day = btn30Day;
    this.btn7Day = btn7Day;
    this.cdrvCalendar = cdrvCalendar;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imgCalendar = imgCalendar;
    this.imgClose = imgClose;
    this.imgReturn = imgReturn;
    this.layoutDateSelector = layoutDateSelector;
    this.layoutPickupDate = layoutPickupDate;
    this.layoutReturnDate = layoutReturnDate;
    this.llDays = llDays;
    this.lnrSeekBarEnd = lnrSeekBarEnd;
    this.progressText = progressText;
    this.rvTimePicker = rvTimePicker;
    this.scrollLocation = scrollLocation;
    this.seekBar = seekBar;
    this.seekbarEndDate = seekbarEndDate;
    this.seekbarStartDate = seekbarStartDate;
    this.txtEndDate = txtEndDate;
    this.txtPickup = txtPickup;
    this.txtPickupDate = txtPickupDate;
    this.txtPickupTime = txtPickupTime;
    this.txtReturn = txtReturn;
    this.txtReturnDate = txtReturnDate;
    this.txtReturnTime = txtReturnTime;
    this.txtSelectDateTitle = txtSelectDateTitle;
    this.txtStartDate = txtStartDate;
    this.viewSlider = viewSlider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view object that bind received, not a new one.
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent to build LayoutParams for the root, so the
    // layout_* attributes on the root element of the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutParams can be built for the root. Attaching is
    // always false here, so inflate returns the layout's own root and not the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.bottom_sheet_select_dates, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      // The view is added before bind runs. If a view then turns out to be missing, the exception
      // is thrown while the root is already attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the views in the order written, and only until the first one that is missing. For
   * example, if btn1Day is found but btn30Day is not, id is left as R.id.btn30Day and the later
   * lookups never run. ViewBindings.findChildViewById searches the views beneath rootView.
   */
  @NonNull
  public static BottomSheetSelectDatesBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id for the error message.
    int id;
    // A break from this labelled block skips the return and goes straight to building the
    // exception message.
    missingId: {
      id = R.id.btn1Day;
      // The result type is inferred from the variable it is assigned to. A view that has the right
      // id but a different class therefore fails here with a ClassCastException, not with the
      // missing-view error.
      CustomMaterialButton btn1Day = ViewBindings.findChildViewById(rootView, id);
      if (btn1Day == null) {
        break missingId;
      }

      id = R.id.btn30Day;
      CustomMaterialButton btn30Day = ViewBindings.findChildViewById(rootView, id);
      if (btn30Day == null) {
        break missingId;
      }

      id = R.id.btn7Day;
      CustomMaterialButton btn7Day = ViewBindings.findChildViewById(rootView, id);
      if (btn7Day == null) {
        break missingId;
      }

      id = R.id.cdrvCalendar;
      DateRangeCalendarView cdrvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cdrvCalendar == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      AppCompatImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgReturn;
      AppCompatImageView imgReturn = ViewBindings.findChildViewById(rootView, id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.layoutDateSelector;
      ConstraintLayout layoutDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateSelector == null) {
        break missingId;
      }

      id = R.id.layoutPickupDate;
      ConstraintLayout layoutPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickupDate == null) {
        break missingId;
      }

      id = R.id.layoutReturnDate;
      ConstraintLayout layoutReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnDate == null) {
        break missingId;
      }

      id = R.id.llDays;
      LinearLayout llDays = ViewBindings.findChildViewById(rootView, id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.lnrSeekBarEnd;
      LinearLayoutCompat lnrSeekBarEnd = ViewBindings.findChildViewById(rootView, id);
      if (lnrSeekBarEnd == null) {
        break missingId;
      }

      id = R.id.progressText;
      MaterialTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rvTimePicker;
      RecyclerView rvTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (rvTimePicker == null) {
        break missingId;
      }

      id = R.id.scrollLocation;
      NestedScrollView scrollLocation = ViewBindings.findChildViewById(rootView, id);
      if (scrollLocation == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekbarEndDate;
      SeekbarD2 seekbarEndDate = ViewBindings.findChildViewById(rootView, id);
      if (seekbarEndDate == null) {
        break missingId;
      }

      id = R.id.seekbarStartDate;
      SeekbarD2 seekbarStartDate = ViewBindings.findChildViewById(rootView, id);
      if (seekbarStartDate == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      MaterialTextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtPickup;
      MaterialTextView txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      id = R.id.txtPickupDate;
      MaterialTextView txtPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupDate == null) {
        break missingId;
      }

      id = R.id.txtPickupTime;
      MaterialTextView txtPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupTime == null) {
        break missingId;
      }

      id = R.id.txtReturn;
      MaterialTextView txtReturn = ViewBindings.findChildViewById(rootView, id);
      if (txtReturn == null) {
        break missingId;
      }

      id = R.id.txtReturnDate;
      MaterialTextView txtReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnDate == null) {
        break missingId;
      }

      id = R.id.txtReturnTime;
      MaterialTextView txtReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnTime == null) {
        break missingId;
      }

      id = R.id.txtSelectDateTitle;
      MaterialTextView txtSelectDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectDateTitle == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      MaterialTextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      // The id here is view_slider, while the field it fills is viewSlider, so renaming either one
      // must keep this lookup in step.
      id = R.id.view_slider;
      View viewSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewSlider == null) {
        break missingId;
      }

      // Reached only after all 31 lookups have found a view. The argument order must match the
      // parameter order of the private constructor.
      return new BottomSheetSelectDatesBinding((CoordinatorLayout) rootView, btn1Day, btn30Day,
          btn7Day, cdrvCalendar, guideline1, guideline2, guideline3, imgCalendar, imgClose,
          imgReturn, layoutDateSelector, layoutPickupDate, layoutReturnDate, llDays, lnrSeekBarEnd,
          progressText, rvTimePicker, scrollLocation, seekBar, seekbarEndDate, seekbarStartDate,
          txtEndDate, txtPickup, txtPickupDate, txtPickupTime, txtReturn, txtReturnDate,
          txtReturnTime, txtSelectDateTitle, txtStartDate, viewSlider);
    }
    // id still holds the id of the lookup that failed, so the message names that view, for example
    // "Missing required view with ID: com.meldalin.android:id/imgClose".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an exception about inflation or resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
