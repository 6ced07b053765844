/*
 * Concrete binding for the ride history screen. It maps a root container, a custom toolbar, a
 * RecyclerView and two containers that each hold an included layout, then keeps their visibility
 * in step with two Boolean values. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings later reads and clears the bits under the lock and touches
 * only the views whose bits were set. The two included bindings are observed as local fields 0 and
 * 1, and invalidation, pending checks, the lifecycle owner and execution are forwarded to them. A
 * toolbar back click reaches the view model's onBackPressed through mCallback1.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class ActivityRideHistoryBindingImpl extends ActivityRideHistoryBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 7 matches mapBindings below: container slot 2 receives
        // include_enable_location in slot 5, and container slot 3 receives
        // include_no_record_ride_history in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"include_enable_location"},
            new int[] {5},
            new int[] {R.layout.include_enable_location});
        sIncludes.setIncludes(3, 
            new String[] {"include_no_record_ride_history"},
            new int[] {6},
            new int[] {R.layout.include_no_record_ride_history});
        // There is no id table, so every mapped view is found by its binding tag instead.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityRideHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRideHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per included binding, matching the two cases in onFieldChange;
        // slots 1, 5, 6 and 4 become the parent's fields, in that order.
        super(bindingComponent, root, 2
            , (com.meldalin.android.view.CustomAppToolBar) bindings[1]
            , (com.meldalin.android.databinding.IncludeEnableLocationBinding) bindings[5]
            , (com.meldalin.android.databinding.IncludeNoRecordRideHistoryBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.includeAppbar.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.includeEnableLocation);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.includeNoRecord);
        this.rcvIssue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        // This must come after mCallback1 is assigned, because the first executeBindings installs
        // that listener on the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough for a full refresh, because every view-updating branch
                // in executeBindings tests a mask that includes it (0x20, 0x24 or 0x28).
                mDirtyFlags = 0x20L;
        }
        // Invalidating the included layouts too keeps them in step with a full refresh of this
        // one.
        this.includeEnableLocation.invalidateAll();
        this.includeNoRecord.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flags, so any pending child makes the
        // whole screen report pending work.
        if (this.includeEnableLocation.hasPendingBindings()) {
            return true;
        }
        if (this.includeNoRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; an unknown id leaves variableSet false so the
        // caller can tell it was not handled. A value of the wrong type throws at the cast.
        if (BR.isShowView == variableId) {
            setIsShowView((java.lang.Boolean) variable);
        }
        else if (BR.isLocationDisable == variableId) {
            setIsLocationDisable((java.lang.Boolean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.main.menu.ridehistory.RideHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowView(@Nullable java.lang.Boolean IsShowView) {
        this.mIsShowView = IsShowView;
        synchronized(this) {
            // 0x4 is isShowView's bit, and the 0x24 branches in executeBindings read it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowView);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters called in a row lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setIsLocationDisable(@Nullable java.lang.Boolean IsLocationDisable) {
        this.mIsLocationDisable = IsLocationDisable;
        synchronized(this) {
            // 0x8 is isLocationDisable's bit, and the 0x28 branches read it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isLocationDisable);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.menu.ridehistory.RideHistoryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 triggers no view update in executeBindings; the view model is only read
            // when the back click fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included layouts observe lifecycle-aware data the same way
        // this binding does.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeEnableLocation.setLifecycleOwner(lifecycleOwner);
        this.includeNoRecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the enable-location include and local field 1 is the no-record
                // include; any other id reports no change.
                return onChangeIncludeEnableLocation((com.meldalin.android.databinding.IncludeEnableLocationBinding) object, fieldId);
            case 1 :
                return onChangeIncludeNoRecord((com.meldalin.android.databinding.IncludeNoRecordRideHistoryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEnableLocation(com.meldalin.android.databinding.IncludeEnableLocationBinding IncludeEnableLocation, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; a change to a single
        // property returns false and is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNoRecord(com.meldalin.android.databinding.IncludeNoRecordRideHistoryBinding IncludeNoRecord, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local, so a setter running during the pass cannot mix old
        // and new values across views.
        java.lang.Boolean isLocationDisable = mIsLocationDisable;
        java.lang.Boolean isShowView = mIsShowView;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLocationDisable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowView = false;
        int isLocationDisableViewVISIBLEViewGONE = 0;
        int isShowViewViewGONEViewVISIBLE = 0;
        int isShowViewViewVISIBLEViewGONE = 0;

        // 0x28 is the full-refresh bit plus isLocationDisable's bit. safeUnbox turns null into
        // false, so null hides mboundView2 (GONE) just as false does, while true shows it.
        if ((dirtyFlags & 0x28L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsLocationDisable = androidx.databinding.ViewDataBinding.safeUnbox(isLocationDisable);
                isLocationDisableViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsLocationDisable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Both visibilities come from the same Boolean and are opposite. When isShowView is true,
        // the no-record container is GONE and the list is VISIBLE; when it is false or null, the
        // container shows and the list is GONE.
        if ((dirtyFlags & 0x24L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowView = androidx.databinding.ViewDataBinding.safeUnbox(isShowView);
                isShowViewViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                isShowViewViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The toolbar listener is set only on a full refresh, because mCallback1 never changes
        // after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.includeAppbar.onBackClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView2.setVisibility(isLocationDisableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView3.setVisibility(isShowViewViewGONEViewVISIBLE);
            this.rcvIssue.setVisibility(isShowViewViewVISIBLEViewGONE);
        }
        // The includes are executed on every pass, whether or not their bits (0x1 and 0x2) were
        // set; those bits drive no branch in this method.
        executeBindingsOn(this.includeEnableLocation);
        executeBindingsOn(this.includeNoRecord);
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is copied into a local once, so a concurrent setVm cannot null it between the check
        // and the call; if there is no view model, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.ridehistory.RideHistoryViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeEnableLocation
        flag 1 (0x2L): includeNoRecord
        flag 2 (0x4L): isShowView
        flag 3 (0x8L): isLocationDisable
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
