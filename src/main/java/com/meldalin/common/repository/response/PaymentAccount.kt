package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * The rider's payment account; the Int flags are 1 when the method is offered.
 */
@Parcelize
data class PaymentAccount(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "gateway_name") val gatewayName: String? = null,
    @Json(name = "publishable_key") val publishableKey: String? = null,
    @Json(name = "customer_id") val customerId: String? = null,
    @Json(name = "currency_code") var currencyCode: String? = null,
    @Json(name = "wallet_balance") var walletBalance: Double? = null,
    @Json(name = "bonus_balance") var bonusBalance: Double? = null,
    @Json(name = "deposit") var deposit: Double? = null,
    @Json(name = "deposit_required") val depositRequired: Double? = null,
    @Json(name = "min_transaction_amount") val minTransactionAmount: Double? = null,
    @Json(name = "min_topup_amount") val minTopupAmount: Double? = null,
    @Json(name = "max_topup_amount") val maxTopupAmount: Double? = null,
    @Json(name = "quick_top_up_amount") val quickTopUpAmount: List<Int>? = null,
    @Json(name = "quick_top_up_bonus_amount") val quickTopUpBonusAmount: List<Int>? = null,
    @Json(name = "is_google_pay_enabled") val isGooglePayEnabled: Int? = null,
    @Json(name = "is_bancontact_payment_supported") val isBancontactPaymentSupported: Int? = null,
    @Json(name = "is_ideal_payment_supported") val isIdealPaymentSupported: Int? = null,
    @Json(name = "is_gcash_payment_supported") val isGCashPaymentSupported: Int? = null,
    @Json(name = "is_cvv_required") val isCvvRequired: Int? = null
) : Parcelable {

    /**
     * Wallet plus bonus balance, a missing part counting as 0.0.
     */
    val totalWalletBalanceWithBonusInDouble: Double?
        get() = (walletBalance ?: 0.0) + (bonusBalance ?: 0.0)
}
