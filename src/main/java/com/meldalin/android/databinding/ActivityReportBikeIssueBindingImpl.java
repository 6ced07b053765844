/*
 * Binds the bike-issue report screen's views to a view model and two Boolean flags. The public
 * constructor maps the inflated layout into an 18-slot array, passes the typed views to the
 * parent, creates three click wrappers and marks everything dirty. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings then takes and clears the bits under a
 * lock and updates only the views whose inputs changed. Clicks come back through
 * _internalCallbackOnClick, which reads the current view model at click time and forwards to it.
 */
package com.meldalin.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meldalin.android.BR;
import com.meldalin.android.R;

/**
 * Implements the click listener interface so each of the three wrappers can call
 * _internalCallbackOnClick with its own id.
 */
public class ActivityReportBikeIssueBindingImpl extends ActivityReportBikeIssueBinding implements com.meldalin.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that no binding expression touches to their slots, 7 to 17.
        // Slots 0 to 6 hold the root and the six views this class updates or listens to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.childConstraintLayout, 7);
        sViewsWithIds.put(R.id.edtInputVehicleType, 8);
        sViewsWithIds.put(R.id.txtWhatIsTheIssue, 9);
        sViewsWithIds.put(R.id.lnrIssue, 10);
        sViewsWithIds.put(R.id.chipGroup, 11);
        sViewsWithIds.put(R.id.txtDescribe, 12);
        sViewsWithIds.put(R.id.crdReason, 13);
        sViewsWithIds.put(R.id.edtInputReasonMain, 14);
        sViewsWithIds.put(R.id.edtInputReason, 15);
        sViewsWithIds.put(R.id.txtCount, 16);
        sViewsWithIds.put(R.id.txtAddPhotos, 17);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityReportBikeIssueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count: the seven tagged views in slots 0 to 6 plus the eleven
        // id-mapped views in slots 7 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityReportBikeIssueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast picks a view
        // by its slot index, and the order must match the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.meldalin.android.view.CustomEditTextWithLabel) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.meldalin.android.view.CustomAppToolBar) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tags hands the views' tag slot back to app code once mapBindings has used
        // the tags to find each view.
        this.mboundView0.setTag(null);
        this.includeAppbar.setTag(null);
        this.txtErrorMessage.setTag(null);
        this.imgAddPhotos.setTag(null);
        this.imgAddPhoto.setTag(null);
        this.imgReportPhoto.setTag(null);
        this.btnSubmitIssue.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        // The ids 1, 2 and 3 come back as sourceId: 1 is back navigation, 2 is adding a photo and
        // 3 is submitting the issue.
        mCallback2 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.meldalin.android.generated.callback.OnClickListener(this, 3);
        // Sets the initial dirty state, so the first executeBindings installs the listeners and
        // applies both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits rather than adding to them. Setting only 0x8
                // still refreshes everything, because the visibility checks test masks 0xa and
                // 0xc, and both include 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. An unknown id returns false and changes nothing, and a value of
        // the wrong type fails at its cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.meldalin.android.ui.main.menu.reportbikeissue.ReportBikeIssueViewModel) variable);
        }
        else if (BR.isShowError == variableId) {
            setIsShowError((java.lang.Boolean) variable);
        }
        else if (BR.isHideImage == variableId) {
            setIsHideImage((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.menu.reportbikeissue.ReportBikeIssueViewModel Vm) {
        // Bit 0x1 is in none of the masks executeBindings tests, so a new view model updates no
        // views. The click handlers read mVm only when a click happens.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsShowError(@Nullable java.lang.Boolean IsShowError) {
        // Bit 0x2 is part of mask 0xa, so only the error text's visibility is recomputed.
        this.mIsShowError = IsShowError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowError);
        super.requestRebind();
    }
    @Override
    public void setIsHideImage(@Nullable java.lang.Boolean IsHideImage) {
        // Bit 0x4 is part of mask 0xc, which drives only the two photo views.
        this.mIsHideImage = IsHideImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isHideImage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets its bit for the next pass, and that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are read once into locals, so the whole pass uses one pair of values even if a
        // setter runs meanwhile.
        java.lang.Boolean isShowError = mIsShowError;
        java.lang.Boolean isHideImage = mIsHideImage;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowError = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHideImage = false;
        int isShowErrorViewVISIBLEViewGONE = 0;
        int isHideImageViewVISIBLEViewGONE = 0;
        int isHideImageViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xaL) != 0) {

                // safeUnbox turns null into false, so an unset flag hides the message. For
                // example, null gives GONE and TRUE gives VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxIsShowError = androidx.databinding.ViewDataBinding.safeUnbox(isShowError);
                isShowErrorViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {

                // When isHideImage is null or false, imgAddPhoto is GONE and imgReportPhoto is
                // VISIBLE; TRUE swaps them. The two values computed here are always opposite.
                androidxDatabindingViewDataBindingSafeUnboxIsHideImage = androidx.databinding.ViewDataBinding.safeUnbox(isHideImage);
                isHideImageViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsHideImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                isHideImageViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsHideImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only when bit 0x8 is set, which happens through
            // invalidateAll. The wrappers stay the same objects for the life of the binding.
            this.includeAppbar.onBackClickListener(mCallback1);
            this.imgAddPhotos.setOnClickListener(mCallback2);
            this.btnSubmitIssue.setOnClickListener(mCallback3);
        }
        // Each view is touched only when its own input bit or the full-refresh bit is set.
        if ((dirtyFlags & 0xaL) != 0) {

            this.txtErrorMessage.setVisibility(isShowErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.imgAddPhoto.setVisibility(isHideImageViewVISIBLEViewGONE);
            this.imgReportPhoto.setVisibility(isHideImageViewGONEViewVISIBLE);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each wrapper received in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.reportbikeissue.ReportBikeIssueViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // The view model is read at click time, and the click is ignored if none has been
                // set.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.reportbikeissue.ReportBikeIssueViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Same null guard for the add-photo tap on imgAddPhotos.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onAddPhotoEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.meldalin.android.ui.main.menu.reportbikeissue.ReportBikeIssueViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Same null guard for the submit button.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onReportIssue();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): isShowError
        flag 2 (0x4L): isHideImage
        flag 3 (0x8L): null
    flag mapping end*/
}
