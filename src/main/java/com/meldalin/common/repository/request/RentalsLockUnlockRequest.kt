/*
 * Moshi-annotated request body carrying coordinates plus ride, rental and vehicle uuids.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Coordinates default to 0.0 and all three uuids to null. Every property is a var, so any field
 * can be set after construction.
 */
data class RentalsLockUnlockRequest(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "ride_uuid")
    var ride_uuid: String? = null,
    @field:Json(name = "rental_uuid")
    var rental_uuid: String? = null,
    @field:Json(name = "vehicle_uuid")
    var vehicle_uuid: String? = null
)
