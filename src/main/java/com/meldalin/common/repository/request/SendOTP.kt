/*
 * Carries an email with the current position as a Moshi body; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.meldalin.common.repository.request

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class SendOTP(

        @Json(name = "latitude")
        var latitude: Double? = 0.0,

        @Json(name = "longitude")
        var longitude: Double? = 0.0,

        @Json(name = "email")
        var email: String? = null

)
