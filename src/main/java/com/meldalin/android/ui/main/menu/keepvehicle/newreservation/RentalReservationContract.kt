/*
 * Sealed set of events for the rental reservation screen: plain user actions plus, for both
 * fetching the rental fleet and cancelling a rental, a success, an error and a failure variant.
 */
package com.meldalin.android.ui.main.menu.keepvehicle.newreservation

import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.repository.response.RentalData

sealed class RentalReservationContract {
    object OnBackEvent : RentalReservationContract()
    object OnSelectLocationEvent : RentalReservationContract()
    object OnSelectDatesEvent : RentalReservationContract()

    /**
     * Success holds possibly null RentalData; error wraps a Throwable and failure a possibly null
     * ErrorResponse.
     */
    data class OnSuccessGetRentalFleet(val data: RentalData?) : RentalReservationContract()
    data class OnErrorGetRentalFleet(val throwable: Throwable) : RentalReservationContract()
    data class OnFailureGetRentalFleet(val errorResponse: ErrorResponse?) :
        RentalReservationContract()

    data class OnSuccessCancelRental(val data: RentalData?) : RentalReservationContract()
    data class OnErrorCancelRental(val throwable: Throwable) : RentalReservationContract()
    data class OnFailureCancelRental(val errorResponse: ErrorResponse?) :
        RentalReservationContract()

    /**
     * These remaining events are payload-free objects, so a handler only matches on the type.
     */
    object OnShortTermEvent : RentalReservationContract()
    object OnSubscriptionEvent : RentalReservationContract()

    object OnPickUpDate : RentalReservationContract()
    object OnReturnDate : RentalReservationContract()

    object OnContinueEvent : RentalReservationContract()
}
