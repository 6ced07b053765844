/*
 * Wraps the offers list of a promo response; unlike its items, it is not Parcelable.
 */
package com.meldalin.common.repository.response

import com.squareup.moshi.Json

data class PromoOffersData(
    @Json(name = "offers") val offers: List<PromoOffersItem>? = null
)
