/*
 * Events that HelpViewModel posts and the help screens observe: leaving, opening the tickets list,
 * and a tapped ticket type carried in full.
 */
package com.meldalin.android.ui.main.menu.helpcenter

import com.meldalin.common.repository.response.GetTicketTypesResponse

sealed class HelpViewContract {
    object OnBackEvent : HelpViewContract()
    object OnReportIssue : HelpViewContract()
    data class OnTicketTypeClick(val ticketType: GetTicketTypesResponse.TicketType) : HelpViewContract()
}
