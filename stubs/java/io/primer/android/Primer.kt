// Stand-in for Primer's drop-in checkout (the Primer SDK is not served). The stand-in payment
// service declines the payment unless a test sets the next payment id.
package io.primer.android

import android.content.Context
import io.primer.android.domain.PrimerCheckoutData
import io.primer.android.domain.error.models.PrimerError

class Primer private constructor() {

    private var listener: PrimerCheckoutListener? = null

    fun configure(listener: PrimerCheckoutListener? = null) {
        this.listener = listener
    }

    fun showUniversalCheckout(context: Context, clientToken: String) {
        val paymentId = nextPaymentId
        nextPaymentId = null
        if (paymentId != null) {
            listener?.onCheckoutCompleted(PrimerCheckoutData(PrimerCheckoutData.Payment(paymentId)))
        } else {
            listener?.onFailed(PrimerError("payment-failed", "The payment was declined", "DECLINED"), null)
        }
    }

    companion object {
        @JvmStatic
        val instance = Primer()

        /** Test-only: the id of the payment the next checkout creates (used once); null declines it. */
        var nextPaymentId: String? = null
    }
}
