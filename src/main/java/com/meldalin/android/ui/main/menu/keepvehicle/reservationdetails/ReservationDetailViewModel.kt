/*
 * Turns the rental request and the screen's three button presses into one
 * ReservationDetailContract event each, all through actionEvent. The screen observes that stream
 * and decides what each event does.
 */
package com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails

import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.RentalsRequest
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

/** Sends the rental request of the reviewed selection, with its payment. */
class ReservationDetailViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    /**
     * Each method here assigns this value directly rather than posting it.
     */
    val actionEvent = SingleLiveEvent<ReservationDetailContract>()

    fun rentalRequest(request: RentalsRequest) {
        collect(remoteRepository.rentalRequest(request).safeCall {
            // The when covers every Result case, so each answer sets exactly one event, and
            // Success passes the whole response on unchanged.
            actionEvent.value = when (it) {
                is Result.Success -> ReservationDetailContract.OnSuccessRentalRequest(it.data)
                is Result.Failure -> ReservationDetailContract.OnFailureRentalRequest(it.errorModel)
                is Result.Error -> ReservationDetailContract.OnErrorRentalRequest(it.throwable)
            }
        })
    }

    //region Layout clicks
    fun onBackPressed() {
        actionEvent.value = ReservationDetailContract.OnBackEvent
    }

    fun onPaymentMethodSelectionPressed() {
        actionEvent.value = ReservationDetailContract.OnPaymentMethodSelectionEvent
    }

    /**
     * Only reports the reserve button's press. The request itself is sent through rentalRequest
     * with a RentalsRequest built elsewhere.
     */
    fun onReserveBookingEvent() {
        actionEvent.value = ReservationDetailContract.OnReserveBookingEvent
    }
    //endregion
}
