/*
 * Carries a list of rides and one rental, both typed as RideStartResponse and Parcelable as a
 * whole.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Defaults are an empty list and a fresh RideStartResponse rather than null.
 */
@Parcelize
data class LiveRideData(
    @Json(name = "rides")
    val rides: List<RideStartResponse>? = listOf(),
    @Json(name = "rental")
    var rental: RideStartResponse? = RideStartResponse())
    : Parcelable
