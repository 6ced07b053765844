package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Payment part of a ride check or start; payment_method is a PaymentMethodType value.
 */
data class RideCheckPayment(
    @field:Json(name = "payment_account_uuid")
    var payment_account_uuid: String? = null,
    @field:Json(name = "payment_method")
    var payment_method: String? = null,
    @field:Json(name = "payment_method_id")
    var payment_method_id: String? = null,
    @field:Json(name = "cvv")
    var cvv: String? = null,
    @field:Json(name = "bin")
    var bin: String? = null
)
