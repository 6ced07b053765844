/*
 * Sealed set of events for the tickets screen: back, active and history selections, and a ticket
 * click.
 */
package com.meldalin.android.ui.main.menu.helpcenter.mytickets

import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.response.TicketsItem

sealed class MyTicketsContract {
    object  OnBackEvent : MyTicketsContract()
    /**
     * Carries the position, the ItemClickEnum kind and the TicketsItem itself, so handlers need no
     * lookup.
     */
    data class OnTicketItemClick(val position:Int, val type:ItemClickEnum, val data: TicketsItem):MyTicketsContract()
    object  OnActiveTicketEvent:MyTicketsContract()
    object  OnHistoryTicketEvent : MyTicketsContract()

}
