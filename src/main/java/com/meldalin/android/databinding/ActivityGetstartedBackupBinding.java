/*
 * Declares the views and the GetStartedViewModel holder for a binding of the
 * activity_getstarted_backup layout, plus static ways to inflate or bind that layout. The
 * constructor only stores views that a concrete subclass has already mapped, and it passes the
 * local field count up to ViewDataBinding. setVm is abstract, while getVm returns whatever mVm
 * currently holds, which is null until it is set. Each overload without a component passes
 * DataBindingUtil's default component to the deprecated overload, which inflates or binds with
 * this layout's resource id and casts the result.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.R;

public abstract class ActivityGetstartedBackupBinding extends ViewDataBinding {
    @NonNull
    public final com.meldalin.android.view.CustomIconButton btnBack;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLogIn;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox chkBoxUrl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgInfo;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lnrGetStarted;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtHaveAccount;
    @NonNull
    public final com.meldalin.android.view.CustomEditTextWithLabel txtInputEmail;
    @NonNull
    public final com.meldalin.android.view.CustomPhoneNumberWithLabel txtInputPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSignUp;
    @Bindable
    protected com.meldalin.android.ui.getstarted.GetStartedViewModel mVm;

    /**
     * Each view argument is stored unchanged in the same-named final field. _localFieldCount is
     * the number of observable slots the subclass will use.
     */
    protected ActivityGetstartedBackupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.meldalin.android.view.CustomIconButton btnBack
        , com.google.android.material.button.MaterialButton btnLogIn
        , com.google.android.material.checkbox.MaterialCheckBox chkBoxUrl
        , androidx.appcompat.widget.AppCompatImageView imgInfo
        , androidx.appcompat.widget.LinearLayoutCompat lnrGetStarted
        , androidx.appcompat.widget.AppCompatTextView txtHaveAccount
        , com.meldalin.android.view.CustomEditTextWithLabel txtInputEmail
        , com.meldalin.android.view.CustomPhoneNumberWithLabel txtInputPhone
        , androidx.appcompat.widget.AppCompatTextView txtSignUp
    ) {
        // The base class must be set up first, since it owns the root and the observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnLogIn = btnLogIn;
        this.chkBoxUrl = chkBoxUrl;
        this.imgInfo = imgInfo;
        this.lnrGetStarted = lnrGetStarted;
        this.txtHaveAccount = txtHaveAccount;
        this.txtInputEmail = txtInputEmail;
        this.txtInputPhone = txtInputPhone;
        this.txtSignUp = txtSignUp;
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
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityGetstartedBackupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGetstartedBackupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityGetstartedBackupBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_getstarted_backup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGetstartedBackupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent.
     */
    @NonNull
    @Deprecated
    public static ActivityGetstartedBackupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityGetstartedBackupBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_getstarted_backup, null, false, bindingComponent);
    }
    /**
     * The view is bound as the root of this layout, so it should come from inflating
     * activity_getstarted_backup.
     */
    @NonNull
    public static ActivityGetstartedBackupBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGetstartedBackupBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityGetstartedBackupBinding)bind(bindingComponent, view, R.layout.activity_getstarted_backup);
    }
}
