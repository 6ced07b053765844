// Stand-in for the Xendit Android SDK's card payment-method call (the SDK is served by no registry).
// It checks its input but accepts no card: every call answers declined unless a test sets `answer`.
package com.xendit

class Xendit(private val publishableKey: String) {

    fun createCardPaymentMethod(
        cardNumber: String,
        expiryMonth: String,
        expiryYear: String,
        cvv: String,
        cardHolder: CardHolder,
        callback: PaymentMethodCallback
    ) {
        val result = answer
        when {
            publishableKey.isEmpty() -> callback.onError(XenditError("INVALID_API_KEY", "No publishable key"))
            cardNumber.length !in 12..19 || cvv.length !in 3..4 || expiryMonth.toIntOrNull() !in 1..12 || expiryYear.toIntOrNull() == null ->
                callback.onError(XenditError("INVALID_CARD", "The card details are not valid"))
            result != null -> callback.onSuccess(result)
            else -> callback.onError(XenditError("CARD_DECLINED", "The card was declined"))
        }
    }

    companion object {
        /** Set only from tests. */
        var answer: PaymentMethod? = null
    }
}

data class CardHolder(val name: String, val firstName: String, val lastName: String, val email: String, val phoneNumber: String)

data class PaymentMethod(val id: String?, val status: String?, val actions: List<Action>?)

data class Action(val urlType: String?, val url: String?)

data class XenditError(val errorCode: String, val errorMessage: String)

interface PaymentMethodCallback {
    fun onSuccess(paymentMethod: PaymentMethod)
    fun onError(error: XenditError)
}
