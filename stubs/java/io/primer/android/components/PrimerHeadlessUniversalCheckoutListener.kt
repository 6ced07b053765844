// Stand-in for Primer's PrimerHeadlessUniversalCheckoutListener.
package io.primer.android.components

import io.primer.android.completion.PrimerHeadlessUniversalCheckoutResumeDecisionHandler
import io.primer.android.components.domain.core.models.PrimerHeadlessUniversalCheckoutPaymentMethod
import io.primer.android.domain.PrimerCheckoutData
import io.primer.android.domain.error.models.PrimerError
import io.primer.android.domain.tokenization.models.PrimerPaymentMethodTokenData

/**
 * Four callbacks, none with a default body; Primer's listener declares more, such as
 * onResumeSuccess.
 */
interface PrimerHeadlessUniversalCheckoutListener {
    fun onTokenizeSuccess(
        paymentMethodTokenData: PrimerPaymentMethodTokenData,
        decisionHandler: PrimerHeadlessUniversalCheckoutResumeDecisionHandler
    )
    fun onAvailablePaymentMethodsLoaded(paymentMethods: List<PrimerHeadlessUniversalCheckoutPaymentMethod>)
    fun onCheckoutCompleted(checkoutData: PrimerCheckoutData)
    fun onFailed(error: PrimerError, checkoutData: PrimerCheckoutData?)
}
