/*
 * Implements the docking-station binding, which adds one bindable variable to the view lookup. The
 * static table places seven id views in slots 1 to 7, and slot 0 is the root ConstraintLayout,
 * which the parent also exposes as bottomSheet. The dirty flags use two bits: 0x1 marks a new vm,
 * and 0x2 marks a full invalidation. setVariable routes BR.vm to setVm, which sets its bit, tells
 * property listeners and schedules a rebind. executeBindings then takes and clears both bits under
 * the lock on this.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class BottomSheetDockingStationBindingImpl extends BottomSheetDockingStationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvStationName, 1);
        sViewsWithIds.put(R.id.txtAddress, 2);
        sViewsWithIds.put(R.id.imgDistance, 3);
        sViewsWithIds.put(R.id.tvTotalVehicles, 4);
        sViewsWithIds.put(R.id.tvTotalFreeDocs, 5);
        sViewsWithIds.put(R.id.rcvDockingStation, 6);
        // Each slot number must match the bindings[] index used for that view in the private
        // constructor.
        sViewsWithIds.put(R.id.btnSeeMoreOrLess, 7);
    }
    // views

    public BottomSheetDockingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root at slot 0 and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetDockingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root passed as bottomSheet. The rest follow the parent's parameters,
        // for example btnSeeMoreOrLess from slot 7 and tvStationName from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // The root's plain tag is cleared before setRootTag, which may store the binding in that
        // same tag.
        this.bottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here. Bit 0x1 is kept for vm changes made through setVm.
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
        // Only BR.vm is accepted. Any other id returns false and leaves the binding unchanged. A
        // value that is not a MainViewModel fails at the cast.
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.MainViewModel Vm) {
        // The field is written before the bit is raised, so the scheduled rebind sees the new
        // value.
        this.mVm = Vm;
        synchronized(this) {
            // The bit is ORed in so that a pending full invalidation (0x2) is not lost. For
            // example, 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that vm changed.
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
            // Takes whatever mix of 0x1 and 0x2 is pending and resets it to zero in one locked
            // step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
