/*
 * Lists what the edit-profile screen is told by its view model: five taps that carry no data, and
 * the results of the send-code and update-profile calls. Each call answers with exactly one of
 * three events. Success carries the server's response, Failure its error body (possibly null), and
 * Error the thrown exception.
 */
package com.meldalin.android.ui.editprofile

import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.repository.response.EmailVerificationData
import com.meldalin.common.repository.response.GetProfileData

sealed class EditProfileViewContract {
    object OnBackEvent : EditProfileViewContract()
    object OnPrefixTextEvent : EditProfileViewContract()
    object OnResendEmail : EditProfileViewContract()
    object OnChangeProfile : EditProfileViewContract()
    object OnChangePassword : EditProfileViewContract()
    data class OnSendOTPSuccess(val response: BaseResponseData<EmailVerificationData>) : EditProfileViewContract()
    data class OnSendOTPFailure(val errorResponse: ErrorResponse?) : EditProfileViewContract()
    data class OnSendOTPError(val throwable: Throwable) : EditProfileViewContract()
    data class OnUpdateProfileSuccess(val response: BaseResponseData<GetProfileData>) : EditProfileViewContract()
    data class OnUpdateProfileFailure(val errorResponse: ErrorResponse?) : EditProfileViewContract()
    data class OnUpdateProfileError(val throwable: Throwable) : EditProfileViewContract()
}
