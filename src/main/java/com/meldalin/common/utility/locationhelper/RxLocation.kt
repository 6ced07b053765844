/*
 * Wraps LocationManager callbacks in an RxJava stream: each subscription first emits the newest
 * cached location of the enabled GPS and network providers, then registers its own listener for
 * live updates, which disposal removes. fromLocation maps that stream to latitude and longitude.
 */
package com.meldalin.common.utility.locationhelper

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.meldalin.common.model.GetLocation
import io.reactivex.rxjava3.core.Observable

/**
 * Location fixes from the device's GPS and network providers, the last known fix first. Without
 * the location permission the stream fails with a SecurityException.
 */
object RxLocation {

    @SuppressLint("MissingPermission")
    fun locationUpdates(context: Context): Observable<Location> = Observable.create<Location> { emitter ->
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) { emitter.onNext(location) }
            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }
        try {
            // Other providers are ignored; if neither is enabled the stream emits nothing and
            // never ends.
            val providers = locationManager.getProviders(true).filter { it == LocationManager.GPS_PROVIDER || it == LocationManager.NETWORK_PROVIDER }
            // Of the cached locations, the one with the latest time goes out once; with none
            // cached nothing is emitted here.
            providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { emitter.onNext(it) }
            // At most one update every 2000 ms with no minimum distance, delivered on the main
            // thread.
            providers.forEach { locationManager.requestLocationUpdates(it, 2000L, 0f, listener, Looper.getMainLooper()) }
            emitter.setCancellable { locationManager.removeUpdates(listener) }
        } catch (e: SecurityException) {
            emitter.onError(e)
        }
    }

    fun fromLocation(context: Context): Observable<GetLocation> =
        locationUpdates(context).map { GetLocation(it.latitude, it.longitude) }
}
