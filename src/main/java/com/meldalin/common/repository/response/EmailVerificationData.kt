/*
 * Parcelable response carrying only the email verify interval time, which is null when absent.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailVerificationData(
    @Json(name = "verify_interval_time") val verifyIntervalTime: Long? = null
) : Parcelable
