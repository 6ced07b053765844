/*
 * Singleton in-memory ride state shared across screens, with rides matched by uuid. Adding a ride
 * replaces any entry with the same uuid, while updates change only entries already present. Lock
 * keys come from a cache first, otherwise they are fetched and then cached. Each location fix is
 * appended to the trail and pushed to observers. clearRideData resets ride state but keeps the
 * trail, which only clearRideLocation clears.
 */
package com.meldalin.common.manager

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.meldalin.common.extensions.observeOnMainThread
import com.meldalin.common.extensions.safeCallCommon
import com.meldalin.common.extensions.schedulersIO
import com.meldalin.common.model.response.RideStatusEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.RidePauseResumeReqModel
import com.meldalin.common.repository.response.LockDetail
import com.meldalin.common.repository.response.RideRequestResponseModel
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.utility.Result
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The rider's running rides (or the running rental), their lock keys, the ride request waiting to
 * start, and the trail of locations since tracking started.
 */
@Singleton
class RideManager @Inject constructor(private val remoteRepository: RemoteRepository) {

    val rides: MutableList<RideStartResponse> = mutableListOf()

    /**
     * True while the running ride is a rental.
     */
    var rental: Boolean = false

    private var rideRequestData: RideRequestResponseModel? = null

    private val lockDetails = mutableListOf<LockDetail>()

    /**
     * Passkeys already used, by lock address.
     */
    val numOfPassKeyUsed = HashMap<String, Int>()

    private val location = MutableLiveData<Location>()
    val locationLiveData: LiveData<Location> = location

    private val rideLocation = ArrayList<LatLng>()

    var mapCamera: CameraPosition? = null

    fun addNewRide(ride: RideStartResponse) {
        // Drops any entry with this uuid, so re-adding a ride replaces it and moves it to the end.
        rides.removeAll { it.uuid == ride.uuid }
        rides.add(ride)
    }

    fun addAllRunningRides(rides: List<RideStartResponse>) {
        this.rides.clear()
        this.rides.addAll(rides)
    }

    fun updateRideDetails(ride: RideStartResponse) {
        val index = rides.indexOfFirst { it.uuid == ride.uuid }
        // An unknown uuid is ignored rather than added.
        if (index >= 0) rides[index] = ride
    }

    fun updateRideStatusByRideUuid(rideUUID: String, status: String?, rideEndTime: Long?) {
        val index = rides.indexOfFirst { it.uuid == rideUUID }
        // Rebuilds the entry with copy, setting the status and end time; a ride without detail
        // keeps a null detail.
        if (index >= 0) rides[index] = rides[index].let { it.copy(status = status, detail = it.detail?.copy(endTimestamp = rideEndTime)) }
    }

    /**
     * Only LIVE and PAUSED count as running; rides in any other status do not.
     */
    fun checkIsAnyRideRunning(): Boolean =
        rides.any { it.status == RideStatusEnum.LIVE.status || it.status == RideStatusEnum.PAUSED.status }

    fun checkRideAlreadyStarted(rideUuid: String): Boolean = rides.any { it.uuid == rideUuid }

    fun getRideRequestData(): RideRequestResponseModel? = rideRequestData

    fun setRideRequestData(data: RideRequestResponseModel?) {
        rideRequestData = data
    }

    /**
     * Each detail's uuid is the uuid of the ride it opens.
     */
    fun addLockDetail(lockDetails: List<LockDetail>) {
        // Replaces stored details that share a uuid with a new one, so each ride keeps its latest
        // keys.
        this.lockDetails.removeAll { old -> lockDetails.any { it.uuid == old.uuid } }
        this.lockDetails.addAll(lockDetails)
    }

    /**
     * The stored keys of the ride, else the keys the server gives for it (null when it gives none).
     */
    fun getLockDetailByRideId(lockType: String?, rideUuid: String?, isBluetoothFlowEnabled: Int, onResult: (LockDetail?) -> Unit) {
        // A cached detail answers at once, without a network call.
        lockDetails.find { it.uuid == rideUuid }?.let { return onResult(it) }
        safeCallCommon(remoteRepository.getLockDetail(RidePauseResumeReqModel(ride_uuid = rideUuid)).schedulersIO().observeOnMainThread()) {
            // A failed call or a response without keys gives null, which is neither cached nor
            // retried here.
            val lockDetail = (it as? Result.Success)?.data?.data?.keys?.let { keys -> LockDetail(uuid = rideUuid, keys = keys) }
            lockDetail?.let { detail -> addLockDetail(listOf(detail)) }
            onResult(lockDetail)
        }
    }

    fun hasActiveObserversLocationLiveData(): Boolean = location.hasActiveObservers()

    /**
     * Called by the location service for every fix.
     */
    fun onLocation(location: Location) {
        // Every fix is kept, so the trail grows until clearRideLocation is called. Setting value
        // must happen on the main thread.
        rideLocation.add(LatLng(location.latitude, location.longitude))
        this.location.value = location
    }

    /**
     * Returns a copy, so callers cannot change the stored trail.
     */
    fun getRideLocation(): ArrayList<LatLng> = ArrayList(rideLocation)

    /**
     * Length of the trail in metres.
     */
    fun getRideDistance(points: ArrayList<LatLng>?): Double {
        // One array is reused for every leg.
        val result = FloatArray(1)
        // Sums the legs between consecutive points: points A, B, C give AB + BC, and fewer than
        // two points give 0.
        return points.orEmpty().zipWithNext().sumOf { (from, to) ->
            Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
            result[0].toDouble()
        }
    }

    fun clearRideData() {
        rides.clear()
        rental = false
        rideRequestData = null
        lockDetails.clear()
        numOfPassKeyUsed.clear()
        mapCamera = null
    }

    fun clearRideLocation() {
        rideLocation.clear()
    }
}
