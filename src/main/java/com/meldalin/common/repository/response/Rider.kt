/*
 * The rider profile that UserLoginResult carries, including the auth token. Verification and
 * subscription flags are Ints rather than Booleans, and the country code is kept apart from the
 * phone number.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Rider(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "full_name") val fullName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "country_code") val countryCode: String? = null,
    @Json(name = "photo") val photo: String? = null,
    @Json(name = "token") val token: String? = null,
    @Json(name = "is_email_verified") val isEmailVerified: Int? = null,
    @Json(name = "is_mobile_verified") val isMobileVerified: Int? = null,
    @Json(name = "is_email_subscribed") val isEmailSubscribed: Int? = null,
    @Json(name = "is_sms_subscribed") val isSmsSubscribed: Int? = null
) : Parcelable
