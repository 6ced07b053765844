/*
 * Request body that looks up a promo by the entered code, together with coordinates.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class GetPromoByCodeReqModel(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "code")
    var code: String? = null
)
