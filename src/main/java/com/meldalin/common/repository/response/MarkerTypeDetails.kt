package com.meldalin.common.repository.response

import com.google.android.gms.maps.model.LatLng

/**
 * Tag of a map marker: markerType holds a MarkerTypeEnum status, which says what markerUuid names.
 */
data class MarkerTypeDetails(
    val markerType: String? = null,
    val latLng: LatLng? = null,
    val markerUuid: String? = null,
    val qrCode: String? = null
)
