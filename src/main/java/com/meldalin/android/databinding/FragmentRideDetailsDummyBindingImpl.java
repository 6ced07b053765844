/*
 * Binds a ride-details layout of 26 views to a vehicle, a bill and a map-visibility flag. The
 * constructor finds the views, and each relevant setter stores its value, sets a dirty bit and
 * asks for a rebind. executeBindings then takes and clears the dirty bits under a lock and updates
 * only the views whose inputs changed: the QR code text from the vehicle, the total amount text
 * from the bill, and which of the map image and the map container is shown. Bits 0x1, 0x2 and 0x4
 * belong to the flag, the vehicle and the bill, and 0x20 means every bound view must be refreshed.
 */
package com.meldalin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meldalin.android.R;

public class FragmentRideDetailsDummyBindingImpl extends FragmentRideDetailsDummyBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to their slot in the bindings array; slots
     * 0 to 4 are the views found through layout tags instead, which is why this numbering starts
     * at 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintMiddle, 5);
        sViewsWithIds.put(R.id.txtRideCost, 6);
        sViewsWithIds.put(R.id.txtRideCostPrice, 7);
        sViewsWithIds.put(R.id.txtPromotion, 8);
        sViewsWithIds.put(R.id.txtPromotionPrice, 9);
        sViewsWithIds.put(R.id.txtTax, 10);
        sViewsWithIds.put(R.id.txtTaxPrice, 11);
        sViewsWithIds.put(R.id.txtTotalCost, 12);
        sViewsWithIds.put(R.id.txtTotalCostPrice, 13);
        sViewsWithIds.put(R.id.cardRideDetails, 14);
        sViewsWithIds.put(R.id.crdRide, 15);
        sViewsWithIds.put(R.id.txtDate, 16);
        sViewsWithIds.put(R.id.txtTime, 17);
        sViewsWithIds.put(R.id.constraintTop, 18);
        sViewsWithIds.put(R.id.constraintDistance, 19);
        sViewsWithIds.put(R.id.imgDistance, 20);
        sViewsWithIds.put(R.id.txtDistance, 21);
        sViewsWithIds.put(R.id.appCompatTextView, 22);
        sViewsWithIds.put(R.id.constraintKm, 23);
        sViewsWithIds.put(R.id.imgCost, 24);
        sViewsWithIds.put(R.id.appCompatTextView2, 25);
    }
    /**
     * The text view in slot 1 is not passed to the base class, so it is held here; it shows the
     * vehicle's QR code.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public FragmentRideDetailsDummyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 26-slot array, indices 0 to 25, from layout tags
        // and the sViewsWithIds table; the private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentRideDetailsDummyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is registered, which is why onFieldChange
        // returns false. The casts follow the base constructor's parameter order, so each slot
        // index must match both the layout and that order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // These five views were located by their layout tags; once found, the tags are cleared.
        this.imgMap.setTag(null);
        this.map.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.nestedScrollView.setTag(null);
        this.txtRideAmount.setTag(null);
        // Links root to this binding so that looking up the binding from the root view returns
        // this instance.
        setRootTag(root);
        // Sets 0x20 so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: each mask tested in executeBindings (0x21,
                // 0x22, 0x24) includes 0x20, so this one bit refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x20, means a pass is pending; the lock is the same one the
        // setters and executeBindings take on mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter; an unknown id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (74 == variableId) {
            setIsShowMap((java.lang.Boolean) variable);
        }
        else if (108 == variableId) {
            setVehicleBean((com.meldalin.common.repository.response.EndRideVehicle) variable);
        }
        else if (5 == variableId) {
            setBillBean((com.meldalin.common.repository.response.Bill) variable);
        }
        else if (109 == variableId) {
            setVm((com.meldalin.android.ui.main.menu.ridehistory.RideHistoryViewModel) variable);
        }
        else if (9 == variableId) {
            setDetailsBean((com.meldalin.common.repository.response.Detail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowMap(@Nullable java.lang.Boolean IsShowMap) {
        // The value is stored before bit 0x1 is set, so the rebind that follows reads the new
        // value; notifyPropertyChanged(74) reports the change to property-change callbacks on this
        // binding.
        this.mIsShowMap = IsShowMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setVehicleBean(@Nullable com.meldalin.common.repository.response.EndRideVehicle VehicleBean) {
        // Bit 0x2 makes the next pass reread the QR code, which only mboundView1 shows.
        this.mVehicleBean = VehicleBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setBillBean(@Nullable com.meldalin.common.repository.response.Bill BillBean) {
        // Bit 0x4 makes the next pass rebuild the amount text on txtRideAmount.
        this.mBillBean = BillBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.meldalin.android.ui.main.menu.ridehistory.RideHistoryViewModel Vm) {
        // No bound view reads mVm, so this setter sets no dirty bit and schedules no rebind.
        this.mVm = Vm;
    }
    @Override
    public void setDetailsBean(@Nullable com.meldalin.common.repository.response.Detail DetailsBean) {
        // Like setVm, only stored: executeBindings never reads it, so no view changes.
        this.mDetailsBean = DetailsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields registered, there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // sets its bit for the next pass instead of having it cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so the whole pass works from one set of inputs.
        java.lang.Boolean isShowMap = mIsShowMap;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowMap = false;
        com.meldalin.common.repository.response.EndRideVehicle vehicleBean = mVehicleBean;
        java.lang.String vehicleBeanQrCode = null;
        com.meldalin.common.repository.response.Bill billBean = mBillBean;
        java.lang.Double billBeanTotalAmount = null;
        java.lang.String stringValueOfBillBeanTotalAmountDefaultTxtRide = null;
        int mapGoneImgMap = 0;
        int mapVisibleImgMapGone = 0;

        // Runs when isShowMap changed (0x1) or on a full rebind (0x20). safeUnbox turns null into
        // false, so a null or false flag shows imgMap and hides map, and true hides imgMap and
        // shows map.
        if ((dirtyFlags & 0x21L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowMap)
                androidxDatabindingViewDataBindingSafeUnboxIsShowMap = androidx.databinding.ViewDataBinding.safeUnbox(isShowMap);
            if((dirtyFlags & 0x21L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowMap) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowMap) ? View.GONE : View.VISIBLE
            mapGoneImgMap = ((androidxDatabindingViewDataBindingSafeUnboxIsShowMap) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowMap) ? View.VISIBLE : View.GONE
            mapVisibleImgMapGone = ((androidxDatabindingViewDataBindingSafeUnboxIsShowMap) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The QR code stays null when vehicleBean is null, so the text view then shows no text.
        if ((dirtyFlags & 0x22L) != 0) {



                if (vehicleBean != null) {
                    // read vehicleBean.qrCode
                    vehicleBeanQrCode = vehicleBean.getQrCode();
                }
        }
        // Builds the text as Double.toString of the total plus " CAD": a total of 12.5 gives "12.5
        // CAD", and 20.0 gives "20.0 CAD".
        if ((dirtyFlags & 0x24L) != 0) {



                if (billBean != null) {
                    // read billBean.getTotalAmount()
                    billBeanTotalAmount = billBean.getTotalAmount();
                }
                if (billBeanTotalAmount != null) {
                    // read billBean.getTotalAmount().toString()
                    stringValueOfBillBeanTotalAmountDefaultTxtRide = billBeanTotalAmount.toString();
                }


                // read (billBean.getTotalAmount().toString()) + (" CAD")
                stringValueOfBillBeanTotalAmountDefaultTxtRide = (stringValueOfBillBeanTotalAmountDefaultTxtRide) + (" CAD");
        }
        // View writes use the same masks as the reads above, so a change to one input leaves the
        // other views untouched.
        if ((dirtyFlags & 0x21L) != 0) {

            this.imgMap.setVisibility(mapGoneImgMap);
            this.map.setVisibility(mapVisibleImgMapGone);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text has not changed, which
            // avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vehicleBeanQrCode);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRideAmount, stringValueOfBillBeanTotalAmountDefaultTxtRide);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
