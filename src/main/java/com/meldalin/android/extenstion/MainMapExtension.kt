/*
 * Map helpers for the home screen. One animates the camera onto the view model's current location,
 * and the other swaps a marker's icon and drawing order by the type stored in its tag. Both return
 * early on missing input, so a caller can pass a null map, marker or location.
 */
package com.meldalin.android.extenstion

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.meldalin.android.R
import com.meldalin.android.ui.main.MainViewModel
import com.meldalin.common.extensions.getDrawableBitmap
import com.meldalin.common.model.response.MarkerTypeEnum
import com.meldalin.common.repository.response.MarkerTypeDetails

/** Centres the home map on the rider (zoom 17, no tilt) once a location is known. */
fun GoogleMap?.moveCurrentLocation(viewModel: MainViewModel) {
    val location = viewModel.currentLocation ?: return
    val cameraPosition = CameraPosition.Builder()
        .target(LatLng(location.latitude, location.longitude))
        .tilt(0f)
        .zoom(17f)
        .build()
    this?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
}

/**
 * Switches a vehicle or station marker between its normal and its selected icon. A selected
 * marker is drawn above the others.
 */
@Suppress("UNUSED_PARAMETER")
fun setCurrentMarkerIcon(viewModel: MainViewModel, context: Context, isSelected: Boolean, marker: Marker?) {
    // A null marker, or one whose tag is not a MarkerTypeDetails, is left untouched, including its
    // z-index.
    val tag = marker?.tag as? MarkerTypeDetails ?: return
    val icon: Bitmap? = when (tag.markerType) {
        MarkerTypeEnum.IS_STATION.status -> getDrawableBitmap(
            context, if (isSelected) R.drawable.ic_station_selected else R.drawable.ic_docking_stations_new
        )
        MarkerTypeEnum.IS_VEHICLE.status -> getDrawableBitmap(context, R.drawable.ic_map_pin)?.let {
            // A selected vehicle pin is scaled by 3/2 with integer division, so a 40x55 pin
            // becomes 60x82.
            if (isSelected) Bitmap.createScaledBitmap(it, it.width * 3 / 2, it.height * 3 / 2, true) else it
        }
        else -> null
    }
    // When no bitmap is found, or the type is neither station nor vehicle, the old icon stays but
    // the z-index still changes.
    icon?.let { marker.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
    marker.zIndex = if (isSelected) 1000000f else 0f
}
