/*
 * Wraps the zone list, which is null when the zones key is missing.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetZonesDataResponse(
    @Json(name = "zones") val zones: List<ZonesItem>? = null
) : Parcelable
