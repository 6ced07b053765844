/*
 * One fleet, made Parcelable: uuid, name, location, private and joined flags, and nested
 * fleet_info.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class FleetsItem(
    @Json(name = "fleet_info") val fleet_info: FleetInfo? = null,
    @Json(name = "location") val location: StartCoordinates? = null,
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "is_private") val is_private: Boolean? = null,
    @Json(name = "is_joined") val is_joined: Boolean? = null
) : Parcelable {

    /**
     * Holds has_geofence from the fleet_info object. It is null when fleet_info or the key is
     * missing.
     */
    @Parcelize
    data class FleetInfo(
        @Json(name = "has_geofence") val has_geofence: Boolean? = null
    ) : Parcelable
}
