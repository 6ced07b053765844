/*
 * List of fleets. Both the list and its entries are nullable, so callers must check each one.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class FleetResultResponse(
    @Json(name = "fleets") val fleets: List<FleetsItem?>? = null
) : Parcelable
