/*
 * Turns button presses and switch changes into AccountSettingViewContract events on one
 * actionEvent. Presses post their event at once. Subscription updates and account deletion go
 * through RemoteRepository, and each Result that safeCall hands back becomes one success or
 * failure event.
 */
package com.meldalin.android.ui.accountsetting

import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.CommonRequest
import com.meldalin.common.repository.request.UpdateProfileReqModel
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

class AccountSettingViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    val actionEvent = SingleLiveEvent<AccountSettingViewContract>()

    /** SMS (isSms) or email news subscription on or off. */
    fun updateSubscription(isSms: Boolean, isSubscribed: Boolean) {
        // The request carries 1 or 0 rather than a boolean, matching the == 1 check the screen
        // uses.
        val value = if (isSubscribed) 1 else 0
        // Only the changed field is passed, so an SMS toggle names only is_sms_subscribed and an
        // email toggle only is_email_subscribed.
        val request = if (isSms) UpdateProfileReqModel(is_sms_subscribed = value) else UpdateProfileReqModel(is_email_subscribed = value)
        collect(remoteRepository.updateProfile(request).safeCall {
            // Failure and Error both become OnUpdateProfileFailure, carrying the server's message
            // or the exception's message; isSms picks the switch that shows it.
            actionEvent.value = when (it) {
                is Result.Success -> AccountSettingViewContract.OnUpdateProfileSuccess(it.data.data?.riderDetails)
                is Result.Failure -> AccountSettingViewContract.OnUpdateProfileFailure(it.errorModel?.message, isSms)
                is Result.Error -> AccountSettingViewContract.OnUpdateProfileFailure(it.throwable.message, isSms)
            }
        })
    }

    fun deleteAccount() {
        // A CommonRequest with no arguments is all the request carries. Failure and Error both map
        // to OnDeleteAccountFailure.
        collect(remoteRepository.profileDelete(CommonRequest()).safeCall {
            actionEvent.value = when (it) {
                is Result.Success -> AccountSettingViewContract.OnDeleteAccountSuccess
                is Result.Failure -> AccountSettingViewContract.OnDeleteAccountFailure(it.errorModel?.message)
                is Result.Error -> AccountSettingViewContract.OnDeleteAccountFailure(it.throwable.message)
            }
        })
    }

    /**
     * postValue can be called from any thread, and observers receive the event on the main thread.
     */
    fun onBackPressed() = actionEvent.postValue(AccountSettingViewContract.OnBackEvent)

    fun onLogoutPressed() = actionEvent.postValue(AccountSettingViewContract.OnLogoutEvent)

    fun onDeleteMyAccountPressed() = actionEvent.postValue(AccountSettingViewContract.OnDeleteMyAccountEvent)
}
