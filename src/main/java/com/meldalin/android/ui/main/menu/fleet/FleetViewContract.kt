package com.meldalin.android.ui.main.menu.fleet

/**
 * The one-off events FleetViewModel sends to FleetActivity; both messages are nullable.
 */
sealed class FleetViewContract {
    object OnBackEvent : FleetViewContract()
    data class OnJoinFleetSuccess(val message: String?) : FleetViewContract()
    data class OnError(val message: String?) : FleetViewContract()
}
