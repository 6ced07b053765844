/*
 * Holds typed references to the onboarding layout's ViewPager2 and its two MaterialButtons and
 * supplies the inflate and bind factories for activity_onboarding_main. There are no layout
 * variables, so callers drive the pager and buttons directly through the public final fields. The
 * factories without a component argument forward to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding with the layout id.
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

public abstract class ActivityOnboardingMainBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnHowToRide;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnNext;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Stores each view handed in by a concrete subclass, whose constructor must match this order:
   * the two buttons first, then the pager.
   */
  protected ActivityOnboardingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnHowToRide,
      com.google.android.material.button.MaterialButton btnNext,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHowToRide = btnHowToRide;
    this.btnNext = btnNext;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityOnboardingMainBinding>inflateInternal(inflater, R.layout.activity_onboarding_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the returned root has no parent yet.
    return ViewDataBinding.<ActivityOnboardingMainBinding>inflateInternal(inflater, R.layout.activity_onboarding_main, null, false, component);
  }

  public static ActivityOnboardingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_onboarding_main.
   */
  @Deprecated
  public static ActivityOnboardingMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOnboardingMainBinding)bind(component, view, R.layout.activity_onboarding_main);
  }
}
