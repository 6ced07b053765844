// Stand-in for Google Maps' Circle: a circle (radius in metres) the app put on a GoogleMap stand-in.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Circle internal constructor(private val map: GoogleMap, options: CircleOptions) {
    val center = options.center
    val radius = options.radius
    val fillColor = options.fillColor
    val strokeColor = options.strokeColor
    val isClickable = options.isClickable
    var tag: Any? = null

    fun remove() {
        map.circles.remove(this)
    }
}
