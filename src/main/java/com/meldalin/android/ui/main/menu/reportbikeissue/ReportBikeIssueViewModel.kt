/*
 * Loads the ticket types for reporting an issue and sends a new help ticket, reporting each
 * outcome to the screen. Ticket types arrive as an OnAddTicketTypes event and, on success, also
 * replace issueArrayList. The create ticket result goes to the callCreateTicketRequest LiveData
 * instead of actionEvent. Taps are posted to actionEvent.
 */
package com.meldalin.android.ui.main.menu.reportbikeissue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.CreateTicketReqModel
import com.meldalin.common.repository.response.CreateTicketResponse
import com.meldalin.common.repository.response.GetTicketTypesResponse
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.DataState
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

class ReportBikeIssueViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    val actionEvent = SingleLiveEvent<ReportBikeIssueViewContract>()
    /**
     * Replaced with a new list, not filled in place, so a reference taken before a load keeps the
     * old items.
     */
    var issueArrayList = ArrayList<GetTicketTypesResponse.TicketType>()

    private val createTicketRequest = MutableLiveData<DataState<BaseResponseData<CreateTicketResponse>>>()
    /**
     * Read-only view of createTicketRequest; only createHelpTicket writes it.
     */
    val callCreateTicketRequest: LiveData<DataState<BaseResponseData<CreateTicketResponse>>> = createTicketRequest

    /** The issue types for the chips; issueArrayList holds them once they arrive. */
    fun getTicketTypes() {
        collect(remoteRepository.getTicketTypes().safeCall {
            // Set before the event goes out, so observers of OnAddTicketTypes already see the new
            // list. A failed load keeps the old list and still sends the event.
            if (it is Result.Success) issueArrayList = ArrayList(it.data.data?.ticketTypes.orEmpty())
            actionEvent.value = ReportBikeIssueViewContract.OnAddTicketTypes(DataState.of(it))
        })
    }

    fun createHelpTicket(request: CreateTicketReqModel) {
        collect(remoteRepository.createTicket(request).safeCall { createTicketRequest.value = DataState.of(it) })
    }

    fun onBackPressed() = actionEvent.postValue(ReportBikeIssueViewContract.OnBackEvent)

    fun onAddPhotoEvent() = actionEvent.postValue(ReportBikeIssueViewContract.OnAddPhotoEvent)

    fun onReportIssue() = actionEvent.postValue(ReportBikeIssueViewContract.OnReportIssue)
}
