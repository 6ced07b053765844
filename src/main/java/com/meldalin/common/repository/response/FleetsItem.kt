package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class FleetsItem(
    @Json(name = "fleet_info") val fleet_info: FleetInfo? = null,
    @Json(name = "location") val location: StartCoordinates? = null
) : Parcelable {

    @Parcelize
    data class FleetInfo(
        @Json(name = "has_geofence") val has_geofence: Boolean? = null
    ) : Parcelable
}
