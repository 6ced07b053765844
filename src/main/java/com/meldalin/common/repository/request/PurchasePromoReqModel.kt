/*
 * Request body for buying a promo: coordinates, the promo uuid and a RidePassPayment naming the
 * account and method to charge.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class PurchasePromoReqModel(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "promo_uuid")
    var promo_uuid: String? = null,
    @field:Json(name = "payment")
    var payment: RidePassPayment? = null
)
