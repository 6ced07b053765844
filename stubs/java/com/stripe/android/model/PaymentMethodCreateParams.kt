// Stand-in for Stripe's PaymentMethodCreateParams: what a new payment method is created from.
package com.stripe.android.model

/**
 * Only Bancontact and iDEAL builders exist here; Stripe offers builders for many more types.
 */
class PaymentMethodCreateParams private constructor(
    val type: String,
    val billingDetails: PaymentMethod.BillingDetails,
    val ideal: Ideal? = null
) {
    class Ideal(val bank: String?)

    companion object {
        @JvmStatic
        fun createBancontact(billingDetails: PaymentMethod.BillingDetails) =
            PaymentMethodCreateParams("bancontact", billingDetails)

        @JvmStatic
        fun create(ideal: Ideal, billingDetails: PaymentMethod.BillingDetails) =
            PaymentMethodCreateParams("ideal", billingDetails, ideal)
    }
}
