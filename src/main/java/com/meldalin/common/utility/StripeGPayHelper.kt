/*
 * Holds a ready-to-pay flag, starts the Google Pay sheet and maps its result to an RxBus event.
 * presentGooglePay sets GPayPaymentsUtil's shared tokenization fields before building the request,
 * so any later request built there also uses Stripe. The sheet's answer comes back through the
 * activity result for requestCode, which the caller then passes to handleResult.
 */
package com.meldalin.common.utility

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.meldalin.common.events.RxBusEvent
import com.meldalin.common.events.RxBusObject
import org.json.JSONObject

/**
 * Google Pay through Stripe: the chosen card comes back as a Stripe token whose id is published on
 * the bus for the flow named by paymentType.
 */
class StripeGPayHelper(activity: AppCompatActivity) {

    private var readyToPay = false

    /**
     * Asynchronous, so isReadyToPay stays false until the task succeeds with true.
     */
    init {
        GPayPaymentsUtil.isReadyToPay(GPayPaymentsUtil.createPaymentsClient(activity))
            .addOnCompleteListener { readyToPay = it.isSuccessful && it.result == true }
    }

    fun isReadyToPay(): Boolean = readyToPay

    fun presentGooglePay(activity: AppCompatActivity, gatewayMerchantId: String, amount: Double, currency: String, requestCode: Int) {
        GPayPaymentsUtil.GATEWAY_TOKENIZATION_NAME = "stripe"
        // gatewayMerchantId goes in as the Stripe publishable key.
        GPayPaymentsUtil.GATEWAY_TOKENIZATION_PARAMETERS = listOf("stripe:version" to "2020-03-02", "stripe:publishableKey" to gatewayMerchantId)
        // Example: an amount of 12.5 becomes 12500000 micros and the price "12.50". The conversion
        // to Long drops any fraction of a micro.
        val price = GPayPaymentsUtil.microsToString((amount * 1_000_000).toLong())
        AutoResolveHelper.resolveTask(GPayPaymentsUtil.createPaymentDataRequestForCheckout(activity, currency, price), activity, requestCode)
    }

    fun handleResult(activity: AppCompatActivity, resultCode: Int, data: Intent?, paymentType: String) {
        // The gateway token is Stripe's token JSON, and only its id is published. optString gives
        // "" for a missing id, so that case also becomes OnGPayError.
        val id = data?.takeIf { resultCode == Activity.RESULT_OK }?.let { PaymentData.getFromIntent(it) }
            ?.let { GPayPaymentsUtil.tokenOf(it) }?.let { JSONObject(it).optString("id") }
        RxBusObject.publish(
            when {
                id.isNullOrEmpty() -> RxBusEvent.OnGPayError
                paymentType == "WALLET_TOP_UP" -> RxBusEvent.StripeGPayMethodWalletTopUp(id)
                paymentType == "RIDE_PASS_EXTEND_PURCHASE" -> RxBusEvent.StripeGPayMethodExtendRidePass(id)
                paymentType == "UPDATE_RENEW_RIDE_PASS" -> RxBusEvent.StripeGPayUpdateMethodRenewRidePass(id)
                // Any other paymentType, including an empty one, falls through to
                // SelectStripeGPayMethod.
                paymentType == "PURCHASE_RENTAL_PLAN" -> RxBusEvent.StripeGPayMethodPurchaseRental(id)
                else -> RxBusEvent.SelectStripeGPayMethod(id)
            }
        )
    }
}
