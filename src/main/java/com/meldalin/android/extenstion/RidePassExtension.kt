package com.meldalin.android.extenstion

import android.app.Activity
import android.widget.TextView
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityRidepassBinding
import com.meldalin.android.databinding.LayoutPassPaymentButtonBinding
import com.meldalin.android.utility.paymentMethodTypeIcon
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.setPaymentMethodName
import com.meldalin.common.extensions.setPaymentMethodNameWithStar
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.model.response.RidePassStatus
import com.meldalin.common.model.response.RidePassType
import com.meldalin.common.model.response.SubscriptionStatus
import com.meldalin.common.repository.request.RidePassPayment
import com.meldalin.common.repository.response.PassesItem
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.utility.PaymentGatewayType
import java.util.Locale

private fun LayoutPassPaymentButtonBinding.showPaymentMethod(method: PaymentMethod, sessionManager: SessionManager) {
    layoutPaymentButton.visible()
    txtCard.text = setPaymentMethodNameWithStar(method, sessionManager, false)
    imgCard.paymentMethodTypeIcon(
        method, sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.STRIPE.gatewayName
    )
    setIsOnlyCard(true)
    setIsOnlyWallet(false)
}

private fun LayoutPassPaymentButtonBinding.showWallet(sessionManager: SessionManager) {
    val account = sessionManager.paymentAccountData
    layoutPaymentButton.visible()
    txtCard.text = txtCard.context.getString(
        R.string.Wallet_Balance,
        "${roundDecimal(account?.totalWalletBalanceWithBonusInDouble)} ${account?.currencyCode.orEmpty()}"
    )
    setIsOnlyWallet(true)
    setIsOnlyCard(false)
}

/**
 * Fills the payment area of the pass purchase (extend) with the chosen method, or with the wallet
 * when no method is chosen and the wallet covers the price (a subscription pass renews on a card,
 * so it never pays from the wallet). With neither, the "add payment method" row shows. An active
 * subscription also shows the card it renews on. onSelected gets the method's id, "wallet" or null.
 */
@Suppress("UNUSED_PARAMETER")
fun activityPaymentMethodForRidePass(
    binding: ActivityRidepassBinding,
    paymentMethods: ArrayList<PaymentMethod>,
    sessionManager: SessionManager,
    subscriptionStatus: String?,
    price: Double,
    passStatus: String?,
    paymentMethod: PaymentMethod?,
    isAdditionalPaymentMethodSelected: Boolean,
    onSelected: (String?) -> Unit
) {
    val balance = sessionManager.paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0
    when {
        paymentMethod != null -> {
            binding.includePaymentButtonExtend.showPaymentMethod(paymentMethod, sessionManager)
            binding.sdTxtAddPaymentMethodExtend.gone()
            onSelected(paymentMethod.id)
        }
        subscriptionStatus.isNullOrEmpty() && balance >= price -> {
            binding.includePaymentButtonExtend.showWallet(sessionManager)
            binding.sdTxtAddPaymentMethodExtend.gone()
            onSelected(PaymentMethodType.Wallet.type)
        }
        else -> {
            binding.includePaymentButtonExtend.layoutPaymentButton.gone()
            binding.sdTxtAddPaymentMethodExtend.visible()
            onSelected(null)
        }
    }
    if (subscriptionStatus == SubscriptionStatus.ACTIVE.status && paymentMethod != null && !isAdditionalPaymentMethodSelected) {
        binding.includePaymentButton.showPaymentMethod(paymentMethod, sessionManager)
    }
}

/**
 * The controls of a bought pass: cancel-renewal while the subscription is active, the purchase
 * (extend) button while there is no active subscription or the pass is no longer active, and the
 * minutes-to-wallet exchange while minutes are left.
 */
@Suppress("UNUSED_PARAMETER")
fun checkRidePassRenewalStatus(
    binding: ActivityRidepassBinding,
    subscriptionStatus: String?,
    status: String?,
    sessionManager: SessionManager,
    price: Double,
    availableMinutes: Int
) {
    val isSubscriptionActive = subscriptionStatus == SubscriptionStatus.ACTIVE.status
    if (isSubscriptionActive) {
        binding.btnRidePassCancelRenewal.visible()
        binding.btnRidePassCancelRenewal.enableButton()
    } else {
        binding.btnRidePassCancelRenewal.gone()
    }
    if (!isSubscriptionActive || status != RidePassStatus.ACTIVE.status) {
        binding.btnRidePassExtend.visible()
    } else {
        binding.btnRidePassExtend.gone()
    }
    if (availableMinutes > 0) {
        binding.btnExchangeConfirm.visible()
    } else {
        binding.btnExchangeConfirm.gone()
    }
}

