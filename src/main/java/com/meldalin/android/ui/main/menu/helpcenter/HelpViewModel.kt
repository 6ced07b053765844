package com.meldalin.android.ui.main.menu.helpcenter

import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

class HelpViewModel @Inject constructor() : BaseViewModel() {

    val actionEvent = SingleLiveEvent<HelpViewContract>()

    fun onBackPressed() = actionEvent.postValue(HelpViewContract.OnBackEvent)

    fun onReportIssue() = actionEvent.postValue(HelpViewContract.OnReportIssue)
}
