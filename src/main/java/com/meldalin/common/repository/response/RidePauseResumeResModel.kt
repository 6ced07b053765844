/*
 * Moshi reads the JSON "ride" object into this Parcelable wrapper, which defaults to an empty
 * RideStartResponse.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RidePauseResumeResModel(
    @Json(name = "ride") val ride: RideStartResponse = RideStartResponse()
) : Parcelable
