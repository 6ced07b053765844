// Stand-in for Google Pay's PaymentData: the payment the customer chose in the Google Pay sheet, as
// JSON (its paymentMethodData.tokenizationData.token holds the gateway's token).
package com.google.android.gms.wallet

import android.content.Intent

class PaymentData private constructor(private val json: String) {

    fun toJson(): String = json

    companion object {
        /** The extra of the sheet's result intent that carries the JSON. */
        const val EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? = intent.getStringExtra(EXTRA_PAYMENT_DATA)?.let { PaymentData(it) }
    }
}
