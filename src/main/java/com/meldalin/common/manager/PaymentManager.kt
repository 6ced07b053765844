/*
 * Routes saved-card, wallet and payment work to the gateway named in the session's payment
 * account: STRIPE, CHECKOUT, PRIMER or XENDIT, matched by gatewayName in each `when`. For Stripe,
 * paymentInit fetches the wallet and builds a CustomerSession, recording the outcome in
 * isStripeCustomSessionCreated and isSWalletAPICalled, which later calls check. Card lists go from
 * getWalletCards through processOnCardList, which appends extra options by account flags, into one
 * shared LiveData. Google Pay needs googlePayPaymentMethodInit, then handleGooglePayRequest, then
 * handlePaymentData with the result. handleNextAction finishes pending payments through the Primer
 * or Stripe helpers.
 */
package com.meldalin.common.manager

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.bugfender.sdk.Bugfender
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.meldalin.common.extensions.removeExpiredPaymentMethodFromSession
import com.meldalin.common.extensions.safeCallCommon
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.GetCKOCards
import com.meldalin.common.repository.request.GetWalletKeyReqModel
import com.meldalin.common.repository.request.GetWalletReqModel
import com.meldalin.common.repository.request.GetXenditCards
import com.meldalin.common.repository.response.NextAction
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.WalletData
import com.meldalin.common.utility.CheckoutGPayHelper
import com.meldalin.common.utility.GPayPaymentsUtil
import com.meldalin.common.utility.PaymentGatewayType
import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.utility.PaymentNextActionStatus
import com.meldalin.common.utility.PrimerHelper
import com.meldalin.common.utility.PrimerPaymentEvent
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import com.meldalin.common.utility.StoreEphemeralKeyProvider
import com.meldalin.common.utility.StripeGPayHelper
import com.meldalin.common.utility.StripeHelper
import com.stripe.android.CustomerSession
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.stripe.android.StripeError
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.view.BillingAddressFields
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Application-wide single instance, so the session flags, helpers and LiveData below are shared by
 * every screen that injects it. It registers itself as the PaymentSession listener, so Stripe
 * selection changes arrive in onPaymentSessionDataChanged.
 */
