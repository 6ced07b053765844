/*
 * Drives the end-ride screen from five Boolean flags and a click handler. mapBindings fills a
 * 12-slot array with the layout's views and included bindings, and the constructor stores that
 * array. Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the bits under the lock and updates only the views whose masks match. Flag 0x100
 * stands for a full refresh and also attaches the pause-button click listener, which forwards
 * clicks to the view-model's onPauseRideEvent. The two included bindings are invalidated, checked,
 * given the lifecycle owner and executed together with this one.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class ActivityEndRideBindingImpl extends ActivityEndRideBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0 (the root) includes home_bottom_endride into slot 10, and slot 6 (lnrEndRideAnim)
     * includes start_ride_animation into slot 11. The constructor of 12 covers slots 0 to 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views are found by id and put into slots 7, 8 and 9; none of them has a binding
     * expression, so they are never tagged or updated here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"home_bottom_endride"},
            new int[] {10},
            new int[] {R.layout.home_bottom_endride});
        sIncludes.setIncludes(6, 
            new String[] {"start_ride_animation"},
            new int[] {11},
            new int[] {R.layout.start_ride_animation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 7);
        sViewsWithIds.put(R.id.txtParkWarningMessage, 8);
        sViewsWithIds.put(R.id.txtParkWarningSubMessage, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Root-level layout whose visibility follows isShowParkingRequiredWarning; it has no public
     * field, so only this class changes it.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * Text view whose visibility follows isShowEndRideButtonLabel.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback105;

    public ActivityEndRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 12 slots, laid out as
        // described for sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEndRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two cases in onFieldChange. Slot indexes
        // pick each public view, e.g. bindings[5] is btnEndRide and bindings[10] the bottom
        // include.
        super(bindingComponent, root, 2
            , (com.meldalin.android.view.CustomSwipeButton) bindings[5]
            , (com.meldalin.android.databinding.HomeBottomEndrideBinding) bindings[10]
            , (com.meldalin.android.databinding.StartRideAnimationBinding) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.ToggleButton) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the view, once the reference is
        // kept.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as child 0 so its changes reach onFieldChange and it
        // shares this binding's lifecycle.
        setContainedBinding(this.includeBottom);
        this.llEndRideBottomLayout.setTag(null);
        this.togglePlay.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.btnEndRide.setTag(null);
        this.lnrEndRideAnim.setTag(null);
        setContainedBinding(this.includeStartRide);
        setRootTag(root);
        // listeners
        mCallback105 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback105 is created, because the first bindings pass attaches it to
        // togglePlay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x100 only. 0x100 is part of every
                // mask tested in executeBindings, so all views update on the next pass.
                mDirtyFlags = 0x100L;
        }
        // Included bindings are refreshed as well, since their views are part of this screen.
        this.includeBottom.invalidateAll();
        this.includeStartRide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is any unexecuted dirty bit here or in either included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeBottom.hasPendingBindings()) {
            return true;
        }
        if (this.includeStartRide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell it was
        // ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.endride.EndRideViewModel) variable);
        }
        else if (BR.isShowEndRideButton == variableId) {
            setIsShowEndRideButton((java.lang.Boolean) variable);
        }
        else if (BR.isShowEndRideButtonLabel == variableId) {
            setIsShowEndRideButtonLabel((java.lang.Boolean) variable);
        }
        else if (BR.isShowLiveRideSheet == variableId) {
            setIsShowLiveRideSheet((java.lang.Boolean) variable);
        }
        else if (BR.isShowParkingRequiredWarning == variableId) {
            setIsShowParkingRequiredWarning((java.lang.Boolean) variable);
        }
        else if (BR.isShowPauseButton == variableId) {
            setIsShowPauseButton((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.endride.EndRideViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings; the view-model is read only when a click
            // happens, so a new one takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsShowEndRideButton(@Nullable java.lang.Boolean IsShowEndRideButton) {
        this.mIsShowEndRideButton = IsShowEndRideButton;
        synchronized(this) {
            // Only bit 0x8 is set here, so the next pass runs just the 0x108 block and changes
            // btnEndRide's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowEndRideButton);
        super.requestRebind();
    }
    @Override
    public void setIsShowEndRideButtonLabel(@Nullable java.lang.Boolean IsShowEndRideButtonLabel) {
        this.mIsShowEndRideButtonLabel = IsShowEndRideButtonLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowEndRideButtonLabel);
        super.requestRebind();
    }
    @Override
    public void setIsShowLiveRideSheet(@Nullable java.lang.Boolean IsShowLiveRideSheet) {
        this.mIsShowLiveRideSheet = IsShowLiveRideSheet;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isShowLiveRideSheet);
        super.requestRebind();
    }
    @Override
    public void setIsShowParkingRequiredWarning(@Nullable java.lang.Boolean IsShowParkingRequiredWarning) {
        this.mIsShowParkingRequiredWarning = IsShowParkingRequiredWarning;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isShowParkingRequiredWarning);
        super.requestRebind();
    }
    @Override
    public void setIsShowPauseButton(@Nullable java.lang.Boolean IsShowPauseButton) {
        this.mIsShowPauseButton = IsShowPauseButton;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isShowPauseButton);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both includes so any lifecycle-aware observers in them follow this
     * screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeBottom.setLifecycleOwner(lifecycleOwner);
        this.includeStartRide.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is includeBottom and 1 is includeStartRide, matching the
        // setContainedBinding order.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottom((com.meldalin.android.databinding.HomeBottomEndrideBinding) object, fieldId);
            case 1 :
                return onChangeIncludeStartRide((com.meldalin.android.databinding.StartRideAnimationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBottom(com.meldalin.android.databinding.HomeBottomEndrideBinding IncludeBottom, int fieldId) {
        // Only a change reported as BR._all marks the include dirty; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeStartRide(com.meldalin.android.databinding.StartRideAnimationBinding IncludeStartRide, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter called during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowParkingRequiredWarning = mIsShowParkingRequiredWarning;
        java.lang.Boolean isShowLiveRideSheet = mIsShowLiveRideSheet;
        java.lang.Boolean isShowPauseButton = mIsShowPauseButton;
        java.lang.Boolean isShowEndRideButtonLabel = mIsShowEndRideButtonLabel;
        java.lang.Boolean isShowEndRideButton = mIsShowEndRideButton;
        // These defaults are only used when a block is skipped, and then the matching view is not
        // touched.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowParkingRequiredWarning = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowLiveRideSheet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowPauseButton = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowEndRideButtonLabel = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowEndRideButton = false;
        int isShowParkingRequiredWarningViewVISIBLEViewGONE = 0;
        int isShowLiveRideSheetViewVISIBLEViewGONE = 0;
        int isShowPauseButtonViewVISIBLEViewGONE = 0;
        int isShowEndRideButtonLabelViewVISIBLEViewGONE = 0;
        int isShowEndRideButtonViewVISIBLEViewGONE = 0;

        // 0x140 is 0x40 (isShowParkingRequiredWarning) plus 0x100 (full refresh). For example,
        // after a single setIsShowPauseButton call the bits are 0x80, which fails this test and
        // passes only the 0x180 test.
        if ((dirtyFlags & 0x140L) != 0) {

                // safeUnbox turns null into false, so a null flag gives View.GONE.
                androidxDatabindingViewDataBindingSafeUnboxIsShowParkingRequiredWarning = androidx.databinding.ViewDataBinding.safeUnbox(isShowParkingRequiredWarning);
                isShowParkingRequiredWarningViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowParkingRequiredWarning) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x120L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowLiveRideSheet = androidx.databinding.ViewDataBinding.safeUnbox(isShowLiveRideSheet);
                isShowLiveRideSheetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowLiveRideSheet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x180L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowPauseButton = androidx.databinding.ViewDataBinding.safeUnbox(isShowPauseButton);
                isShowPauseButtonViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowPauseButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x110L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowEndRideButtonLabel = androidx.databinding.ViewDataBinding.safeUnbox(isShowEndRideButtonLabel);
                isShowEndRideButtonLabelViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowEndRideButtonLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x108L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowEndRideButton = androidx.databinding.ViewDataBinding.safeUnbox(isShowEndRideButton);
                isShowEndRideButtonViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowEndRideButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility values are computed first and applied afterwards, each under the same mask as
        // its computation.
        if ((dirtyFlags & 0x140L) != 0) {

            this.mboundView1.setVisibility(isShowParkingRequiredWarningViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.llEndRideBottomLayout.setVisibility(isShowLiveRideSheetViewVISIBLEViewGONE);
        }
        // The listener is attached only on a full refresh (0x100), because it does not depend on
        // any variable.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.togglePlay.setOnClickListener(mCallback105);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.togglePlay.setVisibility(isShowPauseButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView4.setVisibility(isShowEndRideButtonLabelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.btnEndRide.setVisibility(isShowEndRideButtonViewVISIBLEViewGONE);
        }
        // Included bindings run every pass, whatever the dirty bits; each one checks its own
        // flags.
        executeBindingsOn(this.includeBottom);
        executeBindingsOn(this.includeStartRide);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.meldalin.android.ui.endride.EndRideViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click before setVm, or after setVm(null), does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onPauseRideEvent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBottom
        flag 1 (0x2L): includeStartRide
        flag 2 (0x4L): vm
        flag 3 (0x8L): isShowEndRideButton
        flag 4 (0x10L): isShowEndRideButtonLabel
        flag 5 (0x20L): isShowLiveRideSheet
        flag 6 (0x40L): isShowParkingRequiredWarning
        flag 7 (0x80L): isShowPauseButton
        flag 8 (0x100L): null
    flag mapping end*/
}
