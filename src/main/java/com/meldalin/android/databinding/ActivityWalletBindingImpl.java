/*
 * Binds the wallet screen's views to five Boolean or view-model variables and a text variable.
 * Each setter stores its value, ORs a bit into mDirtyFlags under the object's lock and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose mask
 * matches, turning each flag into VISIBLE, GONE or INVISIBLE. Click listeners built in the
 * constructor carry source ids 1 to 5 and all arrive in _internalCallbackOnClick, which forwards
 * to the view model read at click time. The constructor's closing call to invalidateAll is what
 * makes the first pass attach listeners and set every visibility.
 */
package com.meldalin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of untagged views to their slots in the bindings array, here slots 11 to
        // 19. Slots 0 to 10 are located through tags in the layout, which is why mapBindings is
        // asked for 20 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.txtWalletAmount, 13);
        sViewsWithIds.put(R.id.btnProgressPayOff, 14);
        sViewsWithIds.put(R.id.layoutCoverFlow, 15);
        sViewsWithIds.put(R.id.switchTopUp, 16);
        sViewsWithIds.put(R.id.verificationProcessProgressBar, 17);
        sViewsWithIds.put(R.id.btnProgress, 18);
        sViewsWithIds.put(R.id.cnsTopUpAndPayoff, 19);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener keeps the source id given in the constructor: 1 app bar back, 2 pay-off
     * button, 3 payment method card, 4 top-up button, 5 bottom pay-off button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the length of the bindings array, one slot per view index from 0 to 19; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable object is watched. The views must follow the
        // superclass constructor's parameter order, since two arguments of the same type swapped
        // would still compile.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.meldalin.android.view.CustomMaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.meldalin.android.view.CustomAppToolBar) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (com.meldalin.android.view.PageIndicator) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.meldalin.android.view.CustomMaterialSwitch) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.ProgressBar) bindings[17]
            );
        // Clears the binding tag on each view that was found by tag; views found through
        // sViewsWithIds never had one and are left alone.
        this.btnPayOff.setTag(null);
        this.btnPayOffBottom.setTag(null);
        this.btnPaymentMethodCard.setTag(null);
        this.btnTopUp.setTag(null);
        this.includeAppbar.setTag(null);
        this.llImageIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlProgressView.setTag(null);
        this.rlProgressViewPayOff.setTag(null);
        this.rvWalletTopUp.setTag(null);
        this.txtTopUp.setTag(null);
        // Stores this binding on the root view so the library can look it up again from that view.
        setRootTag(root);
        // listeners
        mCallback25 = new com.meldalin.android.generated.callback.OnClickListener(this, 5);
        mCallback23 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.meldalin.android.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40, the full-rebind bit, which every mask in
                // executeBindings includes. Bit map: 0x1 quick top-up hide, 0x2 pay-off, 0x4 view
                // model, 0x10 bottom pay-off, 0x20 loader.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is due, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter; an id not listed returns false. A value of the wrong
        // type makes the cast throw ClassCastException, while null passes through to the setter.
        boolean variableSet = true;
        if (37 == variableId) {
            setIsQuickTopUpHide((java.lang.Boolean) variable);
        }
        else if (78 == variableId) {
            setIsShowPayOff((java.lang.Boolean) variable);
        }
        else if (109 == variableId) {
            setVm((com.meldalin.android.ui.main.menu.payment.wallet.WalletViewModel) variable);
        }
        else if (107 == variableId) {
            setSwitchPrimaryText((java.lang.String) variable);
        }
        else if (79 == variableId) {
            setIsShowPayOffBottom((java.lang.Boolean) variable);
        }
        else if (72 == variableId) {
            setIsShowLoader((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsQuickTopUpHide(@Nullable java.lang.Boolean IsQuickTopUpHide) {
        // The field is written before the bit is set under the lock, so a pass that takes the bit
        // also sees the new value. notifyPropertyChanged(37) then reports the change for this
        // variable id.
        this.mIsQuickTopUpHide = IsQuickTopUpHide;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setIsShowPayOff(@Nullable java.lang.Boolean IsShowPayOff) {
        this.mIsShowPayOff = IsShowPayOff;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.menu.payment.wallet.WalletViewModel Vm) {
        // Bit 0x4 appears in no mask of executeBindings, so a new view model changes no view. It
        // matters only to clicks, which read mVm at the moment they happen.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setSwitchPrimaryText(@Nullable java.lang.String SwitchPrimaryText) {
        // Stores the text only: no bit is set, no rebind is requested, and executeBindings never
        // reads it.
        this.mSwitchPrimaryText = SwitchPrimaryText;
    }
    @Override
    public void setIsShowPayOffBottom(@Nullable java.lang.Boolean IsShowPayOffBottom) {
        this.mIsShowPayOffBottom = IsShowPayOffBottom;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setIsShowLoader(@Nullable java.lang.Boolean IsShowLoader) {
        // Bit 0x20 feeds two masks: 0x60 for the top-up button and progress view, and 0x62 for the
        // pay-off loader adapter.
        this.mIsShowLoader = IsShowLoader;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step. A setter that runs during this
            // pass leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one set of values.
        java.lang.Boolean isQuickTopUpHide = mIsQuickTopUpHide;
        java.lang.Boolean isShowPayOff = mIsShowPayOff;
        com.meldalin.android.ui.main.menu.payment.wallet.WalletViewModel vm = mVm;
        java.lang.Boolean isShowPayOffBottom = mIsShowPayOffBottom;
        java.lang.Boolean isShowLoader = mIsShowLoader;

        int isQuickTopUpHideGoneVisible = 0;
        int llImageIndicatorVisibility = 0;
        boolean isShowPayOffUnboxed = false;
        int isShowPayOffVisibleGone = 0;
        boolean isShowLoaderUnboxed = false;
        int isShowLoaderVisibleGone = 0;
        int isShowLoaderInvisibleVisible = 0;
        int isShowPayOffBottomVisibleGone = 0;

        // safeUnbox turns null into false, so a null flag leaves the quick top-up list, its text
        // and the page indicator visible.
        if ((dirtyFlags & 0x41L) != 0) {

                    // read isQuickTopUpHide
                    boolean isQuickTopUpHideUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isQuickTopUpHide);
                    // Bits from 0x800 upward record which branch a flag took, in this local copy
                    // only; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x41L) != 0) {
                        if(isQuickTopUpHideUnboxed) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // read isQuickTopUpHide ? 8 : 0
                    isQuickTopUpHideGoneVisible = ((isQuickTopUpHideUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read isQuickTopUpHide ? 8 : 0
                    llImageIndicatorVisibility = ((isQuickTopUpHideUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x62 runs the block when either flag changes, because setPayoffLoaderVisibility
        // needs both. Example: setIsShowLoader(true) with isShowPayOff null sets only 0x20. That
        // gives btnTopUp INVISIBLE and rlProgressView VISIBLE, and passes (false, true) to the
        // adapter, while btnPayOff is left alone because 0x42 does not match.
        if ((dirtyFlags & 0x62L) != 0) {

                    // read isShowPayOff
                    isShowPayOffUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isShowPayOff);
                    if((dirtyFlags & 0x42L) != 0) {
                        if(isShowPayOffUnboxed) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read isShowLoader
                    isShowLoaderUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isShowLoader);
                    if((dirtyFlags & 0x60L) != 0) {
                        if(isShowLoaderUnboxed) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // read isShowPayOff ? 0 : 8
                    isShowPayOffVisibleGone = ((isShowPayOffUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isShowLoader ? 0 : 8
                    isShowLoaderVisibleGone = ((isShowLoaderUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isShowLoader ? 4 : 0
                    isShowLoaderInvisibleVisible = ((isShowLoaderUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // safeUnbox maps a null bottom flag to false, so the bottom pay-off button is GONE until
        // true is set.
        if ((dirtyFlags & 0x50L) != 0) {

                    // read isShowPayOffBottom
                    boolean isShowPayOffBottomUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isShowPayOffBottom);
                    if((dirtyFlags & 0x50L) != 0) {
                        if(isShowPayOffBottomUnboxed) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read isShowPayOffBottom ? 0 : 8
                    isShowPayOffBottomVisibleGone = ((isShowPayOffBottomUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.btnPayOffBottom.setVisibility(isShowPayOffBottomVisibleGone);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // While loading, the top-up button turns INVISIBLE rather than GONE, so it keeps its
            // space in the layout and the progress view takes its place.
            this.btnTopUp.setVisibility(isShowLoaderInvisibleVisible);
            this.rlProgressView.setVisibility(isShowLoaderVisibleGone);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on a full pass, so listeners are attached once after invalidateAll rather
            // than on every flag change. The payment card and app bar take theirs through their
            // own methods instead of setOnClickListener.
            this.btnPayOff.setOnClickListener(mCallback22);
            this.btnPayOffBottom.setOnClickListener(mCallback25);
            this.btnPaymentMethodCard.onClickListener(mCallback23);
            this.btnTopUp.setOnClickListener(mCallback24);
            this.includeAppbar.onBackClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Runs on 0x2 or a full pass; a null isShowPayOff hides the button.
            this.btnPayOff.setVisibility(isShowPayOffVisibleGone);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The page indicator, the top-up list and its text are shown or hidden together from
            // the one flag.
            this.llImageIndicator.setVisibility(llImageIndicatorVisibility);
            this.rvWalletTopUp.setVisibility(isQuickTopUpHideGoneVisible);
            this.txtTopUp.setVisibility(isQuickTopUpHideGoneVisible);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Hands both unboxed flags to an adapter that decides the pay-off progress view's
            // visibility.
            com.meldalin.android.utility.BindingAdapterExtensionKt.setPayoffLoaderVisibility(this.rlProgressViewPayOff, isShowPayOffUnboxed, isShowLoaderUnboxed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.meldalin.android.ui.main.menu.payment.wallet.WalletViewModel vm = mVm;


        // With no view model every click does nothing. Because the model is read at click time, a
        // call to setVm takes effect without waiting for a rebind.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    vm.onBackPressed();
                    break;
                }
                // Sources 2 and 5, the two pay-off buttons, trigger the same view-model action.
                case 2: {
                    vm.onPayOffEventPress();
                    break;
                }
                case 5: {
                    vm.onPayOffEventPress();
                    break;
                }
                case 3: {
                    vm.onPaymentSelectPress();
                    break;
                }
                case 4: {
                    vm.onTopUpPressed();
                    break;
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to react to.
        return false;
    }
}
