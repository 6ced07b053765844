/*
 * Implements the binding for the main screen. The constructor resolves 21 slots, holding plain
 * views and three included layouts, into the parent fields. It then creates six click callbacks
 * that route back to _internalCallbackOnClick by source id. Each setter stores its value, ORs in
 * its dirty bit and requests a rebind. executeBindings takes and clears the bits under the object
 * lock and turns each changed Boolean into VISIBLE or GONE. On a full pass it also attaches the
 * listeners, and it finally runs the pending work of the included bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner reach into those included bindings too, so parent and
 * children behave as one unit.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots in all. setIncludes(1, …) places the two bottom-sheet layouts inside
        // the view in slot 1, in slots 18 and 19. include_home sits inside slot 11 and takes slot
        // 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"bottom_sheet_vehicle_station", "bottom_sheet_docking_station"},
            new int[] {18, 19},
            new int[] {R.layout.bottom_sheet_vehicle_station, R.layout.bottom_sheet_docking_station});
        sIncludes.setIncludes(11, 
            new String[] {"include_home"},
            new int[] {20},
            new int[] {R.layout.include_home});
        // Ids cover the views that have no expressions, slots 12 to 17; the base class finds slots
        // 0 to 11 by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 12);
        sViewsWithIds.put(R.id.notificationLayout, 13);
        sViewsWithIds.put(R.id.verticalNotificationStack, 14);
        sViewsWithIds.put(R.id.customGeoFenceDetailsView, 15);
        sViewsWithIds.put(R.id.rlDummy, 16);
        sViewsWithIds.put(R.id.lntButton, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * These image views have click handlers and visibility bindings but no public field, so only
     * this binding reaches them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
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

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count passed here must equal the size given to IncludedLayouts, so that slots
        // 18 to 20 fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared: the included bindings, handled as fields 0 to 2 in
        // onFieldChange. The casts must match the parent's parameter order; for example, slot 0 is
        // the drawer, which is the root, and slot 8 is btnGetStarted.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.meldalin.android.view.CustomGeoFenceDetailsView) bindings[15]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.meldalin.android.databinding.BottomSheetDockingStationBinding) bindings[19]
            , (com.meldalin.android.databinding.IncludeHomeBinding) bindings[20]
            , (com.meldalin.android.databinding.BottomSheetVehicleStationBinding) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (com.google.android.material.navigation.NavigationView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.meldalin.android.view.VerticalNotificationStackView) bindings[14]
            );
        // Each tagged view has its binding tag cleared once captured, and setRootTag then ties the
        // root back to this binding.
        this.drawer.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.logoLayout.setTag(null);
        this.btnMenu.setTag(null);
        this.btnProfile.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.btnGetStarted.setTag(null);
        this.btnProgress.setTag(null);
        this.btnRide.setTag(null);
        // setContainedBinding makes this binding the parent of the included one, so a rebind the
        // child requests is passed up to this binding.
        setContainedBinding(this.includeVehicles);
        setContainedBinding(this.includeDockingLayout);
        this.navigation.setTag(null);
        setContainedBinding(this.includeHome);
        setRootTag(root);
        // listeners
        mCallback1 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.meldalin.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.meldalin.android.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.meldalin.android.generated.callback.OnClickListener(this, 6);
        // Sets only the full-pass bit, so the first pass attaches the listeners and applies every
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 replaces any pending bits. That is enough because every mask
                // tested in executeBindings includes 0x100; for example, 0x100 & 0x120 is nonzero.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated too; otherwise their views would keep old values after a
        // full refresh of the parent.
        this.includeVehicles.invalidateAll();
        this.includeDockingLayout.invalidateAll();
        this.includeHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for the whole screen.
        if (this.includeVehicles.hasPendingBindings()) {
            return true;
        }
        if (this.includeDockingLayout.hasPendingBindings()) {
            return true;
        }
        if (this.includeHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by BR id. A value of the wrong type fails the cast, and an unknown id returns
        // false to show it was not consumed.
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.main.MainViewModel) variable);
        }
        else if (BR.isInternalFleet == variableId) {
            setIsInternalFleet((java.lang.Boolean) variable);
        }
        else if (BR.isShowLogo == variableId) {
            setIsShowLogo((java.lang.Boolean) variable);
        }
        else if (BR.isShowProgress == variableId) {
            setIsShowProgress((java.lang.Boolean) variable);
        }
        else if (BR.isShowStart == variableId) {
            setIsShowStart((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is never tested in executeBindings: the click callbacks read mVm on each
            // tap, so a new model takes effect without a rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsInternalFleet(@Nullable java.lang.Boolean IsInternalFleet) {
        this.mIsInternalFleet = IsInternalFleet;
        synchronized(this) {
            // Bit 0x10 drives the visibility of the two help icons in the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isInternalFleet);
        super.requestRebind();
    }
    @Override
    public void setIsShowLogo(@Nullable java.lang.Boolean IsShowLogo) {
        this.mIsShowLogo = IsShowLogo;
        synchronized(this) {
            // Bit 0x20 updates only logoLayout's visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isShowLogo);
        super.requestRebind();
    }
    @Override
    public void setIsShowProgress(@Nullable java.lang.Boolean IsShowProgress) {
        this.mIsShowProgress = IsShowProgress;
        synchronized(this) {
            // Bit 0x40 updates only btnProgress's visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isShowProgress);
        super.requestRebind();
    }
    @Override
    public void setIsShowStart(@Nullable java.lang.Boolean IsShowStart) {
        this.mIsShowStart = IsShowStart;
        synchronized(this) {
            // Bit 0x80 updates only btnGetStarted's visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isShowStart);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData used in the included layouts follows the same lifecycle as
        // the parent.
        this.includeVehicles.setLifecycleOwner(lifecycleOwner);
        this.includeDockingLayout.setLifecycleOwner(lifecycleOwner);
        this.includeHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is includeVehicles, 1 is includeDockingLayout and 2 is includeHome;
            // any other id returns false.
            case 0 :
                return onChangeIncludeVehicles((com.meldalin.android.databinding.BottomSheetVehicleStationBinding) object, fieldId);
            case 1 :
                return onChangeIncludeDockingLayout((com.meldalin.android.databinding.BottomSheetDockingStationBinding) object, fieldId);
            case 2 :
                return onChangeIncludeHome((com.meldalin.android.databinding.IncludeHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeVehicles(com.meldalin.android.databinding.BottomSheetVehicleStationBinding IncludeVehicles, int fieldId) {
        // Only a whole-binding change (BR._all) sets the bit. Returning true asks the base class
        // to schedule a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeDockingLayout(com.meldalin.android.databinding.BottomSheetDockingStationBinding IncludeDockingLayout, int fieldId) {
        // Same rule as for includeVehicles, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHome(com.meldalin.android.databinding.IncludeHomeBinding IncludeHome, int fieldId) {
        // Same rule, using bit 0x4.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass keeps its bit for the next pass rather than losing it.
            mDirtyFlags = 0;
        }
        // The fields are read once, so every branch below works on one snapshot even if a setter
        // runs during the pass.
        java.lang.Boolean isShowLogo = mIsShowLogo;
        java.lang.Boolean isInternalFleet = mIsInternalFleet;
        java.lang.Boolean isShowStart = mIsShowStart;
        java.lang.Boolean isShowProgress = mIsShowProgress;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowLogo = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsInternalFleet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowStart = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowProgress = false;
        int isShowLogoViewVISIBLEViewGONE = 0;
        int isInternalFleetViewGONEViewVISIBLE = 0;
        int isInternalFleetViewVISIBLEViewGONE = 0;
        int isShowStartViewVISIBLEViewGONE = 0;
        int isShowProgressViewVISIBLEViewGONE = 0;

        // 0x120 is isShowLogo (0x20) or the full pass (0x100). safeUnbox turns null into false, so
        // setIsShowLogo(null) hides the logo: null becomes false, which becomes GONE.
        if ((dirtyFlags & 0x120L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowLogo = androidx.databinding.ViewDataBinding.safeUnbox(isShowLogo);
                isShowLogoViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // One flag yields two opposite values. True gives GONE for mboundView6 and VISIBLE for
        // mboundView7, and false or null gives the reverse, so exactly one of the two help icons
        // shows.
        if ((dirtyFlags & 0x110L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsInternalFleet = androidx.databinding.ViewDataBinding.safeUnbox(isInternalFleet);
                isInternalFleetViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsInternalFleet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                isInternalFleetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsInternalFleet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x180 combines isShowStart with the full pass; null or false hides btnGetStarted.
        if ((dirtyFlags & 0x180L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowStart = androidx.databinding.ViewDataBinding.safeUnbox(isShowStart);
                isShowStartViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowStart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x140 combines isShowProgress with the full pass, and the same null-to-GONE rule applies
        // to btnProgress.
        if ((dirtyFlags & 0x140L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(isShowProgress);
                isShowProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full pass and stay in place afterward, since they look
        // up mVm on each tap.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnMenu.setOnClickListener(mCallback1);
            this.btnProfile.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.btnRide.setOnClickListener(mCallback6);
        }
        // Views are touched only for bits that are set. For example, if only setIsShowLogo ran,
        // the flags are 0x20 and only this block fires.
        if ((dirtyFlags & 0x120L) != 0) {

            this.logoLayout.setVisibility(isShowLogoViewVISIBLEViewGONE);
        }
        // Both icons are set in the same block from one value, so they never show or hide
        // together.
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView6.setVisibility(isInternalFleetViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(isInternalFleetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.btnGetStarted.setVisibility(isShowStartViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.btnProgress.setVisibility(isShowProgressViewVISIBLEViewGONE);
        }
        // Runs the included bindings' pending work inside the parent pass, after the parent's own
        // views are set.
        executeBindingsOn(this.includeVehicles);
        executeBindingsOn(this.includeDockingLayout);
        executeBindingsOn(this.includeHome);
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // A null model turns the tap into a no-op; each of the six sources follows this
                // rule.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onMenuEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onProfileEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Source 3 comes from mboundView5, whose visibility is not bound here.
                    vm.onGPSEvent();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Source 4 comes from mboundView6, which is shown only when isInternalFleet is
                    // false or null.
                    vm.onHelpEvent();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Source 5 comes from mboundView7, which is shown only when isInternalFleet is
                    // true.
                    vm.onInternalFleetHelpEvent();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.MainViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Source 6 comes from btnRide; unlike btnGetStarted and btnProgress, its
                    // visibility is not bound here.
                    vm.onRideEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeVehicles
        flag 1 (0x2L): includeDockingLayout
        flag 2 (0x4L): includeHome
        flag 3 (0x8L): vm
        flag 4 (0x10L): isInternalFleet
        flag 5 (0x20L): isShowLogo
        flag 6 (0x40L): isShowProgress
        flag 7 (0x80L): isShowStart
        flag 8 (0x100L): null
    flag mapping end*/
}
