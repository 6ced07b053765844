package com.meldalin.common.utility

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethodCreateParams

/**
 * Confirms a Stripe payment intent that needs the customer (3-D Secure, Bancontact, iDEAL). The
 * answer reaches onActivityResult and comes back here through handleResultData.
 */
class StripeHelper {

    interface OnListener {
        fun onSuccess()
        fun onFailure(errorCode: String, errorMessage: String)
    }

    private var listener: OnListener? = null

    /**
     * params, when given, create the payment method to pay with; otherwise paymentMethod (an id) is used.
     */
    fun confirmPayment(activity: AppCompatActivity, publishableKey: String?, status: String, paymentMethod: String, clientSecret: String, params: PaymentMethodCreateParams?, listener: OnListener) {
        this.listener = listener
        val confirmParams = params?.let { ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(it, clientSecret) }
            ?: ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethod, clientSecret)
        Stripe(activity, publishableKey.orEmpty()).confirmPayment(activity, confirmParams)
    }

    fun handleResultData(activity: AppCompatActivity, publishableKey: String?, requestCode: Int, data: Intent) {
        Stripe(activity, publishableKey.orEmpty()).onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                if (result.outcome == PaymentIntentResult.SUCCEEDED) listener?.onSuccess()
                else listener?.onFailure(result.outcome.toString(), result.failureMessage.orEmpty())
            }

            override fun onError(e: Exception) {
                listener?.onFailure("", e.message.orEmpty())
            }
        })
    }
}
