/*
 * Binds the rental checklist row: a root ConstraintLayout, an image view and a text view found by
 * id, plus one bean variable of type ReservationRental. Views are mapped into three slots and
 * handed to the parent constructor, then lnrCountry's tag is cleared and the binding is
 * invalidated. setVariable routes the bean id to setBean, which stores the value and marks flag
 * 0x1. executeBindings consumes all flags, with each step guarded by a lock on this.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class RowRentalChecklistBindingImpl extends RowRentalChecklistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is imgRoundCheck and slot 2 is txtRentalCheckListName; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgRoundCheck, 1);
        sViewsWithIds.put(R.id.txtRentalCheckListName, 2);
    }
    // views

    public RowRentalChecklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 gives slots for the root and the two id-tracked views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowRentalChecklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: image view (slot 1), root
        // ConstraintLayout (slot 0), then text view (slot 2).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.lnrCountry.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) by assignment, which also clears any pending bean flag 0x1.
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
        // Only BR.bean is handled; the cast throws ClassCastException if the value is not a
        // ReservationRental, and every other id returns false.
        if (BR.bean == variableId) {
            setBean((com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.adapter.ReservationRental) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.adapter.ReservationRental Bean) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mBean = Bean;
        synchronized(this) {
            // ORs in 0x1 to keep earlier flags; for example, after construction 0x2 becomes 0x3
            // and hasPendingBindings reports true.
            mDirtyFlags |= 0x1L;
        }
        // Observers listening for BR.bean are told the value changed, then a rebind is requested.
        notifyPropertyChanged(BR.bean);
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
            // Both flag bits are read and reset together under the lock, so after this
            // hasPendingBindings returns false until the next setBean or invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
