// Stand-in for Stripe's payment confirmation (Stripe.confirmPayment / onPaymentResult; the Stripe SDK's
// dependency tree does not resolve). The stand-in shows no authentication page: the result comes
// back at once to the activity's onActivityResult, and the payment fails (declined) unless a test
// sets the next outcome.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.stripe.android.model.ConfirmPaymentIntentParams

class Stripe(context: Context, private val publishableKey: String) {

    fun confirmPayment(activity: ComponentActivity, confirmPaymentIntentParams: ConfirmPaymentIntentParams) {
        val outcome = if (publishableKey.isEmpty() || confirmPaymentIntentParams.clientSecret.isEmpty()) PaymentIntentResult.FAILED else nextOutcome
        nextOutcome = PaymentIntentResult.FAILED
        val data = Intent().putExtra(EXTRA_OUTCOME, outcome)
        Activity::class.java
            .getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }
            .invoke(activity, PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data)
    }

    /**
     * False when the result is not one of a payment confirmation.
     */
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) return false
        val outcome = data.getIntExtra(EXTRA_OUTCOME, PaymentIntentResult.FAILED)
        callback.onSuccess(PaymentIntentResult(outcome, if (outcome == PaymentIntentResult.SUCCEEDED) null else "Your card was declined."))
        return true
    }

    companion object {
        const val PAYMENT_REQUEST_CODE = 50000
        private const val EXTRA_OUTCOME = "stripe_outcome"

        /** Test-only: the outcome of the next confirmation (used once). */
        var nextOutcome = PaymentIntentResult.FAILED
    }
}

interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}

class PaymentIntentResult(val outcome: Int, val failureMessage: String?) {
    companion object {
        const val SUCCEEDED = 1
        const val FAILED = 2
        const val CANCELED = 3
    }
}
