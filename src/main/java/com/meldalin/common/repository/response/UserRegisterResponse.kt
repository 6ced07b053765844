/*
 * Registration reply carrying only the OTP interval time, as a Long.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserRegisterResponse(
    @Json(name = "otp_interval_time") val otpIntervalTime: Long? = null
) : Parcelable
