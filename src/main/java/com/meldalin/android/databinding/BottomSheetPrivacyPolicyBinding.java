/*
 * Holds typed references to the four views of the privacy policy bottom sheet, which are a button,
 * an image, a linear container and a text view. It also offers static factories that either
 * inflate that layout or attach to a view that is already inflated. Every factory ends in
 * ViewDataBinding's inflateInternal or bind, passing R.layout.bottom_sheet_privacy_policy so the
 * base class can build the matching concrete binding.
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

public abstract class BottomSheetPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnAgree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgInfo;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat lnrPrivacyPolicy;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtMessage;

  /**
   * The concrete subclass passes in the views it located in the inflated tree. They are stored
   * once in final fields, so a binding stays tied to one view hierarchy for its whole life.
   */
  protected BottomSheetPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnAgree,
      androidx.appcompat.widget.AppCompatImageView imgInfo,
      androidx.appcompat.widget.LinearLayoutCompat lnrPrivacyPolicy,
      com.google.android.material.textview.MaterialTextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.imgInfo = imgInfo;
    this.lnrPrivacyPolicy = lnrPrivacyPolicy;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static BottomSheetPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument form, supplying whatever default component has been registered
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPrivacyPolicyBinding>inflateInternal(inflater, R.layout.bottom_sheet_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the sheet detached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<BottomSheetPrivacyPolicyBinding>inflateInternal(inflater, R.layout.bottom_sheet_privacy_policy, null, false, component);
  }

  public static BottomSheetPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view, and the
    // ViewDataBinding it returns is cast down to this type.
    return (BottomSheetPrivacyPolicyBinding)bind(component, view, R.layout.bottom_sheet_privacy_policy);
  }
}
