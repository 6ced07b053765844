/*
 * A ticket with its uuid, number, type, description, status and creation time as a Long. Type and
 * status are plain strings, not enums.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketsItem(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "ticket_number") val ticketNumber: Int? = null,
    @Json(name = "ticket_type") val ticketType: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "created_at") val createdAt: Long? = null
) : Parcelable
