/*
 * Posts back and skip taps from the pre-sign-up screen as PreSignUpViewModelEvent values on
 * actionEvent.
 */
package com.meldalin.android.ui.presignup

import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

class PreSignUpViewModel @Inject constructor() : BaseViewModel() {

    val actionEvent = SingleLiveEvent<PreSignUpViewModelEvent>()

    fun onBackPressed() = actionEvent.postValue(PreSignUpViewModelEvent.OnBackEvent)

    fun onSkipEvent() = actionEvent.postValue(PreSignUpViewModelEvent.OnSkipEvent)
}
