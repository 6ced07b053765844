// Stand-in for Stripe's CustomerSession: on creation it asks the app's EphemeralKeyProvider for the
// customer's key; it lists the customer's saved Stripe payment methods (none unless a test adds
// some: no card is saved with Stripe here).
package com.stripe.android

import android.content.Context
import com.stripe.android.model.PaymentMethod

class CustomerSession private constructor(provider: EphemeralKeyProvider) {

    private var ephemeralKeyJson: String? = null
    private var keyError: String? = null

    /** Test-only: the payment methods saved for the customer with Stripe. */
    val paymentMethods = mutableListOf<PaymentMethod>()

    init {
        provider.createEphemeralKey(API_VERSION, object : EphemeralKeyUpdateListener {
            override fun onKeyUpdate(stripeResponseJson: String) {
                ephemeralKeyJson = stripeResponseJson
            }

            override fun onKeyUpdateFailure(responseCode: Int, message: String) {
                keyError = message
            }
        })
    }

    fun getPaymentMethods(type: PaymentMethod.Type, listener: PaymentMethodsRetrievalListener) {
        if (ephemeralKeyJson == null) {
            listener.onError(401, keyError ?: "No ephemeral key", null)
        } else {
            listener.onPaymentMethodsRetrieved(paymentMethods.filter { it.type == type })
        }
    }

    interface PaymentMethodsRetrievalListener {
        fun onPaymentMethodsRetrieved(paymentMethods: List<PaymentMethod>)
        fun onError(errorCode: Int, errorMessage: String, stripeError: StripeError?)
    }

    companion object {
        const val API_VERSION = "2020-03-02"
        private var instance: CustomerSession? = null

        @JvmStatic
        fun initCustomerSession(context: Context, ephemeralKeyProvider: EphemeralKeyProvider) {
            instance = CustomerSession(ephemeralKeyProvider)
        }

        @JvmStatic
        fun getInstance(): CustomerSession =
            checkNotNull(instance) { "Attempted to get instance of CustomerSession without initialization." }

        @JvmStatic
        fun endCustomerSession() {
            instance = null
        }
    }
}
