/*
 * Holds the map home screen's state and turns its clicks and map callbacks into one-shot events on
 * actionEvent. Creating it loads the system configuration, and a success then fills the social
 * links and banners. The first time the camera rests after setFirstTimeMapLoad(true), getMapData
 * starts five requests. The four map-data answers reach live data; the handle functions build
 * marker or shape options from them and post the map change, counting answers until
 * isMapDataApiCall turns true. Reserve, cancel and ring calls go to the server and then update
 * markers, cards and one reservation countdown, and onCleared stops both timers.
 */
package com.meldalin.android.ui.main

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bugfender.sdk.Bugfender
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.meldalin.android.R
import com.meldalin.android.adapter.MenuAdapter
import com.meldalin.android.adapter.NotificationAdapter
import com.meldalin.android.adapter.StationVehicleAdapter
import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.extensions.getDrawableBitmap
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.extensions.observeOnMainThread
import com.meldalin.common.extensions.schedulersIO
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.MarkerTypeEnum
import com.meldalin.common.model.response.UserVerificationType
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.CommonRequest
import com.meldalin.common.repository.request.GetVehiclesDetailsRequest
import com.meldalin.common.repository.request.GetVehiclesRequest
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.repository.request.RideReserveRequest
import com.meldalin.common.repository.request.StationDetailsRequest
import com.meldalin.common.repository.request.SystemConfigurationRequest
import com.meldalin.common.repository.request.UserVerification
import com.meldalin.common.repository.response.BannersItem
import com.meldalin.common.repository.response.GeofencesItem
import com.meldalin.common.repository.response.GetGeofencesResponse
import com.meldalin.common.repository.response.GetStationDataResponse
import com.meldalin.common.repository.response.GetVehiclesDataResponse
import com.meldalin.common.repository.response.GetZonesDataResponse
import com.meldalin.common.repository.response.MarkerTypeDetails
import com.meldalin.common.repository.response.StationsItem
import com.meldalin.common.repository.response.SummaryResponseData
import com.meldalin.common.repository.response.SystemConfigData
import com.meldalin.common.repository.response.UserVerificationData
import com.meldalin.common.repository.response.VehiclesItem
import com.meldalin.common.repository.response.ZonesItem
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.DataState
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import com.veriff.Branding
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Response
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The map home: what the map shows near the rider, the picked vehicle or station, reservations,
 * identity verification, the drawer menu and the banners.
 */
class MainViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteRepository: RemoteRepository,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    /**
     * One-shot events for the screen, used for clicks, map taps and the outcomes of requests.
     */
    val actionEvent = SingleLiveEvent<MainViewModelEvent>()

    /**
     * The raw Retrofit responses of the four map-data calls. They are set only when a call emits;
     * a thrown error is only logged.
     */
    val callVehicles = MutableLiveData<Response<BaseResponseData<GetVehiclesDataResponse>>>()
    val callStations = MutableLiveData<Response<BaseResponseData<GetStationDataResponse>>>()
    val callBackGeoFences = MutableLiveData<Response<BaseResponseData<GetGeofencesResponse>>>()
    val callBackZones = MutableLiveData<Response<BaseResponseData<GetZonesDataResponse>>>()
    /**
     * Set when the rider reserves a single vehicle. It is also set again to currentVehicles when
     * that vehicle's countdown ends.
     */
    val actionVehicleReserve = MutableLiveData<VehiclesItem>()
    /**
     * The DataState of the latest reserve or cancel request, whatever its outcome.
     */
    val actionRideReserve = MutableLiveData<DataState<*>>()
    /**
     * The server's message after a successful reserve, cancel or ring; a missing message becomes
     * "".
     */
    val isShowDialogMessage = MutableLiveData<String>()
    val systemConfigLiveData = MutableLiveData<DataState<BaseResponseData<SystemConfigData>>>()

    val isShowFacebook = MutableLiveData(false)
    val isShowTwitter = MutableLiveData(false)
    val isShowInstagram = MutableLiveData(false)
    val showFacebookUrl = MutableLiveData<String?>()
    val showTwitterUrl = MutableLiveData<String?>()
    val showInstagramUrl = MutableLiveData<String?>()

    /**
     * Turns true once onMapDataResponse has counted all four map-data answers.
     */
    val isMapDataApiCall = MutableLiveData(false)
    val isShowBanner = MutableLiveData(false)
    val isShowDynamicPricing = MutableLiveData(false)
    val isShowTimer = MutableLiveData(false)
    val showReserveMinutes = MutableLiveData<String>()

    var userVerificationData = UserVerificationData()
    var isVerrifVerificationDone = false
    var currentVehicles = VehiclesItem()
    var currentStations = StationsItem()
    var stationList: List<VehiclesItem> = emptyList()
    /**
     * Null until the screen sets it; requests made before that send null coordinates.
     */
    var currentLocation: LatLng? = null
    /**
     * Handed to notificationAdapter when it is built; getBanners edits this same list in place.
     */
    val notificationArrayList = ArrayList<BannersItem>()
    var currentBanner = BannersItem()
    val branding = Branding()
    val bugfenderTag = "MainScreen"

    /**
     * Set true after a vehicle answer is drawn on the map; nothing here sets it back.
     */
    var isVehicleApiCall = false
    var markerClick = false
    /**
     * Guards rideAlarm. It stays true after a successful ring and is cleared only by a failure or
     * error.
     */
    var rideAlarmApiCall = false
    var isLocationPermissionAllowd = false
    var isNotificationPermissionAllowed = false
    var isInitPaymentGateway = false

    /**
     * Each tap on a menu row comes back as an event carrying the selected item.
     */
    val menuAdapter = MenuAdapter { actionEvent.value = MainViewModelEvent.OnMenuSelectedEvent(it) }
    private val notificationAdapter = NotificationAdapter(notificationArrayList) {
        actionEvent.value = MainViewModelEvent.OnNotificationItem
    }
    private val stationVehicleAdapter = StationVehicleAdapter()
    /**
     * Row of the rider's own reserved vehicle in the station list, which the station countdown
     * updates; it is -1 until set.
     */
    private var stationVehiclePosition = -1

    /** After identity verification was handed in, the status is asked again when this runs out. */
    val countdownTimer: CountDownTimer = object : CountDownTimer(VERIFICATION_POLL_MS, VERIFICATION_POLL_MS) {
        // The tick interval equals the whole period, so no tick has work to do.
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            // The screen is expected to ask for the verification status again on this event; the
            // timer is started elsewhere.
            actionEvent.value = MainViewModelEvent.OnVerificationTimeFinish
        }
    }
    /**
     * At most one reservation countdown exists at a time, because callCountDown cancels the old
     * one through resetTimer first.
     */
    private var reserveTimer: CountDownTimer? = null

    /**
     * Null until initMarkerManger gets a map; until then every addMarker or addPolygon call is
     * skipped and yields null.
     */
    private var map: GoogleMap? = null
    /**
     * Map objects are added and removed only inside runnables posted to this main-looper handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Vehicle markers are tracked on their own, not in mapItems, and each vehicle answer replaces
     * all of them.
     */
    private val vehicleMarkers = MarkerCollection()
    /**
     * Station, geofence and zone markers and polygons, each typed through mapItemTypes.
     */
    private val mapItems = ArrayList<Any>()
    /**
     * A one-shot flag that the first camera idle consumes to start the map-data load.
     */
    private var isFirstTimeMapLoad = false
    /**
     * Counts map-data answers since the last getMapData.
     */
    private var mapDataResponses = 0
    /**
     * The last lists received; the find functions search these by uuid.
     */
    private var vehicles: List<VehiclesItem> = emptyList()
    private var stations: List<StationsItem> = emptyList()
    private var geofences: List<GeofencesItem> = emptyList()
    private var zones: List<ZonesItem> = emptyList()
    /**
     * Drawer stats; they stay the defaults until getSummaryStats succeeds.
     */
    private var summary = SummaryResponseData()

    init {
        // currentLocation is still null here, so the first config request carries no coordinates.
        callSystemConfig()
    }

    //region Layout clicks
    fun onMenuEvent() {
        actionEvent.value = MainViewModelEvent.OnMenuEvent
    }

    fun onProfileEvent() {
        actionEvent.value = MainViewModelEvent.OnProfileEvent
    }

    fun onGPSEvent() {
        actionEvent.value = MainViewModelEvent.OnGPSEvent
    }

    fun onHelpEvent() {
        actionEvent.value = MainViewModelEvent.OnHelpEvent
    }

    fun onInternalFleetHelpEvent() {
        actionEvent.value = MainViewModelEvent.OnInternalFleetHelpEvent
    }

    fun onRideEvent() {
        actionEvent.value = MainViewModelEvent.OnRideEvent
    }

    fun onVerifyId() {
        actionEvent.value = MainViewModelEvent.OnVerifyId
    }

    fun onMenuGetStartedEvent() {
        actionEvent.value = MainViewModelEvent.OnMenuGetStartedEvent
    }
    //endregion

    fun callSystemConfig() {
        // Sends currentLocation, so a retry after the rider is located carries coordinates.
        collect(remoteRepository.getSystemConfiguration(SystemConfigurationRequest(currentLocation?.latitude, currentLocation?.longitude)).safeCall {
            if (it is Result.Success) {
                // The config is replaced only when data is present; a success with null data keeps
                // the old one.
                it.data.data?.let { config -> sessionManager.config = config }
                // Runs after the store so that social links and banners read the new config.
                setSocialHandles()
                getBanners()
                actionEvent.value = MainViewModelEvent.OnSystemConfigSuccess
            } else {
                // Failure and Error both map to the same event.
                actionEvent.value = MainViewModelEvent.OnSystemConfigError
            }
            // Published after the event, for every outcome.
            systemConfigLiveData.value = DataState.of(it)
        })
    }

    private fun setSocialHandles() {
        val handles = sessionManager.config?.configuration?.socialHandles
        showFacebookUrl.value = handles?.facebook
        showTwitterUrl.value = handles?.twitter
        showInstagramUrl.value = handles?.instagram
        // Each icon shows only when its link is non-empty; a config without handles hides all
        // three.
        isShowFacebook.value = !handles?.facebook.isNullOrEmpty()
        isShowTwitter.value = !handles?.twitter.isNullOrEmpty()
        isShowInstagram.value = !handles?.instagram.isNullOrEmpty()
    }

    /** The service's banners, less the ones the rider closed. */
    private fun getBanners() {
        // Any outcome other than success leaves the current banner list unchanged.
        collect(remoteRepository.getBanners(CommonRequest(currentLocation?.latitude, currentLocation?.longitude)).safeCall {
            if (it is Result.Success) {
                // The uuids the rider closed earlier, as kept by the session.
                val closed = sessionManager.getRemovedBanners().map { banner -> banner.uuid }
                // Removes every banner that has a uuid and keeps those without one. For example,
                // [A(uuid a), L(no uuid)] with closed {b} and an answer [a, b, c] gives [L, a, c].
                notificationArrayList.removeAll { banner -> !banner.uuid.isNullOrEmpty() }
                notificationArrayList.addAll(it.data.data?.banners.orEmpty().filter { banner -> banner.uuid !in closed })
            }
        })
    }

    //region Identity verification
    /** The rider's verification state, then the rides or rental still running. */
    fun checkUserVerification() {
        // A verification event is sent for every outcome, and the live-ride check follows each
        // one.
        collect(remoteRepository.getVerification(UserVerification(currentLocation?.latitude, currentLocation?.longitude)).safeCall {
            when (it) {
                is Result.Success -> actionEvent.value = MainViewModelEvent.IdVerificationOnSuccess(it.data.data)
                is Result.Failure -> actionEvent.value = MainViewModelEvent.IdVerificationOnFailure
                is Result.Error -> actionEvent.value = MainViewModelEvent.IdVerificationOnError
            }
            checkLiveRide()
        })
    }

    private fun checkLiveRide() {
        // Failures are only logged, so the screen gets no live-ride event then.
        collect(remoteRepository.liveRides().schedulersIO().observeOnMainThread().subscribe({
            actionEvent.value = MainViewModelEvent.LiveRideCheck(LiveRideCheckData(it))
        }, { Bugfender.d(bugfenderTag, "Live ride check failed: ${it.message}") }))
    }

    /**
     * True only when isRiderVerified is exactly false; missing verification data gives false.
     */
    fun isUserVerificationRequired(data: UserVerificationData): Boolean = data.verification?.isRiderVerified == false

    /**
     * Needs both the verified flag and the APPROVED status; being verified without that status is
     * not enough.
     */
    fun isUserVerificationApproved(data: UserVerificationData): Boolean =
        data.verification?.isRiderVerified == true && data.verification.status == UserVerificationType.APPROVED.type

    /** A manually declined rider can only be verified by support. */
    fun isUserNeedToShowContactSupport(data: UserVerificationData): Boolean =
        data.verification?.status == UserVerificationType.MANUALLY_DECLINED.type

    /** The fleet asks for a deposit that the rider has not paid yet. */
    fun isDepositRequired(): Boolean {
        // With no payment account there is no deposit to ask for.
        val account = sessionManager.paymentAccountData ?: return false
        // Missing amounts count as 0. For example, required 20.0 against paid 5.0 gives true, and
        // both missing gives 0 > 0, which is false.
        return (account.depositRequired ?: 0.0) > (account.deposit ?: 0.0)
    }
    //endregion

    //region Map
    fun setFirstTimeMapLoad(isFirstTime: Boolean) {
        // Must be true before the camera next rests, or getMapData is never started.
        isFirstTimeMapLoad = isFirstTime
    }

    /**
     * Takes over the map's taps and camera: markers, geofence shapes and the bare map report to the
     * screen, and the first time the camera rests after the rider was located the map data is asked
     * for around it.
     */
    fun initMarkerManger(googleMap: GoogleMap?) {
        // A null map leaves the previous map and its listeners in place.
        map = googleMap ?: return
        googleMap.setOnMarkerClickListener {
            actionEvent.value = MainViewModelEvent.OnMarkerClickListener(it)
            // Returning true consumes the tap, so the map's default marker behaviour does not run.
            true
        }
        googleMap.setOnPolygonClickListener { actionEvent.value = MainViewModelEvent.OnPolygonSelect(it) }
        googleMap.setOnCircleClickListener { actionEvent.value = MainViewModelEvent.OnCircleSelect(it) }
        // A tap on the bare map closes any open geofence details.
        googleMap.setOnMapClickListener { actionEvent.value = MainViewModelEvent.CloseCustomGeofenceDetailsView }
        googleMap.setOnCameraIdleListener {
            // The zoom is reported on every idle, not just the first.
            actionEvent.value = MainViewModelEvent.OnCameraIdealListener(googleMap.cameraPosition.zoom)
            if (isFirstTimeMapLoad) {
                // Cleared before loading, so later camera moves do not trigger another load.
                isFirstTimeMapLoad = false
                getMapData(googleMap.cameraPosition.target)
            }
        }
    }

    private fun getMapData(target: LatLng) {
        val request = GetVehiclesRequest(target.latitude, target.longitude)
        // Reset before the four counted requests start, so their answers count from zero.
        mapDataResponses = 0
        collect(remoteRepository.getVehicles(request).schedulersIO().observeOnMainThread()
            .subscribe({ callVehicles.value = it }, { Bugfender.d(bugfenderTag, "Vehicles: ${it.message}") }))
        collect(remoteRepository.getStations(request).schedulersIO().observeOnMainThread()
            .subscribe({ callStations.value = it }, { Bugfender.d(bugfenderTag, "Stations: ${it.message}") }))
        collect(remoteRepository.getGeofences(request).schedulersIO().observeOnMainThread()
            .subscribe({ callBackGeoFences.value = it }, { Bugfender.d(bugfenderTag, "Geofences: ${it.message}") }))
        collect(remoteRepository.getZones(request).schedulersIO().observeOnMainThread()
            .subscribe({ callBackZones.value = it }, { Bugfender.d(bugfenderTag, "Zones: ${it.message}") }))
        // The fleet call reports through events and is not one of the MAP_DATA_CALLS answers.
        collect(remoteRepository.getAllFleets().safeCall {
            when (it) {
                is Result.Success -> actionEvent.value = MainViewModelEvent.OnSuccessGetFleet(it.data.data)
                is Result.Failure -> actionEvent.value = MainViewModelEvent.OnFailureGetFleet(it.errorModel)
                is Result.Error -> actionEvent.value = MainViewModelEvent.OnErrorGetFleet(it.throwable)
            }
        })
    }

    fun getMarkerCollection(): MarkerCollection = vehicleMarkers

    // The handle functions run off the main thread; the map itself is changed on the main thread.
    fun handleVehiclesResponse(response: Response<BaseResponseData<GetVehiclesDataResponse>>) {
        // A missing body gives an empty list, which removes every vehicle marker.
        val items = response.body()?.data?.vehicles.orEmpty()
        // Options are built before posting; vehicles without usable coordinates get no marker.
        val options = items.mapNotNull { item ->
            val latLng = item.latLng() ?: return@mapNotNull null
            // Marked reserved only while a reservation has a rider and has not yet ended.
            val reserved = item.reservations?.let { isReserve(it) } == true
            MarkerOptions().position(latLng).title(item.qrCode)
                .icon(icon(if (reserved) R.drawable.ic_reserve_pin else R.drawable.ic_map_pin)) to
                MarkerTypeDetails(MarkerTypeEnum.IS_VEHICLE.status, latLng, item.uuid, item.qrCode)
        }
        mainHandler.post {
            // Keeps vehicles that have no coordinates too, so findVehicle can still find them.
            vehicles = items
            // Every old vehicle marker is removed before the new ones are added.
            vehicleMarkers.markers.forEach { it.remove() }
            vehicleMarkers.markers.clear()
            options.forEach { (option, tag) ->
                map?.addMarker(option)?.let { marker ->
                    marker.tag = tag
                    vehicleMarkers.markers.add(marker)
                }
            }
            // onMapDataResponse is called once per answer, after its map change.
            isVehicleApiCall = true
            onMapDataResponse()
        }
    }

    fun handleStationsResponse(response: Response<BaseResponseData<GetStationDataResponse>>) {
        val items = response.body()?.data?.stations.orEmpty()
        val options = items.mapNotNull { item ->
            val latLng = item.location?.coordinates?.toLatLng() ?: return@mapNotNull null
            MarkerOptions().position(latLng).title(item.displayName).icon(icon(R.drawable.ic_docking_stations_new)) to
                MarkerTypeDetails(MarkerTypeEnum.IS_STATION.status, latLng, item.uuid)
        }
        mainHandler.post {
            stations = items
            // Replaces only the station items and leaves geofences and zones alone.
            replaceMapItems(MarkerTypeEnum.IS_STATION) { options.map { (option, tag) -> map?.addMarker(option)?.apply { this.tag = tag } } }
            onMapDataResponse()
        }
    }

    fun handleGeoFenceResponse(response: Response<BaseResponseData<GetGeofencesResponse>>) {
        val items = response.body()?.data?.geofences.orEmpty()
        // The outline gets this colour, and the fill gets it at alpha 0x40, about a quarter
        // opacity.
        val fill = ContextCompat.getColor(context, R.color.colorGreenText)
        val options = items.mapNotNull { item ->
            val points = item.location?.coordinates?.firstOrNull()?.mapNotNull { it.toLatLng() } ?: return@mapNotNull null
            // Clickable so the polygon listener fires; the uuid tag is what findGeoFence looks up.
            PolygonOptions().addAll(points).fillColor(translucent(fill)).strokeColor(fill).clickable(true) to item.uuid
        }
        mainHandler.post {
            geofences = items
            replaceMapItems(MarkerTypeEnum.IS_GEO_FENCE) { options.map { (option, uuid) -> map?.addPolygon(option)?.apply { tag = uuid } } }
            onMapDataResponse()
        }
    }

    fun handleZonesResponse(response: Response<BaseResponseData<GetZonesDataResponse>>) {
        val items = response.body()?.data?.zones.orEmpty()
        val fill = ContextCompat.getColor(context, R.color.colorWarning)
        val shapes = items.mapNotNull { item ->
            val points = item.location?.coordinates?.firstOrNull()?.mapNotNull { it.toLatLng() } ?: return@mapNotNull null
            // The centre is the plain mean of the points. Corners (0,0), (0,2), (2,2) and (2,0)
            // give (1,1); repeating (0,0) at the end gives (0.8, 0.8).
            val centre = LatLng(points.map { it.latitude }.average(), points.map { it.longitude }.average())
            Triple(
                PolygonOptions().addAll(points).fillColor(translucent(fill)).strokeColor(fill),
                MarkerOptions().position(centre).title(item.name).icon(icon(R.drawable.ic_zone_marker)),
                MarkerTypeDetails(MarkerTypeEnum.IS_ZONES.status, centre, item.uuid)
            )
        }
        mainHandler.post {
            zones = items
            // Each zone adds two items: a polygon tagged with its uuid and a centre marker tagged
            // with MarkerTypeDetails.
            replaceMapItems(MarkerTypeEnum.IS_ZONES) {
                shapes.flatMap { (polygon, marker, tag) ->
                    listOf(map?.addPolygon(polygon)?.apply { this.tag = tag.markerUuid }, map?.addMarker(marker)?.apply { this.tag = tag })
                }
            }
            onMapDataResponse()
        }
    }

    /** Once vehicles, stations, geofences and zones have all answered, the map data is complete. */
    private fun onMapDataResponse() {
        // Pre-incremented, so the fourth handled answer makes 4 == MAP_DATA_CALLS; nothing here
        // sets the flag back to false.
        if (++mapDataResponses == MAP_DATA_CALLS) isMapDataApiCall.value = true
    }

    /**
     * The keys are the map objects themselves, so each marker or polygon maps to its type.
     */
    private val mapItemTypes = HashMap<Any, MarkerTypeEnum>()

    private fun replaceMapItems(type: MarkerTypeEnum, add: () -> List<Any?>) {
        // filter copies the list, so removing from mapItems inside forEach does not disturb the
        // loop.
        mapItems.filter { mapItemTypes[it] == type }.forEach {
            when (it) {
                is Marker -> it.remove()
                is com.google.android.gms.maps.model.Polygon -> it.remove()
            }
            mapItems.remove(it)
            mapItemTypes.remove(it)
        }
        // Nulls appear when no map is set and are dropped instead of being tracked.
        add().filterNotNull().forEach {
            mapItems.add(it)
            mapItemTypes[it] = type
        }
    }

    /** Fleet markers are shown only while the map is zoomed out. */
    fun removeFleetMarker() {
        // Matches on the tag's markerType; markers without a MarkerTypeDetails tag are kept.
        map?.markers?.filter { (it.tag as? MarkerTypeDetails)?.markerType == MarkerTypeEnum.IS_FLEET.status }
            ?.forEach { it.remove() }
    }

    /**
     * Searches the last geofence list received and returns null when nothing matches.
     */
    fun findGeoFence(tag: String): GeofencesItem? = geofences.firstOrNull { it.uuid == tag }

    fun findStation(uuid: String?): StationsItem? = stations.firstOrNull { it.uuid == uuid }

    fun findVehicle(uuid: String?): VehiclesItem? = vehicles.firstOrNull { it.uuid == uuid }

    fun findZones(uuid: String?): ZonesItem? = zones.firstOrNull { it.uuid == uuid }

    private fun icon(id: Int) = getDrawableBitmap(context, id)?.let { BitmapDescriptorFactory.fromBitmap(it) }

    /**
     * Keeps the colour's RGB and sets alpha to 0x40 out of 255.
     */
    private fun translucent(color: Int) = Color.argb(0x40, Color.red(color), Color.green(color), Color.blue(color))

    /**
     * Null when the vehicle has no location or fewer than two numbers; for example [10.7, 59.9]
     * gives LatLng(59.9, 10.7).
     */
    private fun VehiclesItem.latLng() = location?.coordinates?.toLatLng()

    // Coordinates come as [longitude, latitude].
    private fun List<Double>.toLatLng() = if (size > 1) LatLng(this[1], this[0]) else null
    //endregion

    //region Vehicle and station
    fun getVehicleDetails(request: GetVehiclesDetailsRequest) {
        collect(remoteRepository.getVehiclesDetails(request).safeCall {
            // A success without a vehicle sends nothing. A failure reuses the ring error event to
            // show its message, and an error is only logged.
            when (it) {
                is Result.Success -> it.data.data?.vehicle?.let { vehicle ->
                    actionEvent.value = MainViewModelEvent.GetVehicleDetails(vehicle)
                }
                is Result.Failure -> actionEvent.value = MainViewModelEvent.OnRideAlarmError(it.errorModel?.message)
                is Result.Error -> Bugfender.d(bugfenderTag, "Vehicle details: ${it.throwable.message}")
            }
        })
    }

    fun getStationsDetails(request: StationDetailsRequest) {
        // Remembered before the request so that a reservation change can reload this station; if
        // it is not cached, a stub with only the uuid is used.
        currentStations = findStation(request.stationUuid) ?: StationsItem(uuid = request.stationUuid)
        collect(remoteRepository.getStationsDetails(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.value = MainViewModelEvent.StationOnSuccess(it.data.data)
                is Result.Failure -> actionEvent.value = MainViewModelEvent.StationOnFailure(it.errorModel)
                is Result.Error -> actionEvent.value = MainViewModelEvent.StationOnError(it.throwable)
            }
        })
    }

    fun setStationVehiclePosition(position: Int) {
        stationVehiclePosition = position
    }

    fun setStationList(list: List<VehiclesItem>): RecyclerView.Adapter<*> {
        // The same adapter instance is returned every time, with its data replaced.
        stationVehicleAdapter.setDataList(list)
        return stationVehicleAdapter
    }

    /** Starts the countdown of the station vehicle that the rider reserved, if there is one. */
    fun checkReservedUserBySelf(vehicles: List<VehiclesItem?>?) {
        // Finds the first vehicle still reserved by this rider; null entries never match.
        val index = vehicles.orEmpty().indexOfFirst { v -> v?.reservations?.let { isReserve(it) && isReserveUserBySelf(it) } == true }
        // With no such vehicle, any running countdown is stopped.
        if (index < 0) return resetTimer()
        stationVehiclePosition = index
        stationVehicleAdapter.setDataList(vehicles.orEmpty().filterIsInstance<VehiclesItem>())
        // The end timestamp is in seconds; if it is missing, the timer is left as resetTimer left
        // it, which is not running.
        val end = vehicles?.get(index)?.reservations?.endTimestamp ?: return
        // For example, an end 90 s from now gives 90_000 ms, shown as "01:30".
        callCountDown(end * 1000 - System.currentTimeMillis(), true)
    }

    fun isReserve(reservations: VehiclesItem.Reservations): Boolean =
        reservations.riderUuid != null && (reservations.endTimestamp ?: 0) * 1000 > System.currentTimeMillis()

    fun isReserveUserBySelf(reservations: VehiclesItem.Reservations): Boolean =
        reservations.riderUuid != null && reservations.riderUuid == sessionManager.riderData?.uuid
    //endregion

    //region Reserve, cancel, ring
    fun rideReserve(request: RideReserveRequest, maxReservationAmount: Double?, markerType: String) {
        // Overwrites any coordinates on the request with the current location, or null if none is
        // known.
        request.latitude = currentLocation?.latitude
        request.longitude = currentLocation?.longitude
        collect(remoteRepository.rideReserve(request).safeCall {
            // Published for every outcome before the success-only steps.
            actionRideReserve.value = DataState.of(it)
            if (it is Result.Success) {
                Bugfender.d(bugfenderTag, "Reserved ${request.qrCode} for up to $maxReservationAmount")
                isShowDialogMessage.value = it.data.message.orEmpty()
                // Only a vehicle in the answer refreshes the markers and cards.
                it.data.data?.vehicle?.let { vehicle -> onReservationChanged(vehicle, markerType, true) }
            }
        })
    }

    fun rideCancelReserve(request: RideReserveRequest, markerType: String) {
        request.latitude = currentLocation?.latitude
        request.longitude = currentLocation?.longitude
        collect(remoteRepository.rideCancelReserve(request).safeCall {
            actionRideReserve.value = DataState.of(it)
            if (it is Result.Success) {
                // The countdown stops as soon as a cancel succeeds.
                resetTimer()
                isShowDialogMessage.value = it.data.message.orEmpty()
                it.data.data?.vehicle?.let { vehicle -> onReservationChanged(vehicle, markerType, false) }
            }
        })
    }

    private fun onReservationChanged(vehicle: VehiclesItem, markerType: String, isReserved: Boolean) {
        // Only vehicle markers are searched, matched by qrCode; if none matches, no icon changes.
        vehicleMarkers.markers.firstOrNull { (it.tag as? MarkerTypeDetails)?.qrCode == vehicle.qrCode }
            ?.setIcon(icon(if (isReserved) R.drawable.ic_reserve_pin else R.drawable.ic_map_pin))
        // For stations, the whole station is reloaded; for a vehicle, a reserve and a cancel send
        // different signals.
        if (markerType == MarkerTypeEnum.IS_STATION.status) {
            getStationsDetails(StationDetailsRequest(stationUuid = currentStations.uuid))
        } else if (isReserved) {
            actionVehicleReserve.value = vehicle
        } else {
            actionEvent.value = MainViewModelEvent.OnResetVehicle(vehicle)
        }
    }

    /** Rings the vehicle so that the rider finds it; one ring per vehicle picked. */
    fun rideAlarm(request: RideReqModel) {
        // While the flag is set, further rings are ignored without a request.
        if (rideAlarmApiCall) return
        rideAlarmApiCall = true
        collect(remoteRepository.rideAlarm(request).safeCall {
            when (it) {
                is Result.Success -> isShowDialogMessage.value = it.data.message.orEmpty()
                is Result.Failure -> {
                    // Clearing the guard on failure lets the rider try again.
                    rideAlarmApiCall = false
                    actionEvent.value = MainViewModelEvent.OnRideAlarmError(it.errorModel?.message)
                }
                is Result.Error -> {
                    rideAlarmApiCall = false
                    actionEvent.value = MainViewModelEvent.OnRideAlarmError(it.throwable.message)
                }
            }
        })
    }

    /** Shows the time left of the rider's reservation, on the vehicle card or on the station's list. */
    fun callCountDown(millis: Long, isStation: Boolean) {
        // The previous countdown is always stopped first; a non-positive time leaves none running.
        resetTimer()
        if (millis <= 0) return
        // The card timer shows only for a single vehicle; station times show in the list row.
        isShowTimer.value = !isStation
        // Ticks once a second.
        reserveTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 125_000 ms gives "02:05". Minutes are not capped, so 3_900_000 ms
                // gives "65:00".
                val text = String.format(
                    "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
                if (isStation) stationVehicleAdapter.setReserveTime(stationVehiclePosition, text)
                else showReserveMinutes.value = text
            }

            override fun onFinish() {
                isShowTimer.value = false
                // Clears the row's time at stationVehiclePosition.
                if (isStation) stationVehicleAdapter.setReserveTime(stationVehiclePosition, null)
                else actionVehicleReserve.value = currentVehicles
            }
        }.start()
    }

    fun resetTimer() {
        reserveTimer?.cancel()
        reserveTimer = null
        // Also hides the card timer when no countdown was running.
        isShowTimer.value = false
    }
    //endregion

    //region Menu and banners
    fun addMenuItem() {
        // Rebuilt from the session and the stored config on each call.
        val configuration = sessionManager.config?.configuration
        val items = ArrayList<MenuAdapter.MenuItem>()
        if (sessionManager.isUserLogin) {
            // Payment is left out when isInternalFleet("shared") is true.
            if (!isInternalFleet("shared")) items.add(MenuAdapter.MenuItem(MENU_PAYMENT, context.getString(R.string.Menu_Payment)))
            items.add(MenuAdapter.MenuItem(MENU_HISTORY, context.getString(R.string.Menu_RideHistory)))
            if (configuration?.isRidePassEnabled == true) items.add(MenuAdapter.MenuItem(MENU_RIDE_PASS, context.getString(R.string.Menu_RidePass)))
            items.add(MenuAdapter.MenuItem(MENU_PROMO, context.getString(R.string.Menu_Promo)))
            items.add(MenuAdapter.MenuItem(MENU_RENTALS, context.getString(R.string.Rental_Title)))
            if (configuration?.hasPrivateFleet == true) items.add(MenuAdapter.MenuItem(MENU_PRIVATE_FLEET, context.getString(R.string.Menu_PrivateFleet)))
        }
        // Help is always listed, whether or not the rider is logged in.
        items.add(MenuAdapter.MenuItem(MENU_HELP, context.getString(R.string.Support_Title)))
        // Added for every rider whenever the config has a custom menu.
        configuration?.customMenu?.let { items.add(MenuAdapter.MenuItem(MENU_OTHER, it.menuItem.toString())) }
        menuAdapter.setDataList(items)
    }

    /** Empties the menu and asks for the rider's ride stats again. */
    fun resetMenu() {
        // On failure the previous summary stays, and setUserName reads it.
        menuAdapter.setDataList(emptyList())
        collect(remoteRepository.getSummaryStats().safeCall {
            if (it is Result.Success) summary = it.data.data ?: SummaryResponseData()
        })
    }

    /** The drawer's header: the rider's name and ride stats. */
    fun setUserName(): MenuSummary = MenuSummary(
        userName = sessionManager.riderData?.fullName.orEmpty(),
        journey = (summary.totalRides ?: 0).toString(),
        distance = summary.totalDistance?.toString(),
        treesSaved = (summary.treesSaved ?: 0.0).toString()
    )

    /** While banners are shown, the map's controls need the room below them. */
    fun checkNotificationListSize(): Boolean = notificationArrayList.isNotEmpty()

    fun getAdapterNotification(): RecyclerView.Adapter<*> = notificationAdapter
    //endregion

    override fun onCleared() {
        // Both timers are stopped so that neither fires into a cleared view model.
        countdownTimer.cancel()
        reserveTimer?.cancel()
        super.onCleared()
    }

    /** The vehicle markers on the map. */
    class MarkerCollection {
        val markers = ArrayList<Marker>()
    }

    /**
     * Distance stays null when the stats have none, while the other counts fall back to 0.
     */
    data class MenuSummary(val userName: String, val journey: String, val distance: String?, val treesSaved: String)

    companion object {
        /**
         * The ids addMenuItem gives its rows, which the selected-item event carries back.
         */
        const val MENU_PAYMENT = "MenuPayment"
        const val MENU_PRIVATE_FLEET = "MenuPrivateFleet"
        const val MENU_OTHER = "MenuOther"
        const val MENU_HELP = "MenuHelp"
        const val MENU_HISTORY = "MenuHistory"
        const val MENU_RENTALS = "MenuRentals"
        const val MENU_RIDE_PASS = "MenuRidePass"
        const val MENU_PROMO = "MenuPromo"
        /**
         * Serves as both the length and the tick interval of the verification timer.
         */
        private const val VERIFICATION_POLL_MS = 10_000L
        /**
         * Equal to the number of handle functions that call onMapDataResponse: vehicles, stations,
         * geofences and zones.
         */
        private const val MAP_DATA_CALLS = 4
    }
}
