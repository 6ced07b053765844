/*
 * Exposes the views of the activity_xendit_add_new_card layout together with a bindable view
 * model. The views include labelled text inputs, a phone input, a checkbox, a save button, an
 * image button, two row layouts, two relative layouts and two progress bars. Static inflate and
 * bind methods create or wrap that layout and fall back to DataBindingUtil's default component
 * when none is given. setVm is abstract and left to a subclass.
 */
package com.meldalin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;
import com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardViewModel;
import com.meldalin.android.view.CustomAppToolBar;
import com.meldalin.android.view.CustomEditTextWithLabel;
import com.meldalin.android.view.CustomPhoneNumberWithLabel;

public abstract class ActivityXenditAddNewCardBinding extends ViewDataBinding {

  /**
   * The field name starts with a capital letter and must be written that way;
   * verificationProcessProgressBar is a separate progress bar.
   */
  @NonNull
  public final ProgressBar PaymentProcessProgressBar;

  @NonNull
  public final MaterialButton btnSaveCard;

  @NonNull
  public final AppCompatImageView btnScanner;

  @NonNull
  public final MaterialCheckBox chkBoxDefaultMethod;

  @NonNull
  public final LinearLayout llDateCvv;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlProgressView;

  @NonNull
  public final CustomAppToolBar toolBar;

  @NonNull
  public final CustomEditTextWithLabel txtEmail;

  @NonNull
  public final CustomEditTextWithLabel txtFirstName;

  @NonNull
  public final CustomEditTextWithLabel txtInputCVV;

  @NonNull
  public final CustomEditTextWithLabel txtInputCardNumber;

  @NonNull
  public final CustomEditTextWithLabel txtInputExpiryDate;

  @NonNull
  public final CustomPhoneNumberWithLabel txtInputPhone;

  @NonNull
  public final CustomEditTextWithLabel txtLastName;

  @NonNull
  public final MaterialTextView txtRequiredNote;

  @NonNull
  public final ProgressBar verificationProcessProgressBar;

  /**
   * Stays null until a subclass's setVm stores a model; getVm returns it unchanged.
   */
  @Bindable
  protected XenditAddNewCardViewModel mVm;

  /**
   * Views arrive in a fixed order that matches the fields. Swapping two arguments of the same
   * type, such as two labelled inputs or the two progress bars, still compiles but stores the
   * wrong view in each field.
   */
  protected ActivityXenditAddNewCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar PaymentProcessProgressBar, MaterialButton btnSaveCard,
      AppCompatImageView btnScanner, MaterialCheckBox chkBoxDefaultMethod, LinearLayout llDateCvv,
      LinearLayout llName, RelativeLayout relativeLayout, RelativeLayout rlProgressView,
      CustomAppToolBar toolBar, CustomEditTextWithLabel txtEmail,
      CustomEditTextWithLabel txtFirstName, CustomEditTextWithLabel txtInputCVV,
      CustomEditTextWithLabel txtInputCardNumber, CustomEditTextWithLabel txtInputExpiryDate,
      CustomPhoneNumberWithLabel txtInputPhone, CustomEditTextWithLabel txtLastName,
      MaterialTextView txtRequiredNote, ProgressBar verificationProcessProgressBar) {
    // _localFieldCount tells the superclass how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.PaymentProcessProgressBar = PaymentProcessProgressBar;
    this.btnSaveCard = btnSaveCard;
    this.btnScanner = btnScanner;
    this.chkBoxDefaultMethod = chkBoxDefaultMethod;
    this.llDateCvv = llDateCvv;
    this.llName = llName;
    this.relativeLayout = relativeLayout;
    this.rlProgressView = rlProgressView;
    this.toolBar = toolBar;
    this.txtEmail = txtEmail;
    this.txtFirstName = txtFirstName;
    this.txtInputCVV = txtInputCVV;
    this.txtInputCardNumber = txtInputCardNumber;
    this.txtInputExpiryDate = txtInputExpiryDate;
    this.txtInputPhone = txtInputPhone;
    this.txtLastName = txtLastName;
    this.txtRequiredNote = txtRequiredNote;
    this.verificationProcessProgressBar = verificationProcessProgressBar;
  }

  public abstract void setVm(@Nullable XenditAddNewCardViewModel vm);

  @Nullable
  public XenditAddNewCardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityXenditAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the view to root, false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXenditAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_xendit_add_new_card with the component given, which may be null.
    return ViewDataBinding.<ActivityXenditAddNewCardBinding>inflateInternal(inflater, R.layout.activity_xendit_add_new_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXenditAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXenditAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the view tree detached until the caller attaches it.
    return ViewDataBinding.<ActivityXenditAddNewCardBinding>inflateInternal(inflater, R.layout.activity_xendit_add_new_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityXenditAddNewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXenditAddNewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding, so the result is cast to this type.
    return (ActivityXenditAddNewCardBinding)bind(component, view, R.layout.activity_xendit_add_new_card);
  }
}
