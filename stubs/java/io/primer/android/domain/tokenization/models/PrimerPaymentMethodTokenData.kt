// Stand-in for Primer's PrimerPaymentMethodTokenData: the token of a tokenised payment method.
package io.primer.android.domain.tokenization.models

class PrimerPaymentMethodTokenData(val token: String)
