/*
 * Binds the select-location bottom sheet layout: it finds the layout's views once and then keeps
 * one visibility rule in sync with a Boolean variable. Setters record a dirty bit under the
 * instance lock and ask for a rebind. executeBindings later takes and clears those bits. When the
 * Boolean's bit or the all-stale bit is set, it shows or hides btnGps. The view model variable is
 * only stored and drives no view in this class.
 */
package com.meldalin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.meldalin.android.R;
import com.meldalin.android.ui.main.menu.keepvehicle.selectlocation.SelectLocationViewModel;
import com.meldalin.android.view.CustomScrollView;

public class BottomSheetSelectLocationBindingImpl extends BottomSheetSelectLocationBinding {

    /**
     * The layout includes no other bound layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills, and the constructor
        // casts by these same slots, so a slot changed here must change there too. Slots 0 and 1
        // are absent because those two views are matched by binding tag, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_slider, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
        sViewsWithIds.put(R.id.txtPaymentMethod, 4);
        sViewsWithIds.put(R.id.scrollLocation, 5);
        sViewsWithIds.put(R.id.rlMapView, 6);
        sViewsWithIds.put(R.id.map, 7);
        sViewsWithIds.put(R.id.txtNearLocation, 8);
        sViewsWithIds.put(R.id.rvNearLocationList, 9);
    }

    /**
     * Bit 0x1 marks isShowGps as changed and 0x4 marks everything stale. Starting with every bit
     * set keeps the binding pending until the constructor's invalidateAll narrows the value to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetSelectLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root at 0 through the last mapped view at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BottomSheetSelectLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (FragmentContainerView) bindings[7]
                , (RelativeLayout) bindings[6]
                , (RecyclerView) bindings[9]
                , (CustomScrollView) bindings[5]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[4]
                , (View) bindings[2]
        );
        // Once mapping has found these views, clearing their binding tags leaves the tags free.
        this.bottomSheet.setTag(null);
        this.btnGps.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so btnGps gets its visibility even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already falls inside the 0x5 mask that
            // executeBindings tests, so the bound view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x4 from invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 65 is the same id that setIsShowGps passes to notifyPropertyChanged, and any id not
        // matched returns false.
        if (65 == variableId) {
            setIsShowGps((Boolean) variable);
        } else if (109 == variableId) {
            setVm((SelectLocationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsShowGps(@Nullable Boolean IsShowGps) {
        this.mIsShowGps = IsShowGps;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change now, while the view update waits for the requested rebind.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable SelectLocationViewModel Vm) {
        // Only stores the view model: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 as the local field count, so no observable fields are
        // registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isShowGps = mIsShowGps;
        int isShowGpsViewVISIBLEViewGONE = 0;

        // Example: after invalidateAll the bits are 0x4, 0x4 & 0x5 is nonzero, and a null
        // isShowGps unboxes to false, giving View.GONE. After setIsShowGps(true) the bits include
        // 0x1 and the result is View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
                // a null isShowGps unboxes to false
                boolean isShowGpsJavaLangObjectNull = false;
                boolean isShowGpsJavaLangBooleanFalse = false;
                // read isShowGps == false
                isShowGpsJavaLangBooleanFalse = (ViewDataBinding.safeUnbox(isShowGps)) == (false);
                // read !(isShowGps == false)
                isShowGpsJavaLangObjectNull = !(isShowGpsJavaLangBooleanFalse);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isShowGpsJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read isShowGps == false ? View.GONE : View.VISIBLE
                isShowGpsViewVISIBLEViewGONE = ((isShowGpsJavaLangBooleanFalse) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The view is written only when one of the two bits is set, so a pass with no relevant
            // change leaves its visibility untouched.
            this.btnGps.setVisibility(isShowGpsViewVISIBLEViewGONE);
        }
    }
}
