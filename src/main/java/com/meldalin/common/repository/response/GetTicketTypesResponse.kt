/*
 * Parcelable wrapper of the ticket type list, where each entry has a uuid and a display name.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * The kinds of support ticket a rider can raise.
 */
@Parcelize
data class GetTicketTypesResponse(
    @Json(name = "ticket_types") val ticketTypes: List<TicketType>? = null
) : Parcelable {

    /**
     * A ticket type's uuid and name. Both are null when the server omits them.
     */
    @Parcelize
    data class TicketType(
        @Json(name = "type_uuid") val typeUUID: String? = null,
        @Json(name = "type_name") val typeName: String? = null
    ) : Parcelable
}
