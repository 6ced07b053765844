/*
 * Every event the account settings view model emits: three button presses, plus the success and
 * failure of profile updates and of account deletion. Failures carry a nullable message, and
 * profile failures also tell whether the SMS or email switch failed.
 */
package com.meldalin.android.ui.accountsetting

import com.meldalin.common.repository.response.Rider

sealed class AccountSettingViewContract {
    object OnBackEvent : AccountSettingViewContract()
    object OnLogoutEvent : AccountSettingViewContract()
    object OnDeleteMyAccountEvent : AccountSettingViewContract()
    object OnDeleteAccountSuccess : AccountSettingViewContract()
    data class OnDeleteAccountFailure(val message: String?) : AccountSettingViewContract()
    data class OnUpdateProfileSuccess(val rider: Rider?) : AccountSettingViewContract()
    data class OnUpdateProfileFailure(val message: String?, val isSms: Boolean) : AccountSettingViewContract()
}