/**
 * Shows the subscription's renewal method (the saved method with that id) and reports its id; an
 * id that matches no saved method reports null. The row that picks the renewal method stays.
 */
@Suppress("UNUSED_PARAMETER")
fun setRetrievePaymentMethodID(
    binding: ActivityRidepassBinding,
    retrievePaymentMethodId: String?,
    paymentMethods: ArrayList<PaymentMethod>,
    sessionManager: SessionManager,
    activity: Activity,
    onSelected: (String?) -> Unit
) {
    reSetRetrievePaymentMethodID(binding, retrievePaymentMethodId, paymentMethods, sessionManager, onSelected)
}

/** Puts the previous renewal method back on screen after a failed change. */
fun reSetRetrievePaymentMethodID(
    binding: ActivityRidepassBinding,
    paymentMethodId: String?,
    paymentMethods: ArrayList<PaymentMethod>,
    sessionManager: SessionManager,
    onSelected: (String?) -> Unit
) {
    val method = paymentMethods.firstOrNull { it.id == paymentMethodId }
    if (method != null) {
        binding.includePaymentButton.showPaymentMethod(method, sessionManager)
        onSelected(method.id)
    } else {
        binding.includePaymentButton.layoutPaymentButton.gone()
        onSelected(null)
    }
}

/** What a plan gives: its free minutes for a minute pass, else its rides a day and minutes a ride. */
fun ridePassDetail(text: TextView, pass: PassesItem) {
    val context = text.context
    text.text = if (pass.type == RidePassType.MINUTE_PASS.passType) {
        context.getString(R.string.Minutes_Of_Free_Rides, pass.totalMinutes.toString())
    } else {
        val rides = when (pass.rideLimitPerDay) {
            0 -> R.string.Unlimited_Rides_Every_Day
            1 -> R.string.Ride_Every_Day
            else -> R.string.Rides_Every_Day
        }
        "${context.getString(rides, pass.rideLimitPerDay.toString())}, ${context.getString(R.string.Minutes_Every_Ride, pass.timeLimitPerRide.toString())}"
    }
}

/** Whether a purchase of price is paid from the wallet: no method stored and the wallet covers it. */
fun SessionManager.isWalletPayment(price: Double) =
    paymentMethod == null && (paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0) >= price

/** How a purchase of price is paid: the stored method, else the wallet if it covers the price; null with neither. */
fun SessionManager.purchasePayment(price: Double): RidePassPayment? {
    val account = paymentAccountData
    val method = paymentMethod
    return when {
        isWalletPayment(price) -> RidePassPayment(account?.uuid, PaymentMethodType.Wallet.type)
        method == null -> null
        account?.gatewayName == PaymentGatewayType.PRIMER.gatewayName ->
            RidePassPayment(account.uuid, PaymentGatewayType.PRIMER.gatewayName.lowercase(Locale.getDefault()), method.id)
        else -> RidePassPayment(
            account?.uuid, PaymentMethodType.Card.type, method.id, null,
            if (account?.gatewayName == PaymentGatewayType.CHECKOUT.gatewayName) method.bin else null
        )
    }
}

/** The payment row of a purchase sheet: the stored method, the wallet balance, or "add payment method". */
fun purchasePaymentName(text: TextView, sessionManager: SessionManager, price: Double) {
    val account = sessionManager.paymentAccountData
    text.text = when {
        sessionManager.paymentMethod != null -> setPaymentMethodName(sessionManager.paymentMethod, sessionManager)
        sessionManager.isWalletPayment(price) -> text.context.getString(
            R.string.Wallet_Balance, "${roundDecimal(account?.totalWalletBalanceWithBonusInDouble)} ${account?.currencyCode.orEmpty()}"
        )
        else -> text.context.getString(R.string.Add_Payment_Method)
    }
}
