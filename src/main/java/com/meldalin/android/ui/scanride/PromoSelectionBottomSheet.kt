/*
 * Lists the purchased pass and promos given as a serializable list in the arguments, one row each,
 * with the selected one coloured. Tapping a row marks that item selected and all others
 * unselected, reports it to the listener as PromoSelect, and closes the sheet. The listener and
 * ResourceManger arrive only through the constructor.
 */
package com.meldalin.android.ui.scanride

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.RowPromoSelectionBinding
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.manager.ResourceManger
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.repository.response.PurchasedPass
import com.meldalin.common.repository.response.PurchasedPromosItem

/**
 * The rider's pass and promos for this ride (OBJ_PROMO_LIST), the chosen one ticked; a pick is
 * handed back as PromoSelect. A sheet that the system re-created has lost its listener and theme
 * colours: it closes at once.
 */
class PromoSelectionBottomSheet(
    private val listener: OnBottomSheetWithParcelizeListener? = null,
    private val res: ResourceManger? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = requireArguments().getSerializable(BundleConstant.OBJ_PROMO_LIST) as? ArrayList<Any> ?: arrayListOf()
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Without ResourceManger the sheet dismisses itself and returns the empty container.
        val res = res ?: return list.also { dismiss() }
        items.forEach { item ->
            val row = RowPromoSelectionBinding.inflate(inflater, list, true)
            // Items that are neither PurchasedPass nor PurchasedPromosItem count as unselected and
            // get a null name.
            val selected = (item as? PurchasedPass)?.isSelected ?: (item as? PurchasedPromosItem)?.isSelected ?: false
            row.txtPromoName.text = (item as? PurchasedPass)?.name ?: (item as? PurchasedPromosItem)?.name
            // firstColor marks the selected row; every other row uses colorText.
            row.txtPromoName.setTextColor(res.getThemeColor(if (selected) R.color.firstColor else R.color.colorText))
            row.root.setOnClickListener { select(items, item) }
        }
        return list
    }

    private fun select(items: List<Any>, chosen: Any) {
        // Compared by identity, so only the tapped object is marked, even if another item is equal
        // to it.
        items.forEach {
            (it as? PurchasedPass)?.isSelected = it === chosen
            (it as? PurchasedPromosItem)?.isSelected = it === chosen
        }
        // The chosen item is sent back with its flag now set, and the sheet closes right after.
        listener?.onBottomSheetDismiss(BottomSheetEnum.PromoSelect, chosen as Parcelable)
        dismiss()
    }
}
