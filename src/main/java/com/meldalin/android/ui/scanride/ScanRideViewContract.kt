/*
 * Lists every event the scan-ride screen can receive: three user actions as singletons and the
 * outcomes of ride request, wallet, promo and payment-check calls. Because the class is sealed, a
 * when over these events can cover all cases without an else branch.
 */
package com.meldalin.android.ui.scanride

import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.repository.response.GetPromoListData
import com.meldalin.common.repository.response.RideCheckPaymentData
import com.meldalin.common.repository.response.RideRequestResponseModel
import com.meldalin.common.repository.response.WalletData

sealed class ScanRideViewContract {
    object OnBackEvent : ScanRideViewContract()
    object OnKeyBordEvent : ScanRideViewContract()
    object OnTorchEvent : ScanRideViewContract()
    data class RideRequestOnSuccess(val response: BaseResponseData<RideRequestResponseModel>) : ScanRideViewContract()
    /**
     * The error body is nullable, unlike the Throwable in RideRequestOnError.
     */
    data class RideRequestOnFailure(val throwable: ErrorResponse?) : ScanRideViewContract()
    data class RideRequestOnError(val throwable: Throwable) : ScanRideViewContract()
    data class GetWalletOnSuccess(val response: BaseResponseData<WalletData>) : ScanRideViewContract()
    data class GetPromoOnSuccess(val getPromoList: GetPromoListData) : ScanRideViewContract()
    data class RideCheckPaymentOnSuccess(val response: BaseResponseData<RideCheckPaymentData>) : ScanRideViewContract()

}
