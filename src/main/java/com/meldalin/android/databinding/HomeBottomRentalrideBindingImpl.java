/*
 * Binds home_bottom_rentalride by mapping ten views into slots, of which the root and two unnamed
 * buttons are held here. It tracks five dirty bits: one per variable plus 0x10 for a full refresh.
 * executeBindings turns the Boolean isShowUnlock into opposite visibilities for constraintUnlock
 * and btnEndRide. On a full refresh it also attaches three click listeners, which route through
 * _internalCallbackOnClick to the view model's alarm, unlock and tail-box handlers. The setters
 * mark bits and request a rebind; executeBindings consumes the bits on the next pass.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class HomeBottomRentalrideBindingImpl extends HomeBottomRentalrideBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; sViewsWithIds lists views that carry an id but no
        // expression, and each gets a slot after the six tagged views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 9 go to constraintRing, imgVehicleIcon, imgBattery and txtBattery, which
        // matches the casts in the private constructor.
        sViewsWithIds.put(R.id.constraintRing, 6);
        sViewsWithIds.put(R.id.imgVehicleIcon, 7);
        sViewsWithIds.put(R.id.imgBattery, 8);
        sViewsWithIds.put(R.id.txtBattery, 9);
    }
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;

    public HomeBottomRentalrideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the six tagged views in slots 0 to 5 plus the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeBottomRentalrideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to view: 0 bottomSheetRental, 1 constraintUnlock, 2 btnEndRide, 3 the first unnamed
        // button, 4 btnUnlock, 5 the second unnamed button, 6 to 9 the id-only views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.meldalin.android.view.CustomSwipeButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        this.bottomSheetRental.setTag(null);
        this.constraintUnlock.setTag(null);
        this.btnEndRide.setTag(null);
        // Slots 3 and 5 have no id, so they are kept private and reached only through this
        // binding.
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.btnUnlock.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback157 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        mCallback158 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback159 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        // This sets 0x10, so the first pass both computes visibility and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it satisfies the 0x18 test as well, so a full
                // refresh also re-applies visibility.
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
        // The method returns false only for an id outside the four declared variables, and only
        // after none of the branches has matched; a value of the wrong type makes the cast throw.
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
            // The setters OR their own bit into the word, so several setters called before a pass
            // accumulate, and one executeBindings handles them together.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding about the change, and
        // requestRebind schedules executeBindings rather than running it at once.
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
            // Snapshotting and clearing under the lock means a setter that runs during the pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowUnlock = mIsShowUnlock;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowUnlock = false;
        int isShowUnlockViewVISIBLEViewGONE = 0;
        int isShowUnlockViewGONEViewVISIBLE = 0;

        // 0x18 is isShowUnlock (0x8) or a full refresh (0x10). For example, setIsShowUnlock(true)
        // leaves 0x8, which passes this test, giving constraintUnlock VISIBLE and btnEndRide GONE.
        if ((dirtyFlags & 0x18L) != 0) {

                // safeUnbox turns a null Boolean into false, so null hides constraintUnlock and
                // shows btnEndRide.
                androidxDatabindingViewDataBindingSafeUnboxIsShowUnlock = androidx.databinding.ViewDataBinding.safeUnbox(isShowUnlock);
                isShowUnlockViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowUnlock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                isShowUnlockViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowUnlock) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.constraintUnlock.setVisibility(isShowUnlockViewVISIBLEViewGONE);
            this.btnEndRide.setVisibility(isShowUnlockViewGONEViewVISIBLE);
        }
        // The listeners depend on no variable because each click reads mVm itself, so they are
        // attached only on a full refresh; setting vm (0x1) alone changes no view.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback157);
            this.btnUnlock.setOnClickListener(mCallback158);
            this.mboundView5.setOnClickListener(mCallback159);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.meldalin.android.ui.main.menu.rentalhome.RentalMapViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // mVm is copied into a local first so the null check and the call use the same object even
        // if setVm runs on another thread.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // Source id 1 comes from the first unnamed button (slot 3), 2 from btnUnlock, and 3
            // from the second unnamed button (slot 5); any other id falls through and does
            // nothing.
            switch(sourceId) {
                case 1:
                    vm.onAlarmEvent();
                    break;
                case 2:
                    vm.onUnlockEvent();
                    break;
                case 3:
                    vm.onTailBoxEvent();
                    break;
            }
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
