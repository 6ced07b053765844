/*
 * Request body rating a ride with coordinates, the ride uuid and an integer rating. Nothing here
 * limits the rating's range.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class RideFeedbackRequest(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "ride_uuid")
    var ride_uuid: String? = null,
    @field:Json(name = "rating")
    var rating: Int? = null
)
