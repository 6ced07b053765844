/*
 * Login request body. It carries coordinates, a phone country code and number or an email, an otp,
 * and the device id and device token.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Every identity field is nullable, so a caller fills in only the fields its login step needs.
 */
data class LoginReqModel(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "phone_country_code")
    var phone_country_code: String? = null,
    @field:Json(name = "phone_number")
    var phone_number: String? = null,
    @field:Json(name = "email")
    var email: String? = null,
    @field:Json(name = "otp")
    var otp: String? = null,
    @field:Json(name = "device_id")
    var device_id: String? = null,
    @field:Json(name = "device_token")
    var device_token: String? = null
)
