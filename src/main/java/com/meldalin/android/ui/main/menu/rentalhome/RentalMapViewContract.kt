/*
 * Lists the events the rental map screen can receive from RentalMapViewModel: plain taps as
 * objects, plus one success, failure and error case each for unlocking, locking and the live ride
 * check. Failures carry the server's ErrorResponse and errors carry the thrown exception.
 * RentalsAlreadyEndedSuccess is sent for a lock or unlock answer that names no rental.
 */
package com.meldalin.android.ui.main.menu.rentalhome

import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.repository.response.LiveRideData
import com.meldalin.common.repository.response.RideStartData

sealed class RentalMapViewContract {
    object OnGPSEvent : RentalMapViewContract()
    object OnAlarmEvent : RentalMapViewContract()
    object OnHelpEvent : RentalMapViewContract()
    object OnMenuEvent : RentalMapViewContract()
    data class OnMenuSelectedEvent(val menuTag: String) : RentalMapViewContract()
    object OnTailBoxEvent : RentalMapViewContract()
    object OnUnlockEvent : RentalMapViewContract()
    /**
     * Holds only the message text. The view model turns it into a string even when it was null, so
     * a missing message arrives as the text null.
     */
    data class OnRideAlarmError(val response: String) : RentalMapViewContract()
    object RentalsAlreadyEndedSuccess : RentalMapViewContract()

    data class RentalsUnlockOnSuccess(val data: RideStartData?) : RentalMapViewContract()
    data class RentalsUnlockOnFailure(val errorResponse: ErrorResponse?) : RentalMapViewContract()
    data class RentalsUnlockOnError(val throwable: Throwable) : RentalMapViewContract()

    data class RentalsLockOnSuccess(val data: RideStartData?) : RentalMapViewContract()
    data class RentalsLockOnFailure(val errorResponse: ErrorResponse?) : RentalMapViewContract()
    data class RentalsLockOnError(val throwable: Throwable) : RentalMapViewContract()

    data class LiveRideOnSuccess(val data: LiveRideData?) : RentalMapViewContract()
    data class LiveRideOnFailure(val errorResponse: ErrorResponse?) : RentalMapViewContract()
    data class LiveRideOnError(val throwable: Throwable) : RentalMapViewContract()
}
