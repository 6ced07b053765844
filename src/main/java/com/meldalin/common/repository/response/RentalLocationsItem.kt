/*
 * A rental location: its own uuid, a fleet uuid, a printable address and coordinates in
 * StartCoordinates form, all optional.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RentalLocationsItem(
    @Json(name = "location_uuid") val locationUuid: String? = null,
    @Json(name = "fleet_uuid") val fleetUuid: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "coordinates") val coordinates: StartCoordinates? = null
) : Parcelable
