/*
 * Holds "ride" and "rental" from JSON as the same RideStartResponse type; only rental may be null
 * or reassigned.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideStartData(
    @Json(name = "ride") val ride: RideStartResponse = RideStartResponse(),
    @Json(name = "rental") var rental: RideStartResponse? = RideStartResponse()
) : Parcelable
