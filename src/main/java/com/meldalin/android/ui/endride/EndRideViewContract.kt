/*
 * Names every event the live-ride screen gets from EndRideViewModel: taps on buttons, on the ride
 * list and on map markers, plus one Success/Error/Failure trio for each server call. Some events
 * carry back a value given with the request, such as rideType or apiCallType. That lets the screen
 * tell which of its flows a shared call is answering.
 */
package com.meldalin.android.ui.endride

import com.google.android.gms.maps.model.Marker
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.request.GetLockStatus
import com.meldalin.common.repository.response.CheckRiderGeofenceResponse
import com.meldalin.common.repository.response.RideEndResModel
import com.meldalin.common.repository.response.RidePauseResumeResModel
import com.meldalin.common.repository.response.RideStartData
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.repository.response.UnlockCableLockResponse

/**
 * Events of the live-ride screen. Server calls answer with Success, Error (a thrown exception) or
 * Failure (the server's error body); the helmet-lock events name the two the other way round.
 */
sealed class EndRideViewContract {
    /**
     * Posted for a tap on a ride row, with its index, which control was tapped and that ride.
     */
    data class OnEndRideItemSelectedEvent(val position: Int, val type: ItemClickEnum, val data: RideStartResponse) : EndRideViewContract()
    /**
     * Posted instead of OnGPSEvent while the view model has no current location.
     */
    object AskForLocationPermission : EndRideViewContract()
    object OnHelpEvent : EndRideViewContract()
    object OnInternalFleetHelpEvent : EndRideViewContract()
    object OnAddNewRideEvent : EndRideViewContract()
    object OnGPSEvent : EndRideViewContract()
    object OnPauseRideEvent : EndRideViewContract()
    /**
     * At most one of these is posted until the screen calls setMarkerClick(false).
     */
    data class OnMarkerClickListener(val marker: Marker) : EndRideViewContract()

    /**
     * The payload is the unwrapped data field of the response and may be null; the EndRide and
     * CheckInsideParking events keep the whole response instead.
     */
    data class StartRideOnSuccess(val data: RideStartData?) : EndRideViewContract()
    data class StartRideOnError(val throwable: Throwable) : EndRideViewContract()
    data class StartRideOnFailure(val errorResponse: ErrorResponse?) : EndRideViewContract()

    data class PauseRideOnSuccess(val data: RidePauseResumeResModel?) : EndRideViewContract()
    data class PauseRideOnError(val throwable: Throwable) : EndRideViewContract()
    data class PauseRideOnFailure(val errorResponse: ErrorResponse?) : EndRideViewContract()

    data class ResumeRideOnSuccess(val data: RidePauseResumeResModel?) : EndRideViewContract()
    data class ResumeRideOnError(val throwable: Throwable) : EndRideViewContract()
    data class ResumeRideOnFailure(val errorResponse: ErrorResponse?) : EndRideViewContract()

    data class EndRideOnSuccess(val data: BaseResponseData<RideEndResModel>) : EndRideViewContract()
    data class EndRideOnError(val throwable: Throwable) : EndRideViewContract()
    data class EndRideOnFailure(val errorResponse: ErrorResponse?) : EndRideViewContract()

    /**
     * rideType is the value passed to checkInsideParking, echoed back unchanged with each outcome.
     */
    data class CheckInsideParkingOnSuccess(val data: BaseResponseData<CheckRiderGeofenceResponse>, val rideType: String) : EndRideViewContract()
    data class CheckInsideParkingOnError(val throwable: Throwable, val rideType: String) : EndRideViewContract()
    data class CheckInsideParkingOnFailure(val errorResponse: ErrorResponse?, val rideType: String) : EndRideViewContract()

    /**
     * apiCallType is the value passed to getHelmetStatus; the status may be null when the server
     * sends no data.
     */
    data class OnHelmetLockStatus(val apiCallType: String, val getLockStatus: GetLockStatus?) : EndRideViewContract()
    data class OnHelmetLockError(val apiCallType: String, val errorResponse: ErrorResponse?) : EndRideViewContract()
    data class OnHelmetLockFailure(val apiCallType: String, val throwable: Throwable) : EndRideViewContract()

    /**
     * message is the text of the response envelope, kept beside its data.
     */
    data class OnUnlockCableLockSuccess(val data: UnlockCableLockResponse?, val message: String?) : EndRideViewContract()
    data class OnUnlockCableLockError(val throwable: Throwable) : EndRideViewContract()
    data class OnUnlockCableLockFailure(val errorResponse: ErrorResponse?) : EndRideViewContract()
}
