/*
 * Moshi-annotated request body pairing the device's latitude and longitude with a payment account
 * uuid and a payment method string.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Coordinates default to 0.0 rather than null, while both identifiers start as null.
 */
data class RemovePaymentCard(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "payment_account_uuid")
    var payment_account_uuid: String? = null,
    @field:Json(name = "payment_method")
    var payment_method: String? = null
)
