// Stand-in for Google Maps' Marker: a marker the app put on a GoogleMap stand-in.
package com.google.android.gms.maps.model

import android.view.View
import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    var position = options.position
    var title = options.title
    var snippet = options.snippet
    var isVisible = options.isVisible
    var tag: Any? = null
    var zIndex = 0f
    var icon = options.icon
        private set

    /** The view the map's info window adapter gives for this marker while its window is open. */
    var infoWindow: View? = null
        private set
    var isInfoWindowShown = false
        private set

    fun setIcon(icon: BitmapDescriptor?) {
        this.icon = icon
    }

    fun showInfoWindow() {
        val adapter = map.infoWindowAdapter
        infoWindow = adapter?.getInfoWindow(this) ?: adapter?.getInfoContents(this)
        isInfoWindowShown = true
    }

    fun hideInfoWindow() {
        infoWindow = null
        isInfoWindowShown = false
    }

    fun remove() {
        map.markers.remove(this)
    }
}
