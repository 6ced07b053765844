/*
 * Turns the forgot-password screen's back and log-in clicks into one-shot events on actionEvent,
 * which the screen observes.
 */
package com.meldalin.android.ui.forgotpassword

import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

class ForgotPasswordViewModel @Inject constructor() : BaseViewModel() {

    val actionEvent = SingleLiveEvent<ForgotPasswordViewContract>()

    fun onBackPressed() = actionEvent.postValue(ForgotPasswordViewContract.OnBackEvent)

    fun onLogIn() = actionEvent.postValue(ForgotPasswordViewContract.OnLogInEvent)
}

/**
 * The two events this view model posts; neither carries data.
 */
sealed class ForgotPasswordViewContract {
    object OnBackEvent : ForgotPasswordViewContract()
    object OnLogInEvent : ForgotPasswordViewContract()
}
