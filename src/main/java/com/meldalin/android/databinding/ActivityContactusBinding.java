/*
 * Gives typed access to the views of the activity_contactus layout. It creates that access either
 * by inflating the layout or by attaching to a view that is already inflated. Every static entry
 * point ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_contactus, and the
 * library supplies the concrete subclass that fills the four view fields. The overloads without a
 * component only pass DataBindingUtil.getDefaultComponent() and forward.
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

public abstract class ActivityContactusBinding extends ViewDataBinding {
  @NonNull
  public final com.meldalin.android.view.CustomAppToolBar includeAppbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtCall;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtEmail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtWhatsapp;

  /**
   * Receives views the subclass has already located and stores each one once; because the fields
   * are final, they refer to the same views for the whole life of the binding.
   */
  protected ActivityContactusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.meldalin.android.view.CustomAppToolBar includeAppbar,
      androidx.appcompat.widget.AppCompatTextView txtCall,
      androidx.appcompat.widget.AppCompatTextView txtEmail,
      androidx.appcompat.widget.AppCompatTextView txtWhatsapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppbar = includeAppbar;
    this.txtCall = txtCall;
    this.txtEmail = txtEmail;
    this.txtWhatsapp = txtWhatsapp;
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // hierarchy is added to it.
    return ViewDataBinding.<ActivityContactusBinding>inflateInternal(inflater, R.layout.activity_contactus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root has no parent and the
    // caller must attach it or set it as content.
    return ViewDataBinding.<ActivityContactusBinding>inflateInternal(inflater, R.layout.activity_contactus, null, false, component);
  }

  public static ActivityContactusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving the binding registered for this layout id.
    return (ActivityContactusBinding)bind(component, view, R.layout.activity_contactus);
  }
}
