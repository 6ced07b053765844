/*
 * A location lookup: a top-level geofence name and full address, plus a list of geofence addresses
 * whose entries may each be null.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideLocationResponse(
    @Json(name = "address") val address: List<Address?>? = null,
    @Json(name = "geofence_name") val geofenceName: String? = null,
    @Json(name = "full_address") val fullAddress: String? = null
) : Parcelable {

    /**
     * Unlike StartCoordinates, latitude and longitude come here as two separately named doubles.
     */
    @Parcelize
    data class Address(
        @Json(name = "geofence_name") val geofenceName: String? = null,
        @Json(name = "geofence_street") val geofenceStreet: String? = null,
        @Json(name = "geofence_city") val geofenceCity: String? = null,
        @Json(name = "geofence_lat") val geofenceLat: Double? = null,
        @Json(name = "geofence_lng") val geofenceLng: Double? = null
    ) : Parcelable
}
