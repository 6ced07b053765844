// Stand-in for Google Maps' Polygon: a polygon the app put on a GoogleMap stand-in.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Polygon internal constructor(private val map: GoogleMap, options: PolygonOptions) {
    val points = options.points.toList()
    val fillColor = options.fillColor
    val strokeColor = options.strokeColor
    val isClickable = options.isClickable
    var tag: Any? = null

    fun remove() {
        map.polygons.remove(this)
    }
}
