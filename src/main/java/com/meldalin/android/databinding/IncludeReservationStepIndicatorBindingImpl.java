/*
 * Holds the views of a progress indicator made of three step images, three line images and three
 * status texts inside a ConstraintLayout, and keeps the binding bookkeeping for it, though it has
 * no bound variables. The public constructor scans the inflated tree once with mapBindings into a
 * ten-slot array. The private constructor hands those slots to the superclass fields, and
 * invalidateAll then schedules a first pass. executeBindings only clears the dirty mask, because
 * there is nothing to write to the views.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class IncludeReservationStepIndicatorBindingImpl extends IncludeReservationStepIndicatorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // nine ids fill slots 1 to 9, which is why mapBindings is asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step1, 1);
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.step2, 3);
        sViewsWithIds.put(R.id.line2, 4);
        sViewsWithIds.put(R.id.step3, 5);
        sViewsWithIds.put(R.id.line3, 6);
        sViewsWithIds.put(R.id.status1, 7);
        sViewsWithIds.put(R.id.status2, 8);
        sViewsWithIds.put(R.id.status3, 9);
    }
    // views

    public IncludeReservationStepIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeReservationStepIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a position in the superclass constructor, so reordering
        // either side puts views into the wrong fields. For example, the first view argument is
        // slot 2 (line1), not slot 1. The leading 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Clears the tag on this view once mapBindings has used it to find the view.
        this.rentalProgressStatus.setTag(null);
        // Records this binding on the root view so that the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Called last, after every field is assigned, because it requests a rebind that reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind. It replaces the starting all-ones
                // value rather than being ORed into it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is set, and false once executeBindings has zeroed
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is recognised and nothing is stored, yet the method returns true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so every change
        // callback reports that nothing needs rebinding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask under the lock, so a flag set after this point schedules
            // a later pass instead of being lost. The copy is not used, since there are no
            // bindings to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
