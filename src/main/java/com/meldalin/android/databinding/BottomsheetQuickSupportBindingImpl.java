/*
 * Binds the quick support bottom sheet by mapping its nineteen views once, then showing or hiding
 * two rows from two nullable Boolean variables. The setters store a value, set a dirty bit and ask
 * for a rebind, and executeBindings later snapshots and clears the bits and updates only the rows
 * whose bits were set. mDirtyFlags is the state shared by the setters, invalidateAll,
 * hasPendingBindings and executeBindings, and the setters and executeBindings change it only
 * inside synchronized(this). A new visibility reaches the screen only when a pending rebind runs
 * executeBindings.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class BottomsheetQuickSupportBindingImpl extends BottomsheetQuickSupportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewSlider, 3);
        sViewsWithIds.put(R.id.txtQuickSupport, 4);
        sViewsWithIds.put(R.id.imgClose, 5);
        sViewsWithIds.put(R.id.imgHowRide, 6);
        sViewsWithIds.put(R.id.txtHowRide, 7);
        sViewsWithIds.put(R.id.imgFaq, 8);
        sViewsWithIds.put(R.id.txtFaq, 9);
        sViewsWithIds.put(R.id.cellMyTicket, 10);
        sViewsWithIds.put(R.id.imgMyTicket, 11);
        sViewsWithIds.put(R.id.txtMyTicket, 12);
        sViewsWithIds.put(R.id.cellReportIssue, 13);
        sViewsWithIds.put(R.id.cellPhoneContact, 14);
        sViewsWithIds.put(R.id.imgCall, 15);
        sViewsWithIds.put(R.id.txtPhoneNo, 16);
        sViewsWithIds.put(R.id.imgEmail, 17);
        sViewsWithIds.put(R.id.txtEmail, 18);
    }
    // views

    public BottomsheetQuickSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BottomsheetQuickSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters, with slot 0 being the
        // NestedScrollView root. Each cast names the expected view type, so if the layout changes
        // a view's type this throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // These three views were located by tag rather than by id, so their tags are reset once
        // they are mapped. setRootTag then records this binding on the root view.
        this.nestedScrollView.setTag(null);
        this.cellHowtoRide.setTag(null);
        this.cellFaq.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty so that the first binding pass applies both visibilities
        // even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both masks in executeBindings, 0x5 and 0x6, include
                // it, so both rows are recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a BR id to its setter, casting the value to Boolean, so a value of another type
        // throws ClassCastException. An unknown id changes nothing and returns false.
        if (BR.isShowHideRide == variableId) {
            setIsShowHideRide((java.lang.Boolean) variable);
        }
        else if (BR.isShowHideFaq == variableId) {
            setIsShowHideFaq((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowHideRide(@Nullable java.lang.Boolean IsShowHideRide) {
        this.mIsShowHideRide = IsShowHideRide;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass recomputes the ride row and leaves the FAQ row
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShowHideRide);
        // Notifies property observers first, then schedules a rebind instead of changing the view
        // immediately.
        super.requestRebind();
    }
    @Override
    public void setIsShowHideFaq(@Nullable java.lang.Boolean IsShowHideFaq) {
        this.mIsShowHideFaq = IsShowHideFaq;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowHideFaq);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and a field change
        // never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step. A setter that runs after this point
            // sets a new bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowHideRide = mIsShowHideRide;
        java.lang.Boolean isShowHideFaq = mIsShowHideFaq;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowHideRide = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowHideFaq = false;
        int isShowHideRideViewVISIBLEViewGONE = 0;
        int isShowHideFaqViewVISIBLEViewGONE = 0;

        // Example: after setIsShowHideRide(true) the snapshot is 0x1. Since 0x1 & 0x5 is nonzero
        // this branch runs, and since 0x1 & 0x6 is zero the FAQ branch is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // safeUnbox turns null into false, so a null variable hides the row with GONE
                // instead of throwing.
                androidxDatabindingViewDataBindingSafeUnboxIsShowHideRide = androidx.databinding.ViewDataBinding.safeUnbox(isShowHideRide);
                isShowHideRideViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowHideRide) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowHideFaq = androidx.databinding.ViewDataBinding.safeUnbox(isShowHideFaq);
                isShowHideFaqViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowHideFaq) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The views are written only after both values are computed. The same masks ensure a row
        // is touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            this.cellHowtoRide.setVisibility(isShowHideRideViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.cellFaq.setVisibility(isShowHideFaqViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowHideRide
        flag 1 (0x2L): isShowHideFaq
        flag 2 (0x4L): null
    flag mapping end*/
}
