// Stand-in for Google Maps' CircleOptions.
package com.google.android.gms.maps.model

class CircleOptions {
    /**
     * The library's default center is null, not 0,0.
     */
    var center = LatLng(0.0, 0.0)
        private set
    var radius = 0.0
        private set
    var fillColor = 0
        private set
    var strokeColor = 0xFF000000.toInt()
        private set
    var isClickable = false
        private set

    fun center(center: LatLng) = apply { this.center = center }
    fun radius(radius: Double) = apply { this.radius = radius }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun clickable(clickable: Boolean) = apply { isClickable = clickable }
}
