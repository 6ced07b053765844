/*
 * Wraps the rider's profile, read from the rider_details key as a Rider.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetProfileData(
    @Json(name = "rider_details") val riderDetails: Rider? = null
) : Parcelable
