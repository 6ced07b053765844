/*
 * Events the reservation-detail screen receives: three button presses, and the three outcomes of
 * the rental request, which ReservationDetailViewModel sends one at a time through actionEvent.
 */
package com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails

import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.repository.response.RentalData

sealed class ReservationDetailContract {
    object OnBackEvent : ReservationDetailContract()
    object OnPaymentMethodSelectionEvent : ReservationDetailContract()
    object OnReserveBookingEvent : ReservationDetailContract()

    /** The whole response: code 1301 is a refusal carried as a success. */
    data class OnSuccessRentalRequest(val data: BaseResponseData<RentalData>?) : ReservationDetailContract()
    /**
     * The request itself threw, and the throwable is passed on as it is.
     */
    data class OnErrorRentalRequest(val throwable: Throwable) : ReservationDetailContract()
    /**
     * The service answered with its error model, which may be null.
     */
    data class OnFailureRentalRequest(val errorResponse: ErrorResponse?) : ReservationDetailContract()
}
