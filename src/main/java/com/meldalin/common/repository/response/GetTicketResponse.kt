/*
 * Pairs one ticket with its list of messages. Unlike the ticket list response, this class is not
 * Parcelable.
 */
package com.meldalin.common.repository.response

import com.squareup.moshi.Json

/**
 * One ticket with its conversation, oldest message first.
 */
data class GetTicketResponse(
    @Json(name = "ticket") val ticket: TicketsItem? = null,
    @Json(name = "messages") val messages: List<Message>? = null
) {
    /**
     * One message: who sent it, its text, and its creation time as a Long.
     */
    data class Message(
        @Json(name = "sender") val sender: String? = null,
        @Json(name = "message") val message: String? = null,
        @Json(name = "created_at") val createdAt: Long? = null
    )
}
