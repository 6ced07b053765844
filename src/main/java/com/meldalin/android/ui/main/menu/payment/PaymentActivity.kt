/*
 * Shows the user's wallet balance and saved payment methods, and lets them add a card, pay a
 * deposit or pick a default method. Data flows like this: onResume calls getWalletAmount, the
 * callGetWallet observer writes the balance texts and then calls getPaymentMethodList, and that
 * observer filters the card list, builds the adapters and sets the deposit button. Shared fields
 * such as paymentMethodsList, walletData, deletedPaymentMethodList, addCardClickCount and
 * setupIntentClientSecret carry state between these observers, the Stripe PaymentSheet callback
 * and onBottomSheetClick. Bottom sheets report user choices back through onBottomSheetClick.
 */
package com.meldalin.android.ui.main.menu.payment

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bugfender.sdk.Bugfender
import com.meldalin.android.BundleConstant
import com.meldalin.android.BundleConstant.OBJ_CARD_SELECT
import com.meldalin.android.BundleConstant.OBJ_FLEET_UUID
import com.meldalin.android.BundleConstant.OBJ_IS_RIDE_PASS_RENEW
import com.meldalin.android.BundleConstant.OBJ_IS_TOP_UP
import com.meldalin.android.BundleConstant.OBJ_PAYMENT_SCREEN_OPEN_FROM
import com.meldalin.android.BundleConstant.OBJ_WALLET_AMOUNT
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityPaymentBinding
import com.meldalin.android.ui.main.menu.addnewcard.AddNewCardActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.payment.checkout.CheckoutPaymentActivity
import com.meldalin.android.ui.main.menu.payment.dialog.PayDepositBottomSheetDialog
import com.meldalin.android.ui.main.menu.payment.managepayment.ManageCardOptionBottomSheet
import com.meldalin.android.ui.main.menu.payment.wallet.WalletActivity
import com.meldalin.android.ui.main.menu.transactionhistory.TransactionHistoryActivity
import com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardActivity
import com.meldalin.android.utility.MixpanelEvents
import com.meldalin.android.utility.MixpanelHelper
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.customMaterialButtonText
import com.meldalin.android.utility.setRealAndBonusWalletBalance
import com.meldalin.android.view.CustomMaterialText
import com.meldalin.common.BuildConfig
import com.meldalin.common.events.RxBusEvent
import com.meldalin.common.events.RxBusObject
import com.meldalin.common.extensions.clickWithDebounce
import com.meldalin.common.extensions.disable
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enable
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.filterOnlyCardAndMaximumCardLimit
import com.meldalin.common.extensions.getGooglePayWithNonExpiredCardList
import com.meldalin.common.extensions.getNonExpiredPaymentList
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.isCoolDownPeriodOver
import com.meldalin.common.extensions.isPaymentMethodExpired
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.BottomSheetMessage
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.model.response.ErrorTypeForBottomSheet
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.request.AddPaymentCard
import com.meldalin.common.repository.request.GetWalletReqModel
import com.meldalin.common.repository.response.CheckPaymentScreenNavigation
import com.meldalin.common.repository.response.PaymentAccount
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.WalletAddDepositData
import com.meldalin.common.repository.response.WalletData
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.utility.DataStatus
import com.meldalin.common.utility.Debug
import com.meldalin.common.utility.PaymentGatewayType
import com.meldalin.common.utility.PermissionUtils
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes the binding and view model types as type parameters. Implements
 * OnBottomSheetClickListener, so the deposit sheet and the card option sheet deliver their results
 * to onBottomSheetClick.
 */
