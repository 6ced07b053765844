/*
 * Appends a deposit-required banner to a banner list at most once. The banner text comes from the
 * session's payment account, with the rounded amount joined to its currency code. Nothing is added
 * when a banner with the flavor's deposit index is already present.
 */
package com.meldalin.android.extenstion

import android.content.Context

import com.meldalin.android.R
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.AppFlavorEnum
import com.meldalin.common.repository.response.BannersItem

fun ArrayList<BannersItem>.addVerifyMandatoryEmail(
    context: Context,
    sessionManager: SessionManager
) {
    val paymentAccountData = sessionManager.paymentAccountData
    val depositRequired = paymentAccountData?.depositRequired.roundDecimal()
    val currencyCode = paymentAccountData?.currencyCode

    // The deposit banner index depends on the build flavor
    if ("moovrph" == AppFlavorEnum.GLIIZE.flavorName) {
        if (any { it.bannerIndex == 4 }) return
    } else {
        if (any { it.bannerIndex == 3 }) return
    }

    val title = context.getString(R.string.Deposit_Required)
    val description = context.getString(
        R.string.Deposit_Message,
        "$depositRequired $currencyCode"
    )
    add(
        BannersItem(
            bannerIndex = if ("moovrph" == AppFlavorEnum.GLIIZE.flavorName) 4 else 3,
            title = title,
            description = description
        )
    )
}
