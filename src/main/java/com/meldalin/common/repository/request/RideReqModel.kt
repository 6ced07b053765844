/*
 * Holds the position, a qr_code string and a payment object as a Moshi-mapped request body;
 * coordinates left unset default to 0.0, not null.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class RideReqModel(

        @field:Json(name = "latitude")
        var latitude: Double? = 0.0,

        @field:Json(name = "longitude")
        var longitude: Double? = 0.0,

        @field:Json(name = "qr_code")
        var qr_code: String? = null,

        @field:Json(name = "payment")
        var payment: Payment? = null,

        )
