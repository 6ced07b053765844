/*
 * Shows the rider's ride passes: either a list of plans to buy, or the details of the pass already
 * bought. From here the rider can extend that pass, change the card used for its monthly renewal,
 * cancel the renewal, or turn unused pass minutes into wallet credit. init starts the pass fetch,
 * and observeEvents reacts to each RidePassViewContract event by updating the binding, opening a
 * bottom sheet or sending the next view-model request. Payment choices made on other screens
 * arrive over the Rx bus and are stored in mutable fields (paymentMethodId, sessionPaymentMethod,
 * gPayPaymentMethodId and the retrieved subscription ids), which purchaseExtendRidePass and
 * updateRidePassRenewalPaymentMethod read later. Card challenges after a charge come back through
 * activity-result launchers. The OnExtend callbacks serve this screen's extend button, while the
 * plain on3DSecure callbacks forward to the open plan sheet.
 */
package com.meldalin.android.ui.main.menu.ridepass

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bugfender.sdk.Bugfender
import com.meldalin.android.BundleAppConstant
import com.meldalin.android.BundleConstant
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.bottomsheetdialog.PromoSuccessBottomSheet
import com.meldalin.android.databinding.ActivityRidepassBinding
import com.meldalin.android.extenstion.DateExtension
import com.meldalin.android.extenstion.activityPaymentMethodForRidePass
import com.meldalin.android.extenstion.calculateExchangeOfTheMinutes
import com.meldalin.android.extenstion.checkRidePassRenewalStatus
import com.meldalin.android.extenstion.reSetRetrievePaymentMethodID
import com.meldalin.android.extenstion.setRetrievePaymentMethodID
import com.meldalin.android.model.BankListModel
import com.meldalin.android.ui.main.menu.addnewcard.AddNewCardActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.payment.PaymentActivity
import com.meldalin.android.ui.main.menu.payment.checkout.CheckoutPaymentActivity
import com.meldalin.android.ui.main.menu.payment.dialog.CVVAuthorizationBottomSheet
import com.meldalin.android.ui.main.menu.ridepass.dialog.RidePassCancelRenewBottomSheet
import com.meldalin.android.ui.main.menu.ridepass.dialog.RidePassPlanBottomSheet
import com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardActivity
import com.meldalin.android.ui.main.menu.xenditpayment.web.XenditWebviewActivity
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.MixpanelEvents
import com.meldalin.android.utility.MixpanelHelper
import com.meldalin.android.utility.MixpanelPropertyKeys
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.android.utility.ridePassExtendText
import com.meldalin.android.utility.ridePassName
import com.meldalin.android.view.MultiClickTextView
import com.meldalin.common.events.RxBusEvent
import com.meldalin.common.events.RxBusObject
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.getGooglePayWithNonExpiredCardList
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.setDebouncedOnClickListener
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.BottomSheetMessage
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.model.response.ErrorTypeForBottomSheet
import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.model.response.RidePassStatus
import com.meldalin.common.model.response.RidePassType
import com.meldalin.common.model.response.SubscriptionStatus
import com.meldalin.common.repository.request.PurchaseRidePassReqModel
import com.meldalin.common.repository.request.RefundMinuteRidePassRequest
import com.meldalin.common.repository.request.RetrieveRidePassSubscription
import com.meldalin.common.repository.request.RidePassPayment
import com.meldalin.common.repository.request.UpdateRidePassSubscription
import com.meldalin.common.repository.response.NextAction
import com.meldalin.common.repository.response.PassesItem
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.RidePassPurchaseResponse
import com.meldalin.common.repository.response.RidePassRetrieveSubscriptionResponse
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.utility.DataStatus
import com.meldalin.common.utility.PaymentGatewayType
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hilt-injected activity that implements the bottom-sheet listener interfaces. The plan,
 * cancel-renewal, CVV and result sheets it opens report clicks and dismissals back through
 * onBottomSheetClick and onBottomSheetDismiss. The terms text reaches the OnGoNavigator methods at
 * the end of the class.
 */
