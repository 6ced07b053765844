/*
 * Turns a resume request into one resume event and sends it through the event dispatcher. The
 * event type is chosen first by the configured payment handling mode and then by the fromHUC flag;
 * the vaulted flag matters only in the automatic headless case. Every event receives the token,
 * with null replaced by an empty string, and a resume handler looked up by payment instrument
 * type.
 */
package io.primer.android.internal

import io.primer.android.data.settings.PrimerPaymentHandling
import io.primer.android.data.settings.internal.PrimerConfig

internal class PaymentHandlingDispatcher(
    private val config: PrimerConfig,
    private val resumeHandlerFactory: ResumeHandlerFactory,
    private val eventDispatcher: EventDispatcher
) {

    fun dispatchResume(
        paymentInstrumentType: String,
        token: String?,
        isVaulted: Boolean
    ) {
        when (config.settings.paymentHandling) {
            PrimerPaymentHandling.AUTO -> eventDispatcher.dispatch(
                if (config.settings.fromHUC) {
                    // Only this branch reads isVaulted; the drop-in and manual paths ignore it.
                    if (isVaulted) {
                        AutoHeadlessVaultedResume(
                            token.orEmpty(),
                            resumeHandlerFactory.getResumeHandler(paymentInstrumentType)
                        )
                    } else {
                        AutoHeadlessResume(
                            token.orEmpty(),
                            resumeHandlerFactory.getResumeHandler(paymentInstrumentType)
                        )
                    }
                } else {
                    AutoDropInResume(
                        token.orEmpty(),
                        resumeHandlerFactory.getResumeHandler(paymentInstrumentType)
                    )
                }
            )

            // Manual handling has no vaulted variant, so a vaulted headless resume becomes
            // ManualHeadlessResume.
            PrimerPaymentHandling.MANUAL -> eventDispatcher.dispatch(
                if (config.settings.fromHUC) {
                    ManualHeadlessResume(
                        token.orEmpty(),
                        resumeHandlerFactory.getResumeHandler(paymentInstrumentType)
                    )
                } else {
                    ManualDropInResume(
                        token.orEmpty(),
                        resumeHandlerFactory.getResumeHandler(paymentInstrumentType)
                    )
                }
            )
        }
    }
}
