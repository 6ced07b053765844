/*
 * Receives each ride item after its image lookup, puts it back into the page list at its index and
 * refreshes that adapter row.
 */
package com.meldalin.android.ui.main.menu.ridehistory

import com.meldalin.common.repository.response.RidesItem

import io.reactivex.rxjava3.functions.Consumer

import kotlin.collections.IndexedValue

internal class RideItemUpdateConsumer constructor(
    private val tmpFinalArray: ArrayList<RidesItem>,
    private val model: RideHistoryViewModel
) : Consumer<IndexedValue<RidesItem>> {

    override fun accept(indexValueRideItem: IndexedValue<RidesItem>) {

        // The index comes from withIndex over this same list, so it stays in range.
        tmpFinalArray[indexValueRideItem.index] = indexValueRideItem.value
        model.adapterRideHistory.notifyItemChanged(indexValueRideItem.index)
    }
}
