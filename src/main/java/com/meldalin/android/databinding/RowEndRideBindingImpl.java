/*
 * Resolves the end-of-ride row's views and writes the bean's vehicle QR code and battery text into
 * txtUniqueId and txtBattery. setBean and invalidateAll each set their own dirty bit and request a
 * rebind; executeBindings then clears the bits under the lock and updates both texts if either bit
 * was set. Call setBean before the rebind runs so the pass sees the new response.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class RowEndRideBindingImpl extends RowEndRideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 9 are found by id; slots 0, 1 and 2 (root, txtUniqueId, txtBattery) are not
        // listed, so they are located by the tags the layout gives them, which the constructor
        // clears.
        sViewsWithIds.put(R.id.lnrChild, 3);
        sViewsWithIds.put(R.id.imgVehicleIcon, 4);
        sViewsWithIds.put(R.id.txtLockCode, 5);
        sViewsWithIds.put(R.id.imgBattery, 6);
        sViewsWithIds.put(R.id.layoutHelmetView, 7);
        sViewsWithIds.put(R.id.imgTailBoxIcon, 8);
        sViewsWithIds.put(R.id.txtTailBox, 9);
    }
    // views

    public RowEndRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowEndRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, for example slot 6 is imgBattery and
        // slot 1 is txtUniqueId; a wrong index would put a view in the wrong field or fail the
        // cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Clears the lookup tags on the three views found by tag.
        this.constraintTop.setTag(null);
        this.txtUniqueId.setTag(null);
        this.txtBattery.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, separate from the bean bit 0x1; both pass the 0x3 test in
                // executeBindings.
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
        if (BR.bean == variableId) {
            // A value that is not a RideStartResponse fails this cast.
            setBean((com.meldalin.common.repository.response.RideStartResponse) variable);
        }
        else {
            // Any other id reports false, meaning this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.meldalin.common.repository.response.RideStartResponse Bean) {
        // The field is written before the flag so the next pass reads the new bean.
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps other pending bits, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding react to the new bean.
        notifyPropertyChanged(BR.bean);
        // Schedules executeBindings rather than running it now.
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
            // Clearing here makes hasPendingBindings false, and a bit set by another thread after
            // this point waits for the next pass.
            mDirtyFlags = 0;
        }
        // The bean is read once, after the flags are taken, so both texts come from the same
        // response.
        com.meldalin.common.repository.response.RideStartResponse bean = mBean;
        // Example: after setBean the flags are 0x1, and 0x1 & 0x3 = 1, so both texts update; after
        // invalidateAll they are 0x2, and 0x2 & 0x3 = 2, also updating; with 0 both views are left
        // alone.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean or null vehicle sets the text to null, which shows an empty view.
            this.txtUniqueId.setText(bean != null && bean.getVehicle() != null ? bean.getVehicle().getQrCode() : null);
            // Same null checks as the QR code line; the battery text comes from
            // getBatteryWithPercentage.
            this.txtBattery.setText(bean != null && bean.getVehicle() != null ? bean.getVehicle().getBatteryWithPercentage() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
