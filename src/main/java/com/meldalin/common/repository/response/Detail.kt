/*
 * Ride detail holding the ride uuid, creation, start and end timestamps, distance and a start time
 * type. startTimetype is a var, so callers may replace it after decoding; every other field is
 * fixed.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Detail(
    @Json(name = "ride_uuid") val rideUuid: String? = null,
    @Json(name = "created_at") val createdAt: Long? = null,
    @Json(name = "start_timetype") var startTimetype: String? = null,
    @Json(name = "distance") val distance: Double? = null,
    @Json(name = "start_timestamp") val startTimestamp: Long? = null,
    @Json(name = "end_timestamp") val endTimestamp: Long? = null
) : Parcelable
