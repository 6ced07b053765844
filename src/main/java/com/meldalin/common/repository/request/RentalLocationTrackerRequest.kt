/*
 * Moshi-annotated request body sending current coordinates, a ride uuid and a list of
 * LocationsItem entries.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Unlike the other bodies, coordinates default to null, while ride_uuid defaults to an empty
 * string and locations to an empty list.
 */
data class RentalLocationTrackerRequest(
    @Json(name = "latitude")
    var latitude: Double? = null,
    @Json(name = "longitude")
    var longitude: Double? = null,
    @Json(name = "ride_uuid")
    var ride_uuid: String? = "",
    @Json(name = "locations")
    var locations: List<LocationsItem>? = listOf()
)
