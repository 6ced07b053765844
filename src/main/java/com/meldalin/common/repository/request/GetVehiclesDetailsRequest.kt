/*
 * Request body for one vehicle's details. It carries a qr code and a vehicle uuid, and either may
 * be left null.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class GetVehiclesDetailsRequest(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @Json(name = "qr_code")
    var qrCode: String? = null,
    @Json(name = "vehicle_uuid")
    var vehicleUuid: String? = null
)
