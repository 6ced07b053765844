/*
 * Runs the live-ride screen. It turns taps into EndRideViewContract events, sends the start,
 * pause, resume, end, parking, helmet and cable-lock calls and posts each answer as an event, and
 * draws stations, geofences and zones on the Google map. initMarkerManger must run first: it
 * stores the map used by station and zone drawing and by the ride-location marker, and without it
 * they draw nothing. Map data flows in two steps. The call methods fill the callBack LiveData
 * fields, and the screen passes those values back to the get...Markers methods, whose Completables
 * redraw on the main thread once subscribed.
 */
package com.meldalin.android.ui.endride

import android.content.Context
import android.graphics.Color
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.meldalin.android.R
import com.meldalin.android.adapter.EndRideAdapter
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.extensions.getDrawableBitmap
import com.meldalin.common.extensions.observeOnMainThread
import com.meldalin.common.extensions.schedulersIO
import com.meldalin.common.manager.RideManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.model.response.MarkerTypeEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.CheckInsideParkingReqModel
import com.meldalin.common.repository.request.GetVehiclesRequest
import com.meldalin.common.repository.request.RideCheckPaymentReqModel
import com.meldalin.common.repository.request.RideEndReqModel
import com.meldalin.common.repository.request.RideLocationRequest
import com.meldalin.common.repository.request.RidePauseResumeReqModel
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.repository.request.RideReserveRequest
import com.meldalin.common.repository.response.GeofencesItem
import com.meldalin.common.repository.response.GetGeofencesResponse
import com.meldalin.common.repository.response.GetStationDataResponse
import com.meldalin.common.repository.response.GetZonesDataResponse
import com.meldalin.common.repository.response.MarkerTypeDetails
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.repository.response.StationsItem
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import retrofit2.Response
import javax.inject.Inject

class EndRideViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteRepository: RemoteRepository,
    rideManager: RideManager
) : BaseViewModel(), OnRecyclerViewItemClick<RideStartResponse> {

    val actionEvent = SingleLiveEvent<EndRideViewContract>()
    var currentSelectedRide: RideStartResponse? = null
    val bugfenderTag = "Ride"

    // The list is the ride manager's own, so its changes show in the ride list.
    val adapterEndRide = EndRideAdapter(rideManager.rides as ArrayList<RideStartResponse>).also {
        // Row taps come back through onRecyclerViewItemClick below. The cast above throws
        // ClassCastException unless rides is an ArrayList at run time.
        it.setOnItemClickListener(this)
    }
    /**
     * Set by the screen and never updated in this class. It is read to centre requests, to choose
     * between the GPS events, and to fill the end-ride and parking requests.
     */
    var currentLocation: Location? = null
    /**
     * Starts true, so the GPS button shows until the first camera-idle check finds the camera
     * within 50 m of the rider.
     */
    val isShowGps = MutableLiveData(true)
    var selectedMarker: Marker? = null

    /**
     * Set with every response that arrives; a call that throws is only printed and leaves the last
     * value in place.
     */
    val callBackZones = MutableLiveData<Response<BaseResponseData<GetZonesDataResponse>>>()
    val callBackGeoFences = MutableLiveData<Response<BaseResponseData<GetGeofencesResponse>>>()
    val callBackVehiclesAndStations = MutableLiveData<GetStationDataResponse>()

    private var googleMap: GoogleMap? = null
    /**
     * Guard that lets one marker tap through at a time; only setMarkerClick resets it.
     */
    private var isMarkerClick = false
    /**
     * These lists are kept so each redraw can remove the previous markers and shapes before adding
     * new ones.
     */
    private val stationMarkers = mutableListOf<Marker>()
    private val geoFencePolygons = mutableListOf<Polygon>()
    private val zonePolygons = mutableListOf<Polygon>()
    /**
     * The stations of the last getStationsMarkers run, searched by findStation.
     */
    private var stations: List<StationsItem> = emptyList()

    fun onAddNewRideEvent() = actionEvent.postValue(EndRideViewContract.OnAddNewRideEvent)

    fun onHelpEvent() = actionEvent.postValue(EndRideViewContract.OnHelpEvent)

    fun onInternalFleetHelpEvent() = actionEvent.postValue(EndRideViewContract.OnInternalFleetHelpEvent)

    fun onPauseRideEvent() = actionEvent.postValue(EndRideViewContract.OnPauseRideEvent)

    /** Without a known position the rider is asked for location access first. */
    fun onGPSClickEvent() = actionEvent.postValue(
        if (currentLocation == null) EndRideViewContract.AskForLocationPermission else EndRideViewContract.OnGPSEvent
    )

    /**
     * isNewPaymentUI is not passed on; the event carries only the position, the type and the ride.
     */
    override fun onRecyclerViewItemClick(position: Int, type: ItemClickEnum, data: RideStartResponse, isNewPaymentUI: Boolean) {
        actionEvent.postValue(EndRideViewContract.OnEndRideItemSelectedEvent(position, type, data))
    }

    // region Map

    /**
     * Marker taps become OnMarkerClickListener events, one at a time until setMarkerClick(false);
     * the GPS button shows once the camera rests away from the rider.
     */
    fun initMarkerManger(map: GoogleMap) {
        googleMap = map
        // Returning true marks the tap as handled, so the map neither moves the camera nor opens
        // an info window by itself.
        map.setOnMarkerClickListener { marker ->
            if (!isMarkerClick) {
                isMarkerClick = true
                actionEvent.postValue(EndRideViewContract.OnMarkerClickListener(marker))
            }
            true
        }
        map.setOnCameraIdleListener {
            val target = map.cameraPosition.target
            val here = currentLocation
            // distanceBetween writes metres into the array's first slot. For example, a camera 120
            // m from the rider gives true and shows the button, and 30 m gives false. With no
            // location, the button always shows.
            isShowGps.value = here == null || FloatArray(1).also {
                Location.distanceBetween(here.latitude, here.longitude, target.latitude, target.longitude, it)
            }[0] > 50f
        }
    }

    /**
     * The screen must call this with false once it has handled a marker event, or no later tap is
     * posted.
     */
    fun setMarkerClick(isClick: Boolean) {
        isMarkerClick = isClick
    }

    /**
     * Only stations from the last drawn response are searched; a null uuid matches a station whose
     * uuid is null.
     */
    fun findStation(uuid: String?): StationsItem? = stations.firstOrNull { it.uuid == uuid }

    private fun nearRequest(map: GoogleMap): GetVehiclesRequest {
        // Requests centre on the rider when a location is known, otherwise on the middle of the
        // current camera view.
        val target = currentLocation?.let { LatLng(it.latitude, it.longitude) } ?: map.cameraPosition.target
        return GetVehiclesRequest(target.latitude, target.longitude)
    }

    /**
     * Two independent calls on the same centre; either may arrive first, or alone.
     */
    fun callZonesAndGeoFence(map: GoogleMap) {
        val request = nearRequest(map)
        collect(remoteRepository.getZones(request).schedulersIO().observeOnMainThread()
            .subscribe({ callBackZones.value = it }, { it.printStackTrace() }))
        collect(remoteRepository.getGeofences(request).schedulersIO().observeOnMainThread()
            .subscribe({ callBackGeoFences.value = it }, { it.printStackTrace() }))
    }

    fun callGetVehiclesAndStation(map: GoogleMap) {
        collect(remoteRepository.getStations(nearRequest(map)).safeCall {
            // Failures, errors and a missing data field post nothing, so the stations last drawn
            // stay on the map.
            if (it is Result.Success) it.data.data?.let { data -> callBackVehiclesAndStations.value = data }
        })
    }

    /** Replaces the station markers; each marker's tag names the station. */
    fun getStationsMarkers(data: GetStationDataResponse): Completable = Completable.fromAction {
        // Runs only when the returned Completable is subscribed, on the main thread that the Maps
        // API needs. Stations are stored before the map check, so findStation works even with no
        // map.
        stations = data.stations.orEmpty()
        stationMarkers.forEach { it.remove() }
        stationMarkers.clear()
        // Old markers are removed even without a map; new ones are drawn only once
        // initMarkerManger has set it.
        val map = googleMap ?: return@fromAction
        // One icon is shared by all stations; if the drawable gives no bitmap, the map's default
        // marker is used.
        val icon = getDrawableBitmap(context, R.drawable.ic_docking_stations_new)?.let { BitmapDescriptorFactory.fromBitmap(it) }
        stations.forEach { station ->
            val point = station.location?.coordinates ?: return@forEach
            // Coordinates are GeoJSON [longitude, latitude], so [20.0, 40.0] becomes LatLng(40.0,
            // 20.0); entries with fewer than two numbers are skipped.
            if (point.size < 2) return@forEach
            val latLng = LatLng(point[1], point[0])
            map.addMarker(MarkerOptions().position(latLng).title(station.displayName).apply { icon?.let { icon(it) } })
                ?.also {
                    // The tag lets a tapped marker be traced back to its station through
                    // findStation.
                    it.tag = MarkerTypeDetails(MarkerTypeEnum.IS_STATION.status, latLng, station.uuid)
                    stationMarkers += it
                }
        }
    }.subscribeOn(AndroidSchedulers.mainThread())

    /** Replaces the geofence shapes (parking areas and the like) on the given map. */
    fun getGeoFenceMarkers(map: GoogleMap, response: Response<BaseResponseData<GetGeofencesResponse>>): Completable = Completable.fromAction {
        // Unlike the zone and station methods, this draws on the map passed in rather than the
        // stored one, so it works before initMarkerManger.
        geoFencePolygons.forEach { it.remove() }
        geoFencePolygons.clear()
        val fill = ContextCompat.getColor(context, R.color.colorGreenText)
        response.body()?.data?.geofences.orEmpty().forEach { item ->
            polygonOf(item.location, fill)?.let { geoFencePolygons += map.addPolygon(it).apply { tag = item.uuid } }
        }
    }.subscribeOn(AndroidSchedulers.mainThread())

    /** Replaces the zone shapes (no-parking, slow-speed...) on the map. */
    fun getZonesMarkers(response: Response<BaseResponseData<GetZonesDataResponse>>): Completable = Completable.fromAction {
        zonePolygons.forEach { it.remove() }
        zonePolygons.clear()
        // As with stations, old zones are cleared even when there is no map to draw the new ones
        // on.
        val map = googleMap ?: return@fromAction
        val fill = ContextCompat.getColor(context, R.color.colorWarning)
        response.body()?.data?.zones.orEmpty().forEach { item ->
            polygonOf(item.location, fill)?.let { zonePolygons += map.addPolygon(it).apply { tag = item.uuid } }
        }
    }.subscribeOn(AndroidSchedulers.mainThread())

    /** The outer ring of a GeoJSON polygon ([longitude, latitude] points), filled see-through. */
    private fun polygonOf(location: GeofencesItem.Location?, color: Int): PolygonOptions? {
        // Only the first ring is read, so holes are not drawn. Points with fewer than two numbers
        // are dropped, and each [lng, lat] pair is flipped into a LatLng.
        val points = location?.coordinates?.firstOrNull()?.filter { it.size > 1 }?.map { LatLng(it[1], it[0]) }
        // A missing or empty ring gives null, and the caller skips that item.
        if (points.isNullOrEmpty()) return null
        // A fill alpha of 0x40 is 64 of 255, about a quarter opaque, and it keeps the stroke
        // colour's red, green and blue.
        return PolygonOptions().addAll(points).strokeColor(color)
            .fillColor(Color.argb(0x40, Color.red(color), Color.green(color), Color.blue(color)))
    }

    /** The ride's first place gets a marker on the map; onComplete runs whatever the answer. */
    fun getRideLocations(request: RideLocationRequest, onComplete: () -> Unit) {
        // Only the first address counts, and only when it has both geofence coordinates; the
        // marker is added only when a map is set.
        collect(remoteRepository.getRideLocation(request).schedulersIO().observeOnMainThread().subscribe({ location ->
            val address = location.address?.firstOrNull()
            val lat = address?.geofenceLat
            val lng = address?.geofenceLng
            if (lat != null && lng != null) {
                googleMap?.addMarker(MarkerOptions().position(LatLng(lat, lng)).title(location.fullAddress))
            }
            // onComplete runs after any marker is added, and also on error.
            onComplete()
        }, {
            onComplete()
        }))
    }

    // endregion

    // region Ride requests

    fun startRideRequest(request: RideCheckPaymentReqModel) {
        // As in every ride call below, Success posts the data field, Failure the error body and
        // Error the exception.
        collect(remoteRepository.rideStart(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.postValue(EndRideViewContract.StartRideOnSuccess(it.data.data))
                is Result.Failure -> actionEvent.postValue(EndRideViewContract.StartRideOnFailure(it.errorModel))
                is Result.Error -> actionEvent.postValue(EndRideViewContract.StartRideOnError(it.throwable))
            }
        })
    }

    fun ridePauseRequest(request: RidePauseResumeReqModel) {
        collect(remoteRepository.ridePause(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.postValue(EndRideViewContract.PauseRideOnSuccess(it.data.data))
                is Result.Failure -> actionEvent.postValue(EndRideViewContract.PauseRideOnFailure(it.errorModel))
                is Result.Error -> actionEvent.postValue(EndRideViewContract.PauseRideOnError(it.throwable))
            }
        })
    }

    fun rideResumeRequest(request: RidePauseResumeReqModel) {
        collect(remoteRepository.rideResume(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.postValue(EndRideViewContract.ResumeRideOnSuccess(it.data.data))
                is Result.Failure -> actionEvent.postValue(EndRideViewContract.ResumeRideOnFailure(it.errorModel))
                is Result.Error -> actionEvent.postValue(EndRideViewContract.ResumeRideOnError(it.throwable))
            }
        })
    }

    /** The rider's last known position goes with the request. */
    fun endRideRequest(request: RideEndReqModel) {
        // Without a known location, the request keeps whatever coordinates it was built with.
        currentLocation?.let {
            request.latitude = it.latitude
            request.longitude = it.longitude
        }
        // Success keeps the whole response, not only its data field.
        collect(remoteRepository.rideEnd(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.postValue(EndRideViewContract.EndRideOnSuccess(it.data))
                is Result.Failure -> actionEvent.postValue(EndRideViewContract.EndRideOnFailure(it.errorModel))
                is Result.Error -> actionEvent.postValue(EndRideViewContract.EndRideOnError(it.throwable))
            }
        })
    }

    /**
     * rideType is not sent; it only comes back in the event so the screen knows which flow asked.
     */
    fun checkInsideParking(request: CheckInsideParkingReqModel, rideType: String) {
        currentLocation?.let {
            request.latitude = it.latitude
            request.longitude = it.longitude
        }
        collect(remoteRepository.checkInsideParking(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.postValue(EndRideViewContract.CheckInsideParkingOnSuccess(it.data, rideType))
                is Result.Failure -> actionEvent.postValue(EndRideViewContract.CheckInsideParkingOnFailure(it.errorModel, rideType))
                is Result.Error -> actionEvent.postValue(EndRideViewContract.CheckInsideParkingOnError(it.throwable, rideType))
            }
        })
    }

    /**
     * apiCallType is not sent either; it comes back in every outcome event.
     */
    fun getHelmetStatus(request: RideReqModel, apiCallType: String) {
        collect(remoteRepository.getHelmetStatus(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.postValue(EndRideViewContract.OnHelmetLockStatus(apiCallType, it.data.data))
                is Result.Failure -> actionEvent.postValue(EndRideViewContract.OnHelmetLockError(apiCallType, it.errorModel))
                is Result.Error -> actionEvent.postValue(EndRideViewContract.OnHelmetLockFailure(apiCallType, it.throwable))
            }
        })
    }

    /**
     * Success passes the envelope's message along with its data.
     */
    fun unlockCableLock(request: RideReserveRequest) {
        collect(remoteRepository.unlockCableLock(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.postValue(EndRideViewContract.OnUnlockCableLockSuccess(it.data.data, it.data.message))
                is Result.Failure -> actionEvent.postValue(EndRideViewContract.OnUnlockCableLockFailure(it.errorModel))
                is Result.Error -> actionEvent.postValue(EndRideViewContract.OnUnlockCableLockError(it.throwable))
            }
        })
    }

    // endregion
}
