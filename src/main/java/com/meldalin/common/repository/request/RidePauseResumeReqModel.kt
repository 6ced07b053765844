/*
 * Carries the current position together with ride, rental and vehicle identifiers as a
 * Moshi-mapped body; the identifiers default to null and the coordinates to 0.0.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class RidePauseResumeReqModel(

        @field:Json(name = "latitude")
        var latitude: Double? = 0.0,

        @field:Json(name = "longitude")
        var longitude: Double? = 0.0,

        @field:Json(name = "ride_uuid")
        var ride_uuid: String? = null,

        @field:Json(name = "rental_uuid")
        var rental_uuid: String? = null,

        @field:Json(name = "vehicle_uuid")
        var vehicle_uuid: String? = null,

        )
