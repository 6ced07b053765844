package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Payment part of a ride pass purchase or subscription update.
 */
data class RidePassPayment(
    @field:Json(name = "payment_account_uuid")
    var payment_account_uuid: String? = null,
    @field:Json(name = "type")
    var type: String? = null,
    @field:Json(name = "payment_method_id")
    var payment_method_id: String? = null,
    @field:Json(name = "cvv")
    var cvv: String? = null,
    @field:Json(name = "source_id")
    var source_id: String? = null
)
