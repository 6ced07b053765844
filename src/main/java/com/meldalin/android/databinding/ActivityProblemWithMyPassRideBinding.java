/*
 * Binding base for the activity_problem_with_my_pass_ride layout that declares no view fields. Its
 * static inflate and bind methods pass R.layout.activity_problem_with_my_pass_ride to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component
 * before delegating to the @Deprecated ones.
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

public abstract class ActivityProblemWithMyPassRideBinding extends ViewDataBinding {
  /**
   * There are no views to store; everything is handed to ViewDataBinding.
   */
  protected ActivityProblemWithMyPassRideBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityProblemWithMyPassRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemWithMyPassRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityProblemWithMyPassRideBinding>inflateInternal(inflater, R.layout.activity_problem_with_my_pass_ride, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProblemWithMyPassRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemWithMyPassRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<ActivityProblemWithMyPassRideBinding>inflateInternal(inflater, R.layout.activity_problem_with_my_pass_ride, null, false, component);
  }

  public static ActivityProblemWithMyPassRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProblemWithMyPassRideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ActivityProblemWithMyPassRideBinding)bind(component, view, R.layout.activity_problem_with_my_pass_ride);
  }
}
