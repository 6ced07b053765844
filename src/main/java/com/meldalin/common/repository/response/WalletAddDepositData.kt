/*
 * Outcome of adding a deposit: any NextAction, the bank name and the deposit amount, each
 * optional.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletAddDepositData(
    @Json(name = "next_action") val nextAction: NextAction? = null,
    @Json(name = "bank_name") val bankName: String? = null,
    @Json(name = "deposit_amount") val depositAmount: Double? = null
) : Parcelable
