// Stand-in for Stripe's PaymentSessionConfig.
package com.stripe.android

import com.stripe.android.view.BillingAddressFields

/**
 * Keeps only three builder settings, shipping methods required by default; Stripe's config carries
 * many more.
 */
class PaymentSessionConfig private constructor(
    val billingAddressFields: BillingAddressFields,
    val isShippingMethodRequired: Boolean,
    val canDeletePaymentMethods: Boolean
) {
    class Builder {
        private var billingAddressFields = BillingAddressFields.None
        private var shippingMethodsRequired = true
        private var canDeletePaymentMethods = true

        fun setBillingAddressFields(fields: BillingAddressFields) = apply { billingAddressFields = fields }
        fun setShippingMethodsRequired(required: Boolean) = apply { shippingMethodsRequired = required }
        fun setCanDeletePaymentMethods(canDelete: Boolean) = apply { canDeletePaymentMethods = canDelete }
        fun build() = PaymentSessionConfig(billingAddressFields, shippingMethodsRequired, canDeletePaymentMethods)
    }
}
