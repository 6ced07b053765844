package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * One tracked position; timestamp is epoch seconds.
 */
data class LocationsItem(
    @field:Json(name = "latitude")
    var latitude: Double? = null,
    @field:Json(name = "longitude")
    var longitude: Double? = null,
    @field:Json(name = "timestamp")
    var timestamp: Long? = null
)
