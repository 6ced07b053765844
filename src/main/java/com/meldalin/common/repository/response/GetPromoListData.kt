package com.meldalin.common.repository.response

import com.squareup.moshi.Json

/** The promos the rider holds, used ones included. */
data class GetPromoListData(
    @Json(name = "promos") val promos: List<PurchasedPromosItem>? = null
)
