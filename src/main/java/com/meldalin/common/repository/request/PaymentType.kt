package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Payment part of a deposit or top-up. type is a PaymentMethodType value, or the lower-cased
 * Primer gateway name; binNumber is the CHECKOUT source id.
 */
data class PaymentType(
    @field:Json(name = "payment_account_uuid")
    var payment_account_uuid: String? = null,
    @field:Json(name = "type")
    var type: String? = null,
    @Json(name = "payment_method_id")
    var paymentMethodId: String? = null,
    @field:Json(name = "cvv")
    var cvv: String? = null,
    @Json(name = "bin")
    var binNumber: String? = null
)
