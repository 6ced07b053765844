/*
 * Gives typed access to the three AppCompat text views of the bottom_sheet_mandatory_url layout,
 * txtAgreement, txtPrivacy and txtTerms. It also offers factories that either inflate that layout
 * or bind a view already inflated from it. Each overload without a component fills in
 * DataBindingUtil's default component and delegates to a deprecated overload that passes
 * R.layout.bottom_sheet_mandatory_url to ViewDataBinding. The fields are final and assigned once
 * in the constructor.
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

public abstract class BottomSheetMandatoryUrlBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtAgreement;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtPrivacy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTerms;

  protected BottomSheetMandatoryUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView txtAgreement,
      androidx.appcompat.widget.AppCompatTextView txtPrivacy,
      androidx.appcompat.widget.AppCompatTextView txtTerms) {
    // Fields are assigned in parameter order, which is alphabetical and differs from the
    // subclass's slot order.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAgreement = txtAgreement;
    this.txtPrivacy = txtPrivacy;
    this.txtTerms = txtTerms;
  }

  @NonNull
  public static BottomSheetMandatoryUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMandatoryUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetMandatoryUrlBinding>inflateInternal(inflater, R.layout.bottom_sheet_mandatory_url, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMandatoryUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMandatoryUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetMandatoryUrlBinding>inflateInternal(inflater, R.layout.bottom_sheet_mandatory_url, null, false, component);
  }

  public static BottomSheetMandatoryUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMandatoryUrlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against the mandatory-url layout id and casts it to this type.
    return (BottomSheetMandatoryUrlBinding)bind(component, view, R.layout.bottom_sheet_mandatory_url);
  }
}
