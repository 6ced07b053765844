/*
 * Wraps the station list, which is null when the stations key is missing.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetStationDataResponse(
    @Json(name = "stations") val stations: List<StationsItem>? = null
) : Parcelable
