// Stand-in for Primer's PrimerHeadlessUniversalCheckoutPaymentMethod: a payment method on offer.
package io.primer.android.components.domain.core.models

class PrimerHeadlessUniversalCheckoutPaymentMethod(val paymentMethodType: String)
