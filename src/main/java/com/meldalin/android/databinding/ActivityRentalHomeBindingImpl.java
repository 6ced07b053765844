/*
 * Binds the rental home screen: a drawer layout whose views, three nested layout bindings and one
 * map container are pulled from the inflated tree, plus a menu button that forwards clicks to the
 * view model. Slot indices in the static tables must agree with the constructor casts, because
 * mapBindings fills one Object array that the constructor reads by position. Changes go into the
 * mDirtyFlags bit mask under synchronized(this), and executeBindings later takes the mask, clears
 * it, and runs each nested binding. Of the variables, only the view model reaches the views,
 * through the click callback; the Boolean setters just store their values.
 */
package com.meldalin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;
import com.meldalin.android.R;
import com.meldalin.android.generated.callback.OnClickListener;
import com.meldalin.android.ui.main.menu.rentalhome.RentalMapViewModel;

public class ActivityRentalHomeBindingImpl extends ActivityRentalHomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: indices 0 to 4 are views of this layout, 5 to 7 are nested bindings
        // and 8 is the map container, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the bottom-sheet CoordinatorLayout, hosts the nested bottom rental binding
        // placed in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"home_bottom_rentalride"},
            new int[] {6},
            new int[] {R.layout.home_bottom_rentalride});
        // Slot 3, the LinearLayoutCompat, hosts the start-ride animation binding placed in slot 5.
        sIncludes.setIncludes(3, 
            new String[] {"start_ride_animation"},
            new int[] {5},
            new int[] {R.layout.start_ride_animation});
        // Slot 4, the navigation view, hosts the home binding placed in slot 7.
        sIncludes.setIncludes(4, 
            new String[] {"include_home"},
            new int[] {7},
            new int[] {R.layout.include_home});
        sViewsWithIds = new SparseIntArray();
        // The view with R.id.map is found by id and stored in slot 8, which becomes the
        // FragmentContainerView argument.
        sViewsWithIds.put(R.id.map, 8);
    }
    // listeners
    @NonNull
    private final View.OnClickListener mCallback155;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityRentalHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the nine-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRentalHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, one per nested binding, which is why
        // onFieldChange handles ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (CoordinatorLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (DrawerLayout) bindings[0]
            , (HomeBottomRentalrideBinding) bindings[6]
            , (IncludeHomeBinding) bindings[7]
            , (StartRideAnimationBinding) bindings[5]
            , (LinearLayoutCompat) bindings[3]
            , (FragmentContainerView) bindings[8]
            , (NavigationView) bindings[4]
            );
        this.bottomSheet.setTag(null);
        this.btnMenu.setTag(null);
        this.drawer.setTag(null);
        // Registers this binding as the container of each nested binding.
        setContainedBinding(this.includeBottomRental);
        setContainedBinding(this.includeHome);
        setContainedBinding(this.includeStartRide);
        this.lnrEndRideAnim.setTag(null);
        this.navigation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback155 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 marks a full rebind and replaces earlier bits,
                // and it is the only bit that attaches the menu click listener.
                mDirtyFlags = 0x200L;
        }
        // Nested bindings keep their own dirty state, so each is invalidated separately.
        includeStartRide.invalidateAll();
        includeBottomRental.invalidateAll();
        includeHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read first under the lock; the nested bindings are queried only when this
        // mask is zero, and any one of them pending makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeStartRide.hasPendingBindings()) {
            return true;
        }
        if (includeBottomRental.hasPendingBindings()) {
            return true;
        }
        if (includeHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller knows the variable was not applied; a value of
        // the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (76 == variableId) {
            setIsShowParkingRequiredWarning((Boolean) variable);
        }
        else if (77 == variableId) {
            setIsShowPauseButton((Boolean) variable);
        }
        else if (109 == variableId) {
            setVm((RentalMapViewModel) variable);
        }
        else if (71 == variableId) {
            setIsShowLiveRideSheet((Boolean) variable);
        }
        else if (57 == variableId) {
            setIsShowEndRideButtonLabel((Boolean) variable);
        }
        else if (56 == variableId) {
            setIsShowEndRideButton((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowParkingRequiredWarning(@Nullable Boolean IsShowParkingRequiredWarning) {
        // Stores the flag without touching mDirtyFlags or requesting a rebind; the other Boolean
        // setters below do the same.
        this.mIsShowParkingRequiredWarning = IsShowParkingRequiredWarning;
    }
    @Override
    public void setIsShowPauseButton(@Nullable Boolean IsShowPauseButton) {
        this.mIsShowPauseButton = IsShowPauseButton;
    }
    @Override
    public void setVm(@Nullable RentalMapViewModel Vm) {
        this.mVm = Vm;
        // Unlike the Boolean setters, this sets bit 0x20, notifies id 109 (the same id setVariable
        // routes here) and schedules a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setIsShowLiveRideSheet(@Nullable Boolean IsShowLiveRideSheet) {
        this.mIsShowLiveRideSheet = IsShowLiveRideSheet;
    }
    @Override
    public void setIsShowEndRideButtonLabel(@Nullable Boolean IsShowEndRideButtonLabel) {
        this.mIsShowEndRideButtonLabel = IsShowEndRideButtonLabel;
    }
    @Override
    public void setIsShowEndRideButton(@Nullable Boolean IsShowEndRideButton) {
        this.mIsShowEndRideButton = IsShowEndRideButton;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Nested bindings get the same lifecycle owner as this one.
        includeStartRide.setLifecycleOwner(lifecycleOwner);
        includeBottomRental.setLifecycleOwner(lifecycleOwner);
        includeHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 map to the bottom rental, home and start-ride bindings; any other id
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottomRental((HomeBottomRentalrideBinding) object, fieldId);
            case 1 :
                return onChangeIncludeHome((IncludeHomeBinding) object, fieldId);
            case 2 :
                return onChangeIncludeStartRide((StartRideAnimationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBottomRental(HomeBottomRentalrideBinding IncludeBottomRental, int fieldId) {
        // Only fieldId 0 marks this binding dirty, with bit 0x1; returning true reports that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHome(IncludeHomeBinding IncludeHome, int fieldId) {
        // Same rule, with bit 0x2 for the home binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeStartRide(StartRideAnimationBinding IncludeStartRide, int fieldId) {
        // Same rule, with bit 0x4 for the start-ride binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RentalMapViewModel vm = mVm;
        // Example: after setVm alone dirtyFlags is 0x20, so this branch is skipped and the
        // listener attached after the constructor's invalidateAll stays in place.
        if ((dirtyFlags & 0x200L) != 0) {
            this.btnMenu.setOnClickListener(mCallback155);
        }
        // Nested bindings run after this binding's own views.
        executeBindingsOn(includeStartRide);
        executeBindingsOn(includeBottomRental);
        executeBindingsOn(includeHome);
    }
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RentalMapViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // mVm is read once into a local, so a concurrent setVm(null) between the check and the
        // call cannot cause a NullPointerException; with no view model the click is ignored, and
        // sourceId is unused because there is one callback.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.onMenuClickAccount();
        }
    }
}
