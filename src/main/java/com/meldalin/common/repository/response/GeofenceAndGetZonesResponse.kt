/*
 * Combined response holding the zones and the geofences, each wrapped in its own response type.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeofenceAndGetZonesResponse(
    @Json(name = "zones") val zones: GetZonesDataResponse? = null,
    @Json(name = "geofences") val geofences: GetGeofencesResponse? = null
) : Parcelable
