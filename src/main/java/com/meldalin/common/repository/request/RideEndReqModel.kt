/*
 * Request body for ending a ride. It carries coordinates, the ride token and uuid, and a parking
 * image name that may stay null.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class RideEndReqModel(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "ride_token")
    var ride_token: String? = null,
    @field:Json(name = "ride_uuid")
    var ride_uuid: String? = null,
    @Json(name = "parking_image_name")
    var parkingImageName: String? = null
)