@Singleton
class PaymentManager @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val sessionManager: SessionManager,
    private val remoteRepository: RemoteRepository,
) : PaymentSession.PaymentSessionListener {


    companion object {
        /**
         * Request code passed to both Google Pay launches in handleGooglePayRequest;
         * handlePaymentData matches it to send the result to handleGooglePayResponse.
         */
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991
    }


    /**
     * Built afresh by presentPaymentMethodSelection for the STRIPE gateway; handlePaymentData
     * forwards request code 6000 results to it, and those results are dropped while it is still
     * null.
     */
    private var paymentSession: PaymentSession? = null

    private val stripeHelper: StripeHelper by lazy { StripeHelper() }

    /**
     * Shared by initPrimer, savePrimerCard, saveCardObserver and handleNextAction;
     * clearStripeSession also clears its data.
     */
    private val primerHelper: PrimerHelper by lazy { PrimerHelper() }

    /**
     * Created on first use; initPrimer calls initXendit on it, and saveXenditCard and
     * saveXenditCardObserver go through this same instance.
     */
    private val xenditPaymentManager: XenditPaymentManager by lazy { XenditPaymentManager() }

    /**
     * At most one of these is set per call of googlePayPaymentMethodInit, by gateway; while the
     * matching one is null, the Google Pay request and result paths for that gateway do nothing.
     */
    private var stripeGPayHelper: StripeGPayHelper? = null
    private var checkoutGPayHelper: CheckoutGPayHelper? = null
    /**
     * Checked with == true, so both false and null leave the Google Pay entry out of card lists;
     * nothing in this class sets it.
     */
    var isGooglePaySupport: Boolean? = false

    /**
     * Payment type remembered from the last handleGooglePayRequest and handed to the helper when
     * the result comes back; it stays "NONE" if a result arrives before any request.
     */
    private var paymentTypeForGooglePay = "NONE"


    /////////////////////////////// For Stripe Payment Gateway ///////////////////////////////
    internal val isSWalletAPICalled = MutableLiveData<String?>(null)
    /**
     * Three states: null before any wallet attempt, true once the customer session is created,
     * false after a failed attempt or clearStripeSession. Only true counts as ready in
     * paymentInit, isStripeInit and onGetStripePaymentCard.
     */
    internal var isStripeCustomSessionCreated: Boolean? = null

    /**
     * Skips the network call when a session already exists and reports success at once; otherwise
     * fetches the wallet for the given fleet and hands a Success result to onSuccessWallet. Any
     * other result calls onError.
     */
    fun paymentInit(fleetUUid : String? = null, onSuccess: () -> Unit, onError: () -> Unit) {
        if (isStripeCustomSessionCreated == true) {
            Log.d("MyTag_Wallet 102", "Success -- $isStripeCustomSessionCreated")
            onSuccess()
        } else {
            Log.d("TAG_BUTTON", "getWallet:2")
            safeCallCommon(remoteRepository.getWallet(GetWalletReqModel(fleetUuid = fleetUUid)) ) {
                if (it is Result.Success) {
                    onSuccessWallet(it.data, onSuccess, onError)
                } else {
                    onError()
                }
            }
        }
    }

    internal fun onSuccessWallet(
        it: BaseResponseData<WalletData>,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // When the response has no data, no payment account or no publishable key, nothing is set
        // up and neither callback fires.
        it.data?.let { walletData ->
            walletData.paymentAccount?.publishableKey?.let { key ->
                CustomerSession.endCustomerSession()
                // Any earlier customer session was ended just above, so the new one replaces it;
                // the key is set in PaymentConfiguration first because the Stripe SDK reads it
                // from there. The key used is the one held by sessionManager; the wallet key only
                // gates this block.
                PaymentConfiguration.init(context, sessionManager.paymentAccountData?.publishableKey.toString())
                // The ephemeral key provider reports back through this listener: onSessionCreated
                // marks success and onStringResponse marks failure, each updating both flags
                // before calling the caller's callback.
                CustomerSession.initCustomerSession(
                    context,
                    StoreEphemeralKeyProvider(
                        remoteRepository,
                        object : StoreEphemeralKeyProvider.ProgressListener {
                            override fun onSessionCreated() {
                                // Set before onSuccess so the callback already sees isStripeInit()
                                // as true.
                                isStripeCustomSessionCreated = true
                                // Assigned with value rather than postValue, so observers see it
                                // at once; this needs the main thread.
                                isSWalletAPICalled.value = "WALLET_SUCCESS"
                                onSuccess()
                            }

                            override fun onStringResponse(string: String) {
                                // A string response counts as failure; the flag becomes false
                                // rather than staying null, and since paymentInit only skips on
                                // true, the next call fetches the wallet again.
                                isStripeCustomSessionCreated = false
                                isSWalletAPICalled.value = "WALLET_FAILED"
                                onError()
                            }
                        },
                        sessionManager
                    )
                )
            }
        }
    }

    /**
     * Opens the card-selection screen for the account's gateway. STRIPE uses the SDK
     * PaymentSession, and only once the customer session exists; the others start the given
     * Activity class through its launcher when one is passed, or by startActivity otherwise, so
     * the launcher alone decides whether a result comes back. A null class or an unmatched gateway
     * name opens nothing.
     */
    fun <T, A, X> presentPaymentMethodSelection(
        activity: AppCompatActivity,
        checkoutActivityClass: Class<T>? = null,
        addNewCardActivityClass: Class<A>? = null,
        xenditAddNewCardActivityClass: Class<X>? = null,
        checkoutPaymentResult: ActivityResultLauncher<Intent>? = null,
        addNewCardResult: ActivityResultLauncher<Intent?>? = null,
        xenditAddNewCardResult: ActivityResultLauncher<Intent?>? = null,
        nextAction: NextAction? = null
    ) {
        when (sessionManager.paymentAccountData?.gatewayName) {
            PaymentGatewayType.STRIPE.gatewayName -> {
                if (isStripeInit()) {
                    // Billing address, shipping methods and deleting saved methods are all turned
                    // off in the selection UI.
                    val config = PaymentSessionConfig.Builder().setBillingAddressFields(BillingAddressFields.None).setShippingMethodsRequired(false).setCanDeletePaymentMethods(false).build()
                    paymentSession = PaymentSession(activity as ComponentActivity, config)
                    paymentSession?.let {
                        // Registers this manager as listener before presenting, with the currently
                        // stored method id preselected.
                        it.init(this)
                        it.presentPaymentMethodSelection(sessionManager.paymentMethod?.id)
                    }
                }
            }
            PaymentGatewayType.CHECKOUT.gatewayName -> {
                if (checkoutActivityClass != null) {
                    val intent = Intent(activity, checkoutActivityClass)
                    if (nextAction != null) {
                        // Only CHECKOUT receives the pending next action, under the key
                        // "next_action"; the PRIMER and XENDIT launches carry no extras.
                        intent.putExtra("next_action", nextAction)
                    }
                    checkoutPaymentResult?.let {
                        it.launch(intent)
                    } ?: kotlin.run {
                        activity.startActivity(intent)
                    }
                }
            }
            PaymentGatewayType.PRIMER.gatewayName -> {
                if (addNewCardActivityClass != null) {
                    val intent = Intent(activity, addNewCardActivityClass)
                    addNewCardResult?.let {
                        it.launch(intent)
                    } ?: kotlin.run {
                        activity.startActivity(intent)
                    }
                }
            }
            PaymentGatewayType.XENDIT.gatewayName -> {
                if (xenditAddNewCardActivityClass != null) {
                    val intent = Intent(activity, xenditAddNewCardActivityClass)
                    xenditAddNewCardResult?.let {
                        it.launch(intent)
                    } ?: kotlin.run {
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
    /**
     * Fetches the Stripe customer's saved cards on the main dispatcher and maps each to the app's
     * PaymentMethod with id, last four digits, customer id and brand. Without a created session,
     * or on an SDK error, onSuccess receives an empty list, so callers get no separate failure
     * signal.
     */
    private fun onGetStripePaymentCard(activityOpenFrom : String?=null, onSuccess: (List<PaymentMethod>) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            if (isStripeCustomSessionCreated == true) {
                CustomerSession.getInstance().getPaymentMethods(
                    com.stripe.android.model.PaymentMethod.Type.Card,
                    object : CustomerSession.PaymentMethodsRetrievalListener {
                        override fun onPaymentMethodsRetrieved(paymentMethods: List<com.stripe.android.model.PaymentMethod>) {
                            val cardList = ArrayList<PaymentMethod>()
                            paymentMethods.forEach { stripeMethod ->
                                cardList.add(PaymentMethod(stripeMethod.id, stripeMethod.card?.last4, false, stripeMethod.customerId, stripeMethod.card?.brand))
                            }
                            // The mapped list is an ArrayList, which processOnCardList needs for
                            // its cast and in-place edits; activityOpenFrom is passed so ride-pass
                            // filtering applies.
                            processOnCardList(activityOpenFrom, cardList, PaymentGatewayType.STRIPE, onSuccess)
                        }

                        override fun onError(errorCode: Int, errorMessage: String, stripeError: StripeError?) {
                            onSuccess(listOf())
                        }
                    }
                )
            } else {
                onSuccess(listOf())
            }
        }
    }

    /**
     * Sets the session flag directly; passing false makes the next paymentInit fetch the wallet
     * again, passing true makes it skip the fetch.
     */
    fun resetPaymentSessionCreated(resetPaymentMethod: Boolean) {
        isStripeCustomSessionCreated = resetPaymentMethod
    }

    /**
     * Resets Stripe and Primer state together: flag to false, wallet status back to null, Primer
     * data cleared, the card list emptied for observers, and the Stripe customer session ended.
     * The wallet status is set with value, so this must run on the main thread.
     */
    fun clearStripeSession() {
        isStripeCustomSessionCreated = false
        isSWalletAPICalled.value = null

        primerHelper.clearPrimerHelperData()

        paymentMethodsLiveData.postValue(listOf())
        CustomerSession.endCustomerSession()
    }

    fun isStripeInit() : Boolean {
        return isStripeCustomSessionCreated == true
    }

    fun isSWalletAPICompleted(): MutableLiveData<String?> {
        return isSWalletAPICalled
    }

    fun setWalletAPICompleted(isCompleted: Boolean){
        // Marks the wallet step successful for observers of isSWalletAPICompleted without touching
        // isStripeCustomSessionCreated.
        isSWalletAPICalled.value = "WALLET_SUCCESS"
    }

    fun isGooglePayInit() : Boolean {
        // Reads only the account flag, where 1 means enabled; device readiness is checked
        // separately by isGooglePayReadyToPay.
        return sessionManager.paymentAccountData?.isGooglePayEnabled == 1
    }


    //////////////////////////////////////////////// For Checkout Also ///////////////////////////////////////////

    private fun getCKOCards(onSuccess: (List<PaymentMethod>) -> Unit) {
        // No account means no request; the account uuid selects whose cards are fetched.
        if (sessionManager.paymentAccountData != null) {
            val cards = GetCKOCards()
            cards.payment = GetCKOCards.CKOGetCardsPayment(sessionManager.paymentAccountData?.uuid.toString())

            safeCallCommon(remoteRepository.getCKOCards(cards)) {
                if (it is Result.Success) {
                    // The data must be an ArrayList at runtime for this cast, and Google Pay is
                    // appended in place only when both the device flag and the account flag hold.
                    // On Error or Failure the outcome is only logged and onSuccess is never
                    // called.
                    it.data.data?.let { it1 ->
                        val listOfCards = it1 as ArrayList<PaymentMethod>

                        if (isGooglePaySupport == true) {
                            if (sessionManager.paymentAccountData?.isGooglePayEnabled == 1) {
                                listOfCards.add(PaymentMethod("Google Pay", stripe_card_type = "Google Pay"))
                            }
                        }

                        onSuccess(listOfCards)
                    }
                } else if (it is Result.Error) {
                    Log.d("Tag_GetCKOCards", "Payment Manager Error - ${it.throwable.message}")
                } else if (it is Result.Failure) {
                    Log.d("Tag_GetCKOCards", "Payment Manager Failure - ${it.errorModel?.message}")
                }
            }
        }
    }

    /**
     * One LiveData shared by all card-list requests and emptied by clearStripeSession; fetches
     * write it with postValue, so they may finish on any thread.
     */
    private val paymentMethodsLiveData: MutableLiveData<List<PaymentMethod>> = MutableLiveData()

    /**
     * Returns the shared LiveData at once while the fetch runs, so the list arrives later through
     * observers. All four gateways use getWalletCards and differ only in the gateway type passed;
     * each list goes through removeExpiredPaymentMethodFromSession before posting. An unmatched
     * gateway or a failed request leaves the previous value in place.
     */
    fun getPaymentCardsListData(activityOpenFrom: String? = null): MutableLiveData<List<PaymentMethod>> {
        when (sessionManager.paymentAccountData?.gatewayName) {
            PaymentGatewayType.CHECKOUT.gatewayName -> {
                getWalletCards(from = PaymentGatewayType.CHECKOUT) { cardList ->
                    cardList.removeExpiredPaymentMethodFromSession(sessionManager)
                    paymentMethodsLiveData.postValue(cardList)
                }
            }
            PaymentGatewayType.STRIPE.gatewayName -> {
                // Only this branch forwards activityOpenFrom, because only the STRIPE case in
                // processOnCardList filters by it.
                getWalletCards(activityOpenFrom, PaymentGatewayType.STRIPE) { cardList ->
                    cardList.removeExpiredPaymentMethodFromSession(sessionManager)
                    paymentMethodsLiveData.postValue(cardList)
                }
            }
            PaymentGatewayType.PRIMER.gatewayName -> {
                getWalletCards(from = PaymentGatewayType.PRIMER) { cardList ->
                    cardList.removeExpiredPaymentMethodFromSession(sessionManager)
                    paymentMethodsLiveData.postValue(cardList)
                }
            }
            PaymentGatewayType.XENDIT.gatewayName -> {
                getWalletCards(from = PaymentGatewayType.XENDIT) { cardList ->
                    cardList.removeExpiredPaymentMethodFromSession(sessionManager)
                    paymentMethodsLiveData.postValue(cardList)
                }
            }
        }
        return paymentMethodsLiveData
    }






    ////////////////////////////////// For Stripe Payment Method Change Listner ///////////////////

    override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
        // Google Pay selections leave the stored method unchanged; a card choice replaces
        // sessionManager.paymentMethod, whose id the next presentPaymentMethodSelection
        // preselects.
        if(!data.useGooglePay ) {
            data.paymentMethod?.let {
                val updatedPaymentMethod = PaymentMethod(it.id, it.card?.last4, true, it.customerId, it.card?.brand)
                sessionManager.paymentMethod = updatedPaymentMethod
            }
        }
    }

    override fun onCommunicatingStateChanged(isCommunicating: Boolean) {

    }

    override fun onError(errorCode: Int, errorMessage: String) {

    }

    /**
     * Dispatches an Activity result by request code: 6000 goes to the Stripe PaymentSession,
     * LOAD_PAYMENT_DATA_REQUEST_CODE to handleGooglePayResponse, and any other code to
     * StripeHelper with the account's publishable key. A null Intent is ignored only in that last
     * case.
     */
    fun handlePaymentData(activity: AppCompatActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            6000 -> {
                paymentSession?.handlePaymentData(requestCode, resultCode, data)
            }
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                handleGooglePayResponse(activity, resultCode, data)
            }
            else -> {
                if (data == null) {
                    return
                }
                stripeHelper.handleResultData(activity, sessionManager.paymentAccountData?.publishableKey, requestCode, data)
            }
        }
    }

    /**
     * Continues a payment that needs another step, picking the route from nextAction in a fixed
     * order: a client token goes to Primer; otherwise RequiresAction or Incomplete is confirmed
     * through Stripe, RequiresPaymentMethod confirms Bancontact or iDeal, and any other status
     * reopens selection when a redirect link exists or calls on3DSecureError. With no nextAction,
     * or a XENDIT account with a redirectUrl, no callback fires.
     */
    fun <T, A, X> handleNextAction(activity: AppCompatActivity, redirectUrl : String?= null, nextAction: NextAction? = null, checkoutActivityClass : Class<T>?= null, addNewCardActivityClass : Class<A>?= null, xenditAddNewCardActivityClass : Class<X>?= null, checkoutPaymentResult: ActivityResultLauncher<Intent>? = null, selectedBank: String?=null
    ,on3DSecureSuccess:() -> Unit, on3DSecureFailure: (String,String) -> Unit, on3DSecureError : () -> Unit) {
        // A Xendit redirect is not handled here
        if ((sessionManager.paymentAccountData?.gatewayName != PaymentGatewayType.XENDIT.gatewayName || redirectUrl == null) && nextAction != null) {

            // The client token is checked first, so a next action carrying one never reaches the
            // Stripe branches, whatever its status.
            nextAction.clientToken?.let { clientToken ->
                primerHelper.handlePaymentTokenForPayment(activity, clientToken, { on3DSecureSuccess() }, { errorCode, errorMessage -> on3DSecureFailure(errorCode, errorMessage) })
            } ?: kotlin.run {
                if (nextAction.status == PaymentNextActionStatus.RequiresAction.status || nextAction.status == PaymentNextActionStatus.Incomplete.status) {
                    // toString on a null field yields the text "null", so the helper always
                    // receives non-null strings; passing null create params confirms with the
                    // method already on the intent.
                    stripeHelper.confirmPayment(activity, sessionManager.paymentAccountData?.publishableKey, nextAction.status.toString(), nextAction.paymentMethod.toString(), nextAction.clientSecret.toString(), null, object : StripeHelper.OnListener {
                        override fun onSuccess() {
                            on3DSecureSuccess()
                        }

                        override fun onFailure(errorCode: String, errorMessage: String) {
                            on3DSecureFailure(errorCode, errorMessage)
                        }
                    }
                    )
                } else if (nextAction.status == PaymentNextActionStatus.RequiresPaymentMethod.status) {
                    nextAction.paymentMethodTypes?.let {
                        // Only the first listed type is examined; a first type other than
                        // Bancontact or iDeal, or a null list, ends here with no callback.
                        when (it.first()) {
                            PaymentMethodType.BanContact.type -> {
                                confirmBanContactPayment(activity, sessionManager.paymentAccountData?.publishableKey, nextAction.status.toString(), nextAction.clientSecret.toString(), it.first(), on3DSecureSuccess, on3DSecureFailure, on3DSecureError )
                            }
                            PaymentMethodType.IdealPayment.type -> {
                                confirmIdealPayment(activity, sessionManager.paymentAccountData?.publishableKey, nextAction.status.toString(), nextAction.clientSecret.toString(), it.first(), on3DSecureSuccess, on3DSecureFailure, on3DSecureError )
                            }
                        }
                    }
                } else {
                    nextAction.redirectLink?.let {
                        // The redirect link only gates this branch and is not passed on; the whole
                        // nextAction goes to the CHECKOUT screen, and with no result launchers
                        // given for PRIMER or XENDIT, those screens start through startActivity.
                        presentPaymentMethodSelection(
                            activity, checkoutActivityClass,
                            addNewCardActivityClass,
                            xenditAddNewCardActivityClass,
                            checkoutPaymentResult,
                            nextAction = nextAction
                        )
                    } ?: kotlin.run {
                        on3DSecureError()
                    }
                }
            }
        }
    }

    /**
     * Builds Bancontact billing details from the rider profile and confirms the payment through
     * StripeHelper, forwarding its success or failure to the caller. Without rider data nothing
     * happens and no callback fires.
     */
    private fun confirmBanContactPayment(activity: AppCompatActivity, publishableKey: String?, status: String, clientSecret: String, paymentMethod: String, on3DSecureSuccess:() -> Unit, on3DSecureFailure: (String,String) -> Unit, on3DSecureError : () -> Unit ) {
        sessionManager.riderData?.let {
            val fullName = if (sessionManager.riderData?.fullName != null) sessionManager.riderData?.fullName.toString() else null
            val email = sessionManager.riderData?.email
            // Country code and number are joined with no separator, so "+32" and "123" give
            // "+32123"; the phone is null when either part is missing.
            val phone = if (sessionManager.riderData?.countryCode != null && sessionManager.riderData?.phone != null) (sessionManager.riderData?.countryCode + sessionManager.riderData?.phone) else null
            // The name falls back only when fullName is exactly empty: then the phone is used, or
            // the text "null" when the phone is empty. A null phone is not equal to "", so
            // fullName "" with no phone gives a null name.
            val billing = com.stripe.android.model.PaymentMethod.BillingDetails(name = if (fullName == "") if (phone != "") phone else "null" else fullName, email = email, phone = phone)
            val paymentMethodCreateParams = PaymentMethodCreateParams.createBancontact(billing)
            stripeHelper.confirmPayment(activity, publishableKey, status, paymentMethod, clientSecret, paymentMethodCreateParams, object : StripeHelper.OnListener {
                override fun onSuccess() {
                    on3DSecureSuccess()
                }

                override fun onFailure(errorCode: String, errorMessage: String) {
                    on3DSecureFailure(errorCode, errorMessage)
                }
            })
        }
    }

    /**
     * Same flow and fallbacks as confirmBanContactPayment, but the create params wrap an iDeal
     * method with no bank chosen.
     */
    private fun confirmIdealPayment(activity: AppCompatActivity, publishableKey: String?, status: String, clientSecret: String, paymentMethod: String, on3DSecureSuccess:() -> Unit, on3DSecureFailure: (String,String) -> Unit, on3DSecureError : () -> Unit ) {
        sessionManager.riderData?.let {
            val fullName = if (sessionManager.riderData?.fullName != null) sessionManager.riderData?.fullName.toString() else null
            val email = sessionManager.riderData?.email
            val phone = if (sessionManager.riderData?.countryCode != null && sessionManager.riderData?.phone != null) (sessionManager.riderData?.countryCode + sessionManager.riderData?.phone) else null
            val billing = com.stripe.android.model.PaymentMethod.BillingDetails(name = if (fullName == "") if (phone != "") phone else "null" else fullName, email = email, phone = phone)
            val paymentMethodCreateParams = PaymentMethodCreateParams.create(PaymentMethodCreateParams.Ideal(null), billing)
            stripeHelper.confirmPayment(activity, publishableKey, status, paymentMethod, clientSecret, paymentMethodCreateParams, object : StripeHelper.OnListener {
                override fun onSuccess() {
                    on3DSecureSuccess()
                }

                override fun onFailure(errorCode: String, errorMessage: String) {
                    on3DSecureFailure(errorCode, errorMessage)
                }
            })
        }
    }






    ////////////////////////////////// For GooglePay  ///////////////////////////////////
    fun isGooglePayReadyToPay(activity: AppCompatActivity): Task<Boolean> {
        // Builds a fresh payments client for the activity on each call and returns the readiness
        // Task, whose result callers read asynchronously.
        val paymentClient = GPayPaymentsUtil.createPaymentsClient(activity)
        return GPayPaymentsUtil.isReadyToPay(paymentClient)
    }

    /**
     * Must run before handleGooglePayRequest, since the helper created here is what the request
     * and handleGooglePayResponse use; PRIMER and XENDIT accounts get none. Calling again replaces
     * the helper with one bound to the new activity.
     */
    fun googlePayPaymentMethodInit(activity: AppCompatActivity) {
        when (sessionManager.paymentAccountData?.gatewayName) {
            PaymentGatewayType.STRIPE.gatewayName -> { // Stripe
                stripeGPayHelper = StripeGPayHelper(activity)
            }
            PaymentGatewayType.CHECKOUT.gatewayName -> { // Checkout
                checkoutGPayHelper = CheckoutGPayHelper(activity)
            }
        }
    }

    /**
     * Starts Google Pay for the gateway with the amount in major units; currency falls back to
     * "CAD" and the merchant id to an empty string when the account lacks them. paymentType is
     * stored first so the result handling later reads it.
     */
    fun handleGooglePayRequest(activity: AppCompatActivity, amount : Double, paymentType: String) {

        paymentTypeForGooglePay = paymentType
        val currency = sessionManager.paymentAccountData?.currencyCode ?: "CAD"
        val gatewayMerchantId = sessionManager.paymentAccountData?.publishableKey ?: ""


        when (sessionManager.paymentAccountData?.gatewayName) {
            PaymentGatewayType.STRIPE.gatewayName -> { // Stripe

                // A missing or not-ready helper makes the request a silent no-op.
                if (stripeGPayHelper?.isReadyToPay() == true) {
                    stripeGPayHelper?.presentGooglePay(
                        activity,
                        gatewayMerchantId,
                        amount,
                        currency,
                        LOAD_PAYMENT_DATA_REQUEST_CODE
                    )
                }
            }
            PaymentGatewayType.CHECKOUT.gatewayName -> { // Checkout

                if (checkoutGPayHelper?.isReadyToPay() == true) {

                    // Tokenization settings are assigned on GPayPaymentsUtil just before the
                    // CHECKOUT request is built; the merchant id is the account's publishable key.
                    GPayPaymentsUtil.GATEWAY_TOKENIZATION_NAME = "checkoutltd"

                    GPayPaymentsUtil.GATEWAY_TOKENIZATION_PARAMETERS =
                        listOf(Pair("gatewayMerchantId", gatewayMerchantId))

                    // Converts to micros by multiplying by one million and truncating to Long:
                    // 12.5 becomes 12500000, which microsToString then formats.
                    val formatted_amount = GPayPaymentsUtil.microsToString((amount * 1000000).toLong())

                    val intent = GPayPaymentsUtil.createPaymentDataRequestForCheckout(
                        activity, currency, formatted_amount
                    )

                    // resolveTask launches Google Pay and delivers its result to the activity
                    // under LOAD_PAYMENT_DATA_REQUEST_CODE, where handlePaymentData picks it up.
                    AutoResolveHelper.resolveTask(intent, activity, LOAD_PAYMENT_DATA_REQUEST_CODE)
                }
            }
        }

    }

    /**
     * Passes the result along with the payment type remembered by handleGooglePayRequest; CHECKOUT
     * also gets the publishable key, or an empty string when absent.
     */
    private fun handleGooglePayResponse(activity: AppCompatActivity, resultCode: Int, data: Intent?) {
        when (sessionManager.paymentAccountData?.gatewayName) {
            PaymentGatewayType.STRIPE.gatewayName -> { // Stripe
                stripeGPayHelper?.handleResult(activity, resultCode, data, paymentTypeForGooglePay)
            }
            PaymentGatewayType.CHECKOUT.gatewayName -> { // Checkout
                checkoutGPayHelper?.handleResult(activity, sessionManager.paymentAccountData?.publishableKey?:"", resultCode, data, paymentTypeForGooglePay)
            }
        }
    }



    ////////////////////////////////////////// For Primer Payment Gateway //////////////////////////////////////

    internal fun getPrimerConfig(onSuccess: () -> Unit, onError: () -> Unit) {
        // Fetches a Primer client token and stores it on sessionManager before onSuccess, so
        // initPrimer can read it afterwards. A missing data block or token, an Error or a Failure
        // all call onError, and every outcome is logged to Bugfender after its callback.
        safeCallCommon(remoteRepository.getWalletKey(GetWalletKeyReqModel())) {
            if (it is Result.Success) {
                it.data.data?.let { getWalletKeyData ->
                    getWalletKeyData.clientToken?.let { clientToken ->
                        sessionManager.primerClientToken = clientToken
                        onSuccess()
                        Bugfender.d("Primer Payment", "GetPrimerConfig: $onSuccess")
                    } ?: kotlin.run {
                        onError()
                        Bugfender.d("Primer Payment", "GetPrimerConfig: $onError")
                    }
                } ?: kotlin.run {
                    onError()
                    Bugfender.d("Primer Payment", "GetPrimerConfig: $onError")
                }
            } else if (it is Result.Error) {
                Log.d("Tag_GetWalletKey", "Payment Manager Error - ${it.throwable.message}")
                onError()
                Bugfender.d("Primer Payment", "GetPrimerConfig: $onError")
            } else if (it is Result.Failure) {
                Log.d("Tag_GetWalletKey", "Payment Manager Failure - ${it.errorModel?.message}")
                onError()
                Bugfender.d("Primer Payment", "GetPrimerConfig: $onError")
            }
        }
    }

    /**
     * Same steps as getCKOCards but against the Primer card endpoint with the same request model;
     * failures are only logged, so onSuccess is not called.
     */
    private fun getPrimerCards(onSuccess: (List<PaymentMethod>) -> Unit) {
        if (sessionManager.paymentAccountData != null) {
            val cards = GetCKOCards()
            cards.payment = GetCKOCards.CKOGetCardsPayment(sessionManager.paymentAccountData?.uuid.toString())
            safeCallCommon(remoteRepository.getPrimerCards(cards)) {
                if (it is Result.Success) {
                    it.data.data?.let { it1 ->
                        val listOfCards = it1 as ArrayList<PaymentMethod>

                        if (isGooglePaySupport == true) {
                            if (sessionManager.paymentAccountData?.isGooglePayEnabled == 1) {
                                listOfCards.add(PaymentMethod("Google Pay", stripe_card_type = "Google Pay"))
                            }
                        }

                        onSuccess(listOfCards)
                    }
                } else if (it is Result.Error) {
                    Log.d("Tag_GetPrimerCards", "Payment Manager Error - ${it.throwable.message}")
                } else if (it is Result.Failure) {
                    Log.d("Tag_GetPrimerCards", "Payment Manager Failure - ${it.errorModel?.message}")
                }
            }
        }
    }

    /**
     * Shared fetch for every gateway: one wallet-cards call with the account uuid, then
     * processOnCardList adds the gateway's extra options. No account means no request; Error and
     * Failure are only logged, so onSuccess is not called and the LiveData keeps its old value.
     */
    private fun getWalletCards(activityOpenFrom : String?=null, from: PaymentGatewayType, onSuccess: (List<PaymentMethod>) -> Unit) {
        if (sessionManager.paymentAccountData != null) {
            val cards = GetCKOCards()
            cards.payment = GetCKOCards.CKOGetCardsPayment(sessionManager.paymentAccountData?.uuid.toString())

            safeCallCommon(remoteRepository.getWalletCards(cards)) {
                if (it is Result.Success) {
                    it.data.data?.let { data ->
                        processOnCardList(activityOpenFrom, data, from) { cardList -> onSuccess(cardList) }
                    }
                } else if (it is Result.Error) {
                    Log.d("Tag_GetPrimerCards", "Payment Manager Error - ${it.throwable.message}")
                } else if (it is Result.Failure) {
                    Log.d("Tag_GetPrimerCards", "Payment Manager Failure - ${it.errorModel?.message}")
                }
            }
        }
    }

    /**
     * Appends the payment options the account allows to the fetched list and passes it on. The
     * list is cast to ArrayList and changed in place, so it must be mutable at runtime. For a
     * gateway type outside the four cases, onSuccess is never called.
     */
    private fun processOnCardList(activityOpenFrom : String? = null, it: List<PaymentMethod>, from: PaymentGatewayType, onSuccess: (List<PaymentMethod>) -> Unit) {
        when (from) {
            PaymentGatewayType.STRIPE -> {
                (it as ArrayList<PaymentMethod>).let { listOfCards ->

                    // Sources ("src_") are not offered for ride passes
                    if (activityOpenFrom == ClassNameEnum.RidePassActivity.className) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while looping. Ids are lowercased first, so "SRC_1" and "src_1" are both
                        // dropped; cards with a null id stay.
                        listOfCards.listIterator().let { itrCard ->
                            while (itrCard.hasNext()) {
                                itrCard.next().let { card ->
                                    card.id?.let {
                                        if(it.lowercase(Locale.ROOT).contains("src_")) {
                                            itrCard.remove()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Extras go after the saved cards in this order: Google Pay, Bancontact,
                    // iDeal. Each needs its account flag equal to 1, and Google Pay also needs
                    // isGooglePaySupport true.
                    if (isGooglePaySupport == true) {
                        if (sessionManager.paymentAccountData?.isGooglePayEnabled == 1) {
                            listOfCards.add(PaymentMethod("Google Pay", stripe_card_type = "Google Pay"))
                        }
                    }
                    if (sessionManager.paymentAccountData?.isBancontactPaymentSupported == 1) {
                        listOfCards.add(PaymentMethod("Bancontact", stripe_card_type = "Bancontact"))
                    }
                    if (sessionManager.paymentAccountData?.isIdealPaymentSupported == 1) {
                        listOfCards.add(PaymentMethod("iDeal Payment", stripe_card_type = "iDeal Payment"))
                    }

                    Bugfender.d("Xendit Payment", "Success: Stripe Get Card Successfully")
                    onSuccess(listOfCards)
                }
            }
            PaymentGatewayType.CHECKOUT -> {
                (it as ArrayList<PaymentMethod>).let { listOfCards ->
                    if (isGooglePaySupport == true) {
                        if (sessionManager.paymentAccountData?.isGooglePayEnabled == 1) {
                            listOfCards.add(PaymentMethod("Google Pay", stripe_card_type = "Google Pay"))
                        }
                    }
                    onSuccess(listOfCards)
                }
            }
            PaymentGatewayType.PRIMER -> {
                (it as ArrayList<PaymentMethod>).let { listOfCards ->

                    if (isGooglePaySupport == true) {
                        if (sessionManager.paymentAccountData?.isGooglePayEnabled == 1) {
                            listOfCards.add(PaymentMethod("Google Pay", stripe_card_type = "Google Pay"))
                        }
                    }
                    onSuccess(listOfCards)
                }
            }
            // XENDIT lists gain only a GCash entry, gated by its account flag; Google Pay is never
            // added in this case.
            PaymentGatewayType.XENDIT -> {
                (it as ArrayList<PaymentMethod>).let { listOfCards ->
                    if (sessionManager.paymentAccountData?.isGCashPaymentSupported == 1) {
                        listOfCards.add(PaymentMethod("GCash", stripe_card_type = "GCash"))
                    }
                    Bugfender.d("Xendit Payment", "Success: Xendit Get Card Successfully")
                    onSuccess(listOfCards)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Fetches through the Xendit endpoint with its own request model and appends GCash when the
     * account allows it; Failure and Error are only logged to Bugfender, and onSuccess is not
     * called.
     */
    private fun getXenditCards(onSuccess: (List<PaymentMethod>) -> Unit) {
        if (sessionManager.paymentAccountData != null) {
            val cards = GetXenditCards()
            cards.payment = GetXenditCards.XenditCardsPayment(sessionManager.paymentAccountData?.uuid.toString())

            safeCallCommon(remoteRepository.getXenditCards(cards)) {
                if (it is Result.Success) {
                    it.data.data?.let { it1 ->
                        val listOfCards = it1 as ArrayList<PaymentMethod>

                        if (sessionManager.paymentAccountData?.isGCashPaymentSupported == 1) {
                            listOfCards.add(PaymentMethod("GCash", stripe_card_type = "GCash"))
                        }

                        Bugfender.d("Xendit Payment", "Success: Xendit Get Card Successfully")
                        onSuccess(listOfCards)
                    }
                } else if (it is Result.Failure) {
                    Bugfender.d("Xendit Payment", "Failure: Xendit Get Card Failed")
                } else if (it is Result.Error) {
                    Bugfender.d("Xendit Payment", "Error: Xendit Get Card Failed")
                }
            }
        }
    }

    /**
     * Sets up the SDK for PRIMER or XENDIT accounts only. PRIMER needs primerClientToken from
     * getPrimerConfig first; without it nothing is initialised.
     */
    fun initPrimer(activity: AppCompatActivity) {
        when (sessionManager.paymentAccountData?.gatewayName) {
            PaymentGatewayType.PRIMER.gatewayName -> {
                sessionManager.primerClientToken?.let {
                    primerHelper.initPrimer(activity, it)
                    Bugfender.d("Primer Payment", "Init Primer")
                }
            }
            PaymentGatewayType.XENDIT.gatewayName -> {
                xenditPaymentManager.initXendit(sessionManager)
                Bugfender.d("Xendit Payment", "Init Xendit Payment")
            }
        }
    }






    //////////////////////// For Primer Purpose / Xendit Also ///////////////////////////////////
    fun savePrimerCard(cardNumber: String, cardHolder: String, expiryDate: String, cvv: String) {
        // Delegates to the shared primerHelper; saveCardObserver returns that same helper's event
        // source.
        primerHelper.saveCard(cardNumber, cardHolder, expiryDate, cvv)
    }

    fun saveCardObserver(): SingleLiveEvent<PrimerPaymentEvent>? {
        return primerHelper.saveCardObserver()
    }

    fun saveXenditCard(cardNumber: String, cardHolderName: String, expiry: String, cvv: String, firstName: String, lastName: String, email: String, phoneNo: String) {
        // Passes sessionManager with the card and contact fields to the shared Xendit manager,
        // whose events saveXenditCardObserver exposes.
        xenditPaymentManager.saveCard(sessionManager, cardNumber, cardHolderName, expiry, cvv, firstName, lastName, email, phoneNo)
    }

    fun saveXenditCardObserver(): SingleLiveEvent<XenditPaymentEvent> {
        return xenditPaymentManager.saveCardObserver()
    }

    fun isXenditPaymentGateway(sessionManager: SessionManager) : Boolean {
        // Reads the gateway from the SessionManager given as argument rather than the injected
        // one.
        return sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.XENDIT.gatewayName
    }



}
