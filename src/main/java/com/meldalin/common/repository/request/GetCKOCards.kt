/*
 * Request body for listing stored cards: coordinates plus a nested payment object.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Body of the wallet, CKO and Primer card lists.
 */
data class GetCKOCards(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "payment")
    var payment: CKOGetCardsPayment? = null
) {
    /**
     * Sent under the payment key, so the account uuid sits one level below the coordinates.
     */
    data class CKOGetCardsPayment(
        @field:Json(name = "payment_account_uuid")
        var payment_account_uuid: String? = null
    )
}
