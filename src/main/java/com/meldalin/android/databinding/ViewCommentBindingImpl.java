/*
 * Binds a Comment to a LinearLayout that holds two TextViews, copying its header and comment
 * strings into them. setCommentData stores the object, sets bit 0x1 and requests a rebind.
 * executeBindings then takes a snapshot of the flags, clears them, reads both getters once and
 * pushes the strings to the views. The constructor's invalidateAll sets bit 0x2, so the first pass
 * runs even before any comment is set.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewCommentBindingImpl extends ViewCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views, so mapBindings fills its three slots from binding tags
        // alone: 0 the root layout, 1 header, 2 comment.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.comment.setTag(null);
        this.header.setTag(null);
        // The base constructor receives only the two TextViews, so the reference to the root
        // layout is kept here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside mask 0x3, so a full invalidate rebinds both texts even if the
                // comment never changed.
                mDirtyFlags = 0x2L;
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
        // Id 7 is the only variable accepted; other ids return false, and a non-null argument of
        // another type throws ClassCastException.
        if (7 == variableId) {
            setCommentData((com.meldalin.android.view.customestoryview.model.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentData(@Nullable com.meldalin.android.view.customestoryview.model.Comment CommentData) {
        this.mCommentData = CommentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and clear happen under the lock, so a setCommentData call racing with this
            // pass leaves its bit set for the next pass instead of dropping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalin.android.view.customestoryview.model.Comment commentData = mCommentData;
        java.lang.String commentDataComment = null;
        java.lang.String commentDataHeader = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no comment set, both strings stay null and are still written below. For
                // example, setCommentData(null) sets bit 0x1, and both TextViews then receive null
                // text.
                if (commentData != null) {
                    // read commentData.comment
                    commentDataComment = commentData.getComment();
                    // read commentData.header
                    commentDataHeader = commentData.getHeader();
                }
        }
        // This uses the same 0x3 mask as the read block, so the strings are written only in the
        // pass that read them.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, commentDataComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, commentDataHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentData
    flag mapping end*/
}
