/*
 * Abstract binding for the change-profile row that exposes a single title text view as a public
 * final field. Its inflate overloads go to inflateInternal with row_change_profile. Its bind
 * overloads go to ViewDataBinding.bind with the same id. Overloads without a component pass
 * DataBindingUtil's default.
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

public abstract class RowChangeProfileBinding extends ViewDataBinding {
  /**
   * The subclass supplies this field from its view array, and it stays fixed afterwards.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTitle;

  /**
   * txtTitle is the one view handed up by the subclass.
   */
  protected RowChangeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RowChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets this return the binding without a cast.
    return ViewDataBinding.<RowChangeProfileBinding>inflateInternal(inflater, R.layout.row_change_profile, root, attachToRoot, component);
  }

  @NonNull
  public static RowChangeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChangeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row with no parent and does not attach it.
    return ViewDataBinding.<RowChangeProfileBinding>inflateInternal(inflater, R.layout.row_change_profile, null, false, component);
  }

  public static RowChangeProfileBinding bind(@NonNull View view) {
    // Binds an existing change-profile row view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowChangeProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from row_change_profile.
    return (RowChangeProfileBinding)bind(component, view, R.layout.row_change_profile);
  }
}
