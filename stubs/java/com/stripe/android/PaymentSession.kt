// Stand-in for Stripe's PaymentSession: the payment method picker. The stand-in picker shows no
// screen; the customer leaves it without choosing (nothing changes) unless a test sets a choice.
package com.stripe.android

import android.content.Intent
import androidx.activity.ComponentActivity
import com.stripe.android.model.PaymentMethod

class PaymentSession(activity: ComponentActivity, config: PaymentSessionConfig) {

    private var listener: PaymentSessionListener? = null

    fun init(listener: PaymentSessionListener) {
        this.listener = listener
    }

    fun presentPaymentMethodSelection(selectedPaymentMethodId: String?) {
        val choice = nextChoice ?: return
        nextChoice = null
        listener?.onPaymentSessionDataChanged(PaymentSessionData(false, choice))
    }

    /** No picker screen was started, so there is no result of it to take. */
    fun handlePaymentData(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    interface PaymentSessionListener {
        fun onPaymentSessionDataChanged(data: PaymentSessionData)
        fun onCommunicatingStateChanged(isCommunicating: Boolean)
        fun onError(errorCode: Int, errorMessage: String)
    }

    companion object {
        /** Test-only: the payment method the customer picks next (used once). */
        var nextChoice: PaymentMethod? = null
    }
}
