/*
 * Wraps the vehicle list from the response. It is null when the vehicles key is missing.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetVehiclesDataResponse(
    @Json(name = "vehicles") val vehicles: List<VehiclesItem>? = null
) : Parcelable
