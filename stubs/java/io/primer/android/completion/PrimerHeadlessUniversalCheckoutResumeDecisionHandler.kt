// Stand-in for Primer's resume decision handler, handed over with a tokenised payment method.
package io.primer.android.completion

interface PrimerHeadlessUniversalCheckoutResumeDecisionHandler
