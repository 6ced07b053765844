/*
 * Request body for reporting position during a ride or rental, carrying the current point plus a
 * batch of tracked locations.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class LocationTrackerRequest(
    @Json(name = "latitude") var latitude: Double? = null,
    @Json(name = "longitude") var longitude: Double? = null,
    @Json(name = "ride_token") var rideToken: String? = "",
    @Json(name = "rental_uuid") var rentalUuid: String? = "",
    @Json(name = "vehicle_uuid") var vehicleUuid: String? = "",
    @Json(name = "locations") var locations: List<LocationsItem>? = emptyList(),
    var isRental: Boolean = false
)
