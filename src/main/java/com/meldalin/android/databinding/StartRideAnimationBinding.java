/*
 * Typed entry points and view fields for the start-ride animation layout: a card, a dot loader, a
 * success image, an animation view and a status text. The constructor stores the views handed in
 * by the subclass, so each field is final and set once. The isShowSlide variable is a plain
 * boolean whose setter is left to the subclass, and getIsShowSlide returns false until it is set.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which inflate or bind R.layout.start_ride_animation.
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

public abstract class StartRideAnimationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardViewAnimation;

  @NonNull
  public final com.meldalin.common.utility.dotloaders.LinearDotsLoader imgProgress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSuccess;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtCurrentStatus;

  @Bindable
  protected boolean mIsShowSlide;

  protected StartRideAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardViewAnimation,
      com.meldalin.common.utility.dotloaders.LinearDotsLoader imgProgress,
      androidx.appcompat.widget.AppCompatImageView imgSuccess,
      com.airbnb.lottie.LottieAnimationView lottieAnimationView,
      androidx.appcompat.widget.AppCompatTextView txtCurrentStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewAnimation = cardViewAnimation;
    this.imgProgress = imgProgress;
    this.imgSuccess = imgSuccess;
    this.lottieAnimationView = lottieAnimationView;
    this.txtCurrentStatus = txtCurrentStatus;
  }

  public abstract void setIsShowSlide(boolean isShowSlide);

  public boolean getIsShowSlide() {
    return mIsShowSlide;
  }

  @NonNull
  public static StartRideAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartRideAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<StartRideAnimationBinding>inflateInternal(inflater, R.layout.start_ride_animation, root, attachToRoot, component);
  }

  @NonNull
  public static StartRideAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartRideAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StartRideAnimationBinding>inflateInternal(inflater, R.layout.start_ride_animation, null, false, component);
  }

  public static StartRideAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartRideAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a start_ride_animation layout for the cast to this binding type
    // to fit.
    return (StartRideAnimationBinding)bind(component, view, R.layout.start_ride_animation);
  }
}
