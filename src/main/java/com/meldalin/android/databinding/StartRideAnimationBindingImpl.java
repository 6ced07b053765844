/*
 * Binds the start-ride animation card layout, which has no binding expressions. It only locates
 * five views, a card root plus four views with ids, and passes them to the base class. Dirty flags
 * are still kept, so hasPendingBindings reports true until the first executeBindings pass, which
 * simply clears them.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalin.android.R;

public class StartRideAnimationBindingImpl extends StartRideAnimationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the four id-only views to slots 1 to 4 of the five-slot bindings array; slot 0 is
        // the card root.
        sViewsWithIds.put(R.id.txtCurrentStatus, 1);
        sViewsWithIds.put(R.id.imgProgress, 2);
        sViewsWithIds.put(R.id.lottieAnimationView, 3);
        sViewsWithIds.put(R.id.imgSuccess, 4);
    }

    public StartRideAnimationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StartRideAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.meldalin.common.utility.dotloaders.LinearDotsLoader) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Only the card at slot 0 has its tag cleared; the other views were found through their
        // ids.
        this.cardViewAnimation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit; with no bound views, its only effect is to
                // keep hasPendingBindings true until the next pass.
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
        // Id 91 is the only variable accepted here; any other id returns false.
        if (91 == variableId) {
            setIsShowSlide((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowSlide(boolean IsShowSlide) {
        this.mIsShowSlide = IsShowSlide;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to update, so the pass only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowSlide
    flag mapping end*/
}
