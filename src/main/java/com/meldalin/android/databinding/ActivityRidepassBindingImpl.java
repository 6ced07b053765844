/*
 * Concrete binding for the ride-pass screen: it finds the views and two included payment-button
 * layouts once, then keeps visibilities and click listeners in step with the bindable fields
 * through a bit mask of dirty flags. Each setter stores its value, ORs in its bit under the object
 * lock, notifies observers and requests a rebind. executeBindings later takes and clears the mask
 * in one locked step, updates only the views whose bits are set, and then runs the included
 * bindings. Clicks go through five listener objects that call back into _internalCallbackOnClick
 * with a source id, which forwards to the current view model.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

public class ActivityRidepassBindingImpl extends ActivityRidepassBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 38 slots in the binding array; the include tables say the containers at index 8 and 11
        // each hold the payment-button layout, whose binding is stored at index 33 and 36.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(8, 
            new String[] {"layout_pass_payment_button"},
            new int[] {33},
            new int[] {R.layout.layout_pass_payment_button});
        sIncludes.setIncludes(11, 
            new String[] {"layout_pass_payment_button"},
            new int[] {36},
            new int[] {R.layout.layout_pass_payment_button});
        // Views that carry an id but no binding expression; mapBindings places each at the slot
        // given here, covering slots 13 to 37 except 33 and 36.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutRidePassDetails, 13);
        sViewsWithIds.put(R.id.txtPlanName, 14);
        sViewsWithIds.put(R.id.txtPlanPrice, 15);
        sViewsWithIds.put(R.id.txtRidePassDate, 16);
        sViewsWithIds.put(R.id.txtExpireDate, 17);
        sViewsWithIds.put(R.id.txtExpireTime, 18);
        sViewsWithIds.put(R.id.txtTaxInclude, 19);
        sViewsWithIds.put(R.id.imgRidesEveryDay, 20);
        sViewsWithIds.put(R.id.txtRidesEveryDay, 21);
        sViewsWithIds.put(R.id.csMinutesEver, 22);
        sViewsWithIds.put(R.id.imgMinutesEveryRide, 23);
        sViewsWithIds.put(R.id.txtMinutesEveryRide, 24);
        sViewsWithIds.put(R.id.txtRideTaken, 25);
        sViewsWithIds.put(R.id.txtMoneySaved, 26);
        sViewsWithIds.put(R.id.layoutWalletCredit, 27);
        sViewsWithIds.put(R.id.txtWalletCredit, 28);
        sViewsWithIds.put(R.id.txtExchangeAmount, 29);
        sViewsWithIds.put(R.id.btnExchangeConfirm, 30);
        sViewsWithIds.put(R.id.txtPaymentMethod, 31);
        sViewsWithIds.put(R.id.txtAddPaymentMethod, 32);
        sViewsWithIds.put(R.id.txtPurchasePolicy, 34);
        sViewsWithIds.put(R.id.txtAddPaymentMethodExtend, 35);
        sViewsWithIds.put(R.id.txtPurchasePolicyExtend, 37);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Shown only when isNoRecordFound is true.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView3;
    /**
     * Visibility follows isShowPurchasePassView.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView6;
    /**
     * Container of the first included payment-button layout, slot 8.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView8;
    /**
     * Container of the second included layout, slot 11.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView11;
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

    public ActivityRidepassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the 38-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityRidepassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two cases in onFieldChange, both for the included bindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.meldalin.android.view.CustomAppToolBar) bindings[1]
            , (com.meldalin.android.databinding.LayoutPassPaymentButtonBinding) bindings[33]
            , (com.meldalin.android.databinding.LayoutPassPaymentButtonBinding) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[7]
            , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each bound view's marker tag is cleared once the view has been captured from the array.
        this.mboundView0.setTag(null);
        this.includeAppbar.setTag(null);
        this.imgRidePassBanner.setTag(null);
        // mboundView3 and the three containers are kept as private fields, not exposed through the
        // base class.
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtMostPopular.setTag(null);
        this.rvMembershipPlan.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.sdTxtAddPaymentMethod.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        // Makes the included binding a child of this one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.includePaymentButton);
        this.btnRidePassCancelRenewal.setTag(null);
        this.sdTxtAddPaymentMethodExtend.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        this.mboundView11.setTag(null);
        setContainedBinding(this.includePaymentButtonExtend);
        this.btnRidePassExtend.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        // The integer is the source id that _internalCallbackOnClick switches on: 1 is the back
        // action, 2 and 4 are the payment-method wrappers, 3 is cancel renewal and 5 is extend.
        mCallback2 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.meldalin.android.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.meldalin.android.generated.callback.OnClickListener(this, 5);
        // Runs after the listeners are created, because the first pass, driven by flag 0x200,
        // attaches them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x200 is set, yet every visibility mask below includes it, so a full
                // invalidation recomputes all five visibilities and reattaches the listeners; for
                // example, 0x200 & 0x240 is nonzero, so the banner is updated.
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated too, since their state is kept apart from this
        // mask.
        this.includePaymentButton.invalidateAll();
        this.includePaymentButtonExtend.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, even when this mask is zero.
        if (this.includePaymentButton.hasPendingBindings()) {
            return true;
        }
        if (this.includePaymentButtonExtend.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; an id that matches none of the seven variables leaves state
        // unchanged and returns false.
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.main.menu.ridepass.RidePassViewModel) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.meldalin.common.repository.response.PassesItem) variable);
        }
        else if (BR.isNoRecordFound == variableId) {
            setIsNoRecordFound((java.lang.Boolean) variable);
        }
        else if (BR.isPopularPasses == variableId) {
            setIsPopularPasses((java.lang.Boolean) variable);
        }
        else if (BR.isShowHeaderBackground == variableId) {
            setIsShowHeaderBackground((java.lang.Boolean) variable);
        }
        else if (BR.isShowPurchasePassView == variableId) {
            setIsShowPurchasePassView((java.lang.Boolean) variable);
        }
        else if (BR.isShowRecyclerView == variableId) {
            setIsShowRecyclerView((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.menu.ridepass.RidePassViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees it; vm has no
            // visibility branch, and clicks read mVm afresh each time, so a null vm makes every
            // click a no-op.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells observers of this binding that vm changed, separately from
        // the view refresh requested next.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.meldalin.common.repository.response.PassesItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setIsNoRecordFound(@Nullable java.lang.Boolean IsNoRecordFound) {
        this.mIsNoRecordFound = IsNoRecordFound;
        synchronized(this) {
            // Bit 0x10 makes the next pass refresh only the no-record text's visibility, mask
            // 0x210.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isNoRecordFound);
        super.requestRebind();
    }
    @Override
    public void setIsPopularPasses(@Nullable java.lang.Boolean IsPopularPasses) {
        this.mIsPopularPasses = IsPopularPasses;
        synchronized(this) {
            // Example: with only 0x20 set, the only mask in executeBindings that matches is 0x220,
            // so only txtMostPopular changes visibility and the listeners are not reattached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isPopularPasses);
        super.requestRebind();
    }
    @Override
    public void setIsShowHeaderBackground(@Nullable java.lang.Boolean IsShowHeaderBackground) {
        this.mIsShowHeaderBackground = IsShowHeaderBackground;
        synchronized(this) {
            // Bit 0x40 selects the header banner's visibility block, mask 0x240.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isShowHeaderBackground);
        super.requestRebind();
    }
    @Override
    public void setIsShowPurchasePassView(@Nullable java.lang.Boolean IsShowPurchasePassView) {
        this.mIsShowPurchasePassView = IsShowPurchasePassView;
        synchronized(this) {
            // Bit 0x80 selects the purchase-pass container, mask 0x280.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isShowPurchasePassView);
        super.requestRebind();
    }
    @Override
    public void setIsShowRecyclerView(@Nullable java.lang.Boolean IsShowRecyclerView) {
        this.mIsShowRecyclerView = IsShowRecyclerView;
        synchronized(this) {
            // Bit 0x100 selects the recycler's visibility, mask 0x300.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isShowRecyclerView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so both included bindings use the same lifecycle owner as this one.
        this.includePaymentButton.setLifecycleOwner(lifecycleOwner);
        this.includePaymentButtonExtend.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the first included binding and id 1 the extend one, matching bits 0x1
                // and 0x2.
                return onChangeIncludePaymentButton((com.meldalin.android.databinding.LayoutPassPaymentButtonBinding) object, fieldId);
            case 1 :
                return onChangeIncludePaymentButtonExtend((com.meldalin.android.databinding.LayoutPassPaymentButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePaymentButton(com.meldalin.android.databinding.LayoutPassPaymentButtonBinding IncludePaymentButton, int fieldId) {
        // Only a whole-object change, BR._all, marks bit 0x1 and asks for a rebind by returning
        // true; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePaymentButtonExtend(com.meldalin.android.databinding.LayoutPassPaymentButtonBinding IncludePaymentButtonExtend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock; a setter that runs afterward sets its bit again
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        // The bindable fields are copied to locals once, so each value is used consistently within
        // this pass.
        java.lang.Boolean isShowHeaderBackground = mIsShowHeaderBackground;
        java.lang.Boolean isNoRecordFound = mIsNoRecordFound;
        java.lang.Boolean isPopularPasses = mIsPopularPasses;
        java.lang.Boolean isShowRecyclerView = mIsShowRecyclerView;
        java.lang.Boolean isShowPurchasePassView = mIsShowPurchasePassView;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowHeaderBackground = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNoRecordFound = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPopularPasses = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowRecyclerView = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowPurchasePassView = false;
        int isShowHeaderBackgroundViewVISIBLEViewGONE = 0;
        int isNoRecordFoundViewVISIBLEViewGONE = 0;
        int isPopularPassesViewVISIBLEViewGONE = 0;
        int isShowRecyclerViewViewVISIBLEViewGONE = 0;
        int isShowPurchasePassViewViewVISIBLEViewGONE = 0;

        // Mask 0x240 is the header flag 0x40 plus the full-invalidation bit 0x200; each of the
        // five blocks pairs one flag with 0x200 in the same way.
        if ((dirtyFlags & 0x240L) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset flag yields GONE rather
                // than an exception.
                androidxDatabindingViewDataBindingSafeUnboxIsShowHeaderBackground = androidx.databinding.ViewDataBinding.safeUnbox(isShowHeaderBackground);
                isShowHeaderBackgroundViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowHeaderBackground) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x210L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsNoRecordFound = androidx.databinding.ViewDataBinding.safeUnbox(isNoRecordFound);
                isNoRecordFoundViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsNoRecordFound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x220L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsPopularPasses = androidx.databinding.ViewDataBinding.safeUnbox(isPopularPasses);
                isPopularPassesViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsPopularPasses) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x300L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowRecyclerView = androidx.databinding.ViewDataBinding.safeUnbox(isShowRecyclerView);
                isShowRecyclerViewViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowRecyclerView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x280L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowPurchasePassView = androidx.databinding.ViewDataBinding.safeUnbox(isShowPurchasePassView);
                isShowPurchasePassViewViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowPurchasePassView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x200 is set only by invalidateAll, so listeners are attached on a full invalidation
        // and not on single-flag changes.
        if ((dirtyFlags & 0x200L) != 0) {

            // The toolbar takes its back listener through its own method instead of
            // setOnClickListener.
            this.includeAppbar.onBackClickListener(mCallback1);
            this.sdTxtAddPaymentMethod.setOnClickListener(mCallback2);
            this.btnRidePassCancelRenewal.setOnClickListener(mCallback3);
            this.sdTxtAddPaymentMethodExtend.setOnClickListener(mCallback4);
            this.btnRidePassExtend.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // Each visibility is computed above under the same mask, so a view is only touched
            // when its computed value is fresh.
            this.imgRidePassBanner.setVisibility(isShowHeaderBackgroundViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.mboundView3.setVisibility(isNoRecordFoundViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.txtMostPopular.setVisibility(isPopularPassesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.rvMembershipPlan.setVisibility(isShowRecyclerViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.mboundView6.setVisibility(isShowPurchasePassViewViewVISIBLEViewGONE);
        }
        // Included bindings run their own pending work after this one on every pass, whatever the
        // mask held.
        executeBindingsOn(this.includePaymentButton);
        executeBindingsOn(this.includePaymentButtonExtend);
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the integer given to the listener in the constructor; an id outside 1 to 5
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.ridepass.RidePassViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // vm is read at click time, so a view model set after binding still receives
                // clicks without a rebind.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached from the toolbar's back listener, source id 1.
                    vm.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.ridepass.RidePassViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached from a click on sdTxtAddPaymentMethod, source id 2.
                    vm.onPaymentMethodRenewSelectionEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.ridepass.RidePassViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached from btnRidePassCancelRenewal, source id 3.
                    vm.onRidePassCancelRenewalEvent();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.ridepass.RidePassViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached from sdTxtAddPaymentMethodExtend, source id 4.
                    vm.onPaymentMethodExtendSelectionEvent();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.ridepass.RidePassViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached from btnRidePassExtend, source id 5.
                    vm.onRidePassExtendEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includePaymentButton
        flag 1 (0x2L): includePaymentButtonExtend
        flag 2 (0x4L): vm
        flag 3 (0x8L): model
        flag 4 (0x10L): isNoRecordFound
        flag 5 (0x20L): isPopularPasses
        flag 6 (0x40L): isShowHeaderBackground
        flag 7 (0x80L): isShowPurchasePassView
        flag 8 (0x100L): isShowRecyclerView
        flag 9 (0x200L): null
    flag mapping end*/
}
