/*
 * Binds one payment-method row: a PaymentMethod model and five booleans drive a row background,
 * two icons and two text views. Each setter stores its value, sets one bit in mDirtyFlags under
 * the object lock and requests a rebind. executeBindings later takes a snapshot of those bits,
 * clears them and reruns only the view updates whose mask contains a changed bit. The constructor
 * maps the inflated views into an eight-slot array, hands them to the base class and calls
 * invalidateAll so that the first pass updates every bound view.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalin.android.R;

public class RowPaymentMethodsBindingImpl extends RowPaymentMethodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions get slots 5 to 7 of the bindings array;
        // the bound views take slots 0 to 4.
        sViewsWithIds.put(R.id.guideline1, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.progress_bar_delete_card, 7);
    }

    public RowPaymentMethodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the size of the array mapBindings fills, one slot for each view passed to the
        // base constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowPaymentMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.imgCheck.setTag(null);
        this.imgPaymentType.setTag(null);
        this.layoutPaymentMethod.setTag(null);
        this.txtDefaultMethod.setTag(null);
        this.txtPaymentMethod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, and it also overwrites the
                // all-ones initial value. Bit 0x40 is the full-invalidate bit, and every mask in
                // executeBindings includes it, so the next pass refreshes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id; an unrecognised id returns false and changes
        // nothing. For the boolean variables a null argument throws NullPointerException on
        // unboxing, and an argument of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (41 == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (104 == variableId) {
            setModel((com.meldalin.common.repository.response.PaymentMethod) variable);
        }
        else if (27 == variableId) {
            setIsNewPaymentUI((boolean) variable);
        }
        else if (12 == variableId) {
            setIsCardExpired((boolean) variable);
        }
        else if (32 == variableId) {
            setIsPGStripe((boolean) variable);
        }
        else if (15 == variableId) {
            setIsDefaultGPay((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Bit 0x1 appears in masks 0x6d, 0x41, 0x65 and 0x49, so a selection change reloads
            // the background drawable and reruns the check-image and expired-label updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setModel(@Nullable com.meldalin.common.repository.response.PaymentMethod Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is only in masks 0x52 and 0x42, so a new model reruns the type icon and both
            // text updates but not the background or the check image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public void setIsNewPaymentUI(boolean IsNewPaymentUI) {
        this.mIsNewPaymentUI = IsNewPaymentUI;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setIsCardExpired(boolean IsCardExpired) {
        this.mIsCardExpired = IsCardExpired;
        synchronized(this) {
            // Bit 0x8 reaches the expired label through mask 0x49; it also sits in 0x6d, whose
            // inner blocks only act on bit 0x1 or 0x40.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setIsPGStripe(boolean IsPGStripe) {
        this.mIsPGStripe = IsPGStripe;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setIsDefaultGPay(boolean IsDefaultGPay) {
        this.mIsDefaultGPay = IsDefaultGPay;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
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
        // The snapshot and clear happen under the lock, so a setter that runs after the clear sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        com.meldalin.common.repository.response.PaymentMethod model = mModel;
        boolean isNewPaymentUI = mIsNewPaymentUI;
        boolean isCardExpired = mIsCardExpired;
        boolean isPGStripe = mIsPGStripe;
        boolean isDefaultGPay = mIsDefaultGPay;
        android.graphics.drawable.Drawable layoutPaymentMethodAndroidDrawableBgPaymentMethodLayoutPaymentMethodAndroidDrawableBgPaymentSelectedLayoutPaymentMethodAndroidDrawableBgPaymentUnselected = null;

        if ((dirtyFlags & 0x6dL) != 0) {



                if ((dirtyFlags & 0x41L) != 0) {
                    if(isSelected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // The drawable is reloaded only when selection changed or a full invalidate ran.
                // Otherwise the local stays null, and setBackground below is skipped by the same
                // 0x41 mask.
                if ((dirtyFlags & 0x41L) != 0) {
                    layoutPaymentMethodAndroidDrawableBgPaymentMethodLayoutPaymentMethodAndroidDrawableBgPaymentSelectedLayoutPaymentMethodAndroidDrawableBgPaymentUnselected = ((isSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutPaymentMethod.getContext(), R.drawable.bg_payment_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutPaymentMethod.getContext(), R.drawable.bg_payment_unselected)));
                }
        }
        if ((dirtyFlags & 0x65L) != 0) {

            com.meldalin.android.utility.BindingAdapterExtensionKt.cardExpiredImage(this.imgCheck, false, isSelected, false, isNewPaymentUI, isDefaultGPay);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Mask 0x52 covers the model, the stripe flag and a full invalidate, which are the
            // inputs this call reads.
            com.meldalin.android.utility.BindingAdapterExtensionKt.paymentMethodTypeIcon(this.imgPaymentType, model, isPGStripe);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutPaymentMethod, layoutPaymentMethodAndroidDrawableBgPaymentMethodLayoutPaymentMethodAndroidDrawableBgPaymentSelectedLayoutPaymentMethodAndroidDrawableBgPaymentUnselected);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // txtDefaultMethod is written twice in a pass where both masks match, for example
            // after invalidateAll. The model-based text is set here first, and the expired-label
            // update below runs last.
            com.meldalin.android.utility.BindingAdapterExtensionKt.defaultPaymentMethodText(this.txtDefaultMethod, model);
            com.meldalin.android.utility.BindingAdapterExtensionKt.paymentMethodText(this.txtPaymentMethod, model, false);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // This reads only selection and expiry, matching mask 0x49 (bits 0x1, 0x8 and 0x40).
            com.meldalin.android.utility.BindingAdapterExtensionKt.cardExpiredLabel(this.txtDefaultMethod, isSelected, isCardExpired);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): model
        flag 2 (0x4L): isNewPaymentUI
        flag 3 (0x8L): isCardExpired
        flag 4 (0x10L): isPGStripe
        flag 5 (0x20L): isDefaultGPay
        flag 6 (0x40L): null
        flag 7 (0x80L): isSelected is false
        flag 8 (0x100L): isSelected is true
    flag mapping end*/
}
