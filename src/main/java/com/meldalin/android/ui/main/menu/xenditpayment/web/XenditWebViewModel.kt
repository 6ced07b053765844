/*
 * Turns the app bar's back tap into an OnBackEvent, which the Xendit web view activity observes
 * and finishes on.
 */
package com.meldalin.android.ui.main.menu.xenditpayment.web

import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

class XenditWebViewModel @Inject constructor() : BaseViewModel() {

    val actionEvent = SingleLiveEvent<XenditWebViewContract>()

    fun onBackPressed() = actionEvent.postValue(XenditWebViewContract.OnBackEvent)
}
