/*
 * Wraps the Primer Android SDK for two separate payment paths: saving a card through the headless
 * checkout, and paying with a token through the drop-in universal checkout. For saving, the calls
 * must come in order: initPrimer starts the headless SDK and creates the event stream;
 * saveCardObserver builds the card raw-data manager and returns that stream; saveCard hands it the
 * card fields. When validation passes, the manager submits by itself, and the headless listener
 * reports the token, completion or failure as PrimerPaymentEvent values on the stream. The two
 * flags decide whether the SDK is started again and how failures are reported, and
 * clearPrimerHelperData resets both.
 */
package com.meldalin.common.utility

import androidx.appcompat.app.AppCompatActivity

import com.bugfender.sdk.Bugfender
import com.google.gson.Gson

import io.primer.android.Primer
import io.primer.android.PrimerCheckoutListener
import io.primer.android.completion.PrimerHeadlessUniversalCheckoutResumeDecisionHandler
import io.primer.android.components.PrimerHeadlessUniversalCheckout
import io.primer.android.components.PrimerHeadlessUniversalCheckoutListener
import io.primer.android.components.SdkUninitializedException
import io.primer.android.components.domain.core.models.PrimerHeadlessUniversalCheckoutPaymentMethod
import io.primer.android.components.domain.core.models.card.PrimerCardData
import io.primer.android.components.domain.error.PrimerInputValidationError
import io.primer.android.components.domain.exception.UnsupportedPaymentMethodManagerException
import io.primer.android.components.manager.raw.PrimerHeadlessUniversalCheckoutRawDataManager
import io.primer.android.components.manager.raw.PrimerHeadlessUniversalCheckoutRawDataManagerInterface
import io.primer.android.components.manager.raw.PrimerHeadlessUniversalCheckoutRawDataManagerListener
import io.primer.android.data.settings.PrimerPaymentMethodOptions
import io.primer.android.data.settings.PrimerSettings
import io.primer.android.data.settings.PrimerThreeDsOptions
import io.primer.android.domain.PrimerCheckoutData
import io.primer.android.domain.error.models.PrimerError
import io.primer.android.domain.exception.UnsupportedPaymentIntentException
import io.primer.android.domain.tokenization.models.PrimerPaymentMethodTokenData

import java.net.URLEncoder

import kotlin.text.Charsets

import org.json.JSONObject

class PrimerHelper {

    /**
     * Stays null until saveCardObserver succeeds, so a saveCard call made before then reaches no
     * manager and posts nothing.
     */
    private var rawDataManager: PrimerHeadlessUniversalCheckoutRawDataManagerInterface? = null
    /**
     * Replaced by a new instance on every initPrimer call, and the SDK listeners read this field
     * when they post. Events therefore go only to the newest instance, and observers of an older
     * one stop receiving them.
     */
    private var primerPaymentEventData: SingleLiveEvent<PrimerPaymentEvent>? = null

