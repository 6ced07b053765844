/*
 * Binds the fleet screen to a FleetViewModel and a nullable Boolean location flag by switching the
 * visibility of the fleet list, the empty view, the fleet-code area and an enable-location prompt.
 * Setters and LiveData change callbacks OR bits into mDirtyFlags under the instance lock and then
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. The empty-fleet and enable-location layouts are included bindings, so
 * invalidation, pending checks, the lifecycle owner and execution are all forwarded to them. A
 * toolbar back click reaches the view model's onBackPressed through a single callback object, and
 * only while a view model is set.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.R;

/**
 * Implements the callback listener interface so clicks from mCallback1 come back into
 * _internalCallbackOnClick on this instance.
 */
public class ActivityFleetBindingImpl extends ActivityFleetBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    /**
     * Records which included layouts sit under which mapped views; it depends only on the layout,
     * so every instance shares it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding tag to their slots in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the eight binding slots that the public constructor requests from
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The enable-location include sits under the root view in slot 0, and its binding lands in
        // slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"include_enable_location"},
            new int[] {7},
            new int[] {R.layout.include_enable_location});
        // The empty-fleet include is nested inside the view in slot 2, which the constructor casts
        // to the llEmptyView container, and its binding lands in slot 6.
        sIncludes.setIncludes(2, 
            new String[] {"layout_empty_fleet"},
            new int[] {6},
            new int[] {R.layout.layout_empty_fleet});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 holds the fleet-code view. The private constructor wraps it with
        // LayoutFleetCodeBinding.bind only when the view was found, and passes null otherwise.
        sViewsWithIds.put(R.id.layoutFleetCode, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityFleetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root into eight slots and hands the array to the private constructor, which
        // casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFleetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four observable slots that onFieldChange switches
        // on: two LiveData values and two included bindings.
        super(bindingComponent, root, 4
            , (com.meldalin.android.view.CustomAppToolBar) bindings[1]
            , (com.meldalin.android.databinding.IncludeEnableLocationBinding) bindings[7]
            , (com.meldalin.android.databinding.LayoutEmptyFleetBinding) bindings[6]
            , (bindings[5] != null) ? com.meldalin.android.databinding.LayoutFleetCodeBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Each mapped view has its tag cleared once it is found, so the tags used for lookup do
        // not stay on the views.
        this.includeAppbar.setTag(null);
        // Registers each include as a child of this binding, so its rebinds run through this
        // binding.
        setContainedBinding(this.includeEnableLocation);
        setContainedBinding(this.layoutEmptyView);
        this.llEmptyView.setTag(null);
        this.llFleetCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFleetList.setTag(null);
        // Ties the root view to this binding, so binding lookups from the root find this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback1 exists, because the first binding pass attaches that
        // callback to the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits, including the all-ones
                // initial field value. Bit 0x40 is part of every mask that executeBindings tests
                // (0x53, 0x51, 0x52, 0x60 and 0x40), so the next pass refreshes every view.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated as well, because this binding's flags do not cover their
        // own bindings.
        layoutEmptyView.invalidateAll();
        includeEnableLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or either include still has work.
        // The lock is the same one that writers hold on mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmptyView.hasPendingBindings()) {
            return true;
        }
        if (includeEnableLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id that this layout does not declare, so a caller can tell the
        // variable was not applied. Id 109 routes to setVm and id 26 to setIsLocationDisable.
        boolean variableSet = true;
        if (109 == variableId) {
            setVm((com.meldalin.android.ui.main.menu.fleet.FleetViewModel) variable);
        }
        else if (26 == variableId) {
            setIsLocationDisable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.menu.fleet.FleetViewModel Vm) {
        // The field is written before the flag is set, so the rebind that follows sees the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 falls inside masks 0x51 and 0x52, so a new model re-reads and re-registers
            // both LiveData values but leaves the location views alone.
            mDirtyFlags |= 0x10L;
        }
        // Announces the change under the same id that setVariable maps to setVm.
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setIsLocationDisable(@Nullable java.lang.Boolean IsLocationDisable) {
        this.mIsLocationDisable = IsLocationDisable;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x60, so this call affects only the location prompt,
            // llEmptyView and llFleetCode.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so their own LiveData observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmptyView.setLifecycleOwner(lifecycleOwner);
        includeEnableLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 and 1 are the LiveData values registered in
        // executeBindings, and 2 and 3 are the included bindings. Any other slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsVisibleFleetList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsVisibleEmptyView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLayoutEmptyView((com.meldalin.android.databinding.LayoutEmptyFleetBinding) object, fieldId);
            case 3 :
                return onChangeIncludeEnableLocation((com.meldalin.android.databinding.IncludeEnableLocationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsVisibleFleetList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsVisibleFleetList, int fieldId) {
        // Only fieldId 0, a change of the observed object as a whole, marks the bit. Returning
        // true lets the base class request a rebind, while any other field id returns false and
        // changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsVisibleEmptyView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsVisibleEmptyView, int fieldId) {
        // Same pattern for the empty-view LiveData, recording the change in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmptyView(com.meldalin.android.databinding.LayoutEmptyFleetBinding LayoutEmptyView, int fieldId) {
        // Same pattern for the empty-fleet include, recording its change in bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEnableLocation(com.meldalin.android.databinding.IncludeEnableLocationBinding IncludeEnableLocation, int fieldId) {
        // Same pattern for the enable-location include, recording its change in bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsVisibleFleetList = null;
        java.lang.Boolean vmIsVisibleFleetListGetValue = null;
        com.meldalin.android.ui.main.menu.fleet.FleetViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsVisibleEmptyView = null;
        java.lang.Boolean vmIsVisibleEmptyViewGetValue = null;
        java.lang.Boolean isLocationDisable = mIsLocationDisable;
        int vmIsVisibleEmptyViewViewVISIBLEViewGONE = 0;
        int vmIsVisibleFleetListViewVISIBLEViewGONE = 0;
        java.lang.Boolean vmIsVisibleFleetListGetValueAndroidDatabindingViewDataBindingSafeUnboxVmIsVisibleFleetListGetValue = false;
        java.lang.Boolean vmIsVisibleEmptyViewGetValueAndroidDatabindingViewDataBindingSafeUnboxVmIsVisibleEmptyViewGetValue = false;
        int isLocationDisableViewVISIBLEViewGONE = 0;
        int isLocationDisableViewGONEViewVISIBLE = 0;
        boolean isLocationDisableAndroidDatabindingViewDataBindingSafeUnboxIsLocationDisable = false;

        // 0x53 is the union of the list mask 0x51 and the empty-view mask 0x52, covering the two
        // LiveData bits, the model bit and invalidateAll.
        if ((dirtyFlags & 0x53L) != 0) {


                if((dirtyFlags & 0x51L) != 0) {

                        // With no model set, the LiveData reference stays null.
                        if (vm != null) {
                            // read vm.isVisibleFleetList
                            vmIsVisibleFleetList = vm.isVisibleFleetList();
                        }
                        // Points slot 0 at the current LiveData, or at nothing when it is null, so
                        // later value changes return through onFieldChange with localFieldId 0.
                        updateLiveDataRegistration(0, vmIsVisibleFleetList);

                        // A null LiveData or a null value unboxes to false. For example, with no
                        // model set the list gets View.GONE.
                        if (vmIsVisibleFleetList != null) {
                            // read vm.isVisibleFleetList.getValue()
                            vmIsVisibleFleetListGetValue = vmIsVisibleFleetList.getValue();
                        }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isVisibleFleetList.getValue())
                    vmIsVisibleFleetListGetValueAndroidDatabindingViewDataBindingSafeUnboxVmIsVisibleFleetListGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsVisibleFleetListGetValue);
                    if((dirtyFlags & 0x51L) != 0) {
                        if(vmIsVisibleFleetListGetValueAndroidDatabindingViewDataBindingSafeUnboxVmIsVisibleFleetListGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isVisibleFleetList.getValue()) ? View.VISIBLE : View.GONE
                    vmIsVisibleFleetListViewVISIBLEViewGONE = ((vmIsVisibleFleetListGetValueAndroidDatabindingViewDataBindingSafeUnboxVmIsVisibleFleetListGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if((dirtyFlags & 0x52L) != 0) {

                        if (vm != null) {
                            // read vm.isVisibleEmptyView
                            vmIsVisibleEmptyView = vm.isVisibleEmptyView();
                        }
                        // Slot 1 tracks the empty-view LiveData in the same way, so its changes
                        // set bit 0x2.
                        updateLiveDataRegistration(1, vmIsVisibleEmptyView);

                        if (vmIsVisibleEmptyView != null) {
                            // read vm.isVisibleEmptyView.getValue()
                            vmIsVisibleEmptyViewGetValue = vmIsVisibleEmptyView.getValue();
                        }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isVisibleEmptyView.getValue())
                    vmIsVisibleEmptyViewGetValueAndroidDatabindingViewDataBindingSafeUnboxVmIsVisibleEmptyViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsVisibleEmptyViewGetValue);
                    if((dirtyFlags & 0x52L) != 0) {
                        if(vmIsVisibleEmptyViewGetValueAndroidDatabindingViewDataBindingSafeUnboxVmIsVisibleEmptyViewGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isVisibleEmptyView.getValue()) ? View.VISIBLE : View.GONE
                    vmIsVisibleEmptyViewViewVISIBLEViewGONE = ((vmIsVisibleEmptyViewGetValueAndroidDatabindingViewDataBindingSafeUnboxVmIsVisibleEmptyViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {



                // A null flag unboxes to false, which gives the prompt View.GONE and gives the
                // empty view and fleet-code area View.VISIBLE; true gives the reverse.
                if((dirtyFlags & 0x60L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLocationDisable)
                    isLocationDisableAndroidDatabindingViewDataBindingSafeUnboxIsLocationDisable = androidx.databinding.ViewDataBinding.safeUnbox(isLocationDisable);
                    if((dirtyFlags & 0x60L) != 0) {
                        if(isLocationDisableAndroidDatabindingViewDataBindingSafeUnboxIsLocationDisable) {
                                dirtyFlags |= 0x1100L;
                        }
                        else {
                                dirtyFlags |= 0x880L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLocationDisable) ? View.VISIBLE : View.GONE
                    isLocationDisableViewVISIBLEViewGONE = ((isLocationDisableAndroidDatabindingViewDataBindingSafeUnboxIsLocationDisable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLocationDisable) ? View.GONE : View.VISIBLE
                    isLocationDisableViewGONEViewVISIBLE = ((isLocationDisableAndroidDatabindingViewDataBindingSafeUnboxIsLocationDisable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener object never changes, so it is attached only on full invalidation (bit
            // 0x40).
            this.includeAppbar.onBackClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The prompt and the two other areas always get opposite visibilities from the same
            // flag.
            this.includeEnableLocation.getRoot().setVisibility(isLocationDisableViewVISIBLEViewGONE);
            this.llEmptyView.setVisibility(isLocationDisableViewGONEViewVISIBLE);
            this.llFleetCode.setVisibility(isLocationDisableViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The model drives the root of the included layout, while its container llEmptyView
            // follows the location flag. The empty view shows only when both are visible, for
            // example when the flag is false and isVisibleEmptyView is true.
            this.layoutEmptyView.getRoot().setVisibility(vmIsVisibleEmptyViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.rvFleetList.setVisibility(vmIsVisibleFleetListViewVISIBLEViewGONE);
        }
        // The includes run their own pending bindings after this binding's, so their changes are
        // applied in the same pass.
        executeBindingsOn(layoutEmptyView);
        executeBindingsOn(includeEnableLocation);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.meldalin.android.ui.main.menu.fleet.FleetViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read once into a local, and with no model set the click is ignored. sourceId is
        // not checked; mCallback1, created with id 1, is the only callback here.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isVisibleFleetList
        flag 1 (0x2L): vm.isVisibleEmptyView
        flag 2 (0x4L): layoutEmptyView
        flag 3 (0x8L): includeEnableLocation
        flag 4 (0x10L): vm
        flag 5 (0x20L): isLocationDisable
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
