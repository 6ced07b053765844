/*
 * Base binding for the quick-support bottom sheet. It holds final references to the sheet's cells,
 * icons, texts, scroll view and slider, plus two bindable Booleans whose setters are left to a
 * subclass. The static inflate and bind helpers build an instance from the
 * bottomsheet_quick_support layout through ViewDataBinding. The non-deprecated overloads fill in
 * DataBindingUtil's default component.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;

public abstract class BottomsheetQuickSupportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cellFaq;

  @NonNull
  public final ConstraintLayout cellHowtoRide;

  @NonNull
  public final ConstraintLayout cellMyTicket;

  @NonNull
  public final ConstraintLayout cellPhoneContact;

  @NonNull
  public final ConstraintLayout cellReportIssue;

  @NonNull
  public final AppCompatImageView imgCall;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgEmail;

  @NonNull
  public final AppCompatImageView imgFaq;

  @NonNull
  public final AppCompatImageView imgHowRide;

  @NonNull
  public final AppCompatImageView imgMyTicket;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialTextView txtEmail;

  @NonNull
  public final MaterialTextView txtFaq;

  @NonNull
  public final MaterialTextView txtHowRide;

  @NonNull
  public final MaterialTextView txtMyTicket;

  @NonNull
  public final MaterialTextView txtPhoneNo;

  @NonNull
  public final MaterialTextView txtQuickSupport;

  @NonNull
  public final View viewSlider;

  /**
   * Declared without an initializer, so it starts null; getIsShowHideRide returns it as it stands.
   */
  @Bindable
  protected Boolean mIsShowHideRide;

  /**
   * Starts null in the same way and is read back unchanged by getIsShowHideFaq.
   */
  @Bindable
  protected Boolean mIsShowHideFaq;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored as given, with
   * no null checks.
   */
  protected BottomsheetQuickSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cellFaq, ConstraintLayout cellHowtoRide, ConstraintLayout cellMyTicket,
      ConstraintLayout cellPhoneContact, ConstraintLayout cellReportIssue, AppCompatImageView imgCall,
      AppCompatImageView imgClose, AppCompatImageView imgEmail, AppCompatImageView imgFaq,
      AppCompatImageView imgHowRide, AppCompatImageView imgMyTicket, NestedScrollView nestedScrollView,
      MaterialTextView txtEmail, MaterialTextView txtFaq, MaterialTextView txtHowRide,
      MaterialTextView txtMyTicket, MaterialTextView txtPhoneNo, MaterialTextView txtQuickSupport,
      View viewSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellFaq = cellFaq;
    this.cellHowtoRide = cellHowtoRide;
    this.cellMyTicket = cellMyTicket;
    this.cellPhoneContact = cellPhoneContact;
    this.cellReportIssue = cellReportIssue;
    this.imgCall = imgCall;
    this.imgClose = imgClose;
    this.imgEmail = imgEmail;
    this.imgFaq = imgFaq;
    this.imgHowRide = imgHowRide;
    this.imgMyTicket = imgMyTicket;
    this.nestedScrollView = nestedScrollView;
    this.txtEmail = txtEmail;
    this.txtFaq = txtFaq;
    this.txtHowRide = txtHowRide;
    this.txtMyTicket = txtMyTicket;
    this.txtPhoneNo = txtPhoneNo;
    this.txtQuickSupport = txtQuickSupport;
    this.viewSlider = viewSlider;
  }

  /**
   * Left to the subclass; this class has no code that assigns mIsShowHideRide itself.
   */
  public abstract void setIsShowHideRide(@Nullable Boolean isShowHideRide);

  @Nullable
  public Boolean getIsShowHideRide() {
    return mIsShowHideRide;
  }

  public abstract void setIsShowHideFaq(@Nullable Boolean isShowHideFaq);

  @Nullable
  public Boolean getIsShowHideFaq() {
    return mIsShowHideFaq;
  }

  @NonNull
  public static BottomsheetQuickSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component. Whether the inflated sheet is attached to root
    // is up to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetQuickSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bottomsheet_quick_support and returns the binding the
    // runtime creates for it, typed by the explicit type argument.
    return ViewDataBinding.<BottomsheetQuickSupportBinding>inflateInternal(inflater, R.layout.bottomsheet_quick_support, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetQuickSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the sheet's root view comes back detached and the caller decides
    // where to add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetQuickSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetQuickSupportBinding>inflateInternal(inflater, R.layout.bottomsheet_quick_support, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static BottomsheetQuickSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetQuickSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding class through the layout id, so the cast holds only
    // when the view was inflated from bottomsheet_quick_support.
    return (BottomsheetQuickSupportBinding)bind(component, view, R.layout.bottomsheet_quick_support);
  }
}
