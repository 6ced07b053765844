/*
 * The vehicle returned when a reservation is cancelled; not Parcelable.
 */
package com.meldalin.common.repository.response

import com.squareup.moshi.Json

data class RideReserveCancelData(
    @Json(name = "vehicle") val vehicle: VehiclesItem? = null
)
