package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeofencesItem(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "location") val location: Location? = null
) : Parcelable {
    /**
     * A GeoJSON polygon: coordinates holds the rings, each a list of [longitude, latitude] points.
     */
    @Parcelize
    data class Location(
        @Json(name = "type") val type: String? = null,
        @Json(name = "coordinates") val coordinates: List<List<List<Double>>>? = null
    ) : Parcelable
}
