package com.meldalin.android.extenstion

import android.app.Activity
import com.meldalin.android.databinding.BottomSheetTopupBinding
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.RideManager
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.RideRequestResponseModel

/**
 * The beginner-mode warning of the ride sheet (the binding sets its margins). It shows when the
 * sheet asks for it, the configuration offers beginner mode and no other ride is running.
 */
@Suppress("UNUSED_PARAMETER")
fun setBeginnerModeLabel(
    isShow: Boolean,
    rideRequestDetails: RideRequestResponseModel?,
    sessionManager: SessionManager,
    binding: BottomSheetTopupBinding,
    activity: Activity,
    rideManager: RideManager
) {
    binding.isShowBeginnerMode = isShow &&
            sessionManager.config?.configuration?.isBeginnerModeEnabled == true &&
            !rideManager.checkIsAnyRideRunning()
}

/**
 * The "add payment method" row of the ride sheet shows only when nothing can pay for the ride: no
 * saved method or card, no selected ride pass, no other running ride, and a plan that asks for a
 * method or a wallet below the plan's minimum.
 */
@Suppress("UNUSED_PARAMETER")
fun BottomSheetTopupBinding.addPaymentMethodHidden(
    rideRequestDetails: RideRequestResponseModel?,
    sessionManager: SessionManager,
    paymentCardsList: List<PaymentMethod>,
    activity: Activity,
    rideManager: RideManager,
    isRidePassSelected: Boolean
) {
    val billingPlan = rideRequestDetails?.ride?.billingPlan
    val balance = sessionManager.paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0
    val walletCovers = billingPlan?.isPaymentMethodRequired != 1 &&
            balance >= (billingPlan?.minWalletAmountRequired ?: 0.0)
    val hasMethod = sessionManager.paymentMethod != null || paymentCardsList.isNotEmpty()
    if (hasMethod || walletCovers || isRidePassSelected || rideManager.checkIsAnyRideRunning()) {
        sdTxtAddPaymentMethod.gone()
    } else {
        sdTxtAddPaymentMethod.visible()
    }
}
