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

private const val MAP_ZOOM = 15f

/** The marker of the rented vehicle, kept so that a new position moves it instead of adding one. */
private var rentalMarker: Marker? = null

fun GoogleMap.mapMoveCamera(latLng: LatLng) {
    moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM))
}

/**
 * The home map's look: no compass, toolbar or my-location button (the screen has its own GPS
 * button), and the rider's position shown when location is permitted.
 */
@SuppressLint("MissingPermission")
fun setMapAttributes(googleMap: GoogleMap, context: Context) {
    googleMap.uiSettings.isCompassEnabled = false
    googleMap.uiSettings.isMapToolbarEnabled = false
    googleMap.uiSettings.isMyLocationButtonEnabled = false
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED
    ) {
        googleMap.isMyLocationEnabled = true
    }
}

/** Draws the rented vehicle's pin at latLng, or moves it there when this map already has it. */
fun GoogleMap.setCurrentRentalMarker(context: Context, latLng: LatLng) {
    val marker = rentalMarker
    if (marker != null && marker.isVisible) {
        marker.position = latLng
        return
    }
    val options = MarkerOptions().position(latLng)
    getDrawableBitmap(context, R.drawable.ic_map_pin)?.let {
        options.icon(BitmapDescriptorFactory.fromBitmap(it))
    }
    rentalMarker = addMarker(options)
}
