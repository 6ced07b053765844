/*
 * Wraps a Xendit client for saving cards. initXendit must run before saveCard. saveCard checks and
 * normalises the expiry and card number, then asks Xendit to create a card payment method. Each
 * outcome is posted as a XenditPaymentEvent to the single event object that saveCardObserver
 * returns.
 */
package com.meldalin.common.manager

import com.bugfender.sdk.Bugfender
import com.meldalin.common.utility.SingleLiveEvent
import com.xendit.CardHolder
import com.xendit.PaymentMethod
import com.xendit.PaymentMethodCallback
import com.xendit.Xendit
import com.xendit.XenditError

/**
 * Saves a card as a Xendit payment method with the account's publishable key. A card that needs
 * verification comes back with status REQUIRES_ACTION and the address of the verification page.
 */
class XenditPaymentManager {

    /**
     * Null until initXendit runs; saveCard reports an error while it is null.
     */
    private var xendit: Xendit? = null
    private val saveCardEvent = SingleLiveEvent<XenditPaymentEvent>()

    fun initXendit(sessionManager: SessionManager) {
        xendit = Xendit(sessionManager.paymentAccountData?.publishableKey.orEmpty())
    }

    /**
     * expiry is "MM/YY".
     */
    fun saveCard(sessionManager: SessionManager, cardNumber: String, cardHolderName: String, expiry: String, cvv: String, firstName: String, lastName: String, email: String, phoneNo: String) {
        // Stamped before any check, so attempts refused for a missing client or a bad expiry still
        // update addCardAttemptAt.
        sessionManager.addCardAttemptAt = System.currentTimeMillis()
        // Without an earlier initXendit call, posts AddCardError("Error_Add_Card") and sends no
        // request.
        val client = xendit ?: return saveCardEvent.postValue(XenditPaymentEvent.AddCardError("Error_Add_Card"))
        // Needs exactly two parts. "08/27" gives month "08" and year "27", later widened to
        // "2027". "8 / 2027" trims to "8" and "2027". "0827" or "08/27/1" posts AddCardFailure.
        val (month, year) = expiry.split("/").map { it.trim() }.takeIf { it.size == 2 }
            ?: return saveCardEvent.postValue(XenditPaymentEvent.AddCardFailure("Invalid expiry date"))
        // Removes every non-digit from the card number, so "4111 1111-1111" is sent as
        // "411111111111"; a two-digit year gets the prefix "20".
        client.createCardPaymentMethod(
            cardNumber.filter { it.isDigit() }, month, if (year.length == 2) "20$year" else year, cvv,
            CardHolder(cardHolderName, firstName, lastName, email, phoneNo),
            object : PaymentMethodCallback {
                override fun onSuccess(paymentMethod: PaymentMethod) {
                    Bugfender.d("Xendit Payment", "Card payment method: ${paymentMethod.status}")
                    saveCardEvent.postValue(XenditPaymentEvent.AddCardSuccess(paymentMethod))
                }

                override fun onError(error: XenditError) {
                    Bugfender.d("Xendit Payment", "Card payment method failed: ${error.errorCode}")
                    saveCardEvent.postValue(XenditPaymentEvent.AddCardError(error.errorMessage))
                }
            })
    }

    fun saveCardObserver(): SingleLiveEvent<XenditPaymentEvent> = saveCardEvent
}
