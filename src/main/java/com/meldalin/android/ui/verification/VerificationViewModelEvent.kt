/*
 * Lists what VerificationViewModel reports through actionEvent: the back click, and for checking
 * an email code and for resending it a success, a server failure with its optional error body, or
 * a thrown error.
 */
package com.meldalin.android.ui.verification

import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.repository.response.EmailVerificationData

sealed class VerificationViewModelEvent {
    object OnBackEvent : VerificationViewModelEvent()
    object OnVerifyEmailOTPSuccess : VerificationViewModelEvent()
    data class OnVerifyEmailOTPError(val throwable: Throwable) : VerificationViewModelEvent()
    data class OnVerifyEmailOTPFailure(val errorResponse: ErrorResponse?) : VerificationViewModelEvent()
    data class OnReSendOTPSuccess(val response: BaseResponseData<EmailVerificationData>) : VerificationViewModelEvent()
    data class OnReSendOTPError(val throwable: Throwable) : VerificationViewModelEvent()
    data class OnReSendOTPFailure(val errorResponse: ErrorResponse?) : VerificationViewModelEvent()
}
