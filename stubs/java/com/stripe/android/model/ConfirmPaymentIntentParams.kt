// Stand-in for Stripe's ConfirmPaymentIntentParams: which payment intent to confirm and with what.
package com.stripe.android.model

/**
 * Holds only the client secret and one payment method source; Stripe's params carry more options.
 */
class ConfirmPaymentIntentParams private constructor(
    val clientSecret: String,
    val paymentMethodId: String?,
    val paymentMethodCreateParams: PaymentMethodCreateParams?
) {
    companion object {
        @JvmStatic
        fun createWithPaymentMethodId(paymentMethodId: String, clientSecret: String) =
            ConfirmPaymentIntentParams(clientSecret, paymentMethodId, null)

        @JvmStatic
        fun createWithPaymentMethodCreateParams(paymentMethodCreateParams: PaymentMethodCreateParams, clientSecret: String) =
            ConfirmPaymentIntentParams(clientSecret, null, paymentMethodCreateParams)
    }
}
