/*
 * Binds the my-tickets screen to a MyTicketsViewModel and nests two included layouts, an app bar
 * and a no-record view, as child bindings. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass through to both included bindings. Changes reported by either
 * child set a dirty bit here through onFieldChange. Two click listeners on the Active and History
 * buttons call back into _internalCallbackOnClick, which calls the vm current when the click
 * happens.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalin.android.R;
import com.meldalin.android.generated.callback.OnClickListener;

/**
 * Acts as the Listener for its own two click listeners, so both button clicks arrive at
 * _internalCallbackOnClick.
 */
public class ActivityMyTicketsBindingImpl extends ActivityMyTicketsBinding implements OnClickListener.Listener {

    /**
     * Holds the include table built below: 9 slots, with includes declared inside slot 0, the
     * root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // custom_app_tool_bar fills slot 3 and include_no_record fills slot 4, each as a child
        // binding rather than a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"custom_app_tool_bar", "include_no_record"},
            new int[] {3, 4},
            new int[] {com.meldalin.android.R.layout.custom_app_tool_bar, com.meldalin.android.R.layout.include_no_record});
        // Slots 5–8 are plain views found by id; slots 1 and 2 are the tagged buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toggleButtonTickets, 5);
        sViewsWithIds.put(R.id.sbBtnRightAgreement, 6);
        sViewsWithIds.put(R.id.sbBtnHistory, 7);
        sViewsWithIds.put(R.id.rvMyTickets, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    /**
     * Bits: 0x1 means the no-record child changed, 0x2 the app bar child changed, 0x4 a new vm and
     * 0x8 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyTicketsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMyTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two field ids, 0 and 1, that onFieldChange handles for
        // the included bindings.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (com.meldalin.android.databinding.CustomAppToolBarBinding) bindings[3]
                , (com.meldalin.android.databinding.IncludeNoRecordBinding) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[7]
                , (com.meldalin.common.utility.shadowlayout.ShadowLayout) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        );
        this.btnActive.setTag(null);
        this.btnHistory.setTag(null);
        // Registers each included binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.includeAppbar);
        setContainedBinding(this.includeNoRecord);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.meldalin.android.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.meldalin.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets 0x8 and also invalidates both children, so a full refresh reaches the included layouts
     * too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        includeAppbar.invalidateAll();
        includeNoRecord.invalidateAll();
        requestRebind();
    }

    /**
     * A child with pending work keeps this binding pending even when its own flags are 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppbar.hasPendingBindings()) {
            return true;
        }
        if (includeNoRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 109 is accepted and forwarded to setVm; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (109 == variableId) {
            setVm((com.meldalin.android.ui.main.menu.helpcenter.mytickets.MyTicketsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is tested by no branch of executeBindings, so a new vm changes no view and only
     * affects later clicks, which read mVm when they fire.
     */
    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.menu.helpcenter.mytickets.MyTicketsViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    /**
     * Passes the same owner down so both included bindings observe with the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeAppbar.setLifecycleOwner(lifecycleOwner);
        this.includeNoRecord.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field id 0 is the no-record child and 1 the app bar; any other local field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNoRecord((com.meldalin.android.databinding.IncludeNoRecordBinding) object, fieldId);
            case 1 :
                return onChangeIncludeAppbar((com.meldalin.android.databinding.CustomAppToolBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other id returns false and leaves the
     * flags as they were.
     */
    private boolean onChangeIncludeNoRecord(com.meldalin.android.databinding.IncludeNoRecordBinding IncludeNoRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the no-record child: only fieldId 0 sets bit 0x2 and returns true.
     */
    private boolean onChangeIncludeAppbar(com.meldalin.android.databinding.CustomAppToolBarBinding IncludeAppbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * This binding's own views are touched only under 0x8. For example, flags 0x2 from an app bar
     * change skip the listener step, but both children are still run on every pass through
     * executeBindingsOn.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meldalin.android.ui.main.menu.helpcenter.mytickets.MyTicketsViewModel vm = mVm;
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnActive.setOnClickListener(mCallback44);
            this.btnHistory.setOnClickListener(mCallback45);
        }
        executeBindingsOn(includeAppbar);
        executeBindingsOn(includeNoRecord);
    }

    /**
     * Source id 1 is btnActive and 2 is btnHistory; each case re-reads mVm and skips the call when
     * it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // read vm
                com.meldalin.android.ui.main.menu.helpcenter.mytickets.MyTicketsViewModel vm = mVm;
                // read vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onActivePressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // read vm
                com.meldalin.android.ui.main.menu.helpcenter.mytickets.MyTicketsViewModel vm = mVm;
                // read vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onHistoryPressed();
                }
                break;
            }
        }
    }
}
