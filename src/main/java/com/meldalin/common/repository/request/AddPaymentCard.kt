/*
 * Request body for adding a payment card, which Moshi serializes under snake_case keys.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Unset coordinates default to 0.0 rather than null, so they are still written as numbers.
 */
data class AddPaymentCard(

    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "payment_account_uuid")
    var payment_account_uuid: String? = null,

    @Json(name = "fleet_uuid")
    var fleetUuid: String? = null
)
