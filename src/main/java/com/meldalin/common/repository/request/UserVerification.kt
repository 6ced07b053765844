/*
 * Sends only the current position, with each coordinate defaulting to 0.0, as a Moshi-mapped body.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class UserVerification(

        @field:Json(name = "latitude")
        var latitude: Double? = 0.0,

        @field:Json(name = "longitude")
        var longitude: Double? = 0.0

)
