/*
 * Binds the help-center screen to a HelpViewModel. No view depends on the vm, so executeBindings
 * only attaches two click listeners on a full rebind. Both listeners call back into
 * _internalCallbackOnClick, which calls onBackPressed or onReportIssue on whatever vm is current
 * when the click happens. Dirty bit 0x1 marks a new vm and 0x2 a full rebind.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalin.android.R;
import com.meldalin.android.generated.callback.OnClickListener;

/**
 * Implements the listener interface so both click listeners call back into this instance.
 */
public class ActivityHelpCenterBindingImpl extends ActivityHelpCenterBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the four views without bindings to slots 3–6; slots 1 and 2 are found by
     * their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcvHelp, 3);
        sViewsWithIds.put(R.id.txtReport, 4);
        sViewsWithIds.put(R.id.appCompatTextView3, 5);
        sViewsWithIds.put(R.id.appCompatImageView3, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    @Nullable
    private final android.view.View.OnClickListener mCallback138;

    private long mDirtyFlags = -1L;

    /**
     * Seven slots: 0 is the root, 1–2 are the tagged views and 3–6 the views mapped by id.
     */
    public ActivityHelpCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityHelpCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (com.meldalin.android.view.CustomAppToolBar) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Resets the tags of the views found by tag, and of the root layout.
        this.includeAppbar.setTag(null);
        this.materialCardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        // Source id 1 is the app bar's back listener and 2 the card's listener, matching where
        // executeBindings attaches them.
        mCallback138 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets 0x2, the only bit executeBindings tests, so the listeners get attached on the first
     * pass after construction.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 109 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (109 == variableId) {
            setVm((com.meldalin.android.ui.main.menu.helpcenter.HelpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x1, which no branch of executeBindings tests, so a new vm changes no view. Clicks
     * still reach it because they read mVm when they fire.
     */
    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.menu.helpcenter.HelpViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the full-rebind bit matters. For example, flags 0x1 after setVm give 0x1 & 0x2 = 0, so
     * the pass clears the flags and touches no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalin.android.ui.main.menu.helpcenter.HelpViewModel vm = mVm;
        if ((dirtyFlags & 0x2L) != 0) {
            this.includeAppbar.onBackClickListener(mCallback138);
            this.materialCardView.setOnClickListener(mCallback139);
        }
    }

    /**
     * A null vm at click time means the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // read vm
                com.meldalin.android.ui.main.menu.helpcenter.HelpViewModel vm = mVm;
                // read vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // read vm
                com.meldalin.android.ui.main.menu.helpcenter.HelpViewModel vm = mVm;
                // read vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onReportIssue();
                }
                break;
            }
        }
    }
}
