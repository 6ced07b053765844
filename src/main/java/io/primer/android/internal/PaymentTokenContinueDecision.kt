/*
 * Holds the tokenized payment method data and the resume handler for a resume action of type
 * PAYMENT_CONTINUE.
 */
package io.primer.android.internal

import io.primer.android.completion.PrimerResumeDecisionHandler
import io.primer.android.domain.tokenization.models.PrimerPaymentMethodTokenData

internal class PaymentTokenContinueDecision(
    val data: PrimerPaymentMethodTokenData,
    val resumeHandler: PrimerResumeDecisionHandler
) : ResumeAction(ResumeDecisionType.PAYMENT_CONTINUE)
