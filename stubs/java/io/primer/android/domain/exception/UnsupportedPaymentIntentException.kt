// Stand-in for Primer's UnsupportedPaymentIntentException: a payment method the checkout's intent
// does not allow.
package io.primer.android.domain.exception

class UnsupportedPaymentIntentException(message: String) : IllegalStateException(message)
