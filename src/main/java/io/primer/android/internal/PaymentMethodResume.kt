/*
 * Resume action fixed to RESUME_PENDING that carries additional checkout information for the
 * payment method.
 */
package io.primer.android.internal

import io.primer.android.domain.payments.additionalInfo.PrimerCheckoutAdditionalInfo

class PaymentMethodResume(
    val paymentMethodInfo: PrimerCheckoutAdditionalInfo
) : ResumeAction(ResumeDecisionType.RESUME_PENDING)
