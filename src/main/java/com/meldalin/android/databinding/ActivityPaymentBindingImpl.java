/*
 * Binds the payment screen layout. It holds a view model and five nullable Boolean switches,
 * records each change as one bit in mDirtyFlags, and on the next rebind turns the switches into
 * VISIBLE or GONE on the matching views and on the included location prompt. Each setter stores
 * its value, sets its bit, notifies observers and asks for a rebind. executeBindings later reads
 * and clears the bits under the lock and touches only the views whose masks match. Clicks on four
 * views reach _internalCallbackOnClick through numbered listener objects, and each click is
 * forwarded to the view model current at that moment, if one is set.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

/**
 * Implementing the click Listener lets each numbered OnClickListener built in the constructor call
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActivityPaymentBindingImpl extends ActivityPaymentBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 20 is the number of slots mapBindings fills; slot 0 (the root) holds one include,
        // whose binding object is placed at slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"include_enable_location"},
            new int[] {8},
            new int[] {R.layout.include_enable_location});
        // Views reached only by id get slots 9 through 19; the private constructor casts these
        // slots into the base-class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgWallet, 9);
        sViewsWithIds.put(R.id.txtWalletAmount, 10);
        sViewsWithIds.put(R.id.imgRightArrow, 11);
        sViewsWithIds.put(R.id.txtTotalWalletBalance, 12);
        sViewsWithIds.put(R.id.txtMainWalletBalance, 13);
        sViewsWithIds.put(R.id.txtBonusWalletBalance, 14);
        sViewsWithIds.put(R.id.txtAddCardWarning, 15);
        sViewsWithIds.put(R.id.rvPaymentMethod, 16);
        sViewsWithIds.put(R.id.txtAddPaymentMethod, 17);
        sViewsWithIds.put(R.id.txtAdditionalPaymentMethod, 18);
        sViewsWithIds.put(R.id.rvAdditionalPaymentMethod, 19);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Views at slots 1, 2, 3, 5 and 7 have no id and are reachable only through these fields;
     * executeBindings sets their listeners and visibility.
     */
    @NonNull
    private final com.meldalin.android.view.CustomAppToolBar mboundView1;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback4 carry source ids 1 to 4, and that id alone chooses the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated tree once and fills the 20-slot array from sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count: only the included binding is watched, as local field
        // id 0 in onFieldChange. The casts must follow the base constructor's parameter order, not
        // slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.meldalin.android.view.CustomMaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.meldalin.android.databinding.IncludeEnableLocationBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view once it has
        // been captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.meldalin.android.view.CustomAppToolBar) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the include as a child binding so it follows this binding's rebinds and
        // lifecycle.
        setContainedBinding(this.includeEnableLocation);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.btnWalletAmount.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.btnPayDeposit.setTag(null);
        this.mboundView7 = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Ties this binding to the root view so the root can lead back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.meldalin.android.generated.callback.OnClickListener(this, 4);
        // mDirtyFlags starts as all ones; invalidateAll replaces that with 0x80 and schedules the
        // first pass, which attaches the listeners and applies every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 belongs to no variable but is part of every mask that executeBindings
                // tests (0x84, 0xc0, 0xa0, 0x88, 0x90, 0x80), so this one bit refreshes every view
                // and re-attaches the listeners.
                mDirtyFlags = 0x80L;
        }
        this.includeEnableLocation.invalidateAll();
        // Only schedules executeBindings; views change on the next pass, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending here or in the included binding both count. The lock keeps this read
            // consistent with setters that OR bits into mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeEnableLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the matching setter and returns false for any other id. A value
        // of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.main.menu.payment.PaymentViewModel) variable);
        }
        else if (BR.isLocationDisable == variableId) {
            setIsLocationDisable((java.lang.Boolean) variable);
        }
        else if (BR.isShowDeposit == variableId) {
            setIsShowDeposit((java.lang.Boolean) variable);
        }
        else if (BR.isShowTransactionHistory == variableId) {
            setIsShowTransactionHistory((java.lang.Boolean) variable);
        }
        else if (BR.isShowWalletAmount == variableId) {
            setIsShowWalletAmount((java.lang.Boolean) variable);
        }
        else if (BR.isShowWalletView == variableId) {
            setIsShowWalletView((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.menu.payment.PaymentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, because the model is read only when a click
            // arrives; a new model takes effect from the next click without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsLocationDisable(@Nullable java.lang.Boolean IsLocationDisable) {
        this.mIsLocationDisable = IsLocationDisable;
        synchronized(this) {
            // Bit 0x4, through mask 0x84, drives both the included prompt and the scroll view
            // mboundView2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLocationDisable);
        super.requestRebind();
    }
    @Override
    public void setIsShowDeposit(@Nullable java.lang.Boolean IsShowDeposit) {
        this.mIsShowDeposit = IsShowDeposit;
        synchronized(this) {
            // Bit 0x8, through mask 0x88, drives only mboundView5.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowDeposit);
        super.requestRebind();
    }
    @Override
    public void setIsShowTransactionHistory(@Nullable java.lang.Boolean IsShowTransactionHistory) {
        this.mIsShowTransactionHistory = IsShowTransactionHistory;
        synchronized(this) {
            // Bit 0x10, through mask 0x90, drives only mboundView7, which is also the history
            // click target.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isShowTransactionHistory);
        super.requestRebind();
    }
    @Override
    public void setIsShowWalletAmount(@Nullable java.lang.Boolean IsShowWalletAmount) {
        this.mIsShowWalletAmount = IsShowWalletAmount;
        synchronized(this) {
            // Bit 0x20, through mask 0xa0, drives only btnWalletAmount.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isShowWalletAmount);
        super.requestRebind();
    }
    @Override
    public void setIsShowWalletView(@Nullable java.lang.Boolean IsShowWalletView) {
        this.mIsShowWalletView = IsShowWalletView;
        synchronized(this) {
            // Bit 0x40, through mask 0xc0, drives only the wallet row mboundView3.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isShowWalletView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the included binding observes with this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeEnableLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEnableLocation((com.meldalin.android.databinding.IncludeEnableLocationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEnableLocation(com.meldalin.android.databinding.IncludeEnableLocationBinding IncludeEnableLocation, int fieldId) {
        // Only a whole-binding change (BR._all) sets 0x1, and returning true lets the base class
        // request a rebind. No mask in executeBindings contains 0x1, so this bit only makes
        // hasPendingBindings report work until the next pass clears it.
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
        // Reading and clearing under the lock means a setter that runs during this pass sets its
        // bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so every view in this pass sees the same values even if
        // a setter runs meanwhile.
        java.lang.Boolean isLocationDisable = mIsLocationDisable;
        java.lang.Boolean isShowWalletView = mIsShowWalletView;
        java.lang.Boolean isShowWalletAmount = mIsShowWalletAmount;
        java.lang.Boolean isShowDeposit = mIsShowDeposit;
        java.lang.Boolean isShowTransactionHistory = mIsShowTransactionHistory;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLocationDisable = false;
        boolean isShowWalletViewJavaLangBooleanFALSE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowWalletAmount = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowDeposit = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowTransactionHistory = false;
        int isLocationDisableViewVISIBLEViewGONE = 0;
        int isLocationDisableViewGONEViewVISIBLE = 0;
        int isShowWalletViewViewGONEViewVISIBLE = 0;
        int isShowWalletAmountViewVISIBLEViewGONE = 0;
        int isShowDepositViewVISIBLEViewGONE = 0;
        int isShowTransactionHistoryViewVISIBLEViewGONE = 0;

        // safeUnbox turns null into false, so an unset isLocationDisable hides the prompt and
        // shows the scroll view. With TRUE the prompt is VISIBLE and mboundView2 is GONE; the two
        // values are always opposite.
        if ((dirtyFlags & 0x84L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsLocationDisable = androidx.databinding.ViewDataBinding.safeUnbox(isLocationDisable);
                isLocationDisableViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsLocationDisable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                isLocationDisableViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLocationDisable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Mask 0xc0 is this variable's bit 0x40 plus the refresh bit 0x80, so both
        // setIsShowWalletView and invalidateAll recompute it. This is the one switch tested with
        // equals instead of safeUnbox.
        if ((dirtyFlags & 0xc0L) != 0) {

                // Only the callers that hide the wallet set the flag: unset shows it.
                isShowWalletViewJavaLangBooleanFALSE = java.lang.Boolean.FALSE.equals(isShowWalletView);
                isShowWalletViewViewGONEViewVISIBLE = ((isShowWalletViewJavaLangBooleanFALSE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Null unboxes to false, so btnWalletAmount stays GONE until TRUE is set.
        if ((dirtyFlags & 0xa0L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowWalletAmount = androidx.databinding.ViewDataBinding.safeUnbox(isShowWalletAmount);
                isShowWalletAmountViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowWalletAmount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Null unboxes to false, so the deposit section mboundView5 stays GONE until TRUE is set.
        if ((dirtyFlags & 0x88L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowDeposit = androidx.databinding.ViewDataBinding.safeUnbox(isShowDeposit);
                isShowDepositViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowDeposit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Null unboxes to false, so mboundView7 stays GONE until TRUE is set.
        if ((dirtyFlags & 0x90L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsShowTransactionHistory = androidx.databinding.ViewDataBinding.safeUnbox(isShowTransactionHistory);
                isShowTransactionHistoryViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowTransactionHistory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The four listeners are final objects, so they are attached only on a full refresh. The
        // toolbar takes its listener through onBackClickListener rather than a plain click
        // listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.onBackClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.btnPayDeposit.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
        // Each write uses the same mask as its computation above, so a local still at its initial
        // 0 is never applied to a view.
        if ((dirtyFlags & 0x84L) != 0) {

            this.includeEnableLocation.getRoot().setVisibility(isLocationDisableViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(isLocationDisableViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView3.setVisibility(isShowWalletViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.btnWalletAmount.setVisibility(isShowWalletAmountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView5.setVisibility(isShowDepositViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView7.setVisibility(isShowTransactionHistoryViewVISIBLEViewGONE);
        }
        // Runs the included binding's own pending work after this binding's views; the include
        // keeps its own dirty flags.
        executeBindingsOn(this.includeEnableLocation);
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the toolbar back action, 2 the wallet row mboundView3, 3 btnPayDeposit and 4
        // mboundView7. With no view model set, every click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.payment.PaymentViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.payment.PaymentViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onWalletEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.payment.PaymentViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onPayDepositEvent();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.payment.PaymentViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onPaymentHistoryEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeEnableLocation
        flag 1 (0x2L): vm
        flag 2 (0x4L): isLocationDisable
        flag 3 (0x8L): isShowDeposit
        flag 4 (0x10L): isShowTransactionHistory
        flag 5 (0x20L): isShowWalletAmount
        flag 6 (0x40L): isShowWalletView
        flag 7 (0x80L): null
    flag mapping end*/
}
