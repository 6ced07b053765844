/*
 * The vehicle returned for a reservation; same shape as RideReserveCancelData.
 */
package com.meldalin.common.repository.response

import com.squareup.moshi.Json

data class RideReserveResponseData(
    @Json(name = "vehicle") val vehicle: VehiclesItem? = null
)
