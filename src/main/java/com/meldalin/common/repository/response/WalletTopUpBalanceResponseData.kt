/*
 * Outcome of a top-up: any NextAction, plus the wallet balance, bonus balance and currency code
 * returned with it.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletTopUpBalanceResponseData(
    @Json(name = "next_action") val nextAction: NextAction? = null,
    @Json(name = "wallet_balance") val walletBalance: Double? = null,
    @Json(name = "bonus_balance") val bonusBalance: Double? = null,
    @Json(name = "currency_code") val currencyCode: String? = null
) : Parcelable
