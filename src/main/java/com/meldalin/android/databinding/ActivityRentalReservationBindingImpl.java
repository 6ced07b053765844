/*
 * Concrete binding for the rental reservation screen. mapBindings fills 46 slots, the last one
 * holding the nested ActivityReservationDetailsBinding of the included layout. Eight numbered
 * click listeners send taps on the app bar back action, the short-term and subscription texts, the
 * location and date selectors, the pickup and return date views and the continue button to
 * RentalReservationViewModel. Three dirty bits drive rebinding: 0x4L is a full invalidation and
 * the only bit that attaches the listeners, 0x2L follows setVm, and 0x1L follows a change in the
 * included binding. Each bind pass also flushes the included binding, and lifecycle owner changes
 * are passed on to it.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

/**
 * Implementing Listener lets each OnClickListener wrapper below call back into
 * _internalCallbackOnClick with its own number.
 */
public class ActivityRentalReservationBindingImpl extends ActivityRentalReservationBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 46 matches the bindings array; setIncludes records that the view at slot 2 contains
        // one activity_reservation_details include, whose binding goes to slot 45.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(2, 
            new String[] {"activity_reservation_details"},
            new int[] {45},
            new int[] {R.layout.activity_reservation_details});
        // Ids map to slots 10 to 44; slot 45 is left for the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline01, 10);
        sViewsWithIds.put(R.id.guideline02, 11);
        sViewsWithIds.put(R.id.guideline1, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.guideline3, 14);
        sViewsWithIds.put(R.id.guidelineV1, 15);
        sViewsWithIds.put(R.id.guidelineV2, 16);
        sViewsWithIds.put(R.id.layoutScrollView, 17);
        sViewsWithIds.put(R.id.toggleButtonKeep, 18);
        sViewsWithIds.put(R.id.llFleet, 19);
        sViewsWithIds.put(R.id.imgFleet, 20);
        sViewsWithIds.put(R.id.imgLocation, 21);
        sViewsWithIds.put(R.id.txtPickup, 22);
        sViewsWithIds.put(R.id.txtSelectPickup, 23);
        sViewsWithIds.put(R.id.txtChoosePickUpAddress, 24);
        sViewsWithIds.put(R.id.txtReturn, 25);
        sViewsWithIds.put(R.id.txtReturnSelect, 26);
        sViewsWithIds.put(R.id.layoutDateSelector, 27);
        sViewsWithIds.put(R.id.imgCalendar, 28);
        sViewsWithIds.put(R.id.txtPickupDate, 29);
        sViewsWithIds.put(R.id.txtPickupTime, 30);
        sViewsWithIds.put(R.id.imgReturn, 31);
        sViewsWithIds.put(R.id.imgSubscriptionReturn, 32);
        sViewsWithIds.put(R.id.txtReturnDate, 33);
        sViewsWithIds.put(R.id.txtReturnTime, 34);
        sViewsWithIds.put(R.id.txtRentalDuration, 35);
        sViewsWithIds.put(R.id.shadowLayoutRentalSelection, 36);
        sViewsWithIds.put(R.id.constraintRentalDetails, 37);
        sViewsWithIds.put(R.id.viewPager, 38);
        sViewsWithIds.put(R.id.llImageIndicator, 39);
        sViewsWithIds.put(R.id.layoutVehicleNamePrice, 40);
        sViewsWithIds.put(R.id.txtVehicleName, 41);
        sViewsWithIds.put(R.id.llRentalPrice, 42);
        sViewsWithIds.put(R.id.txtRentalPrice, 43);
        sViewsWithIds.put(R.id.txtEmptyString, 44);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityRentalReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots, indices 0 to 45, with 45 holding the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityRentalReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed field id 0, which onFieldChange maps to the
        // included layoutRentalDetails binding. The 45 arguments that follow are casts of mapped
        // slots, one of them the included binding from slot 45.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (com.meldalin.android.view.CustomAppToolBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.meldalin.android.databinding.ActivityReservationDetailsBinding) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.RelativeLayout) bindings[40]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (com.meldalin.android.view.PageIndicator) bindings[39]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[42]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[6]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[5]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[36]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[43]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[41]
            , (androidx.viewpager2.widget.ViewPager2) bindings[38]
            );
        // Tags are cleared on each directly bound view after the parent constructor has stored it.
        this.layoutAccountSetting.setTag(null);
        this.includeAppbar.setTag(null);
        // mboundView2 is the LinearLayoutCompat that, according to sIncludes, contains the
        // activity_reservation_details include.
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.txtShortTerm.setTag(null);
        this.txtSubscription.setTag(null);
        this.shadowLayoutLocationSelector.setTag(null);
        this.shadowLayoutDateSelector.setTag(null);
        this.layoutPickupDate.setTag(null);
        this.layoutReturnDate.setTag(null);
        // Makes this binding the container of the included one, so a rebind that the included
        // binding requests is forwarded to this binding.
        setContainedBinding(this.layoutRentalDetails);
        this.btnContinue.setTag(null);
        // Records this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        // The wrapper numbers 1 to 8 select the case in _internalCallbackOnClick; for example,
        // mCallback2 carries 2 and ends in vm.onShortTermEvent().
        mCallback2 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.meldalin.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.meldalin.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.meldalin.android.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.meldalin.android.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.meldalin.android.generated.callback.OnClickListener(this, 8);
        // Sets 0x4L, so the first pass attaches all eight listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4L, the bit executeBindings needs before it
                // attaches listeners.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so its next pass redoes all of its own
        // bindings.
        this.layoutRentalDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here too, even when this binding's own flags
        // are 0.
        if (this.layoutRentalDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted, and its value is cast to RentalReservationViewModel, so a value
        // of another type throws ClassCastException; any other id returns false and changes
        // nothing.
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only 0x2L is set, so executeBindings does not reattach the listeners. None is
            // needed, because each callback reads mVm at click time, so a new view model takes
            // effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of vm before the rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        this.layoutRentalDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included layoutRentalDetails binding.
            case 0 :
                return onChangeLayoutRentalDetails((com.meldalin.android.databinding.ActivityReservationDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutRentalDetails(com.meldalin.android.databinding.ActivityReservationDetailsBinding LayoutRentalDetails, int fieldId) {
        // Only a whole-object change, BR._all, sets 0x1L and returns true, which makes the base
        // class request a rebind; any other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a bit set while this pass runs stays
            // set for the next pass instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4L, so this block attaches all eight
        // listeners. After a lone setVm they are 0x2L, and after an included change they are 0x1L;
        // in both cases the block is skipped and the listeners from before stay in place.
        if ((dirtyFlags & 0x4L) != 0) {

            // The app bar takes its back action through onBackClickListener rather than
            // setOnClickListener.
            this.includeAppbar.onBackClickListener(mCallback1);
            this.txtShortTerm.setOnClickListener(mCallback2);
            this.txtSubscription.setOnClickListener(mCallback3);
            this.shadowLayoutLocationSelector.setOnClickListener(mCallback4);
            this.shadowLayoutDateSelector.setOnClickListener(mCallback5);
            this.layoutPickupDate.setOnClickListener(mCallback6);
            this.layoutReturnDate.setOnClickListener(mCallback7);
            this.btnContinue.setOnClickListener(mCallback8);
        }
        // Runs on every pass, whatever bits were set, so the included binding's pending work is
        // flushed together with this binding's.
        executeBindingsOn(this.layoutRentalDetails);
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case below reads mVm into a local and calls the view model only when it is
        // non-null, so a click before setVm, or after setVm(null), does nothing. A setVm from
        // another thread between the check and the call cannot null the reference being used.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Callback 1 comes from the app bar's back action.
                    vm.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Callback 2, attached to txtShortTerm.
                    vm.onShortTermEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Callback 3, attached to txtSubscription.
                    vm.onSubscriptionEvent();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Callback 4, attached to shadowLayoutLocationSelector.
                    vm.onSelectLocationEvent();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Callback 5, attached to shadowLayoutDateSelector.
                    vm.onSelectDatesEvent();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Callback 6, attached to layoutPickupDate.
                    vm.onPickUpDate();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Callback 7, attached to layoutReturnDate.
                    vm.onReturnDate();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Callback 8, attached to btnContinue.
                    vm.onContinueEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutRentalDetails
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
