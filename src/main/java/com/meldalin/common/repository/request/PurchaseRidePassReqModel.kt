/*
 * Request body for buying a ride pass. It carries coordinates, the pass uuid, an is_extend flag,
 * and a RidePassPayment that describes how the pass is paid.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class PurchaseRidePassReqModel(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "pass_uuid")
    var pass_uuid: String? = null,
    @field:Json(name = "is_extend")
    var is_extend: Boolean? = null,
    @field:Json(name = "payment")
    var payment: RidePassPayment? = null
)
