/*
 * Moshi request body for adding money to a wallet, carrying device coordinates, the amount, a
 * bonus amount, a payment type and a fleet UUID.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class WalletAddMoneyReqModel(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,

    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,

    @field:Json(name = "amount")
    var amount: Double? = 0.0,

    @Json(name = "bonus_amount")
    var bonusAmount: Double? = 0.0,

    @field:Json(name = "payment")
    var payment: PaymentType? = null,

    @Json(name = "fleet_uuid")
    var fleetUuid: String? = null

)