@AndroidEntryPoint(BaseActivity::class)
class PaymentActivity : Hilt_PaymentActivity<ActivityPaymentBinding, PaymentViewModel>(),
    PaymentMethodSave, OnBottomSheetClickListener {

    companion object {
        /**
         * Tag for the Log.d calls made when the Stripe sheet returns Canceled or Completed.
         */
        const val TAG = "MyTag_Stripe_Enhance";
    }

    /**
     * Created once on first use and then reused. Its isVisible flag guards against opening it
     * twice and decides whether 3-D Secure results are forwarded to it.
     */
    private val payDepositBottomSheetDialog: PayDepositBottomSheetDialog by lazy {
        PayDepositBottomSheetDialog(
            this
        )
    }
    /**
     * Set by the callGetWallet success branch and null until then. While it is null, OnWalletEvent
     * and OnPayDepositEvent do nothing.
     */
    private var walletData: WalletData? = null
    /**
     * Assigned at the start of init. presentStripePaymentSheet relies on it being set first,
     * otherwise the lateinit access throws.
     */
    private lateinit var paymentSheet: PaymentSheet
    /**
     * Rebuilt by setupPaymentSetupIntent before every presentation, from the session's customer id
     * and ephemeral key.
     */
    private lateinit var customerConfiguration: PaymentSheet.CustomerConfiguration
    /**
     * A copy of the latest emitted card list, minus locally deleted ids and, on Stripe, minus ids
     * containing "src_". It stays null until the first emission, and removals from the card sheet
     * edit it in place.
     */
    private var paymentMethodsList: ArrayList<PaymentMethod>? = null
    /**
     * Stays empty unless the screen is opened from TopUpBottomSheet, WalletActivity or
     * ScanActivity. When non-empty it may trigger a Stripe session clear in init, and it is
     * attached to the wallet request and to the setup-intent card request.
     */
    private var mainFleetUUID: String = ""
    /**
     * Cached setup-intent secret: the next add-card tap reuses it instead of requesting a new
     * token. It is cleared after a Completed or Failed sheet result and kept after Canceled.
     */
    private var setupIntentClientSecret: String? = null
    /**
     * Stored by PaymentConfirmation and PaymentSuccess. OnDepositPaymentSuccess reads
     * depositAmount from it.
     */
    private var walletAddDepositData: BaseResponseData<WalletAddDepositData>? = null
    /**
     * Set true when the first card list arrives. Until then configurePaymentData does nothing.
     */
    private var isCardListLoaded = false
    /**
     * Sent back to the caller as the OBJ_CARD_SELECT extra by the back handlers and by
     * finishActivity.
     */
    private var isDefaultCardSelected = false
    /**
     * Counts add-card taps since the last reset. Only the tap that brings it to 1 starts a flow;
     * later taps do nothing until a sheet result, a list reload or a back action sets it to 0.
     */
    private var addCardClickCount = 0
    /**
     * Set when one of the three non-card methods ("iDeal Payment", "GCash", "Bancontact") is
     * picked in the old list UI.
     */
    private var isOtherPaymentSelected = false
    /**
     * Ids removed through the card option sheet. getPaymentMethodList filters them out of later
     * emissions so removed rows stay hidden, and onDestroy clears the list.
     */
    private val deletedPaymentMethodList = ArrayList<String>()
    override fun getLayoutId(): Int = R.layout.activity_payment

    /**
     * When the wallet screen returns RESULT_OK, only txtWalletAmount is refreshed, from the
     * session account rather than a new wallet request.
     */
    private val launchWalletActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) setWalletBalance()
        }


    /**
     * Stripe sheet styling (font, corner radii, border width, button shape), used by
     * presentStripePaymentSheet.
     */
    private val appearance = PaymentSheet.Appearance(
        typography = PaymentSheet.Typography.default.copy(
            fontResId = R.font.montserrat_regular,
            sizeScaleFactor = 1.0f
        ),
        shapes = PaymentSheet.Shapes(
            cornerRadiusDp = 10f,
            borderStrokeWidthDp = 0.5f,
        ),
        primaryButton = PaymentSheet.PrimaryButton(
            shape = PaymentSheet.PrimaryButtonShape(cornerRadiusDp = 10f)
        )
    )
    /**
     * A missing CHECKOUT_RESULT_DATA extra reaches on3DSecureFailure as the general payment error.
     */
    private val checkoutPaymentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data?.getStringExtra("CHECKOUT_RESULT_DATA")
            if (result.resultCode == RESULT_OK) {
                on3DSecureSuccess()
            } else {
                // A checkout result carries no payment id, so an empty string is passed. Either
                // way the call only has an effect while the deposit sheet is visible.
                on3DSecureFailure(data ?: getString(R.string.Error_Payment), "")
            }
        }

    /**
     * Creates the PaymentSheet first, then sets section visibility from the caller named in
     * OBJ_PAYMENT_SCREEN_OPEN_FROM, then prepares the payment gateways. mainFleetUUID must be read
     * here before the Stripe session check below uses it.
     */
    override fun init() {
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
        binding.btnWalletAmount.setButtonDrawable(res.getThemeDrawable(R.drawable.ic_wallet_2))
        binding.btnPayDeposit.setBackground(res.getThemeDrawable(R.drawable.button_bg_5dp)!!)
        binding.btnPayDeposit.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.imgWallet.setImageDrawable(res.getThemeDrawable(R.drawable.ic_wallet_2))
        // Without extras none of these binding flags are set. Only the MainActivity branch sets
        // isShowDeposit, and the final else shows the wallet amount and history without touching
        // the wallet view or deposit flags.
        intent.extras?.let {
            val openFrom = it.getString(OBJ_PAYMENT_SCREEN_OPEN_FROM)
            when (openFrom) {
                ClassNameEnum.MainActivity.className -> {
                    binding.isShowWalletAmount = true
                    binding.isShowTransactionHistory = true
                    binding.isShowDeposit = true
                }
                ClassNameEnum.TopUpBottomSheet.className -> {
                    binding.isShowWalletAmount = false
                    binding.isShowTransactionHistory = false
                    mainFleetUUID = it.getString(OBJ_FLEET_UUID) ?: ""
                }
                ClassNameEnum.WalletActivity.className -> {
                    binding.isShowWalletAmount = false
                    binding.isShowTransactionHistory = false
                    mainFleetUUID = it.getString(OBJ_FLEET_UUID) ?: ""
                }
                ClassNameEnum.ScanActivity.className -> {
                    binding.isShowWalletAmount = false
                    binding.isShowTransactionHistory = false
                    mainFleetUUID = it.getString(OBJ_FLEET_UUID) ?: ""
                }
                ClassNameEnum.PromoBottomSheet.className -> {
                    binding.isShowWalletAmount = false
                    binding.isShowTransactionHistory = false
                    binding.isShowWalletView = false
                }
                ClassNameEnum.PayDepositBottomSheet.className -> {
                    binding.isShowWalletAmount = false
                    binding.isShowTransactionHistory = false
                    binding.isShowWalletView = false
                }

                ClassNameEnum.RidePassActivity.className, ClassNameEnum.RidePassRenewActivity.className,
                ClassNameEnum.RidePassBottomSheet.className, ClassNameEnum.ReservationDetailsActivity.className -> {
                    binding.isShowWalletAmount = false
                    binding.isShowTransactionHistory = false
                    binding.isShowWalletView = false
                }

                else -> {
                    binding.isShowWalletAmount = true
                    binding.isShowTransactionHistory = true
                }
            }
        }

        // The callback reruns onResume, which fetches the wallet only when network, fine-location
        // permission and location service are all available.
        connectionNotifier { _, _, _ -> onResume() }

        // The session is cleared only for fleet-scoped opens when the checkWalletReinit build flag
        // is on. This runs before the isStripeInit check below, so that check sees the cleared
        // state.
        if (mainFleetUUID.isNotEmpty()) {
            if (BuildConfig.checkWalletReinit) {
                paymentManager.clearStripeSession()
                Log.d("myTag:", "clearStripeSession")
            }
        }

        Log.d("myTag:11", sessionManager.paymentAccountData?.customerId.toString())
        Log.d("myTag:11", sessionManager.paymentAccountData?.publishableKey.toString())

        // Initialisation runs only when Stripe is not yet set up. On success Primer is initialised
        // with this activity, and the failure callback does nothing.
        if (!paymentManager.isStripeInit()) {
            paymentManager.paymentInit(mainFleetUUID, {
                paymentManager.initPrimer(this)
            }, {
            })
        }

        Log.d("myTag:22", sessionManager.paymentAccountData?.customerId.toString())
        Log.d("myTag:22", sessionManager.paymentAccountData?.publishableKey.toString())

        if (paymentManager.isGooglePayInit()) {
            paymentManager.googlePayPaymentMethodInit(this)
        }
    }

    override fun observeEvents() {
        viewModel.actionEvent.observe(this) {
            when (it) {
                is PaymentViewContract.OnBackEvent -> {
                    // Same result as onBackPressed: RESULT_CANCELED even when a card was selected,
                    // so the caller must read OBJ_CARD_SELECT to know the outcome.
                    addCardClickCount = 0
                    val intent = Intent()
                    intent.putExtra(OBJ_CARD_SELECT, isDefaultCardSelected)
                    setResult(RESULT_CANCELED, intent)
                    finish()
                }
                is PaymentViewContract.OnWalletEvent -> {
                    MixpanelHelper.setLog(sessionManager, MixpanelEvents.BalanceRowTapped)
                    // The wallet screen opens only with at least one non-expired method, a loaded
                    // wallet, and checkQuickTopUp returning false. For example, quickTopUpAmount
                    // [0, 0] with a positive balance makes checkQuickTopUp return true, so the tap
                    // is ignored.
                    if (getNonExpiredPaymentList(paymentMethodsList).isNotEmpty() && walletData != null && !checkQuickTopUp()) {
                        Intent(this, WalletActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putBoolean(OBJ_IS_TOP_UP, false)
                                putParcelable(OBJ_WALLET_AMOUNT, walletData)
                            })
                        }.run { launchWalletActivityResult.launch(this) }
                    }
                }
                is PaymentViewContract.OnPaymentHistoryEvent -> {
                    startActivity(
                        Intent(
                            this,
                            TransactionHistoryActivity::class.java
                        )
                    )
                    MixpanelHelper.setLog(sessionManager, MixpanelEvents.TransactionHistoryTapped)

                }
                is PaymentViewContract.OnPayDepositEvent -> {
                    // Ignored until both lists are loaded, and while the sheet is already showing,
                    // so a second copy is never added.
                    if (paymentMethodsList.isNullOrEmpty() || walletData == null || payDepositBottomSheetDialog.isVisible) {
                        return@observe
                    }
                    // Stays disabled while the sheet is open. The OnDismiss and OnFail callbacks
                    // in onBottomSheetClick enable it again.
                    binding.btnPayDeposit.disableButton()
                    payDepositBottomSheetDialog.show(
                        supportFragmentManager,
                        "javaClass"
                    )

                }
                is PaymentViewContract.OnCardItemClick -> {

                    // In the new UI the option sheet decides what happens. Its choices come back
                    // as PaymentDefaultOption, PaymentRemoveOption or CloseClick in
                    // onBottomSheetClick.
                    if (it.isNewPaymentUI) {
                        dialog = ManageCardOptionBottomSheet.newInstance(it.paymentMethodModel)
                        dialog.setBottomSheetListener(this)
                        dialog.show(supportFragmentManager, dialog.tag)
                    } else {
                        when (it.type) {
                            ItemClickEnum.PaymentSelect -> {
                                intent.extras?.let { bundle ->
                                    val openFrom =
                                        bundle.getString(OBJ_PAYMENT_SCREEN_OPEN_FROM)
                                    // From MainActivity a tap only redraws the rows. From any
                                    // other caller the selection is recorded and
                                    // configurePaymentData is called.
                                    if (openFrom != ClassNameEnum.MainActivity.className) {
                                        // Both branches leave one of the two flags true, so
                                        // configurePaymentData takes its finishActivity path with
                                        // RESULT_OK, provided the card list has loaded.
                                        when (it.paymentMethodModel.id) {
                                            "iDeal Payment", "GCash", "Bancontact" -> {
                                                isDefaultCardSelected = false
                                                isOtherPaymentSelected = true
                                            }
                                            else -> {
                                                isDefaultCardSelected = true
                                                isOtherPaymentSelected = false
                                            }
                                        }
                                        configurePaymentData()
                                    }
                                }
                                // Every row is redrawn so the checked state moves to the tapped
                                // row. Each notify is posted in its own main-thread coroutine.
                                paymentMethodsList?.let { outerList ->
                                    for (i in outerList.indices) {
                                        CoroutineScope(Dispatchers.Main).launch {
                                            viewModel.adapterPaymentMethod.notifyItemChanged(i)
                                        }
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
                is PaymentViewContract.GenerateSITOnSuccess -> {
                    // With a secret the sheet opens at once. A null secret leaves the sheet
                    // closed.
                    it.data?.clientSecret?.let { clientSecret ->
                        this@PaymentActivity.setupIntentClientSecret =
                            clientSecret
                        setupPaymentSetupIntent()
                    }
                }
                is PaymentViewContract.GenerateSITOnFailure -> {
                    // Re-evaluates the add button, which was disabled by the tap, and then shows
                    // the error dialog.
                    manageAddPaymentMethodButton()
                    Bugfender.d("Stripe Payment", "Generate token for new add card fail")
                    showSuccessFailedDialog(
                        DataStatus.ERROR.toString(),
                        it.errorResponse?.message,
                        "Generate_SIT_Token"
                    )
                }
                is PaymentViewContract.GenerateSITOnError -> {
                    manageAddPaymentMethodButton()
                    Bugfender.d("Stripe Payment", "Generate token for new add card fail")
                    showSuccessFailedDialog(
                        DataStatus.ERROR.toString(),
                        it.throwable.message.toString(),
                        "Generate_SIT_Token"
                    )
                }
            }

        }

        // Whatever the status, getPaymentMethodList runs afterwards, so every wallet response,
        // success or failure, reloads the card list and the deposit button.
        viewModel.callGetWallet.observe(this) { state ->

            when (state.status) {
                DataStatus.SUCCESS -> {
                    binding.txtAddPaymentMethod.visible()
                    walletData = state.data?.data

                    walletData?.let {

                        // Only when a session account already exists: balance and currency are
                        // copied onto it, then the session value is replaced by the account object
                        // from the response.
                        val paymentAccountData = sessionManager.paymentAccountData
                        it.paymentAccount?.let {
                            if (paymentAccountData != null) {
                                paymentAccountData.walletBalance = it.walletBalance
                                paymentAccountData.currencyCode = it.currencyCode
                                sessionManager.paymentAccountData = it
                            }
                        }

                        // In the Arabic branch this value is used only to test the sign; the texts
                        // recompute the rounded value.
                        val amount = roundDecimal(it.paymentAccount?.totalWalletBalanceWithBonusInDouble)
                        // Non-Arabic layout puts the amount before the currency, e.g. "12.50 EUR".
                        // Arabic puts the currency first for negatives by stripping the minus and
                        // re-adding it after the code, so -12.50 becomes "EUR -12.50".
                        // Non-negative Arabic amounts keep the amount-first order.
                        if (!isArabic()) {
                            binding.btnWalletAmount.customMaterialButtonText(
                                CustomMaterialText(
                                    getString(
                                        R.string.Wallet_Balance,
                                        "${
                                            roundDecimal(it.paymentAccount?.totalWalletBalanceWithBonusInDouble)
                                                .toString()
                                        } ${sessionManager.paymentAccountData?.currencyCode}"
                                    ), getString(
                                        R.string.Payments_WalletDetailTitle
                                    )
                                )
                            )
                        } else {
                            if (amount.compareTo(BigDecimal.ZERO) < 0) {
                                val amountStr = amount.toString()
                                val amountWithoutNegativeSign =
                                    amountStr.replace("-", "")
                                binding.btnWalletAmount.customMaterialButtonText(
                                    CustomMaterialText(
                                        getString(
                                            R.string.Wallet_Balance,
                                            "${sessionManager.paymentAccountData?.currencyCode} -$amountWithoutNegativeSign"
                                        ), getString(
                                            R.string.Payments_WalletDetailTitle
                                        )
                                    )
                                )
                            } else {
                                binding.btnWalletAmount.customMaterialButtonText(
                                    CustomMaterialText(
                                        getString(
                                            R.string.Wallet_Balance,
                                            "${
                                                roundDecimal(it.paymentAccount?.totalWalletBalanceWithBonusInDouble)
                                                    .toString()
                                            } ${sessionManager.paymentAccountData?.currencyCode}"
                                        ), getString(
                                            R.string.Payments_WalletDetailTitle
                                        )
                                    )
                                )

                            }
                        }

                        // The same account is passed to three views with different flag triples;
                        // together with the views below, all balance texts are refreshed from this
                        // one response.
                        binding.txtMainWalletBalance.setRealAndBonusWalletBalance(
                            state.data?.data?.paymentAccount,
                            false,
                            true,
                            false
                        )
                        binding.txtBonusWalletBalance.setRealAndBonusWalletBalance(
                            state.data?.data?.paymentAccount, true, false, false
                        )
                        binding.txtTotalWalletBalance.setRealAndBonusWalletBalance(
                            state.data?.data?.paymentAccount,
                            false,
                            false,
                            true
                        )

                        binding.txtWalletAmount.text = getString(
                            R.string.Wallet_Balance,
                            "${
                                roundDecimal(it.paymentAccount?.totalWalletBalanceWithBonusInDouble)
                                    .toString()
                            } ${sessionManager.paymentAccountData?.currencyCode}"
                        )
                    }
                }
                // Errors and exceptions are only logged, so the balance texts keep their previous
                // values.
                DataStatus.ERROR -> {
                    Debug.e("ERROR", "${state.errorMessage}")
                }

                DataStatus.EXCEPTION -> {
                    Debug.e("ERROR", "${state.errorMessage}")
                }
                else -> {
                }
            }
            getPaymentMethodList()
        }
        binding.includeEnableLocation.btnEnableLocation.setOnClickListener {
            checkPermissionAndLocationNavigate()
        }

        // Each tap clears the adapter's checked row and disables the view before the count check,
        // so extra taps during a running flow change nothing else.
        binding.txtAddPaymentMethod.clickWithDebounce {
            addCardClickCount = addCardClickCount.plus(1)
            viewModel.adapterPaymentMethod.setLastCheckedPos(-1)

            disableAddPaymentMethodView()

            MixpanelHelper.setLog(sessionManager, MixpanelEvents.AddPaymentMethodTapped)

            if (addCardClickCount == 1) {
                // Stripe reuses a cached secret or requests a new one. Checkout, Primer and Xendit
                // hand the choice of screen to paymentManager. Any other gateway name starts
                // nothing.
                when (sessionManager.paymentAccountData?.gatewayName) {
                    PaymentGatewayType.STRIPE.gatewayName -> {
                        if (setupIntentClientSecret == null) {
                            generateSetupIntentToken()
                        } else {
                            setupPaymentSetupIntent()
                        }
                    }
                    PaymentGatewayType.CHECKOUT.gatewayName, PaymentGatewayType.PRIMER.gatewayName, PaymentGatewayType.XENDIT.gatewayName -> {
                        paymentManager.presentPaymentMethodSelection(
                            this,
                            CheckoutPaymentActivity::class.java,
                            AddNewCardActivity::class.java,
                            XenditAddNewCardActivity::class.java
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns true when the quick top-up path should be blocked: no quick amounts at all, or every
     * amount equal to 0 (an empty list also counts). Example: balance -5 with min 1 and max 100
     * returns false; with both limits missing the range is 0..0, so a negative balance never
     * matches and only the amounts decide.
     */
    private fun checkQuickTopUp(): Boolean {
        if (walletData?.paymentAccount?.quickTopUpAmount != null) {
            val walletBalance = walletData?.paymentAccount?.walletBalance
            if (walletBalance != null) {
                val minTopUpAmount = walletData?.paymentAccount?.minTopupAmount ?: 0.0
                val maxTopUpAmount = walletData?.paymentAccount?.maxTopupAmount ?: 0.0
                // A negative balance that fits into the allowed top-up range is handled as a regular top-up
                if (walletBalance < 0.0 && -walletBalance in minTopUpAmount..maxTopUpAmount) {
                    return false
                }
            }
            return walletData?.paymentAccount?.quickTopUpAmount?.all { it == 0 } == true
        }
        return true
    }

    /**
     * Reads the session account, not walletData, and updates only txtWalletAmount; the main, bonus
     * and total views keep their older values.
     */
    private fun setWalletBalance() {
        binding.txtWalletAmount.text = getString(
            R.string.Wallet_Balance,
            "${
                roundDecimal(sessionManager.paymentAccountData?.totalWalletBalanceWithBonusInDouble)
                    .toString()
            } ${sessionManager.paymentAccountData?.currencyCode}"
        )
    }

    /**
     * Single entry point for results from the deposit sheet and the card option sheet; each enum
     * value carries its own data type in data.
     */
    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        when (itemClick) {
            BottomSheetEnum.OnDismiss -> {
                binding.btnPayDeposit.enableButton()
            }
            BottomSheetEnum.PaymentConfirmation -> {
                // Precondition: data must be a BaseResponseData<WalletAddDepositData>, otherwise
                // the cast throws.
                walletAddDepositData = data as BaseResponseData<WalletAddDepositData>
                // Without a nextAction nothing further happens here. A null or empty error message
                // counts as success, anything else as failure with its payment id. Checkout
                // results arrive through checkoutPaymentResult instead.
                walletAddDepositData?.data?.nextAction?.let {
                    paymentManager.handleNextAction(
                        this,
                        null,
                        it,
                        CheckoutPaymentActivity::class.java,
                        AddNewCardActivity::class.java,
                        XenditAddNewCardActivity::class.java,
                        checkoutPaymentResult,
                        this.walletAddDepositData?.data?.bankName.toString(),
                        {

                        },
                        { errorMessage, paymentId ->
                            if (errorMessage.isNullOrEmpty()) {
                                on3DSecureSuccess()
                            } else {
                                on3DSecureFailure(errorMessage, paymentId)
                            }
                        },
                        {
                            on3DSecureSuccess()
                        }
                    )
                }
            }
            BottomSheetEnum.PaymentSuccess -> {
                walletAddDepositData = data as BaseResponseData<WalletAddDepositData>
                // Passing DataStatus.SUCCESS selects the success title and stores
                // "Add_Deposit_Success" as the API call type for the dialog.
                showSuccessFailedDialog(
                    DataStatus.SUCCESS.toString(),
                    walletAddDepositData?.message.toString(),
                    "Add_Deposit_Success"
                )
            }
            BottomSheetEnum.OnFail -> {
                binding.btnPayDeposit.enableButton()
                // The bare cast smart-casts data for the next lines and throws if a different type
                // is passed.
                data as BottomSheetMessage
                showSuccessFailedDialog(
                    DataStatus.ERROR.toString(),
                    data.message.toString(),
                    "Add_Deposit", getString(R.string.Generic_Ok)
                )
            }
            // After a paid deposit: update the view model texts, hide the button, and store the
            // deposit amount on the session account, or a new blank PaymentAccount if there was
            // none. Then refetch the wallet, which also reloads the card list.
            BottomSheetEnum.OnDepositPaymentSuccess -> {
                walletAddDepositData?.data?.let {
                    viewModel.depositedAmount.value = String.format(
                        getString(R.string.Payments_DepositTitle),
                        "${roundDecimal(it.depositAmount).toString()} ${sessionManager.paymentAccountData?.currencyCode}"
                    )
                    viewModel.requiredDepositAmount.value =
                        getString(R.string.Payments_DepositPaidDetail)
                    binding.btnPayDeposit.gone()
                    sessionManager.paymentAccountData = sessionManager.paymentAccountData?.let { accountData ->
                        accountData.deposit = walletAddDepositData?.data?.depositAmount
                        accountData
                    } ?: PaymentAccount()
                }
                getWalletAmount()
            }
            BottomSheetEnum.CloseClick -> {
                // Ends delete mode in the adapter without removing anything.
                viewModel.adapterPaymentMethod.setDeleteClicked(false)
            }
            // Stores the chosen method as the session default. The three non-card methods are
            // never stored for MainActivity or the default case; the ride-pass flows publish them
            // on RxBus instead. Renew and reservation callers store any method. Without extras
            // nothing is stored.
            BottomSheetEnum.PaymentDefaultOption -> {
                val extras = intent.extras
                data as PaymentMethod?
                extras?.let { bundle ->
                    val openFrom = bundle.getString(OBJ_PAYMENT_SCREEN_OPEN_FROM)
                    data?.let {
                        when (openFrom) {
                            ClassNameEnum.MainActivity.className -> {
                                if (it.id != "Bancontact" && it.id != "iDeal Payment" && it.id != "GCash") {
                                    sessionManager.paymentMethod = it
                                }
                            }

                            ClassNameEnum.RidePassBottomSheet.className -> {
                                if (it.id != "Bancontact" && it.id != "iDeal Payment" && it.id != "GCash") {
                                    sessionManager.paymentMethod = it
                                } else {
                                    RxBusObject.publish(RxBusEvent.SelectedPaymentMethodRidePassPurchase(it, true))
                                }
                            }

                            ClassNameEnum.RidePassActivity.className -> {
                                if (it.id != "Bancontact" && it.id != "iDeal Payment" && it.id != "GCash") {
                                    sessionManager.paymentMethod = it
                                } else {
                                    RxBusObject.publish(RxBusEvent.SelectedPaymentMethodRidePassExtend(it, true))
                                }
                            }

                            ClassNameEnum.RidePassRenewActivity.className -> {
                                sessionManager.paymentMethod = it
                            }
                            ClassNameEnum.ReservationDetailsActivity.className -> {
                                sessionManager.paymentMethod = it
                            }
                            else -> {
                                if (it.id != "Bancontact" && it.id != "iDeal Payment" && it.id != "GCash") {
                                    sessionManager.paymentMethod = it
                                } else {
                                    RxBusObject.publish(
                                        RxBusEvent.SelectedPaymentMethod(
                                            it
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Redraws every row so the new default shows.
                paymentMethodsList?.let {
                    for (i in it.indices) {
                        CoroutineScope(Dispatchers.Main).launch {
                            viewModel.adapterPaymentMethod.notifyItemChanged(i)
                        }
                    }
                }
            }
            // The local list drops the entry at viewModel.removeCardItemPosition only when the
            // adapter reports true. Its id is remembered in deletedPaymentMethodList so later list
            // emissions skip it.
            BottomSheetEnum.PaymentRemoveOption -> {
                viewModel.adapterPaymentMethod.setDeleteClicked(false)
                viewModel.adapterPaymentMethod.removeItemPosition(viewModel.removeCardItemPosition) {
                    if (it) {
                        if (paymentMethodsList.isNullOrEmpty().not()) {
                            if (paymentMethodsList?.size != 0) {
                                deletedPaymentMethodList.add(paymentMethodsList?.get(viewModel.removeCardItemPosition)?.id.toString())
                                paymentMethodsList?.removeAt(viewModel.removeCardItemPosition)
                                checkCardListData()
                            }
                        }
                    }

                    val isShowSavedCardWarning = paymentMethodsList.filterOnlyCardAndMaximumCardLimit(sessionManager)
                    val isCoolDownPeriodOver = sessionManager.isCoolDownPeriodOver()

                    // The theme colour is applied right away when either check passes.
                    // manageAddPaymentMethodButton then disables the view after 10 ms and enables
                    // it after 2 s only when both checks pass.
                    if (isShowSavedCardWarning || isCoolDownPeriodOver) {
                        manageAddPaymentMethodButton()
                        binding.txtAddCardWarning.gone()
                        binding.txtAddPaymentMethod.setTextColor(
                            res.getThemeColor(R.color.firstColor)
                        )
                        TextViewCompat.setCompoundDrawableTintList(
                            binding.txtAddPaymentMethod, ColorStateList.valueOf(
                                res.getThemeColor(R.color.firstColor)
                            )
                        )
                    }
                }
                // If no default remains, the first method that is neither a non-card method nor
                // expired becomes the default. Missing expiry values are replaced by 1970 before
                // the check, and the loop stops at the first match.
                if (sessionManager.paymentMethod == null) {
                    paymentMethodsList?.let { list ->
                        for (index in list.indices) {
                            val paymentMethod = list[index]
                            val expiryMonth = paymentMethod.expiryMonth ?: 1970
                            val expiryYear =
                                paymentMethod.expiryYear ?: 1970
                            val isPaymentMethodExpired =
                                isPaymentMethodExpired(
                                    paymentMethod, expiryMonth, expiryYear
                                )

                            if (paymentMethod.id != "Bancontact" && paymentMethod.id != "iDeal Payment" && paymentMethod.id != "GCash" && !isPaymentMethodExpired) {
                                sessionManager.paymentMethod = paymentMethod
                                viewModel.adapterPaymentMethod.notifyItemChanged(index)
                                break
                            }
                        }
                    }
                }
                // With no methods left, the wallet button gets only the wallet icon, without the
                // arrow.
                if (paymentMethodsList.isNullOrEmpty() || paymentMethodsList?.size == 0)
                    binding.btnWalletAmount.setButtonDrawable(res.getThemeDrawable(R.drawable.ic_wallet_2))
            }
            else -> {

            }
        }
    }

    /**
     * Needs setupIntentClientSecret to be set. A null customer id or ephemeral key reaches Stripe
     * as the text "null", since toString is used.
     */
    private fun setupPaymentSetupIntent() {
        customerConfiguration = PaymentSheet.CustomerConfiguration(
            id = sessionManager.paymentAccountData?.customerId.toString(),
            ephemeralKeySecret = sessionManager.ephemeralKey.toString()
        )
        presentStripePaymentSheet()
    }

    /**
     * Offline, only the button is re-evaluated. Online, the result comes back as
     * GenerateSITOnSuccess, GenerateSITOnFailure or GenerateSITOnError in observeEvents.
     */
    private fun generateSetupIntentToken() {
        if (this.isNetworkAvailable()) {
            val card = AddPaymentCard()
            card.payment_account_uuid = sessionManager.paymentAccountData?.uuid
            if (mainFleetUUID.isNotEmpty()) card.fleetUuid = mainFleetUUID
            viewModel.generateSetupIntentToken(card)
        } else {
            manageAddPaymentMethodButton()
        }
    }

    /**
     * Every outcome resets addCardClickCount and re-evaluates the add button. Failed and Completed
     * drop the secret so the next tap asks for a new one. A failure whose message contains "No
     * such setupintent" is only logged, with no dialog.
     */
    private fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> {
                Bugfender.d("OnStripeCanceled", "OnStripeCanceled")
                addCardClickCount = 0
                Log.d(TAG, "Canceled")
                manageAddPaymentMethodButton()
            }
            is PaymentSheetResult.Failed -> {
                addCardClickCount = 0
                Log.d("myTag:stripeError", paymentSheetResult.error.message.toString())
                Bugfender.d(
                    "OnStripeFailed",
                    paymentSheetResult.error.message.toString()
                )
                setupIntentClientSecret = null
                manageAddPaymentMethodButton()
                if (paymentSheetResult.error.message?.contains("No such setupintent") == true) {
                    Log.d("myTag:setupIntentError", paymentSheetResult.error.message.toString())
                } else {
                    showSuccessFailedDialog(
                        DataStatus.ERROR.toString(),
                        paymentSheetResult.error.message,
                        "Stripe_Add_Card"
                    )
                }
            }
            is PaymentSheetResult.Completed -> {
                Bugfender.d("OnStripeCompleted", "OnStripeCompleted")
                addCardClickCount = 0
                Log.d(TAG, "Completed")
                this.setupIntentClientSecret = null
                manageAddPaymentMethodButton()
            }
        }
    }

    /**
     * Does nothing while the secret is null. The primary button label is upper-cased using the
     * default locale.
     */
    private fun presentStripePaymentSheet() {
        setupIntentClientSecret?.let {
            paymentSheet.presentWithSetupIntent(
                setupIntentClientSecret = it,
                configuration = PaymentSheet.Configuration(
                    activity.getString(R.string.app_name),
                    customerConfiguration,
                    null,
                    ColorStateList.valueOf(res.getThemeColor(R.color.firstColor)),
                    null,
                    null,
                    true,
                    false,
                    appearance = appearance,
                    primaryButtonLabel = getString(R.string.Card_Save_Title).uppercase(Locale.getDefault())
                )
            )
        }
    }

    /**
     * The wallet fetch needs network, fine-location permission and location service together.
     * Offline with location available, isLocationDisable becomes false but no request is sent.
     */
    override fun onResume() {
        super.onResume()
        if (isNetworkAvailable() && PermissionUtils.isAccessFineLocationGranted(this) && PermissionUtils.isLocationEnabled(this)) {
            getWalletAmount()
            binding.isLocationDisable = false
        } else {
            binding.isLocationDisable =
                !(PermissionUtils.isAccessFineLocationGranted(this) && PermissionUtils.isLocationEnabled(this))
        }
    }

    /**
     * fleetUuid is set on the request only for fleet-scoped opens; otherwise a bare
     * GetWalletReqModel is sent.
     */
    private fun getWalletAmount() {
        val req = GetWalletReqModel().let {
            if (mainFleetUUID.isNotEmpty())
                it.apply {
                    fleetUuid = mainFleetUUID
                }
            else it
        }
        viewModel.getWallet(req)
    }

    /**
     * Resets the add-card counter, then observes the gateway's card list for the calling screen.
     * Each emission rebuilds the lists, the adapters and the deposit button.
     */
    private fun getPaymentMethodList() {
        addCardClickCount = 0
        val s = intent?.extras?.getString(OBJ_PAYMENT_SCREEN_OPEN_FROM)
        val isRidePassRenew = intent?.extras?.getBoolean(OBJ_IS_RIDE_PASS_RENEW)
        val cardsListData = paymentManager.getPaymentCardsListData(s)
        cardsListData.observe(this) { cardsList ->
            paymentMethodsList = ArrayList(cardsList)
            paymentMethodsList?.let { defaultPaymentMethodList ->
                val iterator = defaultPaymentMethodList.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    val deletedId = deletedPaymentMethodList.find { it == element.id }
                    if (deletedId == element.id) {
                        iterator.remove()
                    }
                }
            }
            // Stripe only: ids containing "src_" are removed, compared in lower case, so "SRC_1"
            // is removed too.
            if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.STRIPE.gatewayName) {
                paymentMethodsList?.let {
                    val iterator = it.iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next().id?.lowercase(Locale.ROOT)
                        if (element?.contains("src_") == true) {
                            iterator.remove()
                        }
                    }
                }
            }
            // Splits the list: default holds everything except the three non-card methods, and
            // other holds just those three.
            val defaultPaymentMethod = paymentMethodsList?.filter {
                it.id != "Bancontact" &&
                        it.id != "iDeal Payment" &&
                        it.id != "GCash"
            } ?: emptyList()
            val otherPaymentMethod = paymentMethodsList?.filter {
                it.id == "Bancontact" ||
                        it.id == "iDeal Payment" ||
                        it.id == "GCash"
            } ?: emptyList()

            manageAddPaymentMethodButton()
            // Drops a stored Google Pay default when the account has Google Pay disabled
            // (isGooglePayEnabled == 0).
            if (sessionManager.paymentAccountData?.isGooglePayEnabled == 0 && sessionManager.paymentMethod?.id == "Google Pay") {
                sessionManager.removePreferenceKey("app_user_payment_method")
            }
            isCardListLoaded = true
            if (paymentMethodsList.isNullOrEmpty().not()) {
                isDefaultCardSelected = true
                val extras = intent.extras
                binding.apply {
                    rvPaymentMethod.apply {
                        setHasFixedSize(false)
                        layoutManager = LinearLayoutManager(applicationContext)
                        (itemAnimator)?.let { animator -> animator.changeDuration = 0L }
                        (binding.rvPaymentMethod.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                            false
                        extras?.let { bundle ->
                            adapter = when (bundle.getString(OBJ_PAYMENT_SCREEN_OPEN_FROM)) {
                                ClassNameEnum.TopUpBottomSheet.className -> {
                                    viewModel.getPaymentMethodAdapter(
                                        defaultPaymentMethod as ArrayList<PaymentMethod>,
                                        CheckPaymentScreenNavigation(
                                            bundle.getString(
                                                OBJ_PAYMENT_SCREEN_OPEN_FROM
                                            ), false
                                        )
                                    )
                                }
                                ClassNameEnum.RidePassRenewActivity.className -> {
                                    viewModel.getPaymentMethodAdapter(
                                        defaultPaymentMethod as ArrayList<PaymentMethod>,
                                        CheckPaymentScreenNavigation(
                                            bundle.getString(
                                                OBJ_PAYMENT_SCREEN_OPEN_FROM
                                            ), false
                                        )
                                    )
                                }
                                ClassNameEnum.RidePassBottomSheet.className, ClassNameEnum.RidePassActivity.className -> {
                                    viewModel.getPaymentMethodAdapter(
                                        if (isRidePassRenew == true)
                                            defaultPaymentMethod as ArrayList<PaymentMethod>
                                        else
                                            paymentMethodsList as ArrayList<PaymentMethod>,
                                        CheckPaymentScreenNavigation(
                                            bundle.getString(
                                                OBJ_PAYMENT_SCREEN_OPEN_FROM
                                            ), false
                                        )
                                    )
                                }
                                ClassNameEnum.MainActivity.className -> {
                                    viewModel.getPaymentMethodAdapter(
                                        defaultPaymentMethod as ArrayList<PaymentMethod>,
                                        CheckPaymentScreenNavigation(
                                            bundle.getString(
                                                OBJ_PAYMENT_SCREEN_OPEN_FROM
                                            ), true
                                        )
                                    )
                                }
                                ClassNameEnum.WalletActivity.className -> {
                                    viewModel.getPaymentMethodAdapter(
                                        paymentMethodsList as ArrayList<PaymentMethod>,
                                        CheckPaymentScreenNavigation(
                                            bundle.getString(
                                                OBJ_PAYMENT_SCREEN_OPEN_FROM
                                            ), false
                                        )
                                    )
                                }
                                ClassNameEnum.ScanActivity.className -> {
                                    viewModel.getPaymentMethodAdapter(
                                        defaultPaymentMethod as ArrayList<PaymentMethod>,
                                        CheckPaymentScreenNavigation(
                                            bundle.getString(
                                                OBJ_PAYMENT_SCREEN_OPEN_FROM
                                            ), false
                                        )
                                    )
                                }
                                ClassNameEnum.ReservationDetailsActivity.className -> {
                                    viewModel.getPaymentMethodAdapter(
                                        defaultPaymentMethod as ArrayList<PaymentMethod>,
                                        CheckPaymentScreenNavigation(
                                            bundle.getString(
                                                OBJ_PAYMENT_SCREEN_OPEN_FROM
                                            ), false
                                        )
                                    )
                                }
                                else -> {
                                    viewModel.getPaymentMethodAdapter(
                                        paymentMethodsList as ArrayList<PaymentMethod>,
                                        CheckPaymentScreenNavigation(
                                            bundle.getString(
                                                OBJ_PAYMENT_SCREEN_OPEN_FROM
                                            ), false
                                        )
                                    )
                                }
                            }
                            visible()
                        }
                    }
                    // The horizontal list gets an adapter and a label only for MainActivity; other
                    // callers get a null adapter with the label hidden.
                    if (otherPaymentMethod.isNotEmpty()) {
                        rvAdditionalPaymentMethod.apply {
                            setHasFixedSize(true)
                            layoutManager = LinearLayoutManager(
                                this.context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            (itemAnimator)?.let { animator -> animator.changeDuration = 0L }
                            (binding.rvAdditionalPaymentMethod.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                                false
                            extras?.let { bundle ->
                                adapter = when (bundle.getString(OBJ_PAYMENT_SCREEN_OPEN_FROM)) {
                                    ClassNameEnum.MainActivity.className -> {
                                        binding.txtAdditionalPaymentMethod.visible()
                                        viewModel.getAdditionalPaymentMethodAdapter(otherPaymentMethod as ArrayList<PaymentMethod>)
                                    }
                                    else -> {
                                        binding.txtAdditionalPaymentMethod.gone()
                                        null
                                    }
                                }
                                visible()
                            }
                        }
                    }
                }
                // The arrow icon is added only when methods exist.
                binding.btnWalletAmount.setButtonDrawable(
                    res.getThemeDrawable(R.drawable.ic_wallet_2),
                    res.getThemeDrawable(R.drawable.ic_next)
                )
            } else {
                isDefaultCardSelected = false
                binding.btnWalletAmount.setButtonDrawable(res.getThemeDrawable(R.drawable.ic_wallet_2))
                binding.rvPaymentMethod.gone()
                viewModel.adapterPaymentMethod.notifyDataSetChanged()
            }

            // The deposit button is visible but disabled without a non-expired method, hidden when
            // isEnablePayDeposit is false (read right after checkDepositRequired), and enabled
            // otherwise.
            val paymentMethod = getNonExpiredPaymentList(paymentMethodsList)
            viewModel.checkDepositRequired(walletData)
            when {
                paymentMethod.isEmpty() -> {
                    binding.btnPayDeposit.visible()
                    binding.btnPayDeposit.disableButton()
                    binding.btnWalletAmount.setButtonDrawable(res.getThemeDrawable(R.drawable.ic_wallet_2))
                }

                viewModel.isEnablePayDeposit.value == false -> {
                    binding.btnPayDeposit.gone()
                }

                else -> {
                    binding.btnPayDeposit.enableButton()
                    binding.btnPayDeposit.visible()
                }
            }
            checkCardListData()
        }
    }

    /**
     * The arrow is shown when the list is non-empty and checkQuickTopUp returns false; a null list
     * leaves it unchanged.
     */
    private fun checkCardListData() {
        if (paymentMethodsList == null)
            return

        if (paymentMethodsList!!.isNotEmpty() && !checkQuickTopUp()) {
            binding.imgRightArrow.visible()
        } else {
            binding.imgRightArrow.gone()
        }
    }

    /**
     * Results are forwarded only while the deposit sheet is visible; otherwise they are dropped.
     */
    fun on3DSecureSuccess(){
        if (payDepositBottomSheetDialog.isVisible){
            payDepositBottomSheetDialog.on3DSecureSuccess()
        }
    }

    fun on3DSecureFailure(message: String, paymentId: String){
        if (payDepositBottomSheetDialog.isVisible){
            payDepositBottomSheetDialog.on3DSecureFailure(message, paymentId)
        }
    }

    /**
     * title is matched against "ERROR", "SUCCESS", "EXCEPTION" and "Oops"; callers pass DataStatus
     * values as text. An unmatched title sets no title or type. apiCallType is stored only for
     * "SUCCESS". Message and button text are always set.
     */
    private fun showSuccessFailedDialog(
        title: String,
        message: String?,
        apiCallType: String = "",
        buttonText: String = getString(R.string.Generic_Ok)
    ) {

        val bundle = Bundle()
        bundle.putBoolean(BundleConstant.Show_Indicator, false)
        when (title) {
            "ERROR" -> {
                bundle.putString(BundleConstant.Title, getString(R.string.Failed_Title))
                bundle.putString(BundleConstant.Type, ErrorTypeForBottomSheet.WARNING.errorType)
            }
            "SUCCESS" -> {
                bundle.putString(BundleConstant.Title, getString(R.string.Success_Payment))
                bundle.putString(BundleConstant.API_Call, apiCallType)
            }
            "EXCEPTION" -> {
                bundle.putString(BundleConstant.Title, getString(R.string.Failed_Title))
                bundle.putString(BundleConstant.Type, ErrorTypeForBottomSheet.WARNING.errorType)
            }
            "Oops" -> {
                bundle.putString(BundleConstant.Title, title)
                bundle.putString(BundleConstant.Type, ErrorTypeForBottomSheet.Oops.errorType)
            }
        }
        bundle.putString(BundleConstant.Message, message)
        bundle.putString(BundleConstant.Button_Text, buttonText)

        val successBottomSheetDialog = SuccessBottomSheetDialog(this)
        successBottomSheetDialog.arguments = bundle
        successBottomSheetDialog.show(
            supportFragmentManager,
            successBottomSheetDialog.tag
        )
    }

    /**
     * Required by PaymentMethodSave; nothing is done with the result here.
     */
    override fun onSaveCard(isSaved: Boolean) {

    }

    /**
     * Mirrors OnBackEvent: the counter is reset and RESULT_CANCELED is returned with
     * OBJ_CARD_SELECT.
     */
    override fun onBackPressed() {
        addCardClickCount = 0
        val intent = Intent()
        intent.putExtra(OBJ_CARD_SELECT, isDefaultCardSelected)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    /**
     * The only path that returns RESULT_OK; it is called from configurePaymentData.
     */
    private fun finishActivity() {

        val intent = Intent()
        intent.putExtra(OBJ_CARD_SELECT, isDefaultCardSelected)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Does nothing before the first list load. An empty list, or either flag set, finishes
     * straight away. Otherwise it uses the stored default, or the first entry of the Google Pay
     * plus non-expired list. That entry is saved and published only if it is a card; an empty
     * candidate list keeps the screen open.
     */
    private fun configurePaymentData() {
        if (isCardListLoaded) {
            if (paymentMethodsList.isNullOrEmpty().not()) {
                if (!isDefaultCardSelected && !isOtherPaymentSelected) {
                    if (sessionManager.paymentMethod == null) {
                        paymentMethodsList?.let {

                            val planItemList =
                                getGooglePayWithNonExpiredCardList(it)

                            if (planItemList.isNotEmpty()) {

                                if (planItemList[0].id != "Bancontact" && planItemList[0].id != "iDeal Payment" && planItemList[0].id != "GCash") {
                                    sessionManager.paymentMethod = planItemList[0]
                                    RxBusObject.publish(
                                        RxBusEvent.SelectedPaymentMethod(
                                            planItemList[0]
                                        )
                                    )
                                    finishActivity()
                                } else {
                                    finishActivity()
                                }

                            }
                        }
                    } else {
                        // Publishes the stored default, falling back to a blank PaymentMethod if
                        // the value reads null here.
                        RxBusObject.publish(RxBusEvent.SelectedPaymentMethod(sessionManager.paymentMethod ?: PaymentMethod()))
                        finishActivity()
                    }
                } else {
                    finishActivity()
                }
            } else {
                finishActivity()
            }
        }
    }

    /**
     * Two lifecycle coroutines: at about 10 ms the view is disabled; at about 2 s it is enabled
     * only when both the saved-card limit check and the cooldown pass, otherwise the warning is
     * shown. Overlapping calls each run their own pair, and the last to finish decides.
     */
    private fun manageAddPaymentMethodButton() {
        lifecycleScope.launch {
            delay(10L)
            disableAddPaymentMethodView()
        }
        lifecycleScope.launch {
            delay(2000L)
            val isShowSavedCardWarningJob =
                paymentMethodsList.filterOnlyCardAndMaximumCardLimit(sessionManager)
            val isCoolDownPeriodOver = sessionManager.isCoolDownPeriodOver()
            if (isShowSavedCardWarningJob && isCoolDownPeriodOver) {
                binding.txtAddCardWarning.gone()
                enableAddPaymentMethodView()
            } else {
                disableAddPaymentMethodView()
                binding.txtAddCardWarning.visible()
            }
        }
    }


    /**
     * Theme colour for text and icon tint, then the view is made clickable.
     */
    private fun enableAddPaymentMethodView() {
        binding.txtAddPaymentMethod.setTextColor(
            res.getThemeColor(R.color.firstColor)
        )
        TextViewCompat.setCompoundDrawableTintList(
            binding.txtAddPaymentMethod, ColorStateList.valueOf(
                res.getThemeColor(R.color.firstColor)
            )
        )
        binding.txtAddPaymentMethod.enable()
    }

    /**
     * Made unclickable first, then text and icon are greyed with colorSubText.
     */
    private fun disableAddPaymentMethodView() {
        binding.txtAddPaymentMethod.disable()
        TextViewCompat.setCompoundDrawableTintList(
            binding.txtAddPaymentMethod, ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.colorSubText)
            )
        )
        binding.txtAddPaymentMethod.setTextColor(
            ContextCompat.getColor(
                this, R.color.colorSubText
            )
        )
    }

    /**
     * Clears the PaymentSheet customer state for this context and forgets local deletions before
     * the base teardown.
     */
    override fun onDestroy() {
        PaymentSheet.resetCustomer(this)
        deletedPaymentMethodList.clear()
        super.onDestroy()
    }

    /**
     * Assigned only when a card is tapped in the new payment UI; reading it before that throws.
     */
    lateinit var dialog: ManageCardOptionBottomSheet
}