    /**
     * Set before start is even called, so later initPrimer calls skip start even if the first
     * start failed. They only post InitSuccess, until clearPrimerHelperData resets the flag.
     */
    private var isPrimerInit: Boolean = false
    /**
     * Decides how the headless onFailed reports a failure. After saveCard it becomes true and
     * failures turn into AddCardTokenError; before that, they are reported as InitError.
     */
    private var isSaveCardFlow: Boolean = false
    fun initPrimer(activity: AppCompatActivity, primerToken: String) {
        primerPaymentEventData = SingleLiveEvent<PrimerPaymentEvent>()
        if (!isPrimerInit) {
            isPrimerInit = true
            // URLEncoder percent-encodes the redirect address before it becomes the 3DS URL
            // scheme; for example, ':' becomes %3A and '/' becomes %2F.
            val urlScheme = "" + URLEncoder.encode("https://payment-redirect.example", Charsets.UTF_8.name())
            val threeDsOptions = PrimerThreeDsOptions(urlScheme)
            val paymentMethodOptions =
                PrimerPaymentMethodOptions(threeDsOptions = threeDsOptions)
            val primerSettings = PrimerSettings(
                paymentMethodOptions = paymentMethodOptions
            )
            PrimerHeadlessUniversalCheckout.current.start(activity, primerToken, primerSettings,
                object : PrimerHeadlessUniversalCheckoutListener {
                    // Once the card is tokenized, the token string is forwarded to the stream as
                    // AddCardTokenCreated.
                    override fun onTokenizeSuccess(
                        paymentMethodTokenData: PrimerPaymentMethodTokenData,
                        decisionHandler: PrimerHeadlessUniversalCheckoutResumeDecisionHandler
                    ) {
                        primerPaymentEventData?.postValue(PrimerPaymentEvent.AddCardTokenCreated(paymentMethodTokenData.token))
                        Bugfender.d(BugfenderEvents.PaymentPrimer, "OnTokenizeSuccess Called")
                    }

                    // InitSuccess is signalled once the SDK has loaded the available payment
                    // methods, not when start returns.
                    override fun onAvailablePaymentMethodsLoaded(paymentMethods: List<PrimerHeadlessUniversalCheckoutPaymentMethod>) {
                        primerPaymentEventData?.postValue(PrimerPaymentEvent.InitSuccess)
                        Bugfender.d(BugfenderEvents.PaymentPrimer, "OnAvailablePaymentMethodsLoaded Called")
                    }

                    override fun onCheckoutCompleted(checkoutData: PrimerCheckoutData) {
                        Bugfender.d(BugfenderEvents.PaymentPrimer, "OnCheckoutCompleted Called")
                        primerPaymentEventData?.postValue(PrimerPaymentEvent.AddCardSuccess(checkoutData))
                    }

                    override fun onFailed(error: PrimerError, checkoutData: PrimerCheckoutData?) {
                        // The error is serialised with Gson and its field "a" is read as the code.
                        // optString yields "" when that field is missing, and a value longer than
                        // eight characters is blanked: "12345" is kept, while "123456789" becomes
                        // "".
                        var errorCode = Gson().toJson(error)
                        var errorCodeJson = JSONObject(errorCode).optString("a")
                        if (errorCodeJson.length > 8) {
                            errorCodeJson = ""
                        }
                        if (isSaveCardFlow) {
                            // In the save-card flow, the raw-data manager is cleaned up before the
                            // error is posted.
                            rawDataManager?.cleanup()
                            primerPaymentEventData?.postValue(PrimerPaymentEvent.AddCardTokenError(error.description, errorCodeJson))
                            Bugfender.d(BugfenderEvents.PaymentPrimer, "OnFailed Called: ${error.description} : $errorCode")
                        } else {
                            // While no card has been submitted, any failure counts as an
                            // initialisation failure, and saveCardObserver later checks for
                            // exactly this event.
                            primerPaymentEventData?.postValue(PrimerPaymentEvent.InitError)
                            Bugfender.d(BugfenderEvents.PaymentPrimer, "Primer Init Error")
                        }
                    }
                }
            )
        } else {
            primerPaymentEventData?.postValue(PrimerPaymentEvent.InitSuccess)
            Bugfender.d(BugfenderEvents.PaymentPrimer, "Primer Init Success")
        }
    }

    fun saveCard(
        cardNumber: String,
        cardHolder: String,
        expiryDate: String,
        cvv: String
    ) {
        try {
            // PrimerCardData takes the holder name last, after number, expiry and CVV, unlike this
            // method's own parameter order.
            val primerRawData =
                PrimerCardData(cardNumber, expiryDate, cvv, cardHolder)
            // The flag is set before setRawData, so any onFailed that the data triggers is
            // reported as a card error and not as an init error.
            isSaveCardFlow = true
            rawDataManager?.setRawData(primerRawData)
            Bugfender.d(BugfenderEvents.PaymentPrimer, "PrimerCardData Save")
        } catch (e: Exception) {
            Bugfender.d(BugfenderEvents.PaymentPrimer, "SaveCardError: ${e.cause} : ${e.message}")
            // Errors raised here have no Primer code, so null is passed as the code.
            primerPaymentEventData?.postValue(PrimerPaymentEvent.AddCardTokenError(e.message.toString(), null))
        }
    }

