/*
 * Events from ReportBikeIssueViewModel to its screen: four taps as objects, plus the ticket type
 * load, whose DataState wraps the response whether the load succeeded or not.
 */
package com.meldalin.android.ui.main.menu.reportbikeissue

import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.repository.response.GetTicketTypesResponse
import com.meldalin.common.utility.DataState

sealed class ReportBikeIssueViewContract {
    object OnBackEvent : ReportBikeIssueViewContract()
    object OnCloseClickEvent : ReportBikeIssueViewContract()
    object OnReportIssue : ReportBikeIssueViewContract()
    object OnAddPhotoEvent : ReportBikeIssueViewContract()
    data class OnAddTicketTypes(val state: DataState<BaseResponseData<GetTicketTypesResponse>>) : ReportBikeIssueViewContract()
}
