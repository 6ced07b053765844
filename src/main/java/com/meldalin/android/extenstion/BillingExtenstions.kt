/*
 * Formats billing text for vehicles and passes, and checks a payment account's top-up settings.
 * Reservation fees are written straight into a text view. A pass's value is worked out from its
 * price per minute and returned as a string, and shown amounts go through roundDecimal.
 */
package com.meldalin.android.extenstion

import android.content.Context

import com.google.android.material.textview.MaterialTextView
import com.meldalin.android.R
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.response.PassesItem
import com.meldalin.common.repository.response.PaymentAccount
import com.meldalin.common.repository.response.VehiclesItem

import java.math.BigDecimal
import java.math.RoundingMode

fun MaterialTextView.calculateReservation(data: VehiclesItem): Boolean {
    // A missing plan or amount counts as 0, so the view's text is left unchanged and false is
    // returned.
    return if ((data.billingPlan?.maxReservationAmount ?: 0.0) > 0.0) {
        // Arabic text puts the currency code before the amount, and other languages put it after;
        // the duration is shown in whole units through toInt.
        text = if (isArabic()) {
            String.format(
                context.getString(R.string.ScanView_TimeFee_Title),
                data.billingPlan?.currencyCode + " " + data.billingPlan?.maxReservationAmount.roundDecimal().toString(),
                data.billingPlan?.maxReservationDuration?.toInt().toString()
            )

        } else {
            String.format(
                context.getString(R.string.ScanView_TimeFee_Title),
                data.billingPlan?.maxReservationAmount.roundDecimal().toString() + " " + data.billingPlan?.currencyCode,
                data.billingPlan?.maxReservationDuration?.toInt().toString()
            )
        }
        true
    } else {
        false
    }
}

 fun Context.calculateExchangeOfTheMinutes(
    passItem: PassesItem,
    sessionManager: SessionManager
): String {
    val price = passItem.price ?: 0.0
    val totalMinutes = passItem.totalMinutes ?: 0
    val availableMinutes = passItem.availableMinutes ?: 0

    // A totalMinutes of 0 gives 0.0, since dividing by it yields NaN or Infinity, which BigDecimal rejects. Example:
    // price 10.0, total 100, available 40 gives 4.0.
    val result = if (totalMinutes != 0) (price / totalMinutes) * availableMinutes else 0.0
    // BigDecimal.valueOf works from the double's shortest decimal form, so 4.005 rounds half up to
    // 4.01.
    val roundedValue = BigDecimal.valueOf(result).setScale(2, RoundingMode.HALF_UP).toDouble()

    println("Original number: $result")
    println("Rounded number: $roundedValue")

    return "${getString(R.string.Minutes, availableMinutes.toString())} = ${roundedValue.roundDecimal()} ${sessionManager.paymentAccountData?.currencyCode}"
}

fun PaymentAccount.checkQuickTopUp(): Boolean {
    // True when no amounts are set or every amount is 0, e.g. null, an empty list or [0, 0]; [0,
    // 10] gives false.
    return quickTopUpAmount == null || quickTopUpAmount?.all {
        it == 0
    } == true
}
