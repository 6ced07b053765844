/*
 * Holds just the NextAction; callers reach it through RideCheckPaymentData.ride.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideCheckPaymentResponse(
    @Json(name = "next_action") val nextAction: NextAction? = null
) : Parcelable
