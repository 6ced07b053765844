/*
 * isReadyToPay answers from a flag that is filled asynchronously when the helper is built.
 * handleResult turns the Google Pay activity result into exactly one RxBus event, and no state
 * passes between the two.
 */
package com.meldalin.common.utility

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.wallet.PaymentData
import com.meldalin.common.events.RxBusEvent
import com.meldalin.common.events.RxBusObject

/**
 * Google Pay through Checkout.com: the card comes back tokenized for Checkout, and the token is
 * published on the bus for the flow named by paymentType.
 */
class CheckoutGPayHelper(activity: AppCompatActivity) {

    private var readyToPay = false

    /**
     * The check is asynchronous, so isReadyToPay returns false until it completes. It also returns
     * false when the task fails or answers false.
     */
    init {
        GPayPaymentsUtil.isReadyToPay(GPayPaymentsUtil.createPaymentsClient(activity))
            .addOnCompleteListener { readyToPay = it.isSuccessful && it.result == true }
    }

    fun isReadyToPay(): Boolean = readyToPay

    fun handleResult(activity: AppCompatActivity, publicKey: String, resultCode: Int, data: Intent?, paymentType: String) {
        // A result that is not RESULT_OK, missing data, or a payment without a gateway token all
        // end as OnGPayError. Otherwise the token string is published unchanged.
        val token = data?.takeIf { resultCode == Activity.RESULT_OK }?.let { PaymentData.getFromIntent(it) }
            ?.let { GPayPaymentsUtil.tokenOf(it) }
        RxBusObject.publish(
            when {
                token == null -> RxBusEvent.OnGPayError
                paymentType == "WALLET_TOP_UP" -> RxBusEvent.CheckoutGPayMethodWalletTopUp(token)
                paymentType == "RIDE_PASS_EXTEND_PURCHASE" -> RxBusEvent.CheckoutGPayMethodExtendRidePass(token)
                paymentType == "PURCHASE_RENTAL_PLAN" -> RxBusEvent.CheckoutGPayMethodPurchaseRental(token)
                else -> RxBusEvent.SelectCheckoutGPayMethod(token)
            }
        )
    }
}
