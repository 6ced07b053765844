/*
 * Exposes every outcome through the single actionEvent. The two requests map each Result case
 * (success, failure, error) to its own contract event, and the layout click handlers only post
 * plain events. getRentalFleets sends the app's current location as latitude and longitude.
 */
package com.meldalin.android.ui.main.menu.keepvehicle.newreservation

import com.meldalin.android.MeldalinApp
import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.CancelRentalRequest
import com.meldalin.common.repository.request.CommonRequest
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

/**
 * The rental offer near the rider (vehicles, prices, pickup locations) or the rider's own rental,
 * and its cancellation.
 */
class RentalReservationViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    /**
     * Every handler here assigns value directly; nothing is posted.
     */
    val actionEvent = SingleLiveEvent<RentalReservationContract>()

    fun getRentalFleets() {
        // The location is read once, when the request is built, so a later change of location
        // needs another call.
        val location = MeldalinApp.instance.currentLocation
        collect(remoteRepository.getRentals(CommonRequest(location.latitude, location.longitude)).safeCall {
            // The when has no else branch, so Success, Failure and Error must be the only Result
            // cases for this expression to compile.
            actionEvent.value = when (it) {
                is Result.Success -> RentalReservationContract.OnSuccessGetRentalFleet(it.data.data)
                is Result.Failure -> RentalReservationContract.OnFailureGetRentalFleet(it.errorModel)
                is Result.Error -> RentalReservationContract.OnErrorGetRentalFleet(it.throwable)
            }
        })
    }

    fun cancelRentalRequest(request: CancelRentalRequest) {
        // The same three-way mapping, with the cancel events. A success carries the response's
        // data, which may be null.
        collect(remoteRepository.cancelRentalRequest(request).safeCall {
            actionEvent.value = when (it) {
                is Result.Success -> RentalReservationContract.OnSuccessCancelRental(it.data.data)
                is Result.Failure -> RentalReservationContract.OnFailureCancelRental(it.errorModel)
                is Result.Error -> RentalReservationContract.OnErrorCancelRental(it.throwable)
            }
        })
    }

    //region Layout clicks
    fun onBackPressed() {
        actionEvent.value = RentalReservationContract.OnBackEvent
    }

    /**
     * The handlers from here on are layout clicks. Each only posts its event, and the observer
     * decides what happens.
     */
    fun onShortTermEvent() {
        actionEvent.value = RentalReservationContract.OnShortTermEvent
    }

    fun onSubscriptionEvent() {
        actionEvent.value = RentalReservationContract.OnSubscriptionEvent
    }

    fun onSelectLocationEvent() {
        actionEvent.value = RentalReservationContract.OnSelectLocationEvent
    }

    fun onSelectDatesEvent() {
        actionEvent.value = RentalReservationContract.OnSelectDatesEvent
    }

    /**
     * Picking a single date is separate from OnSelectDatesEvent, and each end of the range has its
     * own event.
     */
    fun onPickUpDate() {
        actionEvent.value = RentalReservationContract.OnPickUpDate
    }

    fun onReturnDate() {
        actionEvent.value = RentalReservationContract.OnReturnDate
    }

    /**
     * The event carries nothing; any chosen values are read by the observer.
     */
    fun onContinueEvent() {
        actionEvent.value = RentalReservationContract.OnContinueEvent
    }
    //endregion
}
