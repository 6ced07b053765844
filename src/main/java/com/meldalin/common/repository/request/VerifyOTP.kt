/*
 * Moshi request body that submits an OTP for an email, with device coordinates that default to 0.0
 * when unset.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class VerifyOTP(

    @Json(name = "latitude") var latitude: Double? = 0.0,
    @Json(name = "longitude") var longitude: Double? = 0.0,
    @Json(name = "email") var email: String? = null,
    @Json(name = "otp") var otp: String? = null

)
