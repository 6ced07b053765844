/*
 * Response naming a parking spot and its coordinates as StartCoordinates. Both are null when
 * absent.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckRiderGeofenceResponse(
    @Json(name = "parking_spot_name") val parkingSpotName: String? = null,
    @Json(name = "parking_spot_coordinates") val parkingSpotCoordinates: StartCoordinates? = null
) : Parcelable
