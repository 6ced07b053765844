// Stand-in for Primer's UnsupportedPaymentMethodManagerException: no raw data manager for a type.
package io.primer.android.components.domain.exception

class UnsupportedPaymentMethodManagerException(paymentMethodType: String) :
    IllegalStateException("No raw data manager for $paymentMethodType")
