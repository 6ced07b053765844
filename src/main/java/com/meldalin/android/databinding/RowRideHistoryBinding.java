/*
 * Declares the typed handle for the row_ride_history layout. It exposes a CardView, a map image
 * and two text views for cost and date, plus one bindable RidesItem bean. The constructor fixes
 * the four views. getBean returns the protected field, while setBean is abstract, so a subclass
 * controls how a new bean reaches the views. Static inflate and bind overloads create or attach
 * the binding, the short forms adding DataBindingUtil's default component.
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

public abstract class RowRideHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView crdMain;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgMap;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtCost;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDate;

  /**
   * Protected so a subclass setBean can store the item; it is null until one is set.
   */
  @Bindable
  protected com.meldalin.common.repository.response.RidesItem mBean;

  /**
   * Views are stored in parameter order; txtCost and txtDate share a type, so swapping them would
   * still compile and would put each value in the wrong field.
   */
  protected RowRideHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView crdMain,
      androidx.appcompat.widget.AppCompatImageView imgMap,
      androidx.appcompat.widget.AppCompatTextView txtCost,
      androidx.appcompat.widget.AppCompatTextView txtDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crdMain = crdMain;
    this.imgMap = imgMap;
    this.txtCost = txtCost;
    this.txtDate = txtDate;
  }

  /**
   * Left to a subclass, which must write mBean for getBean to return the new item; null is
   * allowed.
   */
  public abstract void setBean(@Nullable com.meldalin.common.repository.response.RidesItem bean);

  @Nullable
  public com.meldalin.common.repository.response.RidesItem getBean() {
    // Plain field read with no lock; returns null before any bean is stored.
    return mBean;
  }

  @NonNull
  public static RowRideHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the parent and attach flag through unchanged, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRideHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_ride_history and returns it typed as this binding.
    return ViewDataBinding.<RowRideHistoryBinding>inflateInternal(inflater, R.layout.row_ride_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowRideHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRideHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the row.
    return ViewDataBinding.<RowRideHistoryBinding>inflateInternal(inflater, R.layout.row_ride_history, null, false, component);
  }

  public static RowRideHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRideHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The row_ride_history id lets the base bind match the view to this layout before the cast.
    return (RowRideHistoryBinding)bind(component, view, R.layout.row_ride_history);
  }
}
