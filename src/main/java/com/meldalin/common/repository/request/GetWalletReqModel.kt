/*
 * Request body for fetching a wallet, carrying the caller's coordinates (defaulting to 0.0) and an
 * optional fleet identifier.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class GetWalletReqModel(

    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @Json(name = "fleet_uuid")
    var fleetUuid: String? = null
)
