package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Asks for the places a ride passed; limit caps the number of addresses returned.
 */
data class RideLocationRequest(
    @field:Json(name = "latitude")
    var latitude: Double? = null,
    @field:Json(name = "longitude")
    var longitude: Double? = null,
    @field:Json(name = "uuid")
    var uuid: String? = null,
    @field:Json(name = "limit")
    var limit: Int? = null,
    @Json(name = "fleet_uuid")
    var fleetUuid: String? = null
)
