/*
 * Request body for a card list: coordinates plus a nested payment object naming the payment
 * account.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class GetXenditCards(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "payment")
    var payment: XenditCardsPayment? = null
) {
    /**
     * Serialized under the payment key, one level below the coordinates.
     */
    data class XenditCardsPayment(
        @field:Json(name = "payment_account_uuid")
        var payment_account_uuid: String? = null
    )
}
