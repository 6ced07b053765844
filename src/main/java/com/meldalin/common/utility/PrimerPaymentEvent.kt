/*
 * A sealed hierarchy, so a when over the events needs no else branch. The object events carry
 * nothing; the data classes carry their result.
 */
package com.meldalin.common.utility

import io.primer.android.domain.PrimerCheckoutData

/**
 * Steps of saving a card through Primer's headless checkout.
 */
sealed class PrimerPaymentEvent {
    object InitSuccess : PrimerPaymentEvent()
    object InitError : PrimerPaymentEvent()
    data class AddCardTokenCreated(val token: String) : PrimerPaymentEvent()
    data class AddCardSuccess(val checkoutData: PrimerCheckoutData) : PrimerPaymentEvent()
    data class AddCardTokenError(val message: String, val errorCode: String?) : PrimerPaymentEvent()
}
