/*
 * Binds the home include layout to a MainViewModel and three Boolean switches. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits and updates only the views they cover. Each Boolean switches one social button
 * between VISIBLE and GONE, and a full refresh also attaches two click listeners. Clicks on
 * lnrErrorDialog and btnGetStarted reach _internalCallbackOnClick, which calls whichever view
 * model is set at that moment. The instance lock guards every access to the bits.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class IncludeHomeBindingImpl extends IncludeHomeBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no nested included layouts, so mapBindings receives no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 18 of the bindings array. Slots 0 to 5 are not listed, so
     * mapBindings finds those views by their layout tags instead. For example, the view with id
     * txtVersion lands in bindings[18].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 6);
        sViewsWithIds.put(R.id.cnsProfile, 7);
        sViewsWithIds.put(R.id.imgProfile, 8);
        sViewsWithIds.put(R.id.txtCountryName, 9);
        sViewsWithIds.put(R.id.txtEditProfile, 10);
        sViewsWithIds.put(R.id.imgTotalNumberOfRide, 11);
        sViewsWithIds.put(R.id.txtJourney, 12);
        sViewsWithIds.put(R.id.imgTotalDistance, 13);
        sViewsWithIds.put(R.id.txtDistance, 14);
        sViewsWithIds.put(R.id.txtSavedTree, 15);
        sViewsWithIds.put(R.id.rcvMenu, 16);
        sViewsWithIds.put(R.id.lnrPower, 17);
        sViewsWithIds.put(R.id.txtVersion, 18);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public IncludeHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills a 19-slot array, one slot for each
        // index 0 to 18 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IncludeHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Slot 0 is the root LinearLayoutCompat. Clearing the tags on the root and on the five
        // tag-located views removes the lookup markers, and setRootTag then ties this binding to
        // root.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.lnrErrorDialog.setTag(null);
        this.btnGetStarted.setTag(null);
        this.btnFacebook.setTag(null);
        this.btnInstagram.setTag(null);
        this.btnTwitter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        // This replaces the all-ones initial flag value with 0x10 alone. Because 0x10 is inside
        // every mask in executeBindings, the first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because the full-refresh bit by itself
                // satisfies all four masks tested in executeBindings. Any pending per-variable
                // bits would add nothing to the pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, whether by a setter or by invalidateAll.
            // executeBindings clears all bits at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a BR variable id to its typed setter and returns false for any id this layout does
        // not use. A value of the wrong type for a known id makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.main.MainViewModel) variable);
        }
        else if (BR.isShowFacebook == variableId) {
            setIsShowFacebook((java.lang.Boolean) variable);
        }
        else if (BR.isShowInstagram == variableId) {
            setIsShowInstagram((java.lang.Boolean) variable);
        }
        else if (BR.isShowTwitter == variableId) {
            setIsShowTwitter((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.MainViewModel Vm) {
        // Bit 0x1 appears in none of the masks in executeBindings, so a new view model updates no
        // view. The click handlers read mVm only when a click happens.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsShowFacebook(@Nullable java.lang.Boolean IsShowFacebook) {
        // Null is accepted here and later unboxed as false, which hides btnFacebook.
        this.mIsShowFacebook = IsShowFacebook;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowFacebook);
        super.requestRebind();
    }
    @Override
    public void setIsShowInstagram(@Nullable java.lang.Boolean IsShowInstagram) {
        this.mIsShowInstagram = IsShowInstagram;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowInstagram);
        super.requestRebind();
    }
    @Override
    public void setIsShowTwitter(@Nullable java.lang.Boolean IsShowTwitter) {
        this.mIsShowTwitter = IsShowTwitter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowTwitter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and schedules no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared in one locked step. A setter on another thread
        // therefore either lands in this snapshot or leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowFacebook = mIsShowFacebook;
        java.lang.Boolean isShowInstagram = mIsShowInstagram;
        java.lang.Boolean isShowTwitter = mIsShowTwitter;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowFacebook = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowInstagram = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowTwitter = false;
        int isShowFacebookViewVISIBLEViewGONE = 0;
        int isShowInstagramViewVISIBLEViewGONE = 0;
        int isShowTwitterViewVISIBLEViewGONE = 0;

        // Mask 0x12 is the Facebook bit or the full-refresh bit. safeUnbox turns a null Boolean
        // into false. Example: after only setIsShowFacebook(null), dirtyFlags is 0x2. Then 0x2 &
        // 0x12 is nonzero, so the value unboxes to false and gives GONE. Meanwhile 0x2 & 0x14 and
        // 0x2 & 0x18 are both zero, so the Instagram and Twitter buttons are left untouched.
        if ((dirtyFlags & 0x12L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowFacebook = androidx.databinding.ViewDataBinding.safeUnbox(isShowFacebook);
                isShowFacebookViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowFacebook) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // This follows the same pattern for the Instagram bit 0x4.
        if ((dirtyFlags & 0x14L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowInstagram = androidx.databinding.ViewDataBinding.safeUnbox(isShowInstagram);
                isShowInstagramViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowInstagram) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // This follows the same pattern for the Twitter bit 0x8.
        if ((dirtyFlags & 0x18L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowTwitter = androidx.databinding.ViewDataBinding.safeUnbox(isShowTwitter);
                isShowTwitterViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowTwitter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full refresh. The listener fields are final, so setting
        // them again on a single-variable change would change nothing.
        if ((dirtyFlags & 0x10L) != 0) {

            this.lnrErrorDialog.setOnClickListener(mCallback1);
            this.btnGetStarted.setOnClickListener(mCallback2);
        }
        // The visibility writes repeat the masks used above. Without this guard, a value skipped
        // in this pass would still hold 0, which equals View.VISIBLE, and would wrongly show the
        // button.
        if ((dirtyFlags & 0x12L) != 0) {

            this.btnFacebook.setVisibility(isShowFacebookViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.btnInstagram.setVisibility(isShowInstagramViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.btnTwitter.setVisibility(isShowTwitterViewVISIBLEViewGONE);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes each click by the source id given to its listener: 1 calls onVerifyId and 2 calls
        // onMenuGetStartedEvent. The view model is read into a local once, so the null check and
        // the call see the same reference. With no view model set, a click does nothing, and any
        // other id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onVerifyId();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onMenuGetStartedEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): isShowFacebook
        flag 2 (0x4L): isShowInstagram
        flag 3 (0x8L): isShowTwitter
        flag 4 (0x10L): null
    flag mapping end*/
}
