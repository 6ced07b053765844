/*
 * Wallet view: the full PaymentAccount plus top-level balance, bonus, currency and top-up limits.
 * Those top-level fields share names with PaymentAccount but are parsed from separate keys, so
 * nothing keeps the two in step.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletData(
    @Json(name = "payment_account") val paymentAccount: PaymentAccount? = null,
    @Json(name = "wallet_balance") val walletBalance: Double? = null,
    @Json(name = "bonus_balance") val bonusBalance: Double? = null,
    @Json(name = "currency_code") val currencyCode: String? = null,
    @Json(name = "min_topup_amount") val minTopupAmount: Double? = null,
    @Json(name = "max_topup_amount") val maxTopupAmount: Double? = null
) : Parcelable
