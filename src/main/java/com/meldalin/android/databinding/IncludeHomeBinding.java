/*
 * Declares the binding for include_home: eighteen view references resolved at construction, four
 * @Bindable variables (a MainViewModel and three Booleans), and static inflate and bind entry
 * points. The getters return the stored fields, and each variable has an abstract setter that a
 * concrete subclass must implement to store the value and schedule any rebinding. The inflate
 * overloads create a new tree from R.layout.include_home, while bind wraps one inflated earlier.
 * The short overloads fill in DataBindingUtil's default component.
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

public abstract class IncludeHomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnFacebook;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnGetStarted;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnInstagram;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnTwitter;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cnsProfile;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgLogo;

  /**
   * imgProfile is a SimpleDraweeView rather than a plain image view, so images go to it through
   * that library's image-request API rather than setImageResource alone.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imgProfile;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgTotalDistance;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgTotalNumberOfRide;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat lnrErrorDialog;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat lnrPower;

  /**
   * rcvMenu is exposed as a bare RecyclerView; callers must attach its adapter and layout manager,
   * since this class sets neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvMenu;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtCountryName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDistance;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtEditProfile;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtJourney;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSavedTree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtVersion;

  /**
   * mVm and the three Booleans are protected and written only by the subclass's setters; the
   * getters here return whatever was last stored, possibly null.
   */
  @Bindable
  protected com.meldalin.android.ui.main.MainViewModel mVm;

  /**
   * Each of the three Boolean flags is named after one of the three image buttons above; the
   * fields are Boolean objects, so an unset flag reads as null rather than false.
   */
  @Bindable
  protected java.lang.Boolean mIsShowFacebook;

  @Bindable
  protected java.lang.Boolean mIsShowInstagram;

  @Bindable
  protected java.lang.Boolean mIsShowTwitter;

  /**
   * All view references must be passed in the parameter order declared here, because the
   * constructor assigns them positionally to the final fields.
   */
  protected IncludeHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView btnFacebook,
      com.google.android.material.button.MaterialButton btnGetStarted,
      androidx.appcompat.widget.AppCompatImageView btnInstagram,
      androidx.appcompat.widget.AppCompatImageView btnTwitter,
      androidx.constraintlayout.widget.ConstraintLayout cnsProfile,
      androidx.appcompat.widget.AppCompatImageView imgLogo,
      com.facebook.drawee.view.SimpleDraweeView imgProfile,
      androidx.appcompat.widget.AppCompatImageView imgTotalDistance,
      androidx.appcompat.widget.AppCompatImageView imgTotalNumberOfRide,
      androidx.appcompat.widget.LinearLayoutCompat lnrErrorDialog,
      androidx.appcompat.widget.LinearLayoutCompat lnrPower,
      androidx.recyclerview.widget.RecyclerView rcvMenu,
      androidx.appcompat.widget.AppCompatTextView txtCountryName,
      androidx.appcompat.widget.AppCompatTextView txtDistance,
      androidx.appcompat.widget.AppCompatTextView txtEditProfile,
      androidx.appcompat.widget.AppCompatTextView txtJourney,
      androidx.appcompat.widget.AppCompatTextView txtSavedTree,
      androidx.appcompat.widget.AppCompatTextView txtVersion) {
    // The super call must run first; only after it do the final view fields get their values.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGetStarted = btnGetStarted;
    this.btnInstagram = btnInstagram;
    this.btnTwitter = btnTwitter;
    this.cnsProfile = cnsProfile;
    this.imgLogo = imgLogo;
    this.imgProfile = imgProfile;
    this.imgTotalDistance = imgTotalDistance;
    this.imgTotalNumberOfRide = imgTotalNumberOfRide;
    this.lnrErrorDialog = lnrErrorDialog;
    this.lnrPower = lnrPower;
    this.rcvMenu = rcvMenu;
    this.txtCountryName = txtCountryName;
    this.txtDistance = txtDistance;
    this.txtEditProfile = txtEditProfile;
    this.txtJourney = txtJourney;
    this.txtSavedTree = txtSavedTree;
    this.txtVersion = txtVersion;
  }

  /**
   * Abstract so that the implementing subclass controls how storing the view model marks the
   * binding dirty and triggers a rebind.
   */
  public abstract void setVm(@Nullable com.meldalin.android.ui.main.MainViewModel vm);

  @Nullable
  public com.meldalin.android.ui.main.MainViewModel getVm() {
    return mVm;
  }

  /**
   * The setters for the three Boolean flags take nullable values, so callers may clear a flag by
   * passing null.
   */
  public abstract void setIsShowFacebook(@Nullable java.lang.Boolean isShowFacebook);

  @Nullable
  public java.lang.Boolean getIsShowFacebook() {
    return mIsShowFacebook;
  }

  public abstract void setIsShowInstagram(@Nullable java.lang.Boolean isShowInstagram);

  @Nullable
  public java.lang.Boolean getIsShowInstagram() {
    return mIsShowInstagram;
  }

  public abstract void setIsShowTwitter(@Nullable java.lang.Boolean isShowTwitter);

  @Nullable
  public java.lang.Boolean getIsShowTwitter() {
    return mIsShowTwitter;
  }

  @NonNull
  public static IncludeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.include_home into root, attaching it only when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<IncludeHomeBinding>inflateInternal(inflater, R.layout.include_home, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is returned detached with no parent, so the caller adds getRoot() to a container.
    return ViewDataBinding.<IncludeHomeBinding>inflateInternal(inflater, R.layout.include_home, null, false, component);
  }

  public static IncludeHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding class from the layout id, and the cast holds only for a
    // view inflated from include_home.
    return (IncludeHomeBinding)bind(component, view, R.layout.include_home);
  }
}
