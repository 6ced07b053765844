// Stand-in for the backend service: support ticket types, tickets and their conversation.
package com.meldalin.backend

import com.meldalin.common.repository.request.CreateTicketReqModel
import com.meldalin.common.repository.response.CreateTicketResponse
import com.meldalin.common.repository.response.GetTicketResponse
import com.meldalin.common.repository.response.GetTicketTypesResponse
import com.meldalin.common.repository.response.GetTicketsResponse
import com.meldalin.common.repository.response.TicketsItem

class Ticket(val uuid: String, val number: Int, val account: Account, val typeId: String, val description: String, val createdAt: Long) {
    var qrCode: String? = null
    var rideUuid: String? = null
    var attachment: String? = null
    var status = "OPEN"
    val messages = mutableListOf<Triple<String, String, Long>>()
}

internal fun BackendStandIn.seedSupport() {
    ticketTypes += listOf("Damaged vehicle", "Vehicle won't unlock", "Billing question", "Parking", "Other").map { newId() to it }
}

private fun BackendStandIn.ticketOf(t: Ticket) = obj(TicketsItem(uuid = t.uuid),
    "ticket_number" to t.number, "ticket_type_id" to t.typeId, "ticket_type" to ticketTypes.firstOrNull { it.first == t.typeId }?.second,
    "description" to t.description, "qr_code" to t.qrCode, "ride_uuid" to t.rideUuid, "status" to t.status, "created_at" to t.createdAt,
    "attachments" to t.attachment?.let { fileUrl("support/${t.account.uuid}/$it") }
)

internal fun BackendStandIn.supportRoutes() {
    route("GET", "user/keeprstorage/support/ticket-types", needsRider = false) { _ ->
        Reply(GetTicketTypesResponse(ticketTypes = ticketTypes.map { GetTicketTypesResponse.TicketType(typeUUID = it.first, typeName = it.second) }))
    }
    route("POST", "user/keeprstorage/support/ticket/create") { c ->
        val r = c.body<CreateTicketReqModel>()
        val type = ticketTypes.firstOrNull { it.first == r.ticket_type_id } ?: throw Fail(400, "Choose an issue type")
        if (r.description.isNullOrBlank()) throw Fail(400, "Describe the issue")
        if (!r.qr_code.isNullOrBlank() && bikes.none { it.qr.equals(r.qr_code, true) }) throw Fail(404, "Vehicle not found")
        if (!r.rideUuid.isNullOrBlank() && trips.none { it.uuid == r.rideUuid && it.account === c.rider }) throw Fail(404, "Ride not found")
        val t = Ticket(newId(), tickets.size + 1001, c.rider, type.first, r.description!!.trim(), now()).apply {
            qrCode = r.qr_code?.takeIf { it.isNotBlank() }
            rideUuid = r.rideUuid?.takeIf { it.isNotBlank() }
            attachment = r.attachments?.takeIf { it.isNotBlank() }
            messages += Triple("rider", description, createdAt)
            messages += Triple("support", "We received your ticket #$number about \"${type.second}\" and will answer soon.", createdAt)
        }
        tickets += t
        Reply(obj(CreateTicketResponse(), "uuid" to t.uuid, "ticket_number" to t.number), "Ticket #${t.number} created")
    }
    route("GET", "user/keeprstorage/support/tickets") { c ->
        Reply(obj(GetTicketsResponse(), "tickets" to tickets.filter { it.account === c.rider }.sortedByDescending { it.createdAt }.map { ticketOf(it) }))
    }
    route("GET", "user/keeprstorage/support/ticket/{id}") { c ->
        val t = tickets.firstOrNull { it.account === c.rider && (it.uuid == c.params["id"] || it.number.toString() == c.params["id"]) }
            ?: throw Fail(404, "Ticket not found")
        Reply(obj(GetTicketResponse(), "ticket" to ticketOf(t), "messages" to t.messages.map { mapOf("sender" to it.first, "message" to it.second, "created_at" to it.third) }))
    }
}
