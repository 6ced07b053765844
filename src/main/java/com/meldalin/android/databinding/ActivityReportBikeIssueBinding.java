/*
 * Exposes the views of the bike-issue report layout as final fields, plus three bindable values:
 * the view model and two nullable Boolean flags for the error and image states. Setters are
 * abstract and left to a subclass, while each getter returns its stored field unchanged. The
 * static inflate and bind overloads all resolve to library calls with
 * R.layout.activity_report_bike_issue, and the non-deprecated ones supply the default component.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meldalin.android.R;
import com.meldalin.android.ui.main.menu.reportbikeissue.ReportBikeIssueViewModel;
import com.meldalin.android.view.CustomAppToolBar;
import com.meldalin.android.view.CustomEditTextWithLabel;

public abstract class ActivityReportBikeIssueBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmitIssue;

  @NonNull
  public final LinearLayoutCompat childConstraintLayout;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final CardView crdReason;

  /**
   * The edit text and its enclosing TextInputLayout are held separately, so the typed text and the
   * layout-level state, such as hints or errors, can each be reached.
   */
  @NonNull
  public final TextInputEditText edtInputReason;

  @NonNull
  public final TextInputLayout edtInputReasonMain;

  @NonNull
  public final CustomEditTextWithLabel edtInputVehicleType;

  @NonNull
  public final AppCompatImageView imgAddPhoto;

  @NonNull
  public final LinearLayoutCompat imgAddPhotos;

  /**
   * SimpleDraweeView is the Fresco image view, so the report photo is loaded through that library
   * rather than a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView imgReportPhoto;

  @NonNull
  public final CustomAppToolBar includeAppbar;

  @NonNull
  public final LinearLayoutCompat lnrIssue;

  @NonNull
  public final AppCompatTextView txtAddPhotos;

  @NonNull
  public final AppCompatTextView txtCount;

  @NonNull
  public final AppCompatTextView txtDescribe;

  @NonNull
  public final AppCompatTextView txtErrorMessage;

  @NonNull
  public final AppCompatTextView txtWhatIsTheIssue;

  @Bindable
  protected ReportBikeIssueViewModel mVm;

  /**
   * Boxed Boolean: null is a third state next to true and false, so readers must handle null
   * before unboxing; the same holds for mIsHideImage.
   */
  @Bindable
  protected Boolean mIsShowError;

  @Bindable
  protected Boolean mIsHideImage;

  protected ActivityReportBikeIssueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSubmitIssue,
      LinearLayoutCompat childConstraintLayout, ChipGroup chipGroup, CardView crdReason,
      TextInputEditText edtInputReason, TextInputLayout edtInputReasonMain,
      CustomEditTextWithLabel edtInputVehicleType, AppCompatImageView imgAddPhoto,
      LinearLayoutCompat imgAddPhotos, SimpleDraweeView imgReportPhoto,
      CustomAppToolBar includeAppbar, LinearLayoutCompat lnrIssue, AppCompatTextView txtAddPhotos,
      AppCompatTextView txtCount, AppCompatTextView txtDescribe, AppCompatTextView txtErrorMessage,
      AppCompatTextView txtWhatIsTheIssue) {
    // The view arguments are stored unchanged, so the caller's argument order must match the
    // parameter list exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitIssue = btnSubmitIssue;
    this.childConstraintLayout = childConstraintLayout;
    this.chipGroup = chipGroup;
    this.crdReason = crdReason;
    this.edtInputReason = edtInputReason;
    this.edtInputReasonMain = edtInputReasonMain;
    this.edtInputVehicleType = edtInputVehicleType;
    this.imgAddPhoto = imgAddPhoto;
    this.imgAddPhotos = imgAddPhotos;
    this.imgReportPhoto = imgReportPhoto;
    this.includeAppbar = includeAppbar;
    this.lnrIssue = lnrIssue;
    this.txtAddPhotos = txtAddPhotos;
    this.txtCount = txtCount;
    this.txtDescribe = txtDescribe;
    this.txtErrorMessage = txtErrorMessage;
    this.txtWhatIsTheIssue = txtWhatIsTheIssue;
  }

  public abstract void setVm(@Nullable ReportBikeIssueViewModel vm);

  @Nullable
  public ReportBikeIssueViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract; the subclass decides how the flag reaches the views and whether a rebind follows.
   */
  public abstract void setIsShowError(@Nullable Boolean isShowError);

  @Nullable
  public Boolean getIsShowError() {
    // Returns null when the flag was never set.
    return mIsShowError;
  }

  public abstract void setIsHideImage(@Nullable Boolean isHideImage);

  @Nullable
  public Boolean getIsHideImage() {
    return mIsHideImage;
  }

  @NonNull
  public static ActivityReportBikeIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBikeIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBikeIssueBinding>inflateInternal(inflater, R.layout.activity_report_bike_issue, null, false, component);
  }

  @NonNull
  public static ActivityReportBikeIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBikeIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the root's layout params come from it; attachToRoot decides whether it
    // is also added as a child.
    return ViewDataBinding.<ActivityReportBikeIssueBinding>inflateInternal(inflater, R.layout.activity_report_bike_issue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBikeIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBikeIssueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from this layout, casting the base result to this type.
    return (ActivityReportBikeIssueBinding)bind(component, view, R.layout.activity_report_bike_issue);
  }
}
