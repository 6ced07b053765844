/*
 * Maps the upper-case MESSAGING and SMS JSON keys onto two nullable strings that default to null.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpFlow(
    @Json(name = "MESSAGING")
    val messaging: String? = null,
    @Json(name = "SMS")
    val sms: String? = null
) : Parcelable
