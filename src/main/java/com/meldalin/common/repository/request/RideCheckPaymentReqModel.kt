/*
 * Request body sent to check payment for a ride. It carries coordinates, the ride token and uuid,
 * the vehicle's qr code and uuid, and a nested RideCheckPayment. It can also name a rider pass or
 * a rider promo to apply, and either may stay null.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class RideCheckPaymentReqModel(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "ride_token")
    var ride_token: String? = null,
    @field:Json(name = "ride_uuid")
    var ride_uuid: String? = null,
    @field:Json(name = "qr_code")
    var qr_code: String? = null,
    @field:Json(name = "vehicle_uuid")
    var vehicle_uuid: String? = null,
    @field:Json(name = "payment")
    var payment: RideCheckPayment? = null,
    @field:Json(name = "rider_pass_uuid")
    var rider_pass_uuid: String? = null,
    @field:Json(name = "rider_promo_uuid")
    var rider_promo_uuid: String? = null
)
