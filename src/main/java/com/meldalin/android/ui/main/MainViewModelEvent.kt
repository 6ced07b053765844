/*
 * Names every event the main screen's view model can send. Bare objects stand for taps and state
 * changes that carry nothing. Data classes carry a map object, a menu tag, a zoom level or the
 * outcome of a network call. Calls for stations and fleets each have three outcomes: success with
 * a nullable payload, failure with the server's nullable ErrorResponse, and error with the
 * Throwable that stopped the call. ID verification splits the same way but carries data only on
 * success.
 */
package com.meldalin.android.ui.main

import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.repository.response.FleetResultResponse
import com.meldalin.common.repository.response.LiveRideData
import com.meldalin.common.repository.response.StationDetailsData
import com.meldalin.common.repository.response.UserVerificationData
import com.meldalin.common.repository.response.VehiclesItem
import retrofit2.Response

/**
 * Being sealed, this class lets a when over these events be checked for exhaustiveness, so every
 * exhaustive when must name any case added here.
 */
sealed class MainViewModelEvent {
    object OnGetStarted : MainViewModelEvent()
    object OnRideEvent : MainViewModelEvent()
    object OnMenuGetStartedEvent : MainViewModelEvent()
    object OnMenuEvent : MainViewModelEvent()
    object OnMenuSummary : MainViewModelEvent()
    object OnVerifyId : MainViewModelEvent()
    object OnNotificationItem : MainViewModelEvent()
    object OnHelpEvent : MainViewModelEvent()
    object OnInternalFleetHelpEvent : MainViewModelEvent()
    object OnGPSEvent : MainViewModelEvent()
    object OnBellClickListener : MainViewModelEvent()
    object OnProfileEvent : MainViewModelEvent()
    object IdVerificationOnFailure : MainViewModelEvent()
    object IdVerificationOnError : MainViewModelEvent()
    object OnVerificationTimeFinish : MainViewModelEvent()
    object CloseCustomGeofenceDetailsView : MainViewModelEvent()
    object OnDisableButton : MainViewModelEvent()
    object OnSystemConfigSuccess : MainViewModelEvent()
    object OnSystemConfigError : MainViewModelEvent()
    data class OnResetVehicle(val vehiclesItem: VehiclesItem) : MainViewModelEvent()
    data class OnRideAlarmError(val response: String?) : MainViewModelEvent()
    data class OnMenuSelectedEvent(val menuTag: String) : MainViewModelEvent()
    data class OnMarkerClickListener(val marker: Marker?) : MainViewModelEvent()
    data class OnCameraIdealListener(val zoomLevel: Float) : MainViewModelEvent()
    data class IdVerificationOnSuccess(val data: UserVerificationData?) : MainViewModelEvent()
    /**
     * Wraps the whole Retrofit Response rather than its body, so the handler still has the HTTP
     * status and error body when the call did not succeed.
     */
    data class LiveRideCheck(val data: LiveRideCheckData) : MainViewModelEvent()
    data class OnPolygonSelect(val polygon: Polygon) : MainViewModelEvent()
    data class OnCircleSelect(val circle: Circle) : MainViewModelEvent()
    data class GetVehicleDetails(val vehicle: VehiclesItem) : MainViewModelEvent()
    data class StationOnSuccess(val data: StationDetailsData?) : MainViewModelEvent()
    data class StationOnError(val throwable: Throwable) : MainViewModelEvent()
    data class StationOnFailure(val errorResponse: ErrorResponse?) : MainViewModelEvent()
    data class OnSuccessGetFleet(val data: FleetResultResponse?) : MainViewModelEvent()
    data class OnFailureGetFleet(val errorResponse: ErrorResponse?) : MainViewModelEvent()
    data class OnErrorGetFleet(val throwable: Throwable) : MainViewModelEvent()
}

/** The rider's running rides and rental, as ride/live answered. */
data class LiveRideCheckData(val liveRideResponse: Response<BaseResponseData<LiveRideData>>)
