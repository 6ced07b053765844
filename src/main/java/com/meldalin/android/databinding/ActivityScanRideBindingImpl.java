/*
 * Implements the scan ride binding, which wires three clickable views to the bound
 * ScanRideViewModel. Construction maps eight view slots, stores them, creates three click
 * listeners numbered 1 to 3, and calls invalidateAll. The next executeBindings sees flag 0x2 and
 * attaches those listeners. Each click comes back through _internalCallbackOnClick, which reads
 * mVm at that moment and calls onBackPressed, onTorchEvent or onKeyBordEvent, but only when mVm is
 * non-null.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class ActivityScanRideBindingImpl extends ActivityScanRideBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four view ids to array slots 4 to 7, while slots 0 to 3 hold views that mapBindings
        // finds by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.previewView, 4);
        sViewsWithIds.put(R.id.viewScanner, 5);
        sViewsWithIds.put(R.id.txtInputVehicleId, 6);
        sViewsWithIds.put(R.id.btnUnlock, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.meldalin.android.view.CustomIconButton mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityScanRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: indices 0 to 3 hold tagged views and indices 4 to 7 hold the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityScanRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields because nothing is observed. Slot 2 holds imgFlash,
        // which gets a click listener, and the other public views come from id slots.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[4]
            , (com.meldalin.android.view.CustomEditTextWithLabel) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.meldalin.android.view.CustomIconButton) bindings[1];
        this.mboundView1.setTag(null);
        // imgFlash was already assigned by the superclass constructor, so only its tag is cleared
        // here.
        this.imgFlash.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        // Placed after the listeners exist, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the flag that attaches listeners. The vm bit 0x1 is not needed,
                // since the handlers read mVm when a click happens.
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
        // Any id other than BR.vm returns false and leaves the binding unchanged.
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.scanride.ScanRideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.scanride.ScanRideViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets only the vm bit, which executeBindings does not test, so a new view model
            // leaves the listeners as they are and is picked up on the next click.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that vm changed, then schedules a rebind.
        notifyPropertyChanged(BR.vm);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so the listeners attach. After a
        // later setVm on its own the flags are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // mboundView1 is a CustomIconButton and receives its listener through its own
            // onClickListener method, not setOnClickListener.
            this.mboundView1.onClickListener(mCallback1);
            this.imgFlash.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was created with: 1 for mboundView1, 2 for imgFlash
        // and 3 for mboundView3.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.scanride.ScanRideViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // A click that arrives before any view model is set, or after it is set to null,
                // is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.scanride.ScanRideViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // imgFlash clicks are ignored in the same way when no view model is bound.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onTorchEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.scanride.ScanRideViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // mboundView3 clicks are also dropped while mVm is null.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onKeyBordEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
