/*
 * Shows the user's wallet balance and lets them top it up, or pay off a negative balance, using
 * the payment method stored in the session. init reads the launch extras to choose where the
 * balance comes from, fills the quick top-up carousel and resolves the payment method. It also
 * registers result launchers for bank selection, Xendit web verification and Checkout 3-D Secure.
 * View-model button events go through a CVV, Google Pay or direct path into addTopUpMoney, and the
 * callAddTopUpWallet observer then runs any next action, updates the session balance and shows a
 * success or failure sheet. topUpAmount, paymentMethodId, gPayPaymentMethodId and walletResult are
 * written by event handlers and read later by the request builder and the result callbacks.
 */
package com.meldalin.android.ui.main.menu.payment.wallet

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldalin.android.BundleAppConstant
import com.meldalin.android.BundleConstant
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.adapter.WalletTopUpBonusAdapter
import com.meldalin.android.databinding.ActivityWalletBinding
import com.meldalin.android.extenstion.checkQuickTopUp
import com.meldalin.android.model.BankListModel
import com.meldalin.android.ui.main.menu.addnewcard.AddNewCardActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.payment.PaymentActivity
import com.meldalin.android.ui.main.menu.payment.checkout.CheckoutPaymentActivity
import com.meldalin.android.ui.main.menu.payment.dialog.CVVAuthorizationBottomSheet
import com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardActivity
import com.meldalin.android.ui.main.menu.xenditpayment.web.XenditWebviewActivity
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.MixpanelEvents
import com.meldalin.android.utility.MixpanelHelper
import com.meldalin.android.utility.MixpanelPropertyKeys
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.common.events.RxBusEvent
import com.meldalin.common.events.RxBusObject
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.setIdealPaymentMethodName
import com.meldalin.common.extensions.setPaymentMethodName
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.model.response.ErrorTypeForBottomSheet
import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.repository.request.PaymentType
import com.meldalin.common.repository.request.WalletAddMoneyReqModel
import com.meldalin.common.repository.response.PaymentAccount
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.WalletData
import com.meldalin.common.repository.response.WalletTopUpBalanceResponseData
import com.meldalin.common.utility.DataStatus
import com.meldalin.common.utility.PaymentGatewayType
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject
import java.util.Locale
import kotlin.math.abs

/**
 * Implements the adapter's click and count callbacks, so carousel taps and scrolls set
 * topUpAmount. It also implements the bottom-sheet listener, so CVV entry, payment method choice
 * and dismissal feed back into the top-up flow.
 */
