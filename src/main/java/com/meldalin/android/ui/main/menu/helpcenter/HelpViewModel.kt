/*
 * Loads the ticket types into the help list and turns user actions into HelpViewContract events.
 * HelpAdapter is given this view model as its click listener, so a tapped row arrives in
 * onRecyclerViewItemClick, which posts OnTicketTypeClick for the activity to act on.
 */
package com.meldalin.android.ui.main.menu.helpcenter

import com.meldalin.android.adapter.HelpAdapter
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.response.GetTicketTypesResponse
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

class HelpViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository
) : BaseViewModel(), OnRecyclerViewItemClick<GetTicketTypesResponse.TicketType> {

    val actionEvent = SingleLiveEvent<HelpViewContract>()
    /**
     * Built with this view model as the row-click listener.
     */
    val adapterHelp = HelpAdapter(this)

    /** The help centre's topics are the ticket types a rider can report. */
    fun getTicketTypes() {
        collect(remoteRepository.getTicketTypes().safeCall {
            // Only a success changes the list; failures and errors leave it as it was. A missing
            // data block or list sets an empty list.
            if (it is Result.Success) adapterHelp.setDataList(it.data.data?.ticketTypes.orEmpty())
        })
    }

    fun onBackPressed() = actionEvent.postValue(HelpViewContract.OnBackEvent)

    fun onReportIssue() = actionEvent.postValue(HelpViewContract.OnReportIssue)

    override fun onRecyclerViewItemClick(
        position: Int,
        type: ItemClickEnum,
        data: GetTicketTypesResponse.TicketType,
        isNewPaymentUI: Boolean
    ) {
        // Position, click type and the payment-UI flag are ignored; only the tapped item goes into
        // the event.
        actionEvent.postValue(HelpViewContract.OnTicketTypeClick(data))
    }
}
