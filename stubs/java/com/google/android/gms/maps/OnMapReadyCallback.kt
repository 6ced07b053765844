// Stand-in for Google Maps' OnMapReadyCallback.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
