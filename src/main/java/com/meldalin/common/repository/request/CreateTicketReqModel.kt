/*
 * Request body for raising a ticket. It carries coordinates, a ticket type id, an optional ride
 * uuid, a description, a qr code and attachments. Attachments travel as one string, not as a list,
 * so several attachments must be packed into that string.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

data class CreateTicketReqModel(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "ticket_type_id")
    var ticket_type_id: String? = null,
    @Json(name = "ride_uuid")
    var rideUuid: String? = null,
    @field:Json(name = "description")
    var description: String? = null,
    @field:Json(name = "qr_code")
    var qr_code: String? = null,
    @field:Json(name = "attachments")
    var attachments: String? = null
)