@AndroidEntryPoint(BaseActivity::class)
class RidePassActivity : Hilt_RidePassActivity<ActivityRidepassBinding, RidePassViewModel>(),
    OnBottomSheetClickListener, OnBottomSheetWithParcelizeListener, MultiClickTextView.OnGoNavigator {

    override fun getLayoutId(): Int = R.layout.activity_ridepass
    /**
     * Created on each plan tap. Several callbacks first check isInitialized, because it stays
     * unset until a plan has been tapped.
     */
    private lateinit var ridePassPlanBottomSheet: RidePassPlanBottomSheet
    private lateinit var ridePassCancelRenewBottomSheet: RidePassCancelRenewBottomSheet
    /**
     * Method chosen for the current action. It is either a saved card id or one of the fixed
     * labels "wallet", "Google Pay", "GCash", "Bancontact" or "iDeal Payment". The extend, CVV and
     * renewal code compares against these labels to pick the payment type, token and CVV. It is
     * only assigned inside callbacks of the payment UI helpers, and only when they pass a non-null
     * or non-empty id.
     */
    var paymentMethodId: String? = null
    /**
     * Saved payment methods, replaced by each getPaymentMethodList emission. It is empty until the
     * first emission arrives. The default-card, retrieve, reset and display helpers all read it.
     */
    private var arrPaymentMethodList = ArrayList<PaymentMethod>()
    /**
     * These launchers are assigned in init. registerForActivityResult must be called before the
     * activity reaches STARTED, so init has to run during creation.
     */
    private lateinit var launchPaymentActivityResult: ActivityResultLauncher<Intent>
    private lateinit var launchSelectBankActivityResult: ActivityResultLauncher<Intent>
    private lateinit var launchXenditVerificationActivityResult: ActivityResultLauncher<Intent>
    private lateinit var launchXenditExtendRidePassctivityResult: ActivityResultLauncher<Intent>

    /**
     * Last extend-purchase response. It is kept so that the success sheet shown after a card
     * challenge can still show its message, purchase data and the new wallet and bonus balances.
     */
    private var ridePassExtendResponse: BaseResponseData<RidePassPurchaseResponse>? = null
    /**
     * Bank display name from the bank picker result. It is passed to handleNextAction in the
     * extend flow. The plan-sheet flow falls back to the bank name inside the next action when
     * this is null.
     */
    private var selectedBank: String? = null
    /**
     * True while an additional method such as iDeal, Bancontact or GCash is chosen. While it is
     * true, onResume and setPaymentMethodUI skip their reload, so that choice is not replaced by
     * the stored card.
     */
    private var isAdditionalPaymentMethodSelected = false
     /**
      * Result of the card-challenge screen that handleNextAction starts for an extend purchase.
      * RESULT_OK ends in the extend success sheet. Any other code shows the CHECKOUT_RESULT_DATA
      * text as the failure message.
      */
     private val checkoutPaymentResultOnExtend = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val intent = result.data
        val chargeError = intent?.getStringExtra("CHECKOUT_RESULT_DATA")
        if (result.resultCode == RESULT_OK) {
            on3DSecureSuccessOnExtend()
        } else {
            on3DSecureFailureOnExtend(chargeError ?: getString(R.string.Error_Payment), "")
        }
    }
     /**
      * Same contract for a purchase started from the plan sheet. Here the outcome is forwarded to
      * that sheet through on3DSecureSuccess or on3DSecureFailure instead of being handled on this
      * screen.
      */
     private val checkoutPaymentResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val intent = result.data
        val chargeError = intent?.getStringExtra("CHECKOUT_RESULT_DATA")
        if (result.resultCode == RESULT_OK) {
            on3DSecureSuccess()
        } else {
            on3DSecureFailure(chargeError ?: getString(R.string.Error_Payment), "")
        }
    }

    /**
     * Method currently shown for payment. It is reloaded from the session on resume and on each
     * bus selection. Its id is the card token sent in extend purchases and renewal updates. Its
     * bin is sent as the source id when the gateway is CHECKOUT.
     */
    private var sessionPaymentMethod: PaymentMethod? = null
    /**
     * Default payment method of the active subscription, as returned by the retrieve call. While
     * it is set, setPaymentDetails shows it instead of the session method. It is cleared whenever
     * the rider picks a method from the bus.
     */
    private var retrievePaymentMethodId: String? = null
    /**
     * Restore point for the renewal method. It starts as the subscription's retrieved method and
     * is moved to the session method only after a renewal update succeeds. After a Google Pay
     * error or a failed update, reSetRetrievePaymentMethodID uses it to put the previous method
     * back on screen.
     */
    private var tempRetrievePaymentMethodIdForRenewal: String? = null
    /**
     * Token from a Google Pay result posted on the bus. It is sent as the payment id whenever
     * paymentMethodId is "Google Pay". Its presence alone lets purchaseExtendRidePass go ahead
     * when paymentMethodId is empty.
     */
    private var gPayPaymentMethodId: String? = null

    companion object {
        const val TAG = "RidePassActivity"
    }

    /**
     * Runs before super.onResume. It re-reads the stored method so that a choice made on
     * PaymentActivity appears, and initializes the payment manager when isStripeInit is false. It
     * also reloads the saved list unless an additional method is selected; both callbacks ignore
     * the result, and the fetch only refreshes arrPaymentMethodList.
     */
    override fun onResume() {
        sessionPaymentMethod = sessionManager.paymentMethod
        if (!paymentManager.isStripeInit()) {
            paymentManager.paymentInit(onSuccess = {}, onError = {})
        }
        if (!isAdditionalPaymentMethodSelected) {
            getPaymentMethodList(
                { },
                {
                    Log.d(TAG, "Bool -- " + arrPaymentMethodList.size)
                }
            )
        }
        super.onResume()
    }

    /**
     * Registers the result launchers, themes the buttons and icons, starts the Google Pay client
     * when the manager reports it ready, requests the passes or shows the empty state when
     * offline, and starts the bus listener.
     */
    override fun init() {

        // The PaymentActivity result is only logged. The chosen method reaches this screen through
        // the Rx bus events handled in listenSelectedPaymentMethod.
        launchPaymentActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                Log.d(TAG, "Change Payment Method After Card Selection")
            }
        }

        // Result of the verification web view for a plan-sheet purchase. Only RESULT_OK with
        // XENDIT_FINISH_WITH_STATUS set to true counts as success. A missing extra reads as false
        // and shows the generic payment error. Other result codes do nothing.
        launchXenditVerificationActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    RESULT_OK -> {
                        val status = result.data?.getBooleanExtra("XENDIT_FINISH_WITH_STATUS", false) == true

                        if (status)
                            on3DSecureSuccess()
                        else {
                            on3DSecureFailure(getString(R.string.Error_Payment), "")
                        }
                    }
                    else -> {
                    }
                }
            }

        // Same handling for the extend flow, except the outcome goes to the OnExtend callbacks,
        // which re-enable the extend button and show the result sheet.
        launchXenditExtendRidePassctivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    RESULT_OK -> {
                        val status = result.data?.getBooleanExtra("XENDIT_FINISH_WITH_STATUS", false) == true

                        if (status)
                            on3DSecureSuccessOnExtend()
                        else {
                            on3DSecureFailureOnExtend(getString(R.string.Error_Payment), "")
                        }
                    }
                    else -> {
                        binding.btnRidePassExtend.enableButton()
                    }
                }
            }

        // Bank picker result. On RESULT_OK with a BankListModel, it remembers the bank's display
        // name and sends the extend purchase. If the result has no bank, nothing happens. On any
        // other result code, the extend button is enabled again.
        launchSelectBankActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val intent = result.data
                    val bank = if (intent != null) {
                        // From API 33 the typed getParcelableExtra overload is used and the
                        // untyped form is deprecated, so the version check picks the matching
                        // call.
                        if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra(BundleConstant.OBJ_BANK, BankListModel::class.java)
                        } else {
                            intent.getParcelableExtra<BankListModel>(BundleConstant.OBJ_BANK)
                        }
                    } else null
                    if (bank!=null) {
                        selectedBank = bank.displayName.toString()
                        purchaseExtendRidePass()
                    }
                } else
                {
                    binding.btnRidePassExtend.enableButton()
                }
            }

        binding.rvMembershipPlan.layoutManager = LinearLayoutManager(this)
        binding.imgRidePassBanner.setColorFilter(res.getThemeColor(R.color.firstColor))
        binding.txtMostPopular.setTextColor(res.getThemeColor(R.color.firstColor))
        binding.btnRidePassExtend.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnRidePassExtend.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.btnRidePassCancelRenewal.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnRidePassCancelRenewal.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.btnExchangeConfirm.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnExchangeConfirm.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.imgRidesEveryDay.setImageDrawable(res.getThemeDrawable(R.drawable.ic_radio_check_pass))
        binding.imgMinutesEveryRide.setImageDrawable(res.getThemeDrawable(R.drawable.ic_radio_check_pass))
        binding.includePaymentButton.imgWallet.setImageDrawable(res.getThemeDrawable(R.drawable.ic_wallet_2))
        binding.includePaymentButtonExtend.imgWallet.setImageDrawable(res.getThemeDrawable(R.drawable.ic_wallet_2))
        // Sets up the Google Pay client only when isGooglePayInit reports true. The Google Pay
        // branches later rely on it through handleGooglePayRequest.
        if (paymentManager.isGooglePayInit()) {
            paymentManager.googlePayPaymentMethodInit(this)
        }
        // The outcome of this request arrives as a GetRidePass event in observeEvents. That
        // handler decides between the plan list and the purchased-pass view.
        if (isNetworkAvailable()) {
            viewModel.getRidePassCall()
        } else {
            showEmptyRidePassView()
        }
        listenSelectedPaymentMethod()
    }

    /**
     * Reads the saved methods once. The observer removes itself on the first emission, so only the
     * current value is used and repeated calls do not stack observers. The list is stored, then
     * passed to paymentMethodList (or a fresh empty list when it is empty), and onComplete reports
     * whether it had entries. For example, two cards give that list and true; no cards give an
     * empty list and false.
     */
    fun getPaymentMethodList(
        paymentMethodList: (ArrayList<PaymentMethod>) -> Unit,
        onComplete: (Boolean) -> Unit
    ) {
        paymentManager.getPaymentCardsListData()
            .observe(this@RidePassActivity, { getstripePaymentMethod: List<PaymentMethod?> ->
                paymentManager.getPaymentCardsListData()
                    .removeObservers(this@RidePassActivity)
                // The cast requires the emitted list to be an ArrayList. The field then refers to
                // that same list object.
                arrPaymentMethodList = getstripePaymentMethod as ArrayList<PaymentMethod>

                if (arrPaymentMethodList.size > 0) {
                    paymentMethodList(arrPaymentMethodList)

                    onComplete(true)
                } else {
                    paymentMethodList(ArrayList<PaymentMethod>())
                    onComplete(false)
                }

            })

    }

    /**
     * Central handler for every view-model event. Each branch typically re-enables the button it
     * disabled, shows a result sheet, or starts the next request. The exchange-confirm click is
     * also wired here.
     */
    override fun observeEvents() {
        viewModel.actionEvent.observe(this, Observer { action ->
            when {
                action is RidePassViewContract.OnBackEvent -> {
                    finish()
                }
                // The renewal and extend selection events both open PaymentActivity. They differ
                // only in the class name passed as OBJ_PAYMENT_SCREEN_OPEN_FROM.
                action is RidePassViewContract.OnPaymentMethodRenewSelectionEvent -> {
                    val bundle = Bundle()
                    bundle.putString(
                        BundleConstant.OBJ_PAYMENT_SCREEN_OPEN_FROM,
                        ClassNameEnum.RidePassRenewActivity.className
                    )
                    launchPaymentActivityResult.launch(
                        Intent(
                            this@RidePassActivity,
                            PaymentActivity::class.java
                        ).apply { putExtras(bundle) }
                    )
                }
                action is RidePassViewContract.OnPaymentMethodExtendSelectionEvent -> {
                    val bundle = Bundle()
                    bundle.putString(
                        BundleConstant.OBJ_PAYMENT_SCREEN_OPEN_FROM,
                        ClassNameEnum.RidePassActivity.className
                    )
                    launchPaymentActivityResult.launch(
                        Intent(
                            this@RidePassActivity,
                            PaymentActivity::class.java
                        ).apply { putExtras(bundle) }
                    )
                }
                // The extend button is disabled first so that a second tap cannot send a second
                // charge. Every branch that starts no payment turns it back on. The price is that
                // of the first pass, or 0.0 when the list is empty.
                action is RidePassViewContract.OnRidePassExtendEvent -> {
                    binding.btnRidePassExtend.disableButton()
                    val parseDouble: Double = viewModel.arrRidePassModelList.firstOrNull()?.calculateRidePassPriceForDeduction()?.toDouble() ?: 0.0
                    if (Helpers.isNetworkAvailable(applicationContext)) {
                        if (!paymentMethodId.isNullOrEmpty()) {
                            // The CVV sheet opens only when all of these hold: the gateway is
                            // CHECKOUT, the account requires a CVV, the wallet cannot cover the
                            // price, and the method is a card rather than one of the four labels.
                            // Example: wallet 4.0 and price 9.0 open the sheet, which returns as
                            // CvvSuccessDialog; wallet 9.0 buys directly.
                            if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.CHECKOUT.gatewayName
                                && sessionManager.paymentAccountData?.isCvvRequired == 1 && (sessionManager.paymentAccountData?.walletBalance
                                    ?: 0.0) < parseDouble && paymentMethodId != "iDeal Payment" && paymentMethodId != "Bancontact" && paymentMethodId != "GCash" && paymentMethodId != "Google Pay"
                            ) {
                                CVVAuthorizationBottomSheet(this).show(supportFragmentManager, "javaClass")
                            } else if (paymentMethodId == "iDeal Payment") {
                                purchaseExtendRidePass()
                            } else if (paymentMethodId == "Google Pay") {
                                // Google Pay is charged only the part the wallet does not cover
                                // when the wallet has a balance below the price. Wallet 3.0 and
                                // price 10.0 charge 7.0; wallet 0.0 charges 10.0; wallet 12.0
                                // still charges the full 10.0. The token returns on the bus as a
                                // GPay extend event, which then calls purchaseExtendRidePass.
                                var amountToCharge = sessionManager.paymentAccountData?.walletBalance ?: 0.0
                                if (amountToCharge > 0.0 && parseDouble > amountToCharge) {
                                    amountToCharge = parseDouble.minus(amountToCharge)
                                } else {
                                    amountToCharge = parseDouble
                                }
                                paymentManager.handleGooglePayRequest(this, amountToCharge, "RIDE_PASS_EXTEND_PURCHASE")
                            } else
                            {
                                purchaseExtendRidePass()
                            }
                        } else
                        {
                            binding.btnRidePassExtend.enableButton()
                        }
                    } else
                    {
                        binding.btnRidePassExtend.enableButton()
                    }
                }
                action is RidePassViewContract.GetRidePassOnSuccess -> {
                    // The cast requires passes to be a non-null ArrayList. The view model's list
                    // is replaced in full on every load, so any earlier sort or selection is lost.
                    viewModel.setArrRidePassModelList(action.data?.passes as ArrayList<PassesItem?>)
                    binding.isShowHeaderBackground = true
                    if (viewModel.arrRidePassModelList.size == 0) {
                        binding.isNoRecordFound = true
                        binding.isShowRecyclerView = false
                    } else {
                        // A first entry with no riderPassUUID means nothing has been bought, so
                        // all entries are offers shown in the recycler. Otherwise the first entry
                        // is treated as the owned pass, and only that entry is shown.
                        if (viewModel.arrRidePassModelList.firstOrNull()?.riderPassUUID == null) {
                            binding.layoutRidePassDetails.gone()
                            binding.isShowRecyclerView = true

                            // Sorts offers by status in descending order, with null statuses
                            // placed last. The "most popular" header shows if any offer has
                            // popular equal to 1.
                            viewModel.arrRidePassModelList.sortByDescending { it?.status }
                            binding.isPopularPasses = viewModel.arrRidePassModelList.any { it?.popular == 1 }
                            binding.rvMembershipPlan.adapter = viewModel.setRidePassAdapter(viewModel.arrRidePassModelList)
                        } else {
                            viewModel.arrRidePassModelList.firstOrNull()?.let {
                                binding.model = it
                                setPurchasedRidePassDetails(it)
                            }
                        }
                    }
                    // For a first pass with an active subscription, the subscription is retrieved
                    // first to learn its default method. All three of its result events call
                    // setPaymentMethodUI, so the payment section is built once per load either
                    // way. An empty list triggers neither path.
                    viewModel.arrRidePassModelList.firstOrNull()?.let {
                        if (it.subscriptionUUID != null && it.subscriptionStatus == SubscriptionStatus.ACTIVE.status) {
                            val retrieveRidePassSubscription = RetrieveRidePassSubscription()
                            retrieveRidePassSubscription.payment_account_uuid = sessionManager.paymentAccountData?.uuid.toString()
                            retrieveRidePassSubscription.subscription_uuid = it.subscriptionUUID
                            viewModel.retrieveRidePassSubscription(retrieveRidePassSubscription)
                        } else
                        {
                            setPaymentMethodUI()
                        }
                    }
                }
                // Load failures show the no-record state and an error sheet with the server
                // message. The error branch uses the exception message instead.
                action is RidePassViewContract.GetRidePassOnFailure -> {
                    binding.btnRidePassExtend.enableButton()
                    binding.isNoRecordFound = true
                    setApiResponseToBottomSheet(action.errorResponse?.message.toString())
                }
                action is RidePassViewContract.GetRidePassOnError -> {
                    binding.btnRidePassExtend.enableButton()
                    binding.isNoRecordFound = true
                    setApiResponseToBottomSheet(action.throwable.message.toString())
                }
                // Stores the response for later success sheets. setRidePassExtendDetails then
                // chooses between a card challenge and the final success sheet.
                action is RidePassViewContract.OnSuccessExtendRidePass -> {
                    MixpanelHelper.setLog(sessionManager, MixpanelEvents.ExtendPass)
                    ridePassExtendResponse = action.data
                    setRidePassExtendDetails()
                }
                action is RidePassViewContract.OnErrorRidePass -> {
                    binding.btnRidePassExtend.enableButton()
                    setApiResponseToBottomSheet(action.throwable.message.toString())
                }
                action is RidePassViewContract.OnFailureRidePass -> {
                    binding.btnRidePassExtend.enableButton()
                    setApiResponseToBottomSheet(action.errorResponse?.message.toString())
                }
                // Posts a refresh of every row to the main dispatcher, so the rows redraw after
                // this callback returns. It then opens the plan sheet for the tapped plan with
                // this activity as its listener, and logs the pass name and uuid.
                action is RidePassViewContract.OnPlanItemClick -> {
                    for (i in 0 until viewModel.arrRidePassModelList.size) {
                        CoroutineScope(Dispatchers.Main).launch { binding.rvMembershipPlan.adapter?.notifyItemChanged(i) }
                    }

                    ridePassPlanBottomSheet = RidePassPlanBottomSheet.newInstance(false, action.planModel)
                    ridePassPlanBottomSheet.setBottomSheetListener(this@RidePassActivity as OnBottomSheetWithParcelizeListener)
                    ridePassPlanBottomSheet.show(supportFragmentManager, ridePassPlanBottomSheet.tag)

                    val data = JSONObject()
                    data.put(MixpanelPropertyKeys.PassName.propertyKey, action.planModel.name)
                    data.put(MixpanelPropertyKeys.PassUuid.propertyKey, action.planModel.uuid)
                    MixpanelHelper.setLog(sessionManager, MixpanelEvents.PassRowTapped, data)
                }
                // Opens the cancel-renewal sheet for the first pass. When that sheet is dismissed
                // as OnRidePassCancelRenewal, the cancel button is enabled again. A successful
                // removal is only logged.
                action is RidePassViewContract.OnRidePassCancelRenewalEvent -> {
                    val data = Bundle()
                    data.putString(MixpanelPropertyKeys.PassName.propertyKey, viewModel.arrRidePassModelList.firstOrNull()?.name)
                    MixpanelHelper.setLog(MixpanelEvents.CancelPassRenewalTapped, data)

                    ridePassCancelRenewBottomSheet = RidePassCancelRenewBottomSheet.newInstance(false, viewModel.arrRidePassModelList.firstOrNull())
                    ridePassCancelRenewBottomSheet.setBottomSheetListener(this@RidePassActivity as OnBottomSheetWithParcelizeListener)
                    ridePassCancelRenewBottomSheet.show(supportFragmentManager, ridePassCancelRenewBottomSheet.tag)

                }
                action is RidePassViewContract.OnSuccessRemoveRidePassSubscription -> Bugfender.d("Remove RidePass Renewal Subscription",action.data.message)
                action is RidePassViewContract.OnErrorRemoveRidePassSubscription -> {
                    Bugfender.d("Remove RidePass Renewal Subscription",action.throwable.message)
                    binding.btnRidePassCancelRenewal.enableButton()
                    setApiResponseToBottomSheet(action.throwable.message.toString())
                }
                action is RidePassViewContract.OnFailureRemoveRidePassSubscription -> {
                    Bugfender.d("Remove RidePass Renewal Subscription",action.errorResponse?.message)
                    binding.btnRidePassCancelRenewal.enableButton()
                    setApiResponseToBottomSheet(action.errorResponse?.message.toString())
                }
                // The retrieved default method is stored twice. retrievePaymentMethodId drives
                // what is shown now, and the temp copy is kept as the restore point after later
                // failures.
                action is RidePassViewContract.OnSuccessRetrieveRidePassSubScrip -> {
                    Bugfender.d("Retrieve RidePass Renewal Subscription",action.data.message)
                    retrievePaymentMethodId = (action.data.data as RidePassRetrieveSubscriptionResponse?)?.defaultPaymentMethod
                    tempRetrievePaymentMethodIdForRenewal = (action.data.data as RidePassRetrieveSubscriptionResponse?)?.defaultPaymentMethod
                    setPaymentMethodUI()
                }
                action is RidePassViewContract.OnErrorRetrieveRidePassSubScrip -> {
                    Bugfender.d("Retrieve RidePass Renewal Subscription",action.throwable.message)
                    Log.d(TAG, action.throwable.message.toString())
                    setPaymentMethodUI()
                }
                action is RidePassViewContract.OnFailureRetrieveRidePassSubScrip -> {
                    Bugfender.d("Retrieve RidePass Renewal Subscription",action.errorResponse?.message)
                    Log.d(TAG, action.errorResponse?.message.toString())
                    setPaymentMethodUI()
                }
                // After a renewal update succeeds, the session method becomes the new restore
                // point. The failure branches below give the error sheet isDismissDialog true and
                // the type OnChangePaymentMethodStatus.
                action is RidePassViewContract.OnSuccessUpdatePaymentMethodSubscription -> {
                    tempRetrievePaymentMethodIdForRenewal = sessionManager.paymentMethod?.id
                    Log.d(TAG, action.data.message.toString())
                    Bugfender.d("Update Payment Method For RidePass Renewal",action.data.message)
                }
                action is RidePassViewContract.OnErrorUpdatePaymentMethodSubscription -> {
                    Log.d(TAG, action.throwable.message.toString())
                    Bugfender.d("Update Payment Method For RidePass Renewal",action.throwable.message)
                    setApiResponseToBottomSheet(
                        action.throwable.message.toString(),
                        true,
                        BottomSheetEnum.OnChangePaymentMethodStatus
                    )
                }
                action is RidePassViewContract.OnFailureUpdatePaymentMethodSubscription -> {
                    Log.d(TAG, action.errorResponse?.message.toString())
                    Bugfender.d("Update Payment Method For RidePass Renewal",action.errorResponse?.message)
                    setApiResponseToBottomSheet(
                        action.errorResponse?.message.toString(),
                        true,
                        BottomSheetEnum.OnChangePaymentMethodStatus
                    )
                }
                // A successful refund logs the event and closes the screen. Failure and error log
                // RefundPassMinutesFailed and show the message while keeping the screen open.
                action is RidePassViewContract.OnRefundMinuteRidePassSuccess -> {
                    val data = Bundle()
                    data.putString(MixpanelPropertyKeys.PassName.propertyKey, viewModel.arrRidePassModelList.firstOrNull()?.name)
                    MixpanelHelper.setLog(MixpanelEvents.RefundPassMinutesSuccess, data)

                    finish()
                }
                action is RidePassViewContract.OnRefundMinuteRidePassFailure -> {
                    val data = Bundle()
                    data.putString(MixpanelPropertyKeys.PassName.propertyKey, viewModel.arrRidePassModelList.firstOrNull()?.name)
                    MixpanelHelper.setLog(MixpanelEvents.RefundPassMinutesFailed, data)

                    Log.d(TAG, action.errorResponse?.message.toString())
                    Bugfender.d("Refund Ride Pass to Wallet", action.errorResponse?.message)
                    setApiResponseToBottomSheet(action.errorResponse?.message.toString())
                }
                action is RidePassViewContract.OnRefundMinuteRidePassError -> {
                    val data = Bundle()
                    data.putString(MixpanelPropertyKeys.PassName.propertyKey, viewModel.arrRidePassModelList.firstOrNull()?.name)
                    MixpanelHelper.setLog(MixpanelEvents.RefundPassMinutesFailed, data)

                    Log.d(TAG, action.throwable.message.toString())
                    Bugfender.d("Refund Ride Pass to Wallet", action.throwable.message)
                    setApiResponseToBottomSheet(action.throwable.message.toString())
                }
            }
        })

        // Shows a confirmation that cannot be cancelled, with the call type
        // "Minute_Credit_To_Wallet". The refund request itself is sent from onBottomSheetClick
        // when it receives OnMinuteCreditToWallet.
        binding.btnExchangeConfirm.setDebouncedOnClickListener {
            showSuccessFailedDialog(
                DataStatus.SUCCESS.toString(), resources.getString(R.string.Are_You_Sure),
                resources.getString(R.string.Exchange_Minutes_Confirmation), getString(R.string.Generic_Ok),
                "Minute_Credit_To_Wallet", false
            )
        }
    }

    /**
     * Builds the payment section after the passes load, unless an additional method is selected. A
     * stored "Google Pay" choice is removed from preferences when the account has Google Pay
     * disabled. The saved list is fetched again if it is empty.
     */
    private fun setPaymentMethodUI() {
        if (!isAdditionalPaymentMethodSelected) {
            if (sessionManager.paymentAccountData?.isGooglePayEnabled == 0 && sessionPaymentMethod?.id == "Google Pay") {
                sessionManager.removePreferenceKey("app_user_payment_method")
            }
            if (arrPaymentMethodList.size == 0) {
                getPaymentMethodList(
                    { },
                    { },
                )
            }
            // Waits 1000 ms for an active subscription and 500 ms otherwise before drawing. These
            // delays are the only ordering between the list fetch above and getCardPaymentMethod,
            // which reads arrPaymentMethodList and retrievePaymentMethodId at that moment.
            // lifecycleScope cancels the pending call if the activity is destroyed.
            if (viewModel.arrRidePassModelList.firstOrNull()?.subscriptionUUID != null && viewModel.arrRidePassModelList.firstOrNull()?.subscriptionStatus == SubscriptionStatus.ACTIVE.status) {
                lifecycleScope.launch {
                    delay(1000L)
                    getCardPaymentMethod()
                }
            } else {
                lifecycleScope.launch {
                    delay(500L)
                    getCardPaymentMethod()
                }
            }
        }
    }

    private fun showEmptyRidePassView() {
        binding.isNoRecordFound = true
        binding.isShowHeaderBackground = true
    }

    /**
     * Listens for payment choices and Google Pay results posted on the Rx bus. Each event updates
     * the shared payment fields and then either redraws or sends a request. The empty error
     * consumer means an error ends the subscription without being rethrown. The disposable is
     * handed to collect.
     */
    private fun listenSelectedPaymentMethod() {
        val disposable: Disposable = RxBusObject.listen(RxBusEvent::class.java).subscribe(
            Consumer {
                when (it) {
                    is RxBusEvent.SelectedPaymentMethodRidePassExtend -> {
                        // Clearing the retrieved id stops the subscription's method from
                        // overriding this choice. An additional method is drawn directly with the
                        // price and marks the flag. A card clears the flag and redraws from the
                        // session.
                        retrievePaymentMethodId = null

                        if (it.isAdditionalPaymentMethod) {
                            isAdditionalPaymentMethodSelected = true
                            sessionPaymentMethod = it.paymentMethod
                            val parseDouble: Double =
                                viewModel.arrRidePassModelList.firstOrNull()?.calculateRidePassPriceForDeduction()?.toDouble() ?: 0.0
                            activityPaymentMethodForRidePass(
                                binding, arrPaymentMethodList, sessionManager,
                                viewModel.arrRidePassModelList.firstOrNull()?.subscriptionStatus, parseDouble,
                                viewModel.arrRidePassModelList.firstOrNull()?.status, sessionPaymentMethod, isAdditionalPaymentMethodSelected
                            ) { paymentId ->
                                if (paymentId != null) paymentMethodId = paymentId
                            }
                        } else {
                            isAdditionalPaymentMethodSelected = false
                            sessionPaymentMethod = sessionManager.paymentMethod
                            getCardPaymentMethod()
                        }
                    }
                    is RxBusEvent.SelectedPaymentMethodRidePassRenewal -> {
                        // The renewal choice is redrawn immediately. When the plan sheet is absent
                        // or hidden, after 500 ms "Google Pay" opens the Google Pay sheet for the
                        // pass price, whose token returns as StripeGPayUpdateMethodRenewRidePass.
                        // Any other method updates the subscription directly. This check reads
                        // sessionPaymentMethod, while the update reads paymentMethodId.
                        sessionPaymentMethod = sessionManager.paymentMethod
                        retrievePaymentMethodId = null
                        getCardPaymentMethod()
                        // The plan sheet only exists once a plan has been tapped
                        if (!::ridePassPlanBottomSheet.isInitialized || !ridePassPlanBottomSheet.isVisible) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                if (sessionPaymentMethod?.id == "Google Pay") {
                                    val parseDouble: Double = viewModel.arrRidePassModelList.firstOrNull()?.calculateRidePassPriceForDeduction()?.toDouble() ?: 0.0
                                    paymentManager.handleGooglePayRequest(this, parseDouble, "UPDATE_RENEW_RIDE_PASS")
                                } else
                                {
                                    updateRidePassRenewalPaymentMethod()
                                }
                            }, 500)
                        }
                    }
                    is RxBusEvent.StripeGPayMethodExtendRidePass -> {
                        // The Stripe event carries paymentMethodId and the Checkout event carries
                        // paymentMethodToken. Both are stored in gPayPaymentMethodId, which
                        // purchaseExtendRidePass sends while paymentMethodId is "Google Pay".
                        sessionPaymentMethod = sessionManager.paymentMethod
                        gPayPaymentMethodId = it.paymentMethodId
                        purchaseExtendRidePass()
                    }
                    is RxBusEvent.CheckoutGPayMethodExtendRidePass -> {
                        sessionPaymentMethod = sessionManager.paymentMethod
                        gPayPaymentMethodId = it.paymentMethodToken
                        purchaseExtendRidePass()
                    }
                    is RxBusEvent.StripeGPayUpdateMethodRenewRidePass -> {
                        sessionPaymentMethod = sessionManager.paymentMethod
                        gPayPaymentMethodId = it.paymentMethodId
                        updateRidePassRenewalPaymentMethod()
                    }
                    is RxBusEvent.OnGPayError -> {
                        // After a Google Pay error, the extend button is enabled again. When the
                        // plan sheet is not showing, the subscription's previous method is
                        // restored on screen and into paymentMethodId.
                        binding.btnRidePassExtend.enableButton()
                        if (!::ridePassPlanBottomSheet.isInitialized || !ridePassPlanBottomSheet.isVisible) {
                            reSetRetrievePaymentMethodID(
                                binding, tempRetrievePaymentMethodIdForRenewal, arrPaymentMethodList, sessionManager
                            ) { paymentId ->
                                if (!paymentId.isNullOrEmpty())
                                    paymentMethodId = paymentId
                            }
                        }
                    }
                    else -> {}
                }
            }, Consumer<Throwable> { }
        )
        collect(disposable)
    }

    /**
     * Update Payment Method
     */
    private fun updateRidePassRenewalPaymentMethod() {
        // Only an active subscription is updated; otherwise nothing is sent. paymentMethodId
        // "Google Pay" sends the GooglePay type with the Google Pay token. Any other id sends the
        // Card type with the session method's id, and a null session method becomes the text
        // "null".
        if (viewModel.arrRidePassModelList.firstOrNull()?.subscriptionStatus == SubscriptionStatus.ACTIVE.status) {
            val updatePaymentMethodRequest = UpdateRidePassSubscription()
            updatePaymentMethodRequest.subscription_uuid = viewModel.arrRidePassModelList.firstOrNull()?.subscriptionUUID
            val type = if (paymentMethodId == "Google Pay") PaymentMethodType.GooglePay.type else PaymentMethodType.Card.type
            val token = if (paymentMethodId == "Google Pay") gPayPaymentMethodId else sessionPaymentMethod?.id.toString()
            updatePaymentMethodRequest.payment =
                RidePassPayment(sessionManager.paymentAccountData?.uuid.toString(), type, token)
            viewModel.updatePaymentMethodForSubscription(updatePaymentMethodRequest)
        }
    }

    /**
     * RidePass Extend Details
     */
    private fun setRidePassExtendDetails() {
        // A response code other than 200, or no stored response, falls to the generic failure at
        // the end.
        if (ridePassExtendResponse != null && ridePassExtendResponse?.code == 200) {
            val nextAction = ridePassExtendResponse?.data?.nextAction
            // A nextAction means the charge needs further verification, so the button stays
            // disabled until a result callback runs. For XENDIT, the redirect link opens in the
            // web view. Other gateways go through handleNextAction with the extend launcher and
            // the extend callbacks.
            if (nextAction != null) {
                binding.btnRidePassExtend.disableButton()
                if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.XENDIT.gatewayName) {
                    val bundle = Bundle()
                    bundle.putString(BundleConstant.OBJ_TITLE, "Ride Pass")
                    bundle.putString(BundleConstant.OBJ_URL, nextAction.redirectLink)
                    launchXenditExtendRidePassctivityResult.launch(
                        Intent(
                            this,
                            XenditWebviewActivity::class.java
                        ).apply { putExtras(bundle) }
                    )
                } else {
                    paymentManager.handleNextAction(this, null, nextAction,
                        CheckoutPaymentActivity::class.java, AddNewCardActivity::class.java,
                        XenditAddNewCardActivity::class.java,
                        checkoutPaymentResultOnExtend, selectedBank, ::on3DSecureSuccessOnExtend,
                        ::on3DSecureFailureOnExtend, { on3DSecureSuccessOnExtend() })
                }
            } else
            {
                // With no nextAction, the charge is complete and the success sheet is shown
                // directly.
                binding.btnRidePassExtend.enableButton()
                var message = BottomSheetMessage()
                message.title = getString(R.string.Ride_Pass_Purchase_Success_Message)
                message.message = ridePassExtendResponse?.message.toString()
                message.error = false
                message.isExtendRidePass = false
                message.isShowPaymentSummaryButton = true
                message.ridePassPurchaseData = ridePassExtendResponse?.data
                // The response's balances replace the stored ones only if at least one is present;
                // the missing one becomes 0.0. Example: wallet 5.0 with bonus null stores 5.0 and
                // 0.0.
                val paymentAccountData = sessionManager.paymentAccountData?.also {
                    if (ridePassExtendResponse?.data?.walletBalance != null || ridePassExtendResponse?.data?.bonusBalance != null) {
                        it.walletBalance = ridePassExtendResponse?.data?.walletBalance ?: 0.0
                        it.bonusBalance = ridePassExtendResponse?.data?.bonusBalance ?: 0.0
                    }
                }
                sessionManager.paymentAccountData = paymentAccountData!!
                hideWalletUIAfterRidePassPurchase()
                showSuccessAndFail(message)
            }
        } else
        {
            setApiResponseToBottomSheet(BundleAppConstant.Something_Went_Wrong)
            binding.btnRidePassExtend.enableButton()
        }
    }

    /**
     * Set PurchaseRidePass Details
     */
    private fun setPurchasedRidePassDetails(passItem: PassesItem) {
        // Fills the purchased-pass card. FAILED and ACTIVE subscriptions show "Renews" and hide
        // the expiry time and policy. CANCELED shows the expiry title with its time. Null shows
        // the expiry title only. Any other status string changes nothing here.
        binding.isShowPurchasePassView = true
        binding.isShowHeaderBackground = true

        when (passItem.subscriptionStatus) {
            SubscriptionStatus.FAILED.status -> {
                binding.txtExpireTime.gone()
                binding.txtRidePassDate.text = getString(R.string.Renews)
                binding.txtPurchasePolicy.gone()
            }
            SubscriptionStatus.ACTIVE.status -> {
                binding.txtExpireTime.gone()
                binding.txtRidePassDate.text = getString(R.string.Renews)
                binding.txtPurchasePolicy.gone()
            }
            SubscriptionStatus.CANCELED.status -> {
                binding.txtExpireTime.visible()
                binding.txtRidePassDate.text = getString(R.string.Expire_Title)
            }
            null -> {
                binding.txtRidePassDate.text = getString(R.string.Expire_Title)
            }
        }

        var parseDouble = passItem.calculateRidePassPriceForDeduction()?.toDouble()
        // The deduction price and available minutes, with 0 used when minutes are null, are passed
        // to checkRidePassRenewalStatus.
        checkRidePassRenewalStatus(
            binding, passItem.subscriptionStatus, passItem.status,
            sessionManager, parseDouble!!, passItem.availableMinutes ?: 0
        )

        // The "per month" label shows only when the first pass has a subscription uuid and an
        // ACTIVE subscription.
        if (viewModel.arrRidePassModelList.firstOrNull()?.subscriptionUUID != null && viewModel.arrRidePassModelList.firstOrNull()?.subscriptionStatus == SubscriptionStatus.ACTIVE.status) {
            binding.txtTaxInclude.visible()
            binding.txtTaxInclude.text = getString(R.string.Per_Month)
        } else
        {
            binding.txtTaxInclude.gone()
        }

        // The app bar badge follows the pass status. A status other than ACTIVE, INACTIVE or
        // EXPIRED leaves the badge as it was.
        if (passItem.status == RidePassStatus.ACTIVE.status) {
            binding.includeAppbar.endButtonText = getString(R.string.Active_Title)
            binding.includeAppbar.endButtonTintColor =
                AppCompatResources.getColorStateList(this, R.color.colorGreenTextColor)

        } else if (passItem.status == RidePassStatus.INACTIVE.status) {
            binding.includeAppbar.endButtonText = getString(R.string.In_Active_Title)
            binding.includeAppbar.endButtonTintColor =
                AppCompatResources.getColorStateList(this, R.color.colorWarning)

        } else if (passItem.status == RidePassStatus.EXPIRED.status) {
            binding.includeAppbar.endButtonText = getString(R.string.Expired_Title)
            binding.includeAppbar.endButtonTintColor =
                AppCompatResources.getColorStateList(this, R.color.colorRed)

        }
        ridePassExtendText(binding.btnRidePassExtend, passItem)
        ridePassName(binding.txtPlanName, passItem)
        binding.txtPlanPrice.text = "${passItem.calculateRidePassPriceWithTax()} ${passItem?.currency}"
        binding.txtRideTaken.text = "${passItem.ridesTaken ?: 0}"
        // A missing or non-positive saving shows an em dash instead of an amount. For example, 0.0
        // shows the dash and 3.456 shows the rounded figure with the currency.
        if ((passItem.moneySaved ?: 0.0) <= 0.0) {
            binding.txtMoneySaved.text = "\u2014"
        } else
        {
            binding.txtMoneySaved.text = "${roundDecimal(passItem.moneySaved)} ${passItem?.currency}"
        }

        // A ride limit that is null or non-zero shows a count, using the singular text when it is
        // 1. A limit of 0 shows the unlimited text.
        if (passItem.rideLimitPerDay == null || passItem.rideLimitPerDay != 0) {
            if (passItem.rideLimitPerDay == 1) {
                binding.txtRidesEveryDay.text =
                    String.format(getString(R.string.Ride_Every_Day), passItem.rideLimitPerDay)
            } else
            {
                binding.txtRidesEveryDay.text =
                    String.format(getString(R.string.Rides_Every_Day), passItem.rideLimitPerDay)
            }
        } else
        {
            binding.txtRidesEveryDay.text =
                String.format(getString(R.string.Unlimited_Rides_Every_Day), passItem.rideLimitPerDay)
        }

        // A time limit of 0 hides the minutes-per-ride row entirely.
        if (passItem.timeLimitPerRide == null || passItem.timeLimitPerRide != 0) {
            binding.txtMinutesEveryRide.text =
                String.format(getString(R.string.Minutes_Every_Ride), passItem.timeLimitPerRide)
        } else
        {
            binding.csMinutesEver.gone()
        }

        val expiresOn = passItem.expiresOn
        // A minute pass overrides the texts set above. It shows total free minutes, a no-expiry
        // line, the available minutes as the main figure and the exchange value. It also shows
        // csMinutesEver again even if the zero time limit hid it.
        if (passItem.type == RidePassType.MINUTE_PASS.passType) {
            binding.txtWalletCredit.visible()
            binding.layoutWalletCredit.visible()
            binding.csMinutesEver.visible()
            binding.txtRidesEveryDay.text = String.format(
                getString(R.string.Minutes_Of_Free_Rides),
                passItem.totalMinutes
            )
            binding.txtMinutesEveryRide.text = getString(R.string.No_Expiry_Pass)
            binding.txtRidePassDate.text = getString(R.string.Available_Minutes)
            binding.txtExpireTime.gone()
            binding.txtExpireDate.text = String.format(getString(R.string.Minutes), passItem.availableMinutes)
            binding.txtExchangeAmount.text = calculateExchangeOfTheMinutes(passItem, sessionManager)
        } else if (expiresOn != null) {
            binding.txtExpireDate.text = "${DateExtension.getDate(expiresOn * 1000, "dd MMM yyyy")}"
            binding.txtExpireTime.text = "${DateExtension.getDate(expiresOn * 1000, "HH:mm")}"
        }
    }

    /**
     * Hide wallet ui  , If wallet balance is not available after Ride Pass Purchase
     */
    private fun hideWalletUIAfterRidePassPurchase() {
        // A wallet balance that is null or at most 0.0 hides the wallet-only and trailing parts of
        // the extend payment button.
        if ((sessionManager.paymentAccountData?.walletBalance ?: 0.0) <= 0.0) {
            binding.includePaymentButtonExtend.isOnlyWallet = false
            binding.includePaymentButtonExtend.isShowEnd = false
        }
    }

    /**
     * Handles clicks reported by the sheets. OnDismiss reloads the passes, Ok closes the screen,
     * and OnChangePaymentMethodFail restores the previous renewal method.
     */
    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        if (itemClick == BottomSheetEnum.OnDismiss) {
            if (isNetworkAvailable())
                viewModel.getRidePassCall()
            else
                showEmptyRidePassView()
        } else if (itemClick == BottomSheetEnum.CvvSuccessDialog) {
            binding.btnRidePassExtend.disableButton()
            // The CVV sheet sends the CVV as a String, sent as it is so a leading zero stays.
            purchaseExtendRidePass(data as String)
        } else if (itemClick == BottomSheetEnum.Ok) {
            finish()
        } else if (itemClick == BottomSheetEnum.OnChangePaymentMethodFail) {
            reSetRetrievePaymentMethodID(
                binding, tempRetrievePaymentMethodIdForRenewal, arrPaymentMethodList, sessionManager
            ) {
                if (!it.isNullOrEmpty())
                    paymentMethodId = it
            }
        } else if (itemClick == BottomSheetEnum.OnMinuteCreditToWallet) {
            // Sends the refund for the first pass's riderPassUUID. OnRefundMinuteRidePassSuccess
            // closes the screen.
            val data = Bundle()
            data.putString(MixpanelPropertyKeys.PassName.propertyKey, viewModel.arrRidePassModelList.firstOrNull()?.name)
            MixpanelHelper.setLog(MixpanelEvents.RefundPassMinutesTapped, data)

            val refundMinuteRidePassRequest = RefundMinuteRidePassRequest()
            refundMinuteRidePassRequest.rider_pass_uuid = viewModel.arrRidePassModelList.firstOrNull()?.riderPassUUID
            viewModel.refundMinuteRidePass(refundMinuteRidePassRequest)
        }
    }

    /**
     * Handles sheet dismissals. After a successful payment-method change, or a plain Success, the
     * passes are reloaded so the card shows fresh data.
     */
    override fun onBottomSheetDismiss(itemClick: BottomSheetEnum, data: Parcelable) {
        when (itemClick) {
            BottomSheetEnum.OnRidePassCancelRenewal -> {
                binding.btnRidePassCancelRenewal.enableButton()
            }
            BottomSheetEnum.OnChangePaymentMethodSuccess -> {
                showSuccessAndFail(data)
                if (isNetworkAvailable()) {
                    viewModel.getRidePassCall()
                } else
                {
                    showEmptyRidePassView()
                }
            }
            BottomSheetEnum.OnChangePaymentMethodFail -> {
                binding.btnRidePassCancelRenewal.enableButton()
            }
            BottomSheetEnum.OnMinuteCreditToWallet -> {
                showSuccessAndFail(data)
            }
            BottomSheetEnum.Apply -> {
                Log.d("RidePassActivity", "Apply")
            }
            // The plan sheet's purchase needs verification. For XENDIT, the redirect link opens in
            // the web view with the plan-sheet launcher. Otherwise handleNextAction runs with the
            // plan-sheet callbacks, using the remembered bank or, when none is remembered, the
            // bank named in the next action.
            BottomSheetEnum.NextAction -> {
                val nextAction = data as NextAction
                if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.XENDIT.gatewayName) {
                    val bundle = Bundle()
                    bundle.putString(BundleConstant.OBJ_TITLE, "Ride Pass")
                    bundle.putString(BundleConstant.OBJ_URL, nextAction.redirectLink)
                    launchXenditVerificationActivityResult.launch(
                        Intent(
                            this,
                            XenditWebviewActivity::class.java
                        ).apply { putExtras(bundle) }
                    )
                } else {
                    paymentManager.handleNextAction(this, null, nextAction, CheckoutPaymentActivity::class.java,
                        AddNewCardActivity::class.java, XenditAddNewCardActivity::class.java,
                        checkoutPaymentResult, selectedBank ?: nextAction.bankName, ::on3DSecureSuccess,
                        ::on3DSecureFailure, { on3DSecureSuccess() })
                }
            }
            BottomSheetEnum.Success -> {
                if (isNetworkAvailable()) {
                    viewModel.getRidePassCall()
                } else
                {
                    showEmptyRidePassView()
                }
            }
            else -> {
                Log.d("RidePassActivity", "onBottomSheetDismiss Else")
            }
        }
    }

    /**
     * Draws the session method. When there is none and setUserDefaultPaymentCard picks one, it
     * draws again.
     */
    private fun getCardPaymentMethod() {
        setPaymentDetails(sessionPaymentMethod)
        if (sessionPaymentMethod != null) {
            setPaymentDetails(sessionPaymentMethod)
        } else if (setUserDefaultPaymentCard()) {
            setPaymentDetails(sessionPaymentMethod)
        }
    }

    /**
     * Set Default payment method from payment list
     */
    private fun setUserDefaultPaymentCard(): Boolean {
        if (arrPaymentMethodList.isNotEmpty()) {
            val arrCreditCardList = getGooglePayWithNonExpiredCardList(arrPaymentMethodList)
            if (arrCreditCardList.size > 0) {
                val creditCardItem = arrCreditCardList[0]
                if (sessionManager.paymentMethod == null && creditCardItem.id != "Bancontact" && creditCardItem.id != "iDeal Payment" && creditCardItem.id != "GCash") {
                    sessionManager.paymentMethod = creditCardItem
                    return true
                }
            }
        }
        return false
    }

    /**
     * Show the payment method UI for the current ride pass
     */
    private fun setPaymentDetails(paymentMethod: PaymentMethod?) {
        binding.txtAddPaymentMethod.setTextColor(res.getThemeColor(R.color.firstColor))
        TextViewCompat.setCompoundDrawableTintList(binding.txtAddPaymentMethod, ColorStateList.valueOf(res.getThemeColor(R.color.firstColor)))
        binding.txtAddPaymentMethodExtend.setTextColor(res.getThemeColor(R.color.firstColor))
        TextViewCompat.setCompoundDrawableTintList(binding.txtAddPaymentMethodExtend, ColorStateList.valueOf(res.getThemeColor(R.color.firstColor)))

        val parseDouble = viewModel.arrRidePassModelList.firstOrNull()?.calculateRidePassPriceForDeduction()?.toDouble() ?: 0.0
        val isActiveSubscription = viewModel.arrRidePassModelList.firstOrNull()?.subscriptionStatus == SubscriptionStatus.ACTIVE.status
        // A pass with remaining minutes and ACTIVE status hides every purchase, renewal and
        // payment control. For example, 30 minutes hides them, while 0 or null minutes keep them.
        if (viewModel.arrRidePassModelList.firstOrNull()?.availableMinutes != null && viewModel.arrRidePassModelList.firstOrNull()?.availableMinutes!! > 0 && viewModel.arrRidePassModelList.firstOrNull()?.status == RidePassStatus.ACTIVE.status) {
            binding.btnRidePassCancelRenewal.gone()
            binding.btnRidePassExtend.gone()
            binding.sdTxtAddPaymentMethodExtend.gone()
            binding.includePaymentButtonExtend.layoutPaymentButton.gone()
            binding.txtPaymentMethod.gone()
            binding.sdTxtAddPaymentMethod.gone()
            binding.includePaymentButton.layoutPaymentButton.gone()
            binding.txtPurchasePolicy.gone()
            binding.txtPurchasePolicyExtend.gone()
        } else
        {
            // For an active subscription, the retrieved method takes priority. The helper's
            // callback updates paymentMethodId.
            if (isActiveSubscription && retrievePaymentMethodId != null) {
                setRetrievePaymentMethodID(
                    binding, retrievePaymentMethodId, arrPaymentMethodList, sessionManager, this, { paymentId -> if (!paymentId.isNullOrEmpty()) paymentMethodId = paymentId })
            } else
            {
                // A no-op observer is registered on paymentMethod before the view model loads the
                // session method. Its value is not read here.
                viewModel.paymentMethod.observe(this, { })

                viewModel.getUserSessionPaymentMethod()
                // isWallet holds the subscription status string, so a non-empty value means the
                // pass has a subscription.
                val isWallet = viewModel.arrRidePassModelList.firstOrNull()?.subscriptionStatus
                val paymentMethods = MeldalinApp.instance.setAdditionalPaymentMethod(arrPaymentMethodList)
                isAdditionalPaymentMethodSelected = (paymentMethods?.id == "iDeal Payment" || paymentMethods?.id == "Bancontact"
                        || paymentMethods?.id == "GCash")
                // If the session method is set, it is shown and not marked as additional. With no
                // session method but a subscription status, null is shown. With neither, the
                // additional method from MeldalinApp is shown, flagged by its id.
                var existPaymentMethod: PaymentMethod?
                existPaymentMethod = if (sessionPaymentMethod == null) {
                    if (!isWallet.isNullOrEmpty()) {
                        sessionPaymentMethod
                    } else
                    {
                        paymentMethods
                    }
                } else
                {
                    sessionPaymentMethod
                }
                val isAdditionalSelected =
                    (if (sessionPaymentMethod == null)
                        if (!isWallet.isNullOrEmpty()) {
                            false
                        } else
                        {
                            isAdditionalPaymentMethodSelected
                        }
                    else
                        false)

                activityPaymentMethodForRidePass(
                    binding, arrPaymentMethodList, sessionManager,
                    isWallet, parseDouble,
                    viewModel.arrRidePassModelList.firstOrNull()?.status, existPaymentMethod, isAdditionalSelected
                ) {
                    if (it != null) paymentMethodId = it
                }
            }
        }
    }

    /**
     * Extend the current ride pass with the selected payment method
     */
    private fun purchaseExtendRidePass(cvv: String? = null) {
        if (paymentMethodId.isNullOrEmpty() && gPayPaymentMethodId.isNullOrEmpty())
            return
        // A source id is sent only for a card on the CHECKOUT gateway, and it is the session
        // card's bin. The three redirect methods send null.
        val sourceId = if (paymentMethodId == "Bancontact" || paymentMethodId == "iDeal Payment" || paymentMethodId == "GCash") null else {
            if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.CHECKOUT.gatewayName) {
                sessionPaymentMethod?.bin
            } else null
        }
        val purchaseRidePass = PurchaseRidePassReqModel()
        purchaseRidePass.pass_uuid = viewModel.arrRidePassModelList.firstOrNull()?.uuid
        purchaseRidePass.is_extend = true
        val paymentUuid = sessionManager.paymentAccountData?.uuid.toString()
        // The label decides the payment type. A card on the PRIMER gateway sends the gateway name
        // in lowercase, and other cards send the Card type.
        val paymentType = if (paymentMethodId == "wallet") {
            PaymentMethodType.Wallet.type
        } else if (paymentMethodId == "GCash") {
            PaymentMethodType.GCash.type
        } else if (paymentMethodId == "Bancontact") {
            PaymentMethodType.BanContact.type
        } else if (paymentMethodId == "iDeal Payment") {
            PaymentMethodType.IdealPayment.type
        } else if (paymentMethodId == "Google Pay") {
            PaymentMethodType.GooglePay.type
        } else if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.PRIMER.gatewayName) {
            PaymentGatewayType.PRIMER.gatewayName.lowercase(Locale.getDefault())
        } else {
            PaymentMethodType.Card.type
        }
        // The payment id is null for wallet and redirect methods, the Google Pay token for "Google
        // Pay", and otherwise the session card's id as text.
        val paymentId = if (paymentMethodId == "wallet" || paymentMethodId == "Bancontact" || paymentMethodId == "iDeal Payment" || paymentMethodId == "GCash") null else {
            if (paymentMethodId == "Google Pay") {
                gPayPaymentMethodId
            } else {
                sessionPaymentMethod?.id.toString()
            }
        }

        // The CVV is kept only for cards and the wallet. It is null unless it came from the CVV
        // sheet.
        val chckCvv: String? = if (paymentMethodId == "Bancontact" || paymentMethodId == "iDeal Payment" || paymentMethodId == "GCash" || paymentMethodId == "Google Pay") null else cvv
        purchaseRidePass.payment = RidePassPayment(paymentUuid, paymentType, paymentId, chckCvv, sourceId)
        viewModel.purchaseExtendRidePass(purchaseRidePass)
    }

    /**
     * 3DSecure Success
     */
    internal fun on3DSecureSuccessOnExtend() {
        binding.btnRidePassExtend.enableButton()
        val message = BottomSheetMessage()
        message.title = getString(R.string.Ride_Pass_Purchase_Success_Message)
        message.message = ridePassExtendResponse?.message.toString()
        message.error = false
        message.isExtendRidePass = false
        message.isShowPaymentSummaryButton = true
        message.ridePassPurchaseData = ridePassExtendResponse?.data
        val paymentAccountData = sessionManager.paymentAccountData?.also {
            if (ridePassExtendResponse?.data?.walletBalance != null || ridePassExtendResponse?.data?.bonusBalance != null) {
                it.walletBalance = ridePassExtendResponse?.data?.walletBalance ?: 0.0
                it.bonusBalance = ridePassExtendResponse?.data?.bonusBalance ?: 0.0
            }
        }
        sessionManager.paymentAccountData = paymentAccountData!!
        hideWalletUIAfterRidePassPurchase()
        showSuccessAndFail(message)
    }

    /**
     * 3DSecure Failure
     */
    internal fun on3DSecureFailureOnExtend(message: String, paymentId: String) {
        // The paymentId argument is not used. The button is enabled again and the message appears
        // in the failure sheet.
        binding.btnRidePassExtend.enableButton()
        setApiResponseToBottomSheet(message.toString())

    }

    /**
     * 3DSecure Success
     */
    internal fun on3DSecureSuccess() {
        // Forwards the result only while the plan sheet is visible; otherwise the result is
        // dropped.
        if (ridePassPlanBottomSheet.isVisible) {
            ridePassPlanBottomSheet.on3DSecureSuccess()
        }
    }

    /**
     * 3DSecure Failure
     */
    internal fun on3DSecureFailure(message: String, paymentId: String) {
        if (ridePassPlanBottomSheet.isVisible) {
            ridePassPlanBottomSheet.on3DSecureFailure(message, paymentId)
        }
    }

    /**
     * Success or Fail dialog model data set for show like Success or Fail messages
     */
    private fun setApiResponseToBottomSheet(
        responseMessage: String, isDismissDialog: Boolean = false, enumType: BottomSheetEnum? = null
    ) {
        var message = BottomSheetMessage()
        message.title = getString(R.string.Failed_Title)
        message.message = responseMessage
        message.error = true
        message.isExtendRidePass = isDismissDialog
        message.bottomSheetEnumType = enumType
        showSuccessAndFail(message)
    }

    /**
     * Open Bottom sheet for show common popup for like success or fail
     */
    private fun showSuccessAndFail(data: Parcelable) {
        // Every success and failure sheet on this screen goes through this single
        // PromoSuccessBottomSheet call.
        val customDialog = PromoSuccessBottomSheet(this, data)
        customDialog.show(supportFragmentManager, "PromoSuccessBottomSheet")
    }

    /**
     * Show success/Failure Message dialog
     */
    private fun showSuccessFailedDialog(
        status: String, title: String, message: String, buttonText: String, apiCallType: String,
        isCancelable: Boolean = true
    ) {

        // The indicator flag is always set. "EXCEPTION" and "ERROR" add the warning type and the
        // call type, "SUCCESS" adds only the call type, and any other status adds neither.
        val args = Bundle()
        args.putBoolean(BundleConstant.Show_Indicator, true)
        when (status) {
            "EXCEPTION" -> {
                args.putString(BundleConstant.Type, ErrorTypeForBottomSheet.WARNING.errorType)
                args.putString(BundleConstant.API_Call, apiCallType)
            }
            "ERROR" -> {
                args.putString(BundleConstant.Type, ErrorTypeForBottomSheet.WARNING.errorType)
                args.putString(BundleConstant.API_Call, apiCallType)
            }
            "SUCCESS" -> {
                args.putString(BundleConstant.API_Call, apiCallType)
            }
        }
        args.putString(BundleConstant.Title, title)
        args.putString(BundleConstant.Message, message)
        args.putString(BundleConstant.Button_Text, buttonText)
        val successDialog = SuccessBottomSheetDialog(this)
        successDialog.isCancelable = isCancelable
        successDialog.arguments = args
        successDialog.show(supportFragmentManager, successDialog.tag)
    }

    override fun onTermsOfService(string: String) {
        // The string argument is ignored. The link comes from the session's URL for the given key
        // and opens in the in-app web view.
        val link = sessionManager.getTermsServicePrivacyUrl("TermsCondition")
        val title = resources.getString(R.string.Terms_SubText)
        Helpers.navigateWebView(link, title, this)
    }

    override fun onRiderAgreement(string: String) {
        val link = sessionManager.getTermsServicePrivacyUrl("ServiceAgreement")
        val title = resources.getString(R.string.Service_Agreement_SubText)
        Helpers.navigateWebView(link, title, this)
    }

    override fun onPrivacyPolicy(string: String) {
        val link = sessionManager.getTermsServicePrivacyUrl("PrivacyPolicy")
        val title = resources.getString(R.string.Policy_SubText)
        Helpers.navigateWebView(link, title, this)
    }

    private fun startBankSelectionActivity() {
    }

}
