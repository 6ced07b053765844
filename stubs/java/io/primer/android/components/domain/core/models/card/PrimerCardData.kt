// Stand-in for Primer's PrimerCardData: card details as the user entered them.
package io.primer.android.components.domain.core.models.card

class PrimerCardData(
    val cardNumber: String,
    val expiryDate: String,
    val cvv: String,
    val cardHolderName: String?
)
