package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Payment part of a ride request: the account the ride will be charged to.
 */
data class Payment(
    @field:Json(name = "payment_account_uuid")
    var payment_account_uuid: String? = null
)
