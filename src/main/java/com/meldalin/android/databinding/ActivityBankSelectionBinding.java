/*
 * Binding for the activity_bank_selection layout, which has no views with ids. The class therefore
 * holds no view fields, and callers reach the layout only through getRoot(). The static inflate
 * and bind overloads all end in ViewDataBinding calls with that layout id.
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

public abstract class ActivityBankSelectionBinding extends ViewDataBinding {
  /**
   * Takes no views, only the root and a field count, because nothing in the layout is mapped.
   */
  protected ActivityBankSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankSelectionBinding>inflateInternal(inflater, R.layout.activity_bank_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBankSelectionBinding>inflateInternal(inflater, R.layout.activity_bank_selection, null, false, component);
  }

  public static ActivityBankSelectionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBankSelectionBinding)bind(component, view, R.layout.activity_bank_selection);
  }
}
