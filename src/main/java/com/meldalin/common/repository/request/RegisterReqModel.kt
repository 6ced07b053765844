/*
 * Registration request body with the phone number, optional email and referral code, location and
 * OTP flow, serialized by Moshi.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class RegisterReqModel(
    @field:Json(name = "phone_country_code") var phone_country_code: String? = null,
    @field:Json(name = "phone_number") var phone_number: String? = null,
    @Json(name = "referral_code") var referralCode: String? = null,

    @field:Json(name = "longitude")var longitude: Double? = 0.0,
    @field:Json(name = "latitude") var latitude: Double? = 0.0,
    @field:Json(name = "email") var email: String? = null,
    @Json(name = "otp_flow") var otpFlow: String? = null


    )
