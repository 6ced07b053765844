/*
 * Events from the ride history view model: back, list updated, a tapped ride with its position and
 * click type, and an error message for a toast.
 */
package com.meldalin.android.ui.main.menu.ridehistory

import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.response.RidesItem

sealed class RideHistoryViewContract {
    object OnBackEvent : RideHistoryViewContract()
    object OnUpdate : RideHistoryViewContract()
    data class OnItemClick(val position: Int, val type: ItemClickEnum, val data: RidesItem) : RideHistoryViewContract()
    data class OnError(val message: String?) : RideHistoryViewContract()
}
