/*
 * Wraps the list under the geofences key, which is null when that key is missing.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetGeofencesResponse(
    @Json(name = "geofences") val geofences: List<GeofencesItem>? = null
) : Parcelable
