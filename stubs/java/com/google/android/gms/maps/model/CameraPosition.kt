// Stand-in for Google Maps' CameraPosition.
package com.google.android.gms.maps.model

data class CameraPosition(val target: LatLng, val zoom: Float, val tilt: Float) {

    class Builder {
        /**
         * Unlike the library, building without a target gives 0,0.
         */
        private var target = LatLng(0.0, 0.0)
        private var zoom = 0f
        private var tilt = 0f

        fun target(target: LatLng) = apply { this.target = target }
        fun zoom(zoom: Float) = apply { this.zoom = zoom }
        fun tilt(tilt: Float) = apply { this.tilt = tilt }
        fun build() = CameraPosition(target, zoom, tilt)
    }
}
