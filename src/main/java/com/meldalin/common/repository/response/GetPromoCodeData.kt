package com.meldalin.common.repository.response

import com.squareup.moshi.Json

/** The promo a code or a purchase gave the rider. */
data class GetPromoCodeData(
    @Json(name = "promo") val promo: PurchasedPromosItem? = null
)
