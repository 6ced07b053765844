// Stand-in for Primer's raw data manager: checks entered card data and submits it to the
// headless checkout stand-in.
package io.primer.android.components.manager.raw

import io.primer.android.completion.PrimerHeadlessUniversalCheckoutResumeDecisionHandler
import io.primer.android.components.PrimerHeadlessUniversalCheckout
import io.primer.android.components.SdkUninitializedException
import io.primer.android.components.domain.core.models.card.PrimerCardData
import io.primer.android.components.domain.error.PrimerInputValidationError
import io.primer.android.components.domain.exception.UnsupportedPaymentMethodManagerException
import io.primer.android.domain.error.models.PrimerError
import io.primer.android.domain.tokenization.models.PrimerPaymentMethodTokenData
import java.util.Calendar

/**
 * Checks entered card data on the device and, on submit, gives the started headless checkout's
 * listener the token a test set, or a decline when none is set; Primer's manager tokenises the
 * card through its own service.
 */
class PrimerHeadlessUniversalCheckoutRawDataManager private constructor() :
    PrimerHeadlessUniversalCheckoutRawDataManagerInterface {

    private var listener: PrimerHeadlessUniversalCheckoutRawDataManagerListener? = null
    private var rawData: PrimerCardData? = null

    override fun setListener(listener: PrimerHeadlessUniversalCheckoutRawDataManagerListener) {
        this.listener = listener
    }

    override fun setRawData(rawData: PrimerCardData) {
        this.rawData = rawData
        val errors = validate(rawData)
        listener?.onValidationChanged(errors.isEmpty(), errors)
    }

    override fun submit() {
        if (rawData == null) return
        val checkout = PrimerHeadlessUniversalCheckout.current.listener ?: throw SdkUninitializedException()
        val token = PrimerHeadlessUniversalCheckout.nextToken
        PrimerHeadlessUniversalCheckout.nextToken = null
        if (token != null) {
            // The handler passed here has no methods, while Primer's resume decision handler lets
            // the app go on with or fail the payment.
            checkout.onTokenizeSuccess(
                PrimerPaymentMethodTokenData(token),
                object : PrimerHeadlessUniversalCheckoutResumeDecisionHandler {}
            )
        } else {
            checkout.onFailed(PrimerError("payment-failed", "The card was declined", "DECLINED"), null)
        }
    }

    override fun cleanup() {
        listener = null
        rawData = null
    }

    private fun validate(card: PrimerCardData): List<PrimerInputValidationError> {
        val errors = mutableListOf<PrimerInputValidationError>()
        val number = card.cardNumber.filterNot { it == ' ' }
        if (number.length !in 12..19 || !number.all { it.isDigit() } || !passesLuhn(number)) {
            errors += PrimerInputValidationError("invalid-card-number", "The card number is not valid")
        }
        if (!isFutureExpiry(card.expiryDate)) {
            errors += PrimerInputValidationError("invalid-expiry-date", "The expiry date is not valid")
        }
        if (card.cvv.length !in 3..4 || !card.cvv.all { it.isDigit() }) {
            errors += PrimerInputValidationError("invalid-cvv", "The CVV is not valid")
        }
        if (card.cardHolderName.isNullOrBlank()) {
            errors += PrimerInputValidationError("invalid-cardholder-name", "The cardholder name is missing")
        }
        return errors
    }

    private fun passesLuhn(number: String): Boolean =
        number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum() % 10 == 0

    /** MM/YY or MM/YYYY, not before the current month. */
    private fun isFutureExpiry(expiry: String): Boolean {
        val match = Regex("""(\d{2})/(\d{2}|\d{4})""").matchEntire(expiry.trim()) ?: return false
        val month = match.groupValues[1].toInt()
        val year = match.groupValues[2].toInt().let { if (it < 100) 2000 + it else it }
        if (month !in 1..12) return false
        val now = Calendar.getInstance()
        return year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
    }

    companion object {
        @JvmStatic
        fun newInstance(paymentMethodType: String): PrimerHeadlessUniversalCheckoutRawDataManagerInterface {
            if (PrimerHeadlessUniversalCheckout.current.listener == null) throw SdkUninitializedException()
            if (paymentMethodType != PrimerHeadlessUniversalCheckout.PAYMENT_CARD) {
                throw UnsupportedPaymentMethodManagerException(paymentMethodType)
            }
            return PrimerHeadlessUniversalCheckoutRawDataManager()
        }
    }
}
