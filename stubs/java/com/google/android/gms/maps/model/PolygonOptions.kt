// Stand-in for Google Maps' PolygonOptions.
package com.google.android.gms.maps.model

/**
 * Lacks the library's stroke width, holes and geodesic options.
 */
class PolygonOptions {
    val points = mutableListOf<LatLng>()
    var fillColor = 0
        private set
    var strokeColor = 0xFF000000.toInt()
        private set
    var isClickable = false
        private set

    fun addAll(points: Iterable<LatLng>) = apply { this.points.addAll(points) }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun clickable(clickable: Boolean) = apply { isClickable = clickable }
}
