/*
 * Keeps the full ticket list from the last load and shows a filtered part of it in the adapter. It
 * also fetches a single ticket's details into ticketDetails for TicketDetailsActivity. getTickets
 * replaces the cached list and then calls showTickets, which filters by the isHistory flag set by
 * the tab handlers. Switching tabs refilters the cache without a new request, and every refilter
 * also updates isEmptyList.
 */
package com.meldalin.android.ui.main.menu.helpcenter.mytickets

import androidx.lifecycle.MutableLiveData
import com.meldalin.android.adapter.MyTicketsAdapter
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.response.GetTicketResponse
import com.meldalin.common.repository.response.TicketsItem
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.DataState
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

/**
 * The rider's tickets, split into active ones and closed ones (history), and one ticket's
 * conversation.
 */
class MyTicketsViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository
) : BaseViewModel(), OnRecyclerViewItemClick<TicketsItem> {

    val actionEvent = SingleLiveEvent<MyTicketsContract>()
    val adapterMyTickets = MyTicketsAdapter(this)
    /**
     * True when the current filter leaves no tickets.
     */
    val isEmptyList = MutableLiveData<Boolean>()
    val ticketDetails = MutableLiveData<DataState<BaseResponseData<GetTicketResponse>>>()
    /**
     * The last loaded tickets, kept unfiltered so either tab can be shown from them.
     */
    private var tickets = listOf<TicketsItem>()
    /**
     * false shows active tickets and true shows closed ones; it starts on active.
     */
    private var isHistory = false

    fun getTickets() {
        collect(remoteRepository.getTickets().safeCall {
            if (it is Result.Success) {
                // A failed load keeps the previous cache. A missing data block or list empties it,
                // which then shows the no-record view.
                tickets = it.data.data?.tickets.orEmpty()
                showTickets()
            }
        })
    }

    fun getTicketDetails(ticketId: String) {
        // Every result, success or not, is wrapped with DataState.of and stored; the observer
        // checks its status.
        collect(remoteRepository.getTicketDetails(ticketId).safeCall { ticketDetails.value = DataState.of(it) })
    }

    private fun showTickets() {
        // A ticket is history only when its status equals "CLOSED" exactly. Any other status,
        // including null or "closed" in lower case, counts as active. For example, statuses OPEN,
        // CLOSED and PENDING give two active tickets and one history ticket.
        val shown = tickets.filter { (it.status == CLOSED) == isHistory }
        adapterMyTickets.setDataList(shown)
        isEmptyList.value = shown.isEmpty()
    }

    fun onBackPressed() = actionEvent.postValue(MyTicketsContract.OnBackEvent)

    fun onActivePressed() {
        isHistory = false
        showTickets()
        // The list is refiltered before the event is posted, so it has already changed when the
        // activity highlights the tab.
        actionEvent.postValue(MyTicketsContract.OnActiveTicketEvent)
    }

    fun onHistoryPressed() {
        isHistory = true
        showTickets()
        actionEvent.postValue(MyTicketsContract.OnHistoryTicketEvent)
    }

    override fun onRecyclerViewItemClick(position: Int, type: ItemClickEnum, data: TicketsItem, isNewPaymentUI: Boolean) {
        // Position and click type are carried in the event along with the item.
        actionEvent.postValue(MyTicketsContract.OnTicketItemClick(position, type, data))
    }

    companion object {
        /**
         * Compared case-sensitively with the ticket's status.
         */
        const val CLOSED = "CLOSED"
    }
}
