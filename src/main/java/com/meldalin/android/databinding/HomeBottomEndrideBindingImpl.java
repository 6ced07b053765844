/*
 * Connects the end-ride bottom sheet to an EndRideViewModel and an internal-fleet flag. The
 * setters store their input, set a dirty bit and request a rebind. executeBindings then works from
 * a snapshot of the bits: it sets the GPS button's visibility from the view model's isShowGps
 * LiveData and the two help buttons' visibility from the flag. Four click callbacks, each with its
 * own source id, are attached on a full pass and route clicks through _internalCallbackOnClick to
 * the matching view-model event, or do nothing while no view model is set. The bits are 0x1 for a
 * LiveData change, 0x2 for the view model, 0x8 for the internal-fleet flag and 0x10 for a full
 * rebind.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.R;

public class HomeBottomEndrideBindingImpl extends HomeBottomEndrideBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts for mapBindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 22 come from view ids; slots 0 to 4, the sheet and the four buttons, are found
     * through layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintRunningRide, 5);
        sViewsWithIds.put(R.id.constraintPause, 6);
        sViewsWithIds.put(R.id.txtPauseTime, 7);
        sViewsWithIds.put(R.id.viewSpace, 8);
        sViewsWithIds.put(R.id.constraintChild, 9);
        sViewsWithIds.put(R.id.viewTop, 10);
        sViewsWithIds.put(R.id.constraintTop, 11);
        sViewsWithIds.put(R.id.constraintDistance, 12);
        sViewsWithIds.put(R.id.sbImgDistance, 13);
        sViewsWithIds.put(R.id.imgDistance, 14);
        sViewsWithIds.put(R.id.txtDistance, 15);
        sViewsWithIds.put(R.id.appCompatTextView, 16);
        sViewsWithIds.put(R.id.constraintKm, 17);
        sViewsWithIds.put(R.id.sbImgTime, 18);
        sViewsWithIds.put(R.id.imgTime, 19);
        sViewsWithIds.put(R.id.txtTime, 20);
        sViewsWithIds.put(R.id.appCompatTextView2, 21);
        sViewsWithIds.put(R.id.rcvEndRide, 22);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    /**
     * The callbacks are final and built once, so the listeners on the buttons never need replacing
     * when the view model changes; each click reads mVm at that moment.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public HomeBottomEndrideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 23-slot array, indices 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private HomeBottomEndrideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the isShowGps LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[13]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            );
        // Clears the tags that located slots 0 to 4.
        this.bottomSheet.setTag(null);
        this.btnAddRide.setTag(null);
        this.btnGps.setTag(null);
        this.btnHelp.setTag(null);
        this.btnInternalHelp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new com.meldalin.android.generated.callback.OnClickListener(this, 4);
        // Each callback keeps its source id (4 for add ride above, then 2 for help, 3 for
        // internal-fleet help and 1 for GPS) and passes it back to _internalCallbackOnClick on a
        // click.
        mCallback102 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback103 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        mCallback101 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        // The callbacks already exist here, so the full pass that follows attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x13, 0x18 and 0x10), so
                // this one bit refreshes every view and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending bit, including one set by a LiveData change, means the views are stale.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type throws at the cast.
        boolean variableSet = true;
        if (109 == variableId) {
            setVm((com.meldalin.android.ui.endride.EndRideViewModel) variable);
        }
        else if (34 == variableId) {
            setIsParkingRequired((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setIsInternalFleet((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.endride.EndRideViewModel Vm) {
        // A new view model sets 0x2, so the next pass fetches its isShowGps LiveData and moves the
        // observer registration to it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setIsParkingRequired(@Nullable java.lang.Boolean IsParkingRequired) {
        // Only stored: no bound view reads it, so no bit is set and nothing is redrawn.
        this.mIsParkingRequired = IsParkingRequired;
    }
    @Override
    public void setIsInternalFleet(@Nullable java.lang.Boolean IsInternalFleet) {
        // Bit 0x8 drives the visibility of both help buttons.
        this.mIsInternalFleet = IsInternalFleet;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the isShowGps LiveData, is registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowGps((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShowGps(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowGps, int fieldId) {
        // A LiveData change arrives with BR._all; setting 0x1 and returning true makes the base
        // class schedule a rebind, while any other field id returns false.
        if (fieldId == com.meldalin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving mid-pass are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalin.android.ui.endride.EndRideViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowGps = null;
        java.lang.Boolean vmIsShowGpsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsShowGpsGetValue = false;
        java.lang.Boolean isInternalFleet = mIsInternalFleet;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsInternalFleet = false;
        int vmIsShowGpsGetValueViewVISIBLEViewGONE = 0;
        int internalFleetViewINVISIBLEViewVISIBLE = 0;
        int internalFleetViewVISIBLEViewGONE = 0;

        // Runs on a LiveData change (0x1), a new view model (0x2) or a full rebind (0x10).
        if ((dirtyFlags & 0x13L) != 0) {



                // A null at any step along vm, isShowGps and getValue() ends as false after
                // safeUnbox, so the GPS button stays GONE until the LiveData holds true.
                if (vm != null) {
                    // read vm.isShowGps
                    vmIsShowGps = vm.isShowGps();
                }
                // Registering even when vmIsShowGps is null drops the observer on the previous
                // view model's LiveData, so an old model can no longer mark this binding dirty;
                // LiveData changes are observed only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, vmIsShowGps);


                if (vmIsShowGps != null) {
                    // read vm.isShowGps.getValue()
                    vmIsShowGpsGetValue = vmIsShowGps.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowGps.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsShowGpsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowGpsGetValue);
            if((dirtyFlags & 0x13L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmIsShowGpsGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowGps.getValue()) ? View.VISIBLE : View.GONE
                vmIsShowGpsGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsShowGpsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on a flag change (0x8) or a full rebind. True makes btnHelp INVISIBLE, keeping its
        // space in the layout, and btnInternalHelp VISIBLE; false or null makes btnHelp VISIBLE
        // and btnInternalHelp GONE.
        if ((dirtyFlags & 0x18L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isInternalFleet)
                androidxDatabindingViewDataBindingSafeUnboxIsInternalFleet = androidx.databinding.ViewDataBinding.safeUnbox(isInternalFleet);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsInternalFleet) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isInternalFleet) ? View.INVISIBLE : View.VISIBLE
                internalFleetViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsInternalFleet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(isInternalFleet) ? View.VISIBLE : View.GONE
            internalFleetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsInternalFleet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are set only on a full rebind because they are fixed objects, and a later view
        // model is picked up when a click reads mVm.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnAddRide.setOnClickListener(mCallback104);
            this.btnGps.setOnClickListener(mCallback101);
            this.btnHelp.setOnClickListener(mCallback102);
            this.btnInternalHelp.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.btnGps.setVisibility(vmIsShowGpsGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.btnHelp.setVisibility(internalFleetViewINVISIBLEViewVISIBLE);
            this.btnInternalHelp.setVisibility(internalFleetViewVISIBLEViewGONE);
        }
    }
    /**
     * Entry point for all four click callbacks: sourceId picks the view-model event to call, and
     * the click is ignored while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.endride.EndRideViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Checking the local copy rather than mVm keeps the check and the call on the same
                // reference even if setVm runs in between.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onAddNewRideEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.endride.EndRideViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Help button, source id 2; it is visible only while the internal-fleet flag
                    // is false or null.
                    vm.onHelpEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.endride.EndRideViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Internal-fleet help button, source id 3; it is visible only while the flag
                    // is true.
                    vm.onInternalFleetHelpEvent();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.endride.EndRideViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // GPS button, source id 1; it can only be clicked while isShowGps holds true,
                    // since otherwise the button is GONE.
                    vm.onGPSClickEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
