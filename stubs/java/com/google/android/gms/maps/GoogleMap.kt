// Stand-in for Google Maps' GoogleMap (play-services-maps needs Google Play services, which
// Robolectric lacks). It keeps what the app puts on the map and its camera; it draws nothing.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

class GoogleMap {

    val markers = mutableListOf<Marker>()
    val polygons = mutableListOf<Polygon>()
    val circles = mutableListOf<Circle>()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f, 0f)
        private set
    var infoWindowAdapter: InfoWindowAdapter? = null
        private set
    val uiSettings = UiSettings()
    var isBuildingsEnabled = true
    var isMyLocationEnabled = false

    private var onMarkerClickListener: OnMarkerClickListener? = null
    private var onPolygonClickListener: OnPolygonClickListener? = null
    private var onCircleClickListener: OnCircleClickListener? = null
    private var onCameraIdleListener: OnCameraIdleListener? = null
    private var onMapClickListener: OnMapClickListener? = null

    fun addMarker(options: MarkerOptions): Marker = Marker(this, options).also { markers.add(it) }

    fun addPolygon(options: PolygonOptions): Polygon = Polygon(this, options).also { polygons.add(it) }

    fun addCircle(options: CircleOptions): Circle = Circle(this, options).also { circles.add(it) }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.applyTo(cameraPosition)
        // As on a real map, the camera comes to rest after the move has been handed over.
        Handler(Looper.getMainLooper()).post { onCameraIdleListener?.onCameraIdle() }
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    /** Padding only shifts what a renderer would draw; there is none. */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    fun setOnPolygonClickListener(listener: OnPolygonClickListener?) {
        onPolygonClickListener = listener
    }

    fun setOnCircleClickListener(listener: OnCircleClickListener?) {
        onCircleClickListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        onMapClickListener = listener
    }

    /** A tap on the marker, as a user would give it. Unhandled taps open the info window. */
    fun clickMarker(marker: Marker) {
        if (onMarkerClickListener?.onMarkerClick(marker) != true) marker.showInfoWindow()
    }

    fun clickPolygon(polygon: Polygon) {
        if (polygon.isClickable) onPolygonClickListener?.onPolygonClick(polygon)
    }

    fun clickCircle(circle: Circle) {
        if (circle.isClickable) onCircleClickListener?.onCircleClick(circle)
    }

    /** A tap on the map where there is no marker or shape. */
    fun clickMap(latLng: LatLng) {
        onMapClickListener?.onMapClick(latLng)
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    fun interface OnPolygonClickListener {
        fun onPolygonClick(polygon: Polygon)
    }

    fun interface OnCircleClickListener {
        fun onCircleClick(circle: Circle)
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }
}
