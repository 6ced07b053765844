package com.meldalin.android.extenstion

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.meldalin.android.R
import com.meldalin.common.extensions.getDrawableBitmap
import java.lang.ref.WeakReference

private const val MAP_ZOOM = 15f

/** The rented vehicle's marker and its map, kept so that a new position moves it instead of adding one. */
private var rentalMarker: WeakReference<Marker>? = null
private var rentalMarkerMap: WeakReference<GoogleMap>? = null

fun GoogleMap.mapMoveCamera(latLng: LatLng) {
    moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM))
}

/** The home map's look: a flat (untilted) map with the rider's position when location is permitted. */
@SuppressLint("MissingPermission")
fun setMapAttributes(googleMap: GoogleMap, context: Context) {
    googleMap.uiSettings.isTiltGesturesEnabled = false
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED
    ) {
        googleMap.isMyLocationEnabled = true
    }
}

/** Draws the rented vehicle's pin at latLng, or moves it there when this map already has it. */
fun GoogleMap.setCurrentRentalMarker(context: Context, latLng: LatLng) {
    val marker = rentalMarker?.get()
    if (marker != null && rentalMarkerMap?.get() === this) {
        marker.position = latLng
        return
    }
    val options = MarkerOptions().position(latLng)
    getDrawableBitmap(context, R.drawable.ic_map_pin)?.let {
        options.icon(BitmapDescriptorFactory.fromBitmap(it))
    }
    rentalMarker = WeakReference(addMarker(options))
    rentalMarkerMap = WeakReference(this)
}
