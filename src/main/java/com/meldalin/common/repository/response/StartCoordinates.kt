/*
 * A bare coordinate list; VehiclesItem documents its order as longitude, then latitude.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class StartCoordinates(
    @Json(name = "coordinates") val coordinates: List<Double>? = null
) : Parcelable
