package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class HomeBottomRentalrideBindingImpl extends HomeBottomRentalrideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintRing, 3);
        sViewsWithIds.put(R.id.imgVehicleIcon, 4);
        sViewsWithIds.put(R.id.imgBattery, 5);
        sViewsWithIds.put(R.id.txtBattery, 6);
        sViewsWithIds.put(R.id.btnUnlock, 7);
    }
    // views

    public HomeBottomRentalrideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeBottomRentalrideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.meldalin.android.view.CustomSwipeButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        this.bottomSheetRental.setTag(null);
        this.constraintUnlock.setTag(null);
        this.btnEndRide.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.main.menu.rentalhome.RentalMapViewModel) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.meldalin.common.repository.response.RideStartResponse) variable);
        }
        else if (BR.beanVehicle == variableId) {
            setBeanVehicle((com.meldalin.common.repository.response.Vehicle) variable);
        }
        else if (BR.isShowUnlock == variableId) {
            setIsShowUnlock((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.menu.rentalhome.RentalMapViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.meldalin.common.repository.response.RideStartResponse Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setBeanVehicle(@Nullable com.meldalin.common.repository.response.Vehicle BeanVehicle) {
        this.mBeanVehicle = BeanVehicle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.beanVehicle);
        super.requestRebind();
    }
    @Override
    public void setIsShowUnlock(@Nullable java.lang.Boolean IsShowUnlock) {
        this.mIsShowUnlock = IsShowUnlock;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowUnlock);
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
        java.lang.Boolean isShowUnlock = mIsShowUnlock;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowUnlock = false;
        int isShowUnlockViewVISIBLEViewGONE = 0;
        int isShowUnlockViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x18L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowUnlock = androidx.databinding.ViewDataBinding.safeUnbox(isShowUnlock);
                isShowUnlockViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowUnlock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                isShowUnlockViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowUnlock) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.constraintUnlock.setVisibility(isShowUnlockViewVISIBLEViewGONE);
            this.btnEndRide.setVisibility(isShowUnlockViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): bean
        flag 2 (0x4L): beanVehicle
        flag 3 (0x8L): isShowUnlock
        flag 4 (0x10L): null
    flag mapping end*/
}
