/*
 * Carries a ride request reply from JSON as a Parcelable.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Defaults are null for ride and fleetUuid, 0 for nextAttemptAt, and an empty RideStartResponse
 * for rental, which is mutable.
 */
@Parcelize
data class RideRequestResponseModel(
        @Json(name = "ride") val ride: Ride? = null,
        @Json(name = "next_attempt_at") val nextAttemptAt: Long? = 0,
        @Json(name = "fleet_uuid") val fleetUuid: String? = null,
        @Json(name = "rental") var rental: RideStartResponse? = RideStartResponse()
) : Parcelable
