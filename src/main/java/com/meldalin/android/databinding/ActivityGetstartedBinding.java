/*
 * Declares the views, the GetStartedViewModel holder and an internal-fleet flag for a binding of
 * the activity_getstarted layout, plus static ways to inflate or bind that layout. The constructor
 * only stores views that a concrete subclass has already mapped, and it passes the local field
 * count up to ViewDataBinding. Both setters are abstract, while the getters return the stored
 * fields directly. Each overload without a component passes DataBindingUtil's default component to
 * the deprecated overload, which inflates or binds with this layout's resource id and casts the
 * result.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.R;

public abstract class ActivityGetstartedBinding extends ViewDataBinding {
    @NonNull
    public final com.meldalin.android.view.CustomIconButton btnBack;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLogIn;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSendCodeSms;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox chkBoxUrl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBack;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWelCome;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgInfo;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivInternalOperatorBranding;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnrGetStarted;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnrLogin;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lyWelcomeClientName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtClientName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtHaveAccount;
    @NonNull
    public final com.meldalin.android.view.CustomEditTextWithLabel txtInputEmail;
    @NonNull
    public final com.meldalin.android.view.CustomPhoneNumberWithLabel txtInputPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSignUp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtWelcome;
    @Bindable
    protected com.meldalin.android.ui.getstarted.GetStartedViewModel mVm;
    /**
     * A primitive field, so it reads false until setIsInternalFleet is called and, unlike mVm, can
     * never be null.
     */
    @Bindable
    protected boolean mIsInternalFleet;

    /**
     * The seventeen views arrive in parameter order and are each stored unchanged in the
     * same-named final field.
     */
    protected ActivityGetstartedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.meldalin.android.view.CustomIconButton btnBack
        , com.google.android.material.button.MaterialButton btnLogIn
        , com.google.android.material.button.MaterialButton btnSendCodeSms
        , com.google.android.material.checkbox.MaterialCheckBox chkBoxUrl
        , androidx.constraintlayout.widget.ConstraintLayout clBack
        , androidx.constraintlayout.widget.ConstraintLayout clWelCome
        , androidx.appcompat.widget.AppCompatImageView imgInfo
        , com.google.android.material.imageview.ShapeableImageView ivInternalOperatorBranding
        , androidx.appcompat.widget.LinearLayoutCompat lnrGetStarted
        , androidx.appcompat.widget.LinearLayoutCompat lnrLogin
        , androidx.appcompat.widget.LinearLayoutCompat lyWelcomeClientName
        , androidx.appcompat.widget.AppCompatTextView txtClientName
        , androidx.appcompat.widget.AppCompatTextView txtHaveAccount
        , com.meldalin.android.view.CustomEditTextWithLabel txtInputEmail
        , com.meldalin.android.view.CustomPhoneNumberWithLabel txtInputPhone
        , androidx.appcompat.widget.AppCompatTextView txtSignUp
        , androidx.appcompat.widget.AppCompatTextView txtWelcome
    ) {
        // The base class must be set up before any field is assigned, since it owns the root and
        // the observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnLogIn = btnLogIn;
        this.btnSendCodeSms = btnSendCodeSms;
        this.chkBoxUrl = chkBoxUrl;
        this.clBack = clBack;
        this.clWelCome = clWelCome;
        this.imgInfo = imgInfo;
        this.ivInternalOperatorBranding = ivInternalOperatorBranding;
        this.lnrGetStarted = lnrGetStarted;
        this.lnrLogin = lnrLogin;
        this.lyWelcomeClientName = lyWelcomeClientName;
        this.txtClientName = txtClientName;
        this.txtHaveAccount = txtHaveAccount;
        this.txtInputEmail = txtInputEmail;
        this.txtInputPhone = txtInputPhone;
        this.txtSignUp = txtSignUp;
        this.txtWelcome = txtWelcome;
    }
    /**
     * Subclasses decide how a new model is stored and how the rebind is triggered.
     */
    public abstract void setVm(@Nullable com.meldalin.android.ui.getstarted.GetStartedViewModel vm);
    @Nullable
    public com.meldalin.android.ui.getstarted.GetStartedViewModel getVm() {
        return mVm;
    }
    /**
     * Takes a primitive, so a caller cannot clear the flag to null; it can only switch between
     * true and false.
     */
    public abstract void setIsInternalFleet(boolean isInternalFleet);
    /**
     * Returns the last value set, or false if setIsInternalFleet was never called.
     */
    public boolean getIsInternalFleet() {
        return mIsInternalFleet;
    }
    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityGetstartedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_getstarted through the base class using the given component and casts the
     * result to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityGetstartedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityGetstartedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_getstarted, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses no parent, so the inflated root is neither attached nor given layout parameters from a
     * parent.
     */
    @NonNull
    public static ActivityGetstartedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGetstartedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityGetstartedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_getstarted, null, false, bindingComponent);
    }
    /**
     * The view is bound as the root of this layout, so it should come from inflating
     * activity_getstarted.
     */
    @NonNull
    public static ActivityGetstartedBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the existing view hierarchy with the given component under this layout's id and casts
     * the result to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityGetstartedBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityGetstartedBinding)bind(bindingComponent, view, R.layout.activity_getstarted);
    }
}
