/*
 * Request body for editing the rider's profile. It carries coordinates, name, email, phone country
 * code and number, photo, and the email and SMS subscription flags.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * The subscription flags are Int, not Boolean, so they are written as JSON numbers rather than as
 * true or false.
 */
data class UpdateProfileReqModel(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "full_name")
    var full_name: String? = null,
    @field:Json(name = "email")
    var email: String? = null,
    @field:Json(name = "phone_number")
    var phone_number: String? = null,
    @field:Json(name = "phone_country_code")
    var phone_country_code: String? = null,
    @field:Json(name = "rider_photo")
    var rider_photo: String? = null,
    @field:Json(name = "is_email_subscribed")
    var is_email_subscribed: Int? = null,
    @field:Json(name = "is_sms_subscribed")
    var is_sms_subscribed: Int? = null
)
