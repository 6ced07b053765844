/*
 * Wraps a single vehicle in VehiclesItem form.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleData(
    @Json(name = "vehicle") val vehicle: VehiclesItem? = null
) : Parcelable
