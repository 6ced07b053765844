/*
 * Moshi-annotated request body pairing latitude and longitude with a payment account uuid and a
 * subscription uuid.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Its defaults match the card removal body: zero coordinates and null identifiers.
 */
data class RemoveRidePassSubscription(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "payment_account_uuid")
    var payment_account_uuid: String? = null,
    @field:Json(name = "subscription_uuid")
    var subscription_uuid: String? = null
)
