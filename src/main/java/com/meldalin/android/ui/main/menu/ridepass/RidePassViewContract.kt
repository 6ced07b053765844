/*
 * Lists the events the ride pass screen can receive: taps as objects, the tapped plan, and one
 * success, failure and error case each for the pass list, purchase, subscription removal,
 * retrieval, payment method update and minute refund. Failures carry the server's ErrorResponse
 * and errors carry the thrown exception. The success cases carry different things: the list
 * success holds only the payload, the purchase success the nullable whole body, the subscription
 * successes the whole body, and the refund success nothing.
 */
package com.meldalin.android.ui.main.menu.ridepass

import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.repository.response.CommonSuccessResponse
import com.meldalin.common.repository.response.PassesItem
import com.meldalin.common.repository.response.RidePassListResponse
import com.meldalin.common.repository.response.RidePassPurchaseResponse
import com.meldalin.common.repository.response.RidePassRetrieveSubscriptionResponse

sealed class RidePassViewContract {
    object OnBackEvent : RidePassViewContract()
    object OnPaymentMethodRenewSelectionEvent : RidePassViewContract()
    object OnPaymentMethodExtendSelectionEvent : RidePassViewContract()
    object OnRidePassExtendEvent : RidePassViewContract()
    object OnRidePassCancelRenewalEvent : RidePassViewContract()
    data class OnPlanItemClick(val planModel: PassesItem) : RidePassViewContract()
    data class GetRidePassOnSuccess(val data: RidePassListResponse?) : RidePassViewContract()
    data class GetRidePassOnFailure(val errorResponse: ErrorResponse?) : RidePassViewContract()
    data class GetRidePassOnError(val throwable: Throwable) : RidePassViewContract()
    /**
     * Sent by purchaseExtendRidePass for any successful purchase; OnFailureRidePass and
     * OnErrorRidePass are its other two outcomes.
     */
    data class OnSuccessExtendRidePass(val data: BaseResponseData<RidePassPurchaseResponse>?) : RidePassViewContract()
    data class OnFailureRidePass(val errorResponse: ErrorResponse?) : RidePassViewContract()
    data class OnErrorRidePass(val throwable: Throwable) : RidePassViewContract()
    data class OnSuccessRemoveRidePassSubscription(val data: BaseResponseData<CommonSuccessResponse>) : RidePassViewContract()
    data class OnFailureRemoveRidePassSubscription(val errorResponse: ErrorResponse?) : RidePassViewContract()
    data class OnErrorRemoveRidePassSubscription(val throwable: Throwable) : RidePassViewContract()
    data class OnSuccessRetrieveRidePassSubScrip(val data: BaseResponseData<RidePassRetrieveSubscriptionResponse>) : RidePassViewContract()
    data class OnFailureRetrieveRidePassSubScrip(val errorResponse: ErrorResponse?) : RidePassViewContract()
    data class OnErrorRetrieveRidePassSubScrip(val throwable: Throwable) : RidePassViewContract()
    data class OnSuccessUpdatePaymentMethodSubscription(val data: BaseResponseData<CommonSuccessResponse>) : RidePassViewContract()
    data class OnFailureUpdatePaymentMethodSubscription(val errorResponse: ErrorResponse?) : RidePassViewContract()
    data class OnErrorUpdatePaymentMethodSubscription(val throwable: Throwable) : RidePassViewContract()
    /**
     * An object, so a successful refund carries nothing from the response.
     */
    object OnRefundMinuteRidePassSuccess : RidePassViewContract()
    data class OnRefundMinuteRidePassFailure(val errorResponse: ErrorResponse?) : RidePassViewContract()
    data class OnRefundMinuteRidePassError(val throwable: Throwable) : RidePassViewContract()
}
