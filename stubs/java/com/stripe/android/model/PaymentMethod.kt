// Stand-in for Stripe's PaymentMethod model.
package com.stripe.android.model

/**
 * Type lists only Card here; Stripe's enum has many types.
 */
class PaymentMethod(
    val id: String?,
    val type: Type?,
    val customerId: String? = null,
    val card: Card? = null
) {
    class Card(val brand: String?, val last4: String?)

    enum class Type { Card }

    data class BillingDetails(val name: String? = null, val email: String? = null, val phone: String? = null)
}
