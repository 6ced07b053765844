/*
 * Lists the events SocialViewModel sends to the social sign-in screen: the back and info clicks,
 * and for both registration and social login a success, a server failure with its optional error
 * body, or a thrown error.
 */
package com.meldalin.android.ui.sociallogin

import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.repository.response.UserLoginResult
import com.meldalin.common.repository.response.UserRegisterResponse

sealed class SocialViewContract {
    object OnBackEvent : SocialViewContract()
    object OnInfoEvent : SocialViewContract()
    /**
     * otpIntervalTime is taken out of the response's inner data and is null when that data is
     * absent.
     */
    data class OnUserRegisterSuccess(val response: BaseResponseData<UserRegisterResponse>, val otpIntervalTime: Number?) : SocialViewContract()
    data class OnUserRegisterFailure(val errorResponse: ErrorResponse?) : SocialViewContract()
    data class OnUserRegisterError(val throwable: Throwable) : SocialViewContract()
    data class OnSocialLoginSuccess(val response: BaseResponseData<UserLoginResult>, val token: String?) : SocialViewContract()
    data class OnSocialLoginFailure(val errorResponse: ErrorResponse?) : SocialViewContract()
    data class OnSocialLoginError(val throwable: Throwable) : SocialViewContract()
}
