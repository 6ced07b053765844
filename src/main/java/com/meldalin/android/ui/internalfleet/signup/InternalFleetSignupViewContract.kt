/*
 * Sealed set of events for the internal fleet signup screen: two payload-free actions and three
 * outcomes of a user registration call, so a when over this type can be exhaustive.
 */
package com.meldalin.android.ui.internalfleet.signup

import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.repository.response.UserRegisterResponse

sealed class InternalFleetSignupViewContract {
    object OnBackEvent : InternalFleetSignupViewContract()
    object OnPrefixTextEvent : InternalFleetSignupViewContract()
    data class UserRegistrationOnSuccess(val data: BaseResponseData<UserRegisterResponse>?) :
        InternalFleetSignupViewContract()

    /**
     * The error outcome wraps a Throwable, while the failure outcome below carries a possibly null
     * ErrorResponse model instead.
     */
    data class UserRegistrationOnError(val throwable: Throwable) :
        InternalFleetSignupViewContract()

    data class UserRegistrationOnFailure(val errorResponse: ErrorResponse?) :
        InternalFleetSignupViewContract()

}
