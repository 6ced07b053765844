// Stand-in for Primer's headless checkout (the Primer SDK is not served). It offers card payment;
// a card submission is tokenised by the stand-in service only when a test sets the next token,
// otherwise the card is declined.
package io.primer.android.components

import android.content.Context
import io.primer.android.components.domain.core.models.PrimerHeadlessUniversalCheckoutPaymentMethod
import io.primer.android.data.settings.PrimerSettings
import io.primer.android.domain.error.models.PrimerError

class PrimerHeadlessUniversalCheckout private constructor() {

    internal var listener: PrimerHeadlessUniversalCheckoutListener? = null
        private set

    fun start(context: Context, clientToken: String, settings: PrimerSettings, listener: PrimerHeadlessUniversalCheckoutListener) {
        if (clientToken.isBlank()) {
            listener.onFailed(PrimerError("invalid-client-token", "The client token is empty"), null)
            return
        }
        this.listener = listener
        listener.onAvailablePaymentMethodsLoaded(listOf(PrimerHeadlessUniversalCheckoutPaymentMethod(PAYMENT_CARD)))
    }

    companion object {
        internal const val PAYMENT_CARD = "PAYMENT_CARD"

        @JvmStatic
        val current = PrimerHeadlessUniversalCheckout()

        /** Test-only: the token the next card submission gets (used once); null declines the card. */
        var nextToken: String? = null
    }
}
