/*
 * Binding for the activity_add_new_card layout. It exposes the save button, the toolbar, four
 * labelled input fields and an error text view as final fields. Each static inflate or bind
 * overload ends in a ViewDataBinding call with that layout id.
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

public abstract class ActivityAddNewCardBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnSaveCard;

  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar toolBar;

  @NonNull
  public final com.meldalin.android.view.CustomEditTextWithLabel txtCardHolder;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtError;

  @NonNull
  public final com.meldalin.android.view.CustomEditTextWithLabel txtInputCVV;

  @NonNull
  public final com.meldalin.android.view.CustomEditTextWithLabel txtInputCardNumber;

  @NonNull
  public final com.meldalin.android.view.CustomEditTextWithLabel txtInputExpiryDate;

  /**
   * Parameters come in alphabetical order of field name, not layout order, and the subclass must
   * pass its views in that same order. Four of them share the CustomEditTextWithLabel type, so a
   * swapped pair would not fail a cast.
   */
  protected ActivityAddNewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnSaveCard,
      com.meldalin.android.view.CustomAppToolBar toolBar,
      com.meldalin.android.view.CustomEditTextWithLabel txtCardHolder,
      com.google.android.material.textview.MaterialTextView txtError,
      com.meldalin.android.view.CustomEditTextWithLabel txtInputCVV,
      com.meldalin.android.view.CustomEditTextWithLabel txtInputCardNumber,
      com.meldalin.android.view.CustomEditTextWithLabel txtInputExpiryDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveCard = btnSaveCard;
    this.toolBar = toolBar;
    this.txtCardHolder = txtCardHolder;
    this.txtError = txtError;
    this.txtInputCVV = txtInputCVV;
    this.txtInputCardNumber = txtInputCardNumber;
    this.txtInputExpiryDate = txtInputExpiryDate;
  }

  @NonNull
  public static ActivityAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout params. With true, the inflated layout
    // is added to root.
    return ViewDataBinding.<ActivityAddNewCardBinding>inflateInternal(inflater, R.layout.activity_add_new_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root of the result can then be handed to
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewCardBinding>inflateInternal(inflater, R.layout.activity_add_new_card, null, false, component);
  }

  public static ActivityAddNewCardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddNewCardBinding)bind(component, view, R.layout.activity_add_new_card);
  }
}