    fun saveCardObserver(): SingleLiveEvent<PrimerPaymentEvent>? {
        // Only a stored InitError blocks this path. If initPrimer was never called, the field is
        // null, so null != InitError and the try still runs, but every post goes nowhere and null
        // is returned.
        if (primerPaymentEventData?.value != PrimerPaymentEvent.InitError) {
            try {
                primerPaymentEventData?.postValue(PrimerPaymentEvent.InitSuccess)
                rawDataManager = PrimerHeadlessUniversalCheckoutRawDataManager.newInstance("PAYMENT_CARD")
                rawDataManager?.setListener(
                    object : PrimerHeadlessUniversalCheckoutRawDataManagerListener {
                        // A valid state submits the card right away, which leads to
                        // onTokenizeSuccess or onFailed in initPrimer's listener. An invalid state
                        // reports only the first validation error.
                        override fun onValidationChanged(isValid: Boolean, errors: List<PrimerInputValidationError>) {
                            if (isValid) {
                                rawDataManager?.submit()
                                Bugfender.d(BugfenderEvents.PaymentPrimer, "OnValidationChanged: Primer CardData Submitted")
                            } else {
                                val errorDescription = errors.firstOrNull()?.description.toString()
                                var errorCode = Gson().toJson(errors.firstOrNull())
                                // Unlike onFailed, this code value is not blanked when it is
                                // longer than eight characters.
                                var errorCodeJson = JSONObject(errorCode).optString("a")
                                primerPaymentEventData?.postValue(PrimerPaymentEvent.AddCardTokenError(errorDescription, errorCodeJson))
                                Bugfender.d(BugfenderEvents.PaymentPrimer, "OnValidationChanged: $errorDescription : $errorCode")
                            }
                        }
                    }
                )
            } catch (e: SdkUninitializedException) {
                primerPaymentEventData?.postValue(PrimerPaymentEvent.AddCardTokenError(e.message.toString(), null))
            } catch (e: UnsupportedPaymentIntentException) {
                primerPaymentEventData?.postValue(PrimerPaymentEvent.AddCardTokenError(e.message.toString(), null))
            } catch (e: UnsupportedPaymentMethodManagerException) {
                primerPaymentEventData?.postValue(PrimerPaymentEvent.AddCardTokenError(e.message.toString(), null))
            } catch (e: Exception) {
                Bugfender.d(BugfenderEvents.PaymentPrimer, "Save Card Observer Error: ${e.cause} : ${e.message}")
                primerPaymentEventData?.postValue(PrimerPaymentEvent.AddCardTokenError(e.message.toString(), null))
            }
        } else {
            primerPaymentEventData?.postValue(PrimerPaymentEvent.InitError)
            Bugfender.d(BugfenderEvents.PaymentPrimer, "Save Card Observer Init Error")
        }
        // Returns the same instance that initPrimer created, so callers observe the stream that
        // the SDK listeners post into.
        return primerPaymentEventData
    }

    /**
     * Pays with a token through the drop-in checkout, independent of the headless save-card path;
     * it never touches the event stream or the flags. A completed checkout with no payment passes
     * "" as the payment id.
     */
    fun handlePaymentTokenForPayment(
        activity: AppCompatActivity,
        paymentToken: String,
        onCheckoutCompletedSuccess: (String) -> Unit,
        onCheckoutCompletedError: (String, String) -> Unit
    ) {
        // The listener is configured before the checkout is shown, so that the checkout's
        // callbacks reach this call's success and error lambdas.
        Primer.instance.configure(
            listener = object : PrimerCheckoutListener {
                override fun onCheckoutCompleted(checkoutData: PrimerCheckoutData) {
                    onCheckoutCompletedSuccess(checkoutData.payment?.id.orEmpty())
                }

                override fun onFailed(error: PrimerError, checkoutData: PrimerCheckoutData?) {
                    onCheckoutCompletedError(error.description, error.errorId)
                }
            }
        )
        Primer.instance.showUniversalCheckout(
            context = activity,
            clientToken = paymentToken)
    }

    /**
     * Resets only the two flags: the next initPrimer starts the SDK again and onFailed goes back
     * to reporting init errors. The raw-data manager and the event stream are kept as they are.
     */
    fun clearPrimerHelperData() {
        isPrimerInit = false
        isSaveCardFlow = false
    }

}
