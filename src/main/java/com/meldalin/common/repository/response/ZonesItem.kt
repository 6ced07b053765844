/*
 * A named zone with a description; its location reuses the Location type nested in GeofencesItem.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZonesItem(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "location") val location: GeofencesItem.Location? = null
) : Parcelable
