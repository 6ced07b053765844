/*
 * Moshi request body for email verification, carrying device coordinates, an email and a phone
 * country code and number; unset coordinates default to 0.0.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class VerifyEmailRequest(

    @Json(name = "longitude") var longitude: Double? = 0.0,

    @Json(name = "latitude") var latitude: Double? = 0.0,

    @Json(name = "email") var email: String? = null,

    @Json(name = "phone_country_code") var phone_country_code: String? = null,

    @Json(name = "phone_number") var phone_number: String? = null
)