@AndroidEntryPoint(BaseActivity::class)
class WalletActivity : Hilt_WalletActivity<ActivityWalletBinding, WalletViewModel>(), WalletTopUpBonusAdapter.OnItemClick,
    WalletTopUpBonusAdapter.IFragmentCommunicator, OnBottomSheetClickListener {

    companion object {
        const val TAG = "WalletActivity"
    }

    /**
     * Passed to paymentManager.handleNextAction so that the Checkout 3-D Secure screen reports
     * back to the callback registered in init.
     */
    private lateinit var checkoutPaymentResult: ActivityResultLauncher<Intent>
    /**
     * Filled from the Google Pay RxBus events (a Stripe payment method id or a Checkout token).
     * addTopUpMoney sends it only when paymentMethodId is "Google Pay".
     */
    private var gPayPaymentMethodId: String? = null
    override fun getLayoutId(): Int = R.layout.activity_wallet
    private lateinit var walletTopUpAdapter: WalletTopUpBonusAdapter
    /**
     * Holds either the stored method's id or a literal method name. The top-up paths compare it
     * with the exact strings "iDeal Payment", "Bancontact", "GCash" and "Google Pay", so those
     * values must match.
     */
    private var paymentMethodId: String? = null
    /**
     * Set to the display name from the bank selection result just before addTopUpMoney runs.
     */
    private var selectedBank: String? = null
    /**
     * Set by a carousel tap or scroll, by the Top Up event from the adapter's current value, or by
     * a pay-off as the absolute value of a negative balance. It is rounded when the request is
     * built.
     */
    private var topUpAmount: Double = 0.0
    /**
     * Read from the adapter only on the Top Up event. The pay-off path leaves it as it was.
     */
    private var topUpBonusAmount: Double = 0.0
    private var walletAmount: SpannableStringBuilder? = null
    /**
     * Comes from the OBJ_IS_TOP_UP extra. It decides whether OBJ_WALLET_AMOUNT is read as a
     * PaymentAccount (walletData) or as a WalletData (objWalletData).
     */
    private var isTopUp: Boolean = false
    private var walletData: PaymentAccount? = null
    private var objWalletData: WalletData? = null
    /**
     * Holds the last successful top-up response. The Xendit, 3-D Secure and success callbacks read
     * its message and balances later, so it must be set before those callbacks run.
     */
    private var walletResult: BaseResponseData<WalletTopUpBalanceResponseData>? = null
    private lateinit var launchSelectBankActivityResult: ActivityResultLauncher<Intent>
    /**
     * Empty when the extra is missing. It is added to the payment screen extras and to the request
     * only when it is not empty.
     */
    private var mainFleetUUID: String = ""

    private lateinit var launchXenditVerificationActivityResult: ActivityResultLauncher<Intent>

    /**
     * Themes the action buttons, loads the wallet data and payment method, starts the RxBus
     * listener, and then registers the three result launchers. registerForActivityResult must be
     * called before the activity reaches STARTED, so the launchers belong in this setup step.
     */
    override fun init() {

        binding.includeAppbar.setRightButtonDrawableAndTextColor(
            res.getThemeDrawable(R.drawable.button_bg),
            res.getThemeColor(R.color.buttonTitleColor)
        )

        binding.btnTopUp.setBackground(res.getThemeDrawable(R.drawable.button_bg)!!)
        binding.btnTopUp.setTextColor(res.getThemeColor(R.color.buttonTitleColor))

        binding.btnPayOffBottom.setBackground(res.getThemeDrawable(R.drawable.button_bg)!!)
        binding.btnPayOffBottom.setTextColor(res.getThemeColor(R.color.buttonTitleColor))

        binding.btnPayOff.setBackground(res.getThemeDrawable(R.drawable.button_bg_5dp)!!)
        binding.btnPayOff.setTextColor(res.getThemeColor(R.color.buttonTitleColor))

        binding.btnProgress.setBackground(res.getThemeDrawable(R.drawable.button_bg)!!)
        binding.btnProgressPayOff.setBackground(res.getThemeDrawable(R.drawable.button_bg)!!)
        binding.rlProgressViewPayOff.setBackground(res.getThemeDrawable(R.drawable.button_bg))

        // getWalletTopUpAmount has to run first, because setPaymentMethod and the RxBus listener
        // read isTopUp, which it sets.
        getWalletTopUpAmount()
        setPaymentMethod()
        listenSelectedPaymentMethod()
        // Google Pay's payment method setup runs only when the payment manager reports Google Pay
        // as initialised.
        if (paymentManager.isGooglePayInit()) {
            paymentManager.googlePayPaymentMethodInit(this)
        }

        // Only a RESULT_OK result that carries data is handled. API 33 and above use the typed
        // getParcelableExtra, and older versions use the untyped form. If no bank parcel is
        // present, nothing happens.
        launchSelectBankActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.data != null && result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                val bankListModel: BankListModel? = if (data != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra(BundleConstant.OBJ_BANK, BankListModel::class.java)
                    } else {
                        data.getParcelableExtra<BankListModel>(BundleConstant.OBJ_BANK)
                    }
                } else {
                    null
                }
                // A chosen bank starts the top-up request at once with the current topUpAmount.
                bankListModel?.let {
                    selectedBank = "${bankListModel.displayName}"
                    addTopUpMoney()
                }
            }
        }

        // The Xendit web view reports success through the "XENDIT_FINISH_WITH_STATUS" extra. The
        // success branch relies on walletResult from the SUCCESS response that launched the web
        // view.
        launchXenditVerificationActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.data != null && result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                if (data?.getBooleanExtra("XENDIT_FINISH_WITH_STATUS", false) == true) {
                    // The session balance is updated before the success sheet appears, so it is
                    // already current when the sheet is dismissed.
                    updateWalletBalanceAfterTopUp()
                    showSuccessFailedDialog(
                        DataStatus.SUCCESS.toString(),
                        "${walletResult?.message}",
                        "Wallet_TopUp_Success"
                    )
                } else {
                    // An OK result without the success flag re-enables the buttons and shows the
                    // payment error, tagged "Wallet_TopUp_Fail".
                    enableButton()
                    showSuccessFailedDialog(
                        DataStatus.EXCEPTION.toString(),
                        getString(R.string.Error_Payment),
                        "Wallet_TopUp_Fail"
                    )
                }
            } else {
                // A cancelled result, or one without data, also clears the loader before it shows
                // the same failure sheet.
                binding.isShowLoader = false
                enableButton()
                showSuccessFailedDialog(
                    DataStatus.EXCEPTION.toString(),
                    getString(R.string.Error_Payment),
                    "Wallet_TopUp_Fail"
                )
            }
        }

        // Any result other than RESULT_OK with data counts as a 3-D Secure failure. A missing
        // CHECKOUT_RESULT_DATA extra is shown as the general payment error.
        checkoutPaymentResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if (result?.data != null && result.resultCode == RESULT_OK) {
                // On success, the session balance is updated from walletResult and the success
                // sheet is shown.
                on3DSecureSuccess()
            } else {
                on3DSecureFailure(result?.data?.getStringExtra("CHECKOUT_RESULT_DATA") ?: getString(R.string.Error_Payment), "")
            }
        }

    }

    /**
     * Reads the launch extras and builds the carousel and indicator. With no extras, isTopUp is
     * false and objWalletData is null, so the first branch runs with a null walletData: no balance
     * is shown and the quick amounts come from the session only.
     */
    private fun getWalletTopUpAmount() {
        val bundle: Bundle? = intent.extras
        isTopUp = bundle?.getBoolean(BundleConstant.OBJ_IS_TOP_UP) == true
        if (isTopUp) {
            walletData = if (Build.VERSION.SDK_INT >= 33) {
                bundle?.getParcelable(BundleConstant.OBJ_WALLET_AMOUNT, PaymentAccount::class.java)
            } else {
                bundle?.getParcelable<PaymentAccount>(BundleConstant.OBJ_WALLET_AMOUNT)
            }
        } else {
            objWalletData = if (Build.VERSION.SDK_INT >= 33) {
                bundle?.getParcelable(BundleConstant.OBJ_WALLET_AMOUNT, WalletData::class.java)
            } else {
                bundle?.getParcelable<WalletData>(BundleConstant.OBJ_WALLET_AMOUNT)
            }
        }

        // A missing fleet id becomes an empty string, which later checks treat as "no fleet".
        mainFleetUUID = bundle?.getString(BundleConstant.OBJ_FLEET_UUID) ?: ""

        // The activity is passed for the click, communicator and context roles, so adapter events
        // come back to clickItem and updateCount.
        walletTopUpAdapter = WalletTopUpBonusAdapter(this, this, this, res)

        // Top-up mode, or a missing WalletData, takes the balance from walletData and the quick
        // amounts and bonuses from the session's payment account. In Arabic both lists are
        // reversed, so the amounts and their bonuses stay paired index by index.
        if (objWalletData == null || isTopUp) {
            setWalletAmount(walletData)

            val partiallyArrayList: ArrayList<Int> = if (isArabic()){
                (sessionManager.paymentAccountData?.quickTopUpAmount?.reversed() ?: arrayListOf<Int>()) as ArrayList<Int>
            }else{
                (sessionManager.paymentAccountData?.quickTopUpAmount ?: arrayListOf<Int>()) as ArrayList<Int>
            }

            val rideArrayList: ArrayList<Int> = if (isArabic()){
                (sessionManager.paymentAccountData?.quickTopUpBonusAmount?.reversed() ?: arrayListOf<Int>()) as ArrayList<Int>
            }else{
                (sessionManager.paymentAccountData?.quickTopUpBonusAmount ?: arrayListOf<Int>()) as ArrayList<Int>
            }

            // The currency code is passed as an empty string when walletData is null.
            walletTopUpAdapter.setDataList(
                partiallyArrayList,
                rideArrayList,
                walletData?.currencyCode.orEmpty()
            )

            // When checkQuickTopUp is true the quick top-up view is hidden. A null walletData
            // always shows it.
            if (walletData != null && walletData!!.checkQuickTopUp()) {
                binding.isQuickTopUpHide = true
            } else {
                binding.isQuickTopUpHide = false
            }

        } else {
            // The WalletData path uses the amounts nested in its own paymentAccount instead of the
            // session's lists.
            setWalletAmount(objWalletData!!.paymentAccount)

            // Without quick amounts the method returns here, before it attaches the adapter and
            // builds the indicator.
            if (objWalletData?.paymentAccount?.quickTopUpAmount == null) return

            walletTopUpAdapter.setDataList(
                objWalletData?.paymentAccount?.quickTopUpAmount as ArrayList<Int>,
                objWalletData?.paymentAccount?.quickTopUpBonusAmount as ArrayList<Int>,
                objWalletData?.paymentAccount?.currencyCode.orEmpty()
            )

            if (objWalletData != null && objWalletData!!.paymentAccount != null &&
                objWalletData!!.paymentAccount!!.checkQuickTopUp()
            ) {
                binding.isQuickTopUpHide = true
            } else {
                binding.isQuickTopUpHide = false
            }
        }

        // The adapter is attached only after its data is set, so the first layout already shows
        // the amounts.
        binding.rvWalletTopUp.adapter = walletTopUpAdapter
        binding.rvWalletTopUp.layoutManager =
            LinearLayoutManager(this)

        // The indicator needs viewModel.topUpAmountList, so it is built last.
        initCircularIndicator()
    }

    /**
     * Builds the balance text with the currency code in superscript at 0.75 size and the amount at
     * 1.5 size. For the code "USD" and a rounded amount of "12.5", English gives "USD 12.5" and
     * Arabic gives "12.5 USD". It also colours the balance and decides whether pay-off is offered.
     * A null account leaves the view unchanged.
     */
    private fun setWalletAmount(walletData: PaymentAccount?) {
        if (walletData != null) {
            val suffix = SpannableString(walletData.currencyCode)
            suffix.setSpan(SuperscriptSpan(), 0, suffix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (isArabic()) {
                val arabicSpannable = SpannableStringBuilder()
                // The builder starts empty, so the range 0..suffix.length covers exactly the
                // appended currency code.
                val arabicStart = arabicSpannable.length
                arabicSpannable.append(suffix)
                    .setSpan(
                        SuperscriptSpan(),
                        0,
                        suffix.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                arabicSpannable.setSpan(
                    RelativeSizeSpan(0.75f),
                    arabicStart,
                    arabicSpannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Kotlin evaluates arguments from left to right. The start is therefore
                // value.length before the append, and the end is the length after it, so the 1.5
                // span covers only the amount digits.
                val value = SpannableStringBuilder()
                value.setSpan(
                    RelativeSizeSpan(1.5f),
                    value.length,
                    value.append(
                        roundDecimal(walletData.walletBalance ?: 0.0).toString()
                    ).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                walletAmount =
                    value.append(" ").append(arabicSpannable) as SpannableStringBuilder
            } else {
                val english = SpannableStringBuilder()
                val englishStart = english.length
                english.append(suffix)
                    .setSpan(
                        SuperscriptSpan(),
                        0,
                        suffix.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                english.setSpan(
                    RelativeSizeSpan(0.75f),
                    englishStart,
                    english.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The English builder already holds the code. The space is added first, so the
                // amount span starts after "USD ".
                val value = english.append(" ")
                value.setSpan(
                    RelativeSizeSpan(1.5f),
                    value.length,
                    value.append(
                        roundDecimal(walletData.walletBalance ?: 0.0).toString()
                    ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                walletAmount = value
            }
            binding.txtWalletAmount.text = walletAmount

            // Pay-off is offered only when the balance is negative and its absolute value lies
            // within [minTopupAmount, maxTopupAmount]. For example, with a balance of -20, a min
            // of 5 and a max of 500, 20 is in range: the pay-off button shows and the text turns
            // red. A balance of -600, or missing limits (0.0..0.0), takes the else branch.
            walletData.walletBalance?.apply {
                val min: Double = walletData.minTopupAmount ?: 0.0
                val max: Double = walletData.maxTopupAmount ?: 0.0
                if (this < 0 && abs(this) in min..max) {
                    binding.isShowPayOff = true
                    binding.txtWalletAmount.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorError
                        )
                    )
                    // The bottom pay-off button follows checkQuickTopUp and is set only in the
                    // negative-balance branch.
                    binding.isShowPayOffBottom = walletData.checkQuickTopUp()
                } else {
                    binding.isShowPayOff = false
                    binding.txtWalletAmount.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorText
                        )
                    )
                }
            }
        }
    }

    /**
     * Centres the indicator under the carousel. The left margin is half the screen width left over
     * beside an 80% item, less 8. For a 1080 px width: 1080 - 864 = 216, 216 / 2 = 108, and 108 -
     * 8 = 100. The margins apply only if the indicator sits in a FrameLayout. The initial selected
     * position is 0.
     */
    private fun initCircularIndicator() {
        val displayWidth = (Helpers.getScreenWidth(this) - (Helpers.getScreenWidth(this) * 0.8f).toInt()) / 2

        val layoutParam = binding.llImageIndicator.layoutParams
        val layoutParams = layoutParam as? FrameLayout.LayoutParams
        layoutParams?.setMargins(displayWidth - 8, 0, 0, 32)
        binding.llImageIndicator.requestLayout()
        binding.llImageIndicator.removeAllViews()
        binding.llImageIndicator.createPageIndicator(
            viewModel.topUpAmountList.size,
            R.drawable.selected_black_item_indicator, 0, res
        )
        binding.llImageIndicator.handleViewPagerScroll(
            viewModel.topUpAmountList.size, 0, R.drawable.selected_pink_item_indicator, 0
        )
    }

    /**
     * Uses the session's payment method when one is stored. Otherwise it fetches all methods
     * asynchronously and lets the app pick an additional method. If setAdditionalPaymentMethod
     * returns null, the button is left as it was.
     */
    private fun setPaymentMethod() {

        val paymentMethod: PaymentMethod? = sessionManager.paymentMethod
        if (paymentMethod != null) {
            paymentMethodId = "${paymentMethod.id}"
            binding.btnPaymentMethodCard.enableButton()
            binding.btnPaymentMethodCard.setButtonTextColor(
                ContextCompat.getColor(applicationContext, R.color.colorText)
            )
            binding.btnPaymentMethodCard.setButtonText(setPaymentMethodName(paymentMethod, sessionManager))
            if (isTopUp) {
                binding.btnPaymentMethodCard.setButtonDrawable(
                    sessionManager.paymentMethod!!, true, false
                )
            } else {
                binding.btnPaymentMethodCard.setButtonDrawable(
                    sessionManager.paymentMethod!!, true, false
                )
            }
        } else {
            // This callback runs after the fetch, so paymentMethodId stays null until it arrives.
            // A top-up started before then goes through the card/else branches of addTopUpMoney.
            MeldalinApp.instance.getAllPaymentMethods { list, status ->

                if (status == true && list != null && list.size > 0) {
                    val additionalPaymentMethod = MeldalinApp.instance
                        .setAdditionalPaymentMethod(list)
                    if (additionalPaymentMethod != null) {
                        paymentMethodId = "${additionalPaymentMethod.id}"
                        binding.btnPaymentMethodCard.enableButton()
                        binding.btnPaymentMethodCard.setButtonTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.colorText
                            )
                        )
                        binding.btnPaymentMethodCard.setButtonText(
                            setIdealPaymentMethodName(
                                additionalPaymentMethod.id
                            )
                        )
                        if (isTopUp) {
                            binding.btnPaymentMethodCard.setButtonDrawable(
                                additionalPaymentMethod, true, false
                            )
                        } else {
                            binding.btnPaymentMethodCard.setButtonDrawable(
                                additionalPaymentMethod, true, false
                            )
                        }
                    }
                } else {

                    // A failed fetch or an empty list turns the button into an "Add payment
                    // method" prompt. It also disables the three action buttons until a method is
                    // chosen or enableButton runs.
                    binding.btnPaymentMethodCard.setButtonText(resources.getString(R.string.Add_Payment_Method))
                    binding.btnPaymentMethodCard.setButtonTextColor(
                        res.getThemeColor(R.color.firstColor)
                    )
                    binding.btnPaymentMethodCard.setButtonDrawable(res.getThemeDrawable(R.drawable.ic_add_color))
                    binding.btnPaymentMethodCard.enableButton()

                    binding.btnPayOff.disableButton()
                    binding.btnTopUp.disableButton()
                    binding.btnPayOffBottom.disableButton()
                }
            }
        }
    }

    /**
     * Subscribes to the app-wide RxBus for the whole activity. The disposable goes to collect so
     * its lifetime is managed with the activity. The two Google Pay events carry the result of
     * handleGooglePayRequest, and they start the request with the id or token they bring.
     */
    private fun listenSelectedPaymentMethod() {
        val disposable: Disposable =
            RxBusObject.listen(RxBusEvent::class.java).subscribe { event ->
                if (event is RxBusEvent.SelectedPaymentMethod) {

                    paymentMethodId = "${event.paymentMethod.id}"
                    binding.btnPaymentMethodCard.enableButton()
                    // Choosing a method re-enables Top Up. The two pay-off buttons are left as
                    // they were.
                    binding.btnTopUp.enableButton()
                    binding.btnPaymentMethodCard.setButtonTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorText
                        )
                    )
                    binding.btnPaymentMethodCard.setButtonText(
                        setPaymentMethodName(
                            event.paymentMethod,
                            sessionManager
                        )
                    )
                    if (isTopUp) {
                        binding.btnPaymentMethodCard.setButtonDrawable(
                            event.paymentMethod, true, false
                        )
                    } else {
                        binding.btnPaymentMethodCard.setButtonDrawable(
                            event.paymentMethod, true, false
                        )
                    }
                } else if (event is RxBusEvent.StripeGPayMethodWalletTopUp) {
                    gPayPaymentMethodId = event.paymentMethodId
                    addTopUpMoney()
                } else if (event is RxBusEvent.CheckoutGPayMethodWalletTopUp) {
                    gPayPaymentMethodId = event.paymentMethodToken
                    addTopUpMoney()
                } else if (event is RxBusEvent.OnGPayError) {
                    // A Google Pay error undoes the disableButton and showLoader done before the
                    // Google Pay request.
                    binding.isShowLoader = false
                    enableButton()
                }
            }
        collect(disposable)
    }

    /**
     * Maps view-model actions to navigation and to the top-up and pay-off flows, and maps the
     * callAddTopUpWallet result to the next action or a result sheet.
     */
    override fun observeEvents() {
        viewModel.actionEvent.observe(this) { event ->
            when (event) {

                is WalletViewContract.OnBackEvent -> {
                    finish()
                }

                is WalletViewContract.OnTopUpEvent -> {
                    MixpanelHelper.setLog(sessionManager, MixpanelEvents.TopUpButtonTapped)

                    // The amount and bonus are taken from the adapter's current item at tap time,
                    // which replaces any value set earlier.
                    topUpAmount = walletTopUpAdapter.getCurrentSelectedValue()
                    topUpBonusAmount = walletTopUpAdapter.getCurrentTopUpBonusValue()
                    // On the Checkout gateway with CVV required, card payments first ask for the
                    // CVV. The sheet reports back through onBottomSheetClick with
                    // CvvSuccessDialog, which calls addTopUpMoney with that CVV.
                    if (sessionManager.paymentAccountData?.gatewayName.equals(PaymentGatewayType.CHECKOUT.gatewayName) &&
                        sessionManager.paymentAccountData?.isCvvRequired == 1 &&
                        paymentMethodId != "iDeal Payment" &&
                        paymentMethodId != "Bancontact" &&
                        paymentMethodId != "GCash" &&
                        paymentMethodId != "Google Pay"
                    ) {
                        showCvvAuthDialog()
                        return@observe
                    }
                    when (paymentMethodId) {
                        "iDeal Payment" -> {
                            addTopUpMoney()
                            return@observe
                        }
                        "GCash" -> {
                            addTopUpMoney()
                            return@observe
                        }
                        "Google Pay" -> {
                            // Google Pay opens its own sheet. The top-up resumes only when an
                            // RxBus Google Pay event arrives, and an OnGPayError event re-enables
                            // the buttons.
                            disableButton()
                            showLoader()
                            paymentManager.handleGooglePayRequest(this, topUpAmount, "WALLET_TOP_UP")
                            return@observe
                        }
                    }
                    // Bancontact and card methods reach the request directly from here.
                    addTopUpMoney()
                }

                is WalletViewContract.OnPaymentSelectEvent -> {
                    val extra = Bundle()
                    extra.putString(
                        BundleConstant.OBJ_PAYMENT_SCREEN_OPEN_FROM,
                        ClassNameEnum.WalletActivity.className
                    )
                    // The fleet id is forwarded only when one was given, so the payment screen can
                    // scope its list.
                    if (mainFleetUUID.isNotEmpty())
                        extra.putString(BundleConstant.OBJ_FLEET_UUID, mainFleetUUID)

                    startActivity(
                        Intent(
                            this@WalletActivity, PaymentActivity::class.java
                        ).apply {
                            putExtras(extra)
                        }
                    )
                }

                is WalletViewContract.OnPayOffEvent -> {
                    // A pay-off tops up by exactly the debt: a balance of -20 gives a topUpAmount
                    // of 20. A null balance does nothing. The balance source follows the same
                    // branch rule as getWalletTopUpAmount.
                    if (objWalletData == null || isTopUp) {
                        walletData?.walletBalance?.let {
                            topUpAmount = abs(it)
                            makeTopUpUsingPayOff()
                        }
                    } else {
                        objWalletData?.paymentAccount?.walletBalance?.let {
                            topUpAmount = abs(it)
                            makeTopUpUsingPayOff()
                        }
                    }
                }
            }
        }

        // Every result first clears the loader and re-enables pay-off. Top Up and the bottom
        // pay-off button stay disabled until a failure path calls enableButton.
        viewModel.callAddTopUpWallet.observe(this) {
            binding.isShowLoader = false
            binding.btnPayOff.enableButton()
            when (it.status) {
                DataStatus.SUCCESS -> {
                    walletResult = it?.data
                    val jsonObject = JSONObject()
                    jsonObject.put(MixpanelPropertyKeys.Amount.propertyKey, topUpAmount)
                    MixpanelHelper.setLog(
                        sessionManager, MixpanelEvents.TopUpSuccessful
                    )
                    // On the Xendit gateway, a next action opens the redirect link in a web view
                    // whose result goes to launchXenditVerificationActivityResult. Without one,
                    // the top-up is complete.
                    if (sessionManager.paymentAccountData?.gatewayName.equals(PaymentGatewayType.XENDIT.gatewayName)) {
                        if (walletResult?.data?.nextAction != null) {
                            val bundle = Bundle()
                            bundle.putString(BundleConstant.OBJ_TITLE, "Your Wallet")
                            bundle.putString(BundleConstant.OBJ_URL, it?.data?.data?.nextAction?.redirectLink)
                            launchXenditVerificationActivityResult.launch(Intent(
                                this,
                                XenditWebviewActivity::class.java
                            ).apply {
                                putExtras(bundle)
                            })
                        } else {
                            updateWalletBalanceAfterTopUp()
                            showSuccessFailedDialog(
                                DataStatus.SUCCESS.toString(),
                                "${walletResult?.message}",
                                "Wallet_TopUp_Success"
                            )
                        }
                    } else {
                        if (walletResult?.data?.nextAction != null) {
                            // Other gateways pass the next action to paymentManager with the
                            // Checkout launcher and three callbacks: 3-D Secure success, failure
                            // with a message and payment id, and completion that updates the
                            // balance and shows the success sheet.
                            paymentManager.handleNextAction(
                                this,
                                null,
                                walletResult?.data?.nextAction!!,
                                CheckoutPaymentActivity::class.java,
                                AddNewCardActivity::class.java,
                                XenditAddNewCardActivity::class.java,
                                checkoutPaymentResult,
                                "",
                                { on3DSecureSuccess() },
                                { message, paymentId -> on3DSecureFailure(message, paymentId) },
                                {
                                    updateWalletBalanceAfterTopUp()
                                    showSuccessOrErrorMessage(it?.data?.message)
                                }
                            )
                        }else {
                            updateWalletBalanceAfterTopUp()
                            showSuccessOrErrorMessage(it?.data?.message)
                        }
                    }
                }
                // ERROR and EXCEPTION both log TopUpFailed and re-enable the buttons. Only an
                // EXCEPTION with code 400 tags the sheet "Wallet_TopUp_Fail". The others pass an
                // empty API_Call.
                DataStatus.ERROR -> {
                    MixpanelHelper.setLog(sessionManager, MixpanelEvents.TopUpFailed)
                    enableButton()
                    showSuccessFailedDialog(DataStatus.ERROR.toString(), it.errorMessage)
                }
                DataStatus.EXCEPTION -> {
                    MixpanelHelper.setLog(sessionManager, MixpanelEvents.TopUpFailed)
                    enableButton()
                    if (it.code == 400) {
                        showSuccessFailedDialog(
                            DataStatus.EXCEPTION.toString(),
                            it.errorMessage,
                            "Wallet_TopUp_Fail"
                        )
                    } else {
                        showSuccessFailedDialog(DataStatus.EXCEPTION.toString(), it.errorMessage)
                    }
                }
                else -> {
                    // Any other status shows the generic error message.
                    showSuccessFailedDialog(
                        DataStatus.ERROR.toString(),
                        BundleAppConstant.Something_Went_Wrong
                    )
                    enableButton()
                }
            }
        }
    }

    /**
     * Follows the same routing as the Top Up event. Here, though, the CVV check looks only at
     * isCvvRequired and not at the gateway name.
     */
    private fun makeTopUpUsingPayOff() {
        if (sessionManager.paymentAccountData?.isCvvRequired == 1 &&
            paymentMethodId != "iDeal Payment" &&
            paymentMethodId != "Bancontact" &&
            paymentMethodId != "GCash" &&
            paymentMethodId != "Google Pay"
        ) {
            showCvvAuthDialog()
            return
        }
        when (paymentMethodId) {
            "iDeal Payment" -> {
                addTopUpMoney()
                return
            }
            "GCash" -> {
                addTopUpMoney()
                return
            }
            "Google Pay" -> {
                disableButton()
                showLoader()
                paymentManager.handleGooglePayRequest(this, topUpAmount, "WALLET_TOP_UP")
                return
            }
        }
        addTopUpMoney()
    }

    /**
     * The sheet is given this activity as its listener, so the entered CVV arrives in
     * onBottomSheetClick.
     */
    private fun showCvvAuthDialog() {
        CVVAuthorizationBottomSheet(this).show(supportFragmentManager, "javaClass")
    }

    /**
     * Copies the wallet balance, bonus balance and currency from the last response into the
     * session's payment account, then assigns the account back to the session. It does nothing
     * when there is no response data or no session account.
     */
    private fun updateWalletBalanceAfterTopUp() {
        walletResult?.let {
            it.data?.let { walletData ->
                val paymentAccountData: PaymentAccount? = sessionManager.paymentAccountData
                if (paymentAccountData != null) {
                    paymentAccountData.walletBalance = walletData.walletBalance
                    paymentAccountData.bonusBalance = walletData.bonusBalance
                    paymentAccountData.currencyCode = walletData.currencyCode

                    sessionManager.paymentAccountData = paymentAccountData
                }
            }
        }
    }

    /**
     * Always shows the success sheet tagged "Wallet_TopUp_Success", with the message as given,
     * even when it is null.
     */
    fun showSuccessOrErrorMessage(message: String? = "") {
        showSuccessFailedDialog(DataStatus.SUCCESS.toString(), message, "Wallet_TopUp_Success")
    }

    fun on3DSecureSuccess() {
        updateWalletBalanceAfterTopUp()
        showSuccessFailedDialog(DataStatus.SUCCESS.toString(), "${walletResult?.message}", "Wallet_TopUp_Success")
    }

    /**
     * Shows an error sheet with the gateway's message and an empty API_Call.
     */
    fun on3DSecureFailure(message: String?, paymentId: String?) {
        showSuccessFailedDialog(
            DataStatus.ERROR.toString(), message
        )
    }

    /**
     * The title is matched against the strings "SUCCESS", "EXCEPTION" and "ERROR", which callers
     * produce with DataStatus.X.toString(). Any other title adds no Title or API_Call entry, only
     * the message. Failures also set the WARNING type.
     */
    private fun showSuccessFailedDialog(title: String, message: String?, apiCallType: String = "") {
        val b = Bundle()
        b.putBoolean(BundleConstant.Show_Indicator, false)

        when (title) {
            "SUCCESS" -> {
                b.putString(BundleConstant.Title, getString(R.string.Success_Title))
                b.putString(BundleConstant.API_Call, apiCallType)
            }
            "EXCEPTION", "ERROR" -> {
                b.putString(BundleConstant.Title, getString(R.string.Failed_Title))
                b.putString(BundleConstant.Type, ErrorTypeForBottomSheet.WARNING.errorType)
                b.putString(BundleConstant.API_Call, apiCallType)
            }
        }
        b.putString(BundleConstant.Message, message)

        // The sheet is built with this activity and shown on its fragment manager.
        val dialog = SuccessBottomSheetDialog(this)
        dialog.arguments = b
        dialog.show(this.supportFragmentManager, dialog.tag)
    }

    /**
     * Scrolls to the tapped item, then goes through updateCount, so taps and scrolls update the
     * same state.
     */
    override fun clickItem(pos: Int, amount: Int, bonusAmount: Int) {
        binding.rvWalletTopUp.smoothScrollToPosition(pos)

        updateCount(pos, amount.toDouble())

    }

    /**
     * Makes count the selected position for the indicator and the cover-flow view. For example, an
     * amount of 50 sets topUpAmount to 50.0 and the switch text to "Allow the auto top-up $50.0".
     */
    override fun updateCount(count: Int, amount: Double) {
        topUpAmount = amount
        binding.switchTopUp.setText("Allow the auto top-up $${amount}", "Placeholder Text" )

        binding.llImageIndicator.handleViewPagerScroll(
            viewModel.topUpAmountList.size, count, R.drawable.selected_pink_item_indicator, 0
        )

        walletTopUpAdapter.updateCoverFlowView(count)
    }

    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        when (itemClick) {
            // Re-reads the payment method after the selection sheet closes.
            BottomSheetEnum.PaymentMethodSelect -> {
                setPaymentMethod()
            }
            BottomSheetEnum.CvvSuccessDialog -> {
                // The CVV arrives as a String and is sent as it is, so a leading zero stays.
                addTopUpMoney(data as String)
            }
            // Dismissing a sheet re-enables the buttons, returns RESULT_OK to the caller and
            // closes the screen.
            BottomSheetEnum.OnDismiss -> {
                enableButton()
                this.setResult(RESULT_OK, Intent())
                finish()
            }
            else -> {}
        }
    }

    /**
     * Disables the buttons, shows the loader and, when online, sends a WalletAddMoneyReqModel
     * built from topUpAmount, topUpBonusAmount and paymentMethodId. For example, a Checkout card
     * payment with the CVV "012" sends the Card type, the session method's id, that CVV and the
     * method's BIN. A Google Pay payment sends the GooglePay type, the Google Pay id or token, and
     * no CVV.
     */
    private fun addTopUpMoney(cvv: String? = null) {
        disableButton()
        showLoader()
        if (isNetworkAvailable()) {
            val model = WalletAddMoneyReqModel()
            model.apply {
                amount = roundDecimal(topUpAmount).toDouble()
                bonusAmount = roundDecimal(topUpBonusAmount).toDouble()
                payment = PaymentType(
                    "${sessionManager.paymentAccountData?.uuid}",
                    when (paymentMethodId) {
                        "Bancontact" -> PaymentMethodType.BanContact.type
                        "iDeal Payment" -> PaymentMethodType.IdealPayment.type
                        "GCash" -> PaymentMethodType.GCash.type
                        "Google Pay" -> PaymentMethodType.GooglePay.type
                        else -> {
                            // A card on the Primer gateway sends the gateway name in lowercase as
                            // its type. Cards on any other gateway send the Card type.
                            if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.PRIMER.gatewayName) {
                                PaymentGatewayType.PRIMER.gatewayName.lowercase(
                                    Locale.getDefault()
                                )
                            } else {
                                PaymentMethodType.Card.type
                            }
                        }
                    },
                    paymentMethodId =
                        when {
                            // Redirect methods carry no method id. Google Pay carries its own id,
                            // and cards use the session method's id.
                            paymentMethodId == "Bancontact" || paymentMethodId == "iDeal Payment" || paymentMethodId == "GCash" ->
                                null
                            paymentMethodId == "Google Pay" -> gPayPaymentMethodId
                            else -> sessionManager.paymentMethod?.id
                        },
                    cvv = if (paymentMethodId == "Bancontact" || paymentMethodId == "iDeal Payment" || paymentMethodId == "Google Pay" || paymentMethodId == "GCash") null
                    else cvv,
                    binNumber =
                        if (paymentMethodId == "Bancontact" || paymentMethodId == "iDeal Payment" || paymentMethodId == "GCash") null
                        else sessionManager.paymentAccountData?.let {
                            // A BIN is sent only on the Checkout gateway, and never for
                            // Bancontact, iDeal or GCash.
                            if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.CHECKOUT.gatewayName) {
                                sessionManager.paymentMethod?.bin
                            } else null
                        }
                )
                if (mainFleetUUID.isNotEmpty())
                    fleetUuid = mainFleetUUID
            }
            viewModel.walletAddTopUp(model)
        } else {
            // With no network, no request is made, and the buttons and loader are reset here
            // because no observer result will arrive.
            binding.isShowLoader = false
            // showLoader hid the bottom pay-off button; setting its flag again lets the binding show it.
            binding.isShowPayOffBottom = binding.isShowPayOffBottom
            enableButton()
        }
    }

    /**
     * Disables the three action buttons together while a request or Google Pay sheet is pending.
     * The payment method button stays usable.
     */
    private fun disableButton() {
        binding.btnPayOff.disableButton()
        binding.btnTopUp.disableButton()
        binding.btnPayOffBottom.disableButton()
    }

    private fun enableButton() {
        binding.btnPayOff.enableButton()
        binding.btnTopUp.enableButton()
        binding.btnPayOffBottom.enableButton()
    }

    /**
     * Shows the loader and hides the bottom pay-off button, which shares its space.
     */
    private fun showLoader() {
        binding.isShowLoader = true
        binding.btnPayOffBottom.gone()
    }

    private fun startBankSelectionActivity() {

    }
}
