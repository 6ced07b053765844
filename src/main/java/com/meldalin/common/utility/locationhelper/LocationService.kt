/*
 * Runs as a foreground service with a low-importance ongoing notification and subscribes to
 * location updates in onCreate. Each update goes to onLocation, which picks the rides to report,
 * checks the distance threshold and sends one tracking request per ride. The subscription and the
 * requests share one CompositeDisposable, so onDestroy stops both. isRunning is a static flag that
 * is true for the service's lifetime.
 */
package com.meldalin.common.utility.locationhelper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.bugfender.sdk.Bugfender
import com.meldalin.common.extensions.safeCallCommon
import com.meldalin.common.extensions.schedulersIO
import com.meldalin.common.manager.RideManager
import com.meldalin.common.model.response.RideStatusEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.LocationTrackerRequest
import com.meldalin.common.utility.BugfenderEvents
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Follows the rider while a ride or rental runs: every fix goes to RideManager (live data and the
 * ride's trail), and once the rider has moved trackRideAfterMeter metres from the last reported
 * point the position is sent to the server.
 */
@AndroidEntryPoint(Service::class)
class LocationService : Hilt_LocationService() {

    @Inject
    lateinit var rideManager: RideManager

    @Inject
    lateinit var remoteRepository: RemoteRepository

    private val disposables = CompositeDisposable()
    /**
     * The position of the last fix sent to the server. It is null until the first send and is kept
     * only in memory.
     */
    private var lastReported: Location? = null

    companion object {
        private const val CHANNEL_ID = "location_service"
        private var isRunning = false

        fun isLocationServiceRunning(): Boolean = isRunning
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        // notification() creates the channel after building but before startForeground posts the
        // notification, which Android 8 and later require.
        startForeground(1, notification())
        // An error ends the Rx subscription, so after one no more fixes arrive while this service
        // instance lives.
        disposables.add(RxLocation.locationUpdates(this).subscribe({ onLocation(it) }, {
            Bugfender.d(BugfenderEvents.LocationBackgroundService, "Location error: ${it.message}")
        }))
    }

    override fun onDestroy() {
        // Disposing here also drops tracking calls still in flight.
        disposables.dispose()
        isRunning = false
        super.onDestroy()
    }

    private fun notification() = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(applicationInfo.icon)
        .setContentTitle(applicationInfo.loadLabel(packageManager))
        .setOngoing(true)
        .build().also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getSystemService(NotificationManager::class.java).createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, applicationInfo.loadLabel(packageManager), NotificationManager.IMPORTANCE_LOW)
                )
            }
        }

    private fun onLocation(location: Location) {
        rideManager.onLocation(location)
        // In a rental every ride is reported; otherwise only rides whose status is LIVE.
        val rides = rideManager.rides.filter { rideManager.rental || it.status == RideStatusEnum.LIVE.status }
        // The first selected ride's trackRideAfterMeter applies to all rides. With no selected
        // ride, or no threshold, nothing is sent.
        val threshold = rides.firstOrNull()?.trackRideAfterMeter ?: return
        // With no earlier send the distance counts as Float.MAX_VALUE, so the first fix is sent.
        // Example: with a threshold of 50 and the last send 30 m away the fix is skipped; at 60 m
        // it is sent.
        if ((lastReported?.distanceTo(location) ?: Float.MAX_VALUE) < threshold) return
        // Updated before the requests go out, so the next distance is measured from here whatever
        // those calls return.
        lastReported = location
        rides.forEach { ride ->
            val request = LocationTrackerRequest(
                latitude = location.latitude,
                longitude = location.longitude,
                vehicleUuid = ride.vehicle?.uuid,
                isRental = rideManager.rental
            )
            // Rentals use the rental endpoint and carry the ride's uuid; rides carry its token.
            val call = if (rideManager.rental) {
                remoteRepository.rentalLocationTracker(request.apply { rentalUuid = ride.uuid })
            } else {
                remoteRepository.locationTracker(request.apply { rideToken = ride.token })
            }
            // The result is only logged.
            disposables.add(safeCallCommon(call.schedulersIO()) {
                Bugfender.d(BugfenderEvents.LocationBackgroundService, "Location sent: $it")
            })
        }
    }
}
