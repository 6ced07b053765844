/*
 * Envelope whose ride entry carries only the NextAction of a ride payment check.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideCheckPaymentData(
    @Json(name = "ride") val ride: RideCheckPaymentResponse? = null
) : Parcelable
