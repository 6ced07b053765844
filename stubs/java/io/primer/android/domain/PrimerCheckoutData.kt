// Stand-in for Primer's PrimerCheckoutData: the payment a checkout created.
package io.primer.android.domain

class PrimerCheckoutData(val payment: Payment?) {
    class Payment(val id: String?)
}
