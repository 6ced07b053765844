/*
 * Shows the pre-ride bottom sheet for a scanned vehicle. It reads the ride request passed to
 * newInstance and renders the vehicle, battery, active and paused pricing, the wallet or card to
 * be charged, and any ride pass or promo the rider can apply. Pressing ride builds a
 * RideCheckPaymentReqModel from the selected pass or promo and the session's payment method,
 * sometimes after a CVV sheet or a Google Pay request. It posts that request through
 * RemoteRepository and reports the outcome to the host activity through
 * OnBottomSheetClickListener. Child sheets and RxBus events feed back into the same state, and the
 * RxBus subscription lives until the sheet is dismissed.
 */
package com.meldalin.android.bottomsheetdialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import com.bugfender.sdk.Bugfender
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomSheetTopupBinding
import com.meldalin.android.extenstion.addPaymentMethodHidden
import com.meldalin.android.extenstion.applyStrikethroughAndStyle
import com.meldalin.android.extenstion.isBatterySupported
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.extenstion.setBeginnerModeLabel
import com.meldalin.android.extenstion.setVehicleIcon
import com.meldalin.android.ui.accountsetting.AccountSettingActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.payment.PaymentActivity
import com.meldalin.android.ui.main.menu.payment.dialog.CVVAuthorizationBottomSheet
import com.meldalin.android.ui.main.menu.payment.wallet.WalletActivity
import com.meldalin.android.ui.scanride.PromoSelectionBottomSheet
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.MixpanelEvents
import com.meldalin.android.utility.MixpanelHelper
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.android.utility.paymentMethodTypeIcon
import com.meldalin.common.AppConstant
import com.meldalin.common.events.RxBusEvent
import com.meldalin.common.events.RxBusObject
import com.meldalin.common.extensions.calculateSurge
import com.meldalin.common.extensions.calculateTaxes
import com.meldalin.common.extensions.calculateWithPercentage
import com.meldalin.common.extensions.checkMileOkKm
import com.meldalin.common.extensions.disable
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.setDebouncedOnClickListener
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.PaymentManager
import com.meldalin.common.manager.ResourceManger
import com.meldalin.common.manager.RideManager
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.model.response.ErrorTypeForBottomSheet
import com.meldalin.common.model.response.ParkingOptionsEnum
import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.model.response.RidePassType
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.RideCheckPayment
import com.meldalin.common.repository.request.RideCheckPaymentReqModel
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.PurchasedPass
import com.meldalin.common.repository.response.PurchasedPromosItem
import com.meldalin.common.repository.response.RideCheckPaymentData
import com.meldalin.common.repository.response.RideCheckPaymentResponse
import com.meldalin.common.repository.response.RideRequestResponseModel
import com.meldalin.common.utility.PaymentGatewayType
import com.meldalin.common.utility.Result
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class TopUpBottomSheetDialogFragment : Hilt_TopUpBottomSheetDialogFragment(),
    OnBottomSheetWithParcelizeListener, OnBottomSheetClickListener {

    // =============== VARIABLE DECLARATIONS ===============

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Supplies the theme-aware drawables and colors applied in onViewCreated, and is handed on to
     * PromoSelectionBottomSheet.
     */
    @Inject
    lateinit var res: ResourceManger

    /**
     * Used only by rideCheckPayment, to post the payment check for the ride.
     */
    @Inject
    lateinit var remoteRepository: RemoteRepository

    /**
     * Decides in onViewCreated whether a ride is already running, which switches the sheet to a
     * ride-only layout. It is also passed to setBeginnerModeLabel and addPaymentMethodHidden.
     */
    @Inject
    lateinit var rideManager: RideManager

    /**
     * Provides the cached payment card list read by checkIdealBanContactEnable, and starts the
     * Google Pay request from the ride button.
     */
    @Inject
    lateinit var paymentManager: PaymentManager

    // =============== DATA MEMBERS ===============

    private var isRidePassSelected = false
    /**
     * Holds the rider's pass first, then the unused promos, then one extra 'ride without' entry
     * that is appended whenever the list is non-empty. setPromoAndRidePassDetails rebuilds it, and
     * the promo row click hands it to PromoSelectionBottomSheet as a serializable list.
     */
    private var purchasePromoAndPass: ArrayList<Any> = ArrayList()
    /**
     * A plain Any() means nothing is selected yet; setSelectedPromoData then falls to its else
     * branch.
     * Starts as a plain Any, which matches neither PurchasedPass nor PurchasedPromosItem.
     */
    private var selectedPromo: Any = Any()

    /**
     * The three launchers are registered in onViewCreated before setListener runs, because the
     * click handlers there call launch on them.
     */
    private lateinit var launchWalletActivityResult: ActivityResultLauncher<Intent>
    private lateinit var launchAddCardActivityResult: ActivityResultLauncher<Intent>
    private lateinit var launchAccountSettingActivityResult: ActivityResultLauncher<Intent>
    /**
     * Non-null only when the host activity implements OnBottomSheetClickListener. Every outward
     * event goes through ?. on this field, so with a host that does not implement it, ride start,
     * take test, continue and dismiss notices are dropped without error.
     */
    private var onItemClickListener: OnBottomSheetClickListener? = null
    /**
     * Holds a saved method's id, one of the literal ids 'Bancontact', 'iDeal Payment' or 'Google
     * Pay', or PaymentMethodType.Wallet.type. It is written by setPaymentCardDetails and branched
     * on by the ride button and rideCheckPayment.
     */
    private var paymentMethodId: String? = null

    /**
     * Inflated in onCreateView. Every UI method reads it, so none may run before the view exists.
     */
    private lateinit var mBinding: BottomSheetTopupBinding

    /**
     * Read from the arguments in onViewCreated. It stays null when no model was passed, and the ?.
     * chains below then fall back to 0.0, false or the text 'null' from toString().
     */
    private var rideRequestDetails: RideRequestResponseModel? = null
    /**
     * Collects the RxBus subscription through collect(). It is disposed in onDismiss; RxJava
     * disposes at once any disposable added to an already disposed composite.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The ride payload from the last successful payment check. It is kept so that
     * on3DSecureSuccess can forward it after the extra confirmation step.
     */
    private var rideCheckPaymentResponse: RideCheckPaymentResponse? = null
    /**
     * Built by createBatteryRangeToolTip before the alert icon's click handler can show it.
     */
    private var balloonToolTip: Balloon? = null

    /**
     * Read from the OBJ_RC_VALID_PAYMENT argument. When true, the vehicle's non-empty fleetUuid is
     * added to the intents for the payment screen and the wallet screen.
     */
    private var mainIsRcValidPayment = false
    /**
     * Filled from an RxBus Google Pay event right before rideCheckPayment runs. It is sent as the
     * method id only when paymentMethodId is 'Google Pay'.
     */
    private var gPayPaymentMethodId: String? = null

    companion object {
        /**
         * Puts the ride request in as a Parcelable and the flag as a boolean, so both survive
         * fragment recreation. onViewCreated reads them back with the same BundleConstant keys.
         */
        fun newInstance(
            rideRequestDetails: RideRequestResponseModel?,
            isRcValidPayment: Boolean
        ): TopUpBottomSheetDialogFragment {
            val fragment = TopUpBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(BundleConstant.OBJ_RIDE_REQUEST_DETAILS, rideRequestDetails)
            bundle.putBoolean(BundleConstant.OBJ_RC_VALID_PAYMENT, isRcValidPayment)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies a style only if it is set before the dialog is created, so the
        // custom bottom sheet theme is set here in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        Bugfender.d("TopUp BottomSheet Open", "Top Up Bottom Sheet Open")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resolved every time the view is created, so a recreated fragment binds to the current
        // activity and not to a stale one.
        onItemClickListener =
            if (activity is OnBottomSheetClickListener) {
                activity as OnBottomSheetClickListener
            } else {
                null
            }
        mBinding = BottomSheetTopupBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background and text color are set in code on all four action buttons. Whichever
        // button a later state makes visible therefore already matches the current theme.
        mBinding.btnContinue.background = res.getThemeDrawable(R.drawable.button_bg)
        mBinding.btnContinue.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        mBinding.btnTopUp.background = res.getThemeDrawable(R.drawable.button_bg)
        mBinding.btnTopUp.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        mBinding.btnTakeTest.background = res.getThemeDrawable(R.drawable.button_bg)
        mBinding.btnTakeTest.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        mBinding.btnRide.background = res.getThemeDrawable(R.drawable.button_bg)
        mBinding.btnRide.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        mBinding.txtAddPaymentMethod.setTextColor(res.getThemeColor(R.color.firstColor))

        // Needs mBinding and a context, so it has to run after inflation. It also attaches the
        // alert icon's click handler.
        createBatteryRangeToolTip()

        // Returning from the add-payment screen with RESULT_OK reloads the card list and redraws
        // the payment area. Any other result leaves the sheet as it was.
        launchAddCardActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    checkPaymentMethod()
                }
            }
        // A successful wallet top-up refreshes the balance display through the same
        // checkPaymentMethod path.
        launchWalletActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    checkPaymentMethod()
                }
            }
        launchAccountSettingActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Account settings return 111 to refresh the beginner mode label
                if (it.resultCode == 111) {
                    setBeginnerModeLabel(
                        true, rideRequestDetails, sessionManager, mBinding, requireActivity(),rideManager
                    )
                }
            }

        // Tints the compound drawable of the add-payment text with the same theme color as its
        // text, so icon and label match.
        TextViewCompat.setCompoundDrawableTintList(
            mBinding.txtAddPaymentMethod, ColorStateList.valueOf(
                res.getThemeColor(R.color.firstColor)
            )
        )
        mBinding.includePaymentButton.imgWallet.setImageDrawable(res.getThemeDrawable(R.drawable.ic_wallet_2))
        // The vehicle and pricing setup runs only when arguments exist. Without arguments the
        // layout keeps its defaults, but the payment, listener and ride-state setup after this
        // block still runs.
        arguments?.let {
            // API 33 added the class-typed getParcelable. Older releases need the deprecated
            // untyped overload, hence the version check.
            rideRequestDetails =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        BundleConstant.OBJ_RIDE_REQUEST_DETAILS,
                        RideRequestResponseModel::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(BundleConstant.OBJ_RIDE_REQUEST_DETAILS)
                }

            mainIsRcValidPayment = it.getBoolean(BundleConstant.OBJ_RC_VALID_PAYMENT, false)


            // If any link in the chain is null, toString() shows the text 'null' as the vehicle
            // name.
            mBinding.txtVehicleName.text = rideRequestDetails?.ride?.vehicle?.qrCode.toString()
            // Vehicles whose QR code contains PGA1 always show a battery level of 95
            if (rideRequestDetails?.ride?.vehicle?.qrCode?.contains("PGA1", true) == true) {
                rideRequestDetails?.ride?.vehicle?.battery = 95
            }

            // Reads the battery value after the override just above, so that override must stay
            // before this call.
            mBinding.imgBattery.setImageDrawable(
                Helpers.getBatteryImage(
                    rideRequestDetails?.ride?.vehicle?.battery, requireActivity()
                )
            )
            // A known range wins and is formatted through checkMileOkKm with the session. Without
            // a range, the battery row appears only for vehicles that pass isBatterySupported; it
            // then shows batteryWithPercentage and hides the alert icon that opens the tooltip.
            if (rideRequestDetails?.ride?.vehicle?.range != null) {
                sessionManager?.run {
                    mBinding.txtBatteryRange.text = String.format(
                        getString(R.string.Range),
                        rideRequestDetails?.ride?.vehicle?.range?.checkMileOkKm(sessionManager)
                    )
                    mBinding.llBattery.visible()
                }
            } else {
                if (rideRequestDetails?.ride?.vehicle?.isBatterySupported() == true) {
                    mBinding.llBattery.visible()
                    mBinding.txtBatteryRange.text = rideRequestDetails?.ride?.vehicle?.batteryWithPercentage
                    mBinding.imgBatteryAlert.gone()
                } else {
                    mBinding.llBattery.gone()
                }
            }



            mBinding.imgVehicleIcon.setVehicleIcon(rideRequestDetails?.ride?.vehicle?.vehicleType)

                // dynamicPricing supplies the percentages for both the dynamic and the surge
                // branch. The two Double copies default to 0.0 and later decide whether a
                // struck-through base price is put in front of the fee text.
                val dynamicPricing =rideRequestDetails?.ride
                    ?.billingPlan
                    ?.dynamicPricing
                val  firstUnitPercentage =   this.rideRequestDetails?.ride?.billingPlan?.dynamicPricing?.firstUnitPercentage?:0.0
                val  nextUnitPercentage =   this.rideRequestDetails?.ride?.billingPlan?.dynamicPricing?.nextUnitPercentage?:0.0


            val isDynamicPricing = rideRequestDetails?.ride?.billingPlan?.isDynamicPricing ?: false
            val isSurgePricing = rideRequestDetails?.ride?.billingPlan?.isSurgePricing ?: false

            // The raw per-unit fees default to 0.0 and go through calculateTaxes and roundDecimal.
            // The results are the base amounts, which are shown struck through when dynamic
            // pricing changes them.
            val initialTimeFee = this.rideRequestDetails?.ride?.billingPlan?.activeRideCalcData?.initialTimeFee?:0.0
            val nextTimeFee = this.rideRequestDetails?.ride?.billingPlan?.activeRideCalcData?.nextTimeFee?:0.0
            val initialTimeTaxAmount =rideRequestDetails?.ride?.calculateTaxes(initialTimeFee).roundDecimal()
            val nextTimeTaxAmount =rideRequestDetails?.ride?.calculateTaxes(nextTimeFee).roundDecimal()
            var finalInitialTimeAmount = initialTimeTaxAmount.toDouble()
            var finalNextTimeAmount = nextTimeTaxAmount.toDouble()

            val currencyCode = rideRequestDetails?.ride?.billingPlan?.currencyCode

            // Dynamic pricing takes precedence when both flags are set, and only dynamic pricing
            // shows layoutDynamic. With neither flag, the base amounts are used unchanged as the
            // final amounts.
            if (isDynamicPricing) {
                finalInitialTimeAmount = initialTimeTaxAmount.calculateWithPercentage(dynamicPricing?.firstUnitPercentage?:0.0)
                finalNextTimeAmount = nextTimeTaxAmount.calculateWithPercentage(dynamicPricing?.nextUnitPercentage?:0.0)
                mBinding.layoutDynamic.visible()
            } else if (isSurgePricing) {
                finalInitialTimeAmount =initialTimeTaxAmount.calculateSurge(dynamicPricing?.firstUnitPercentage?:0.0)
                finalNextTimeAmount = nextTimeTaxAmount.calculateSurge(dynamicPricing?.nextUnitPercentage?:0.0)
                mBinding.layoutDynamic.gone()
            } else {
                mBinding.layoutDynamic.gone()
            }

            // Equal final amounts collapse into one time-fee line in txtFreeMin and hide
            // txtAmountPerMin. For example, 0.30 and 0.30 give one line, while 0.50 and 0.30 give
            // an initial-fee line and a next-fee line.
            if (finalInitialTimeAmount == finalNextTimeAmount) {
                val timeFee =
                    String.format(
                        getString(R.string.ScanView_TimeFee_Title),
                        finalInitialTimeAmount.roundDecimal().toString() + " " + rideRequestDetails?.ride?.billingPlan?.currencyCode,
                        rideRequestDetails?.ride?.billingPlan?.activeRideCalcData?.billingTimeInMin.toString()
                    )
                // The struck-through base price is put in front only when dynamic pricing is on
                // and its first-unit percentage is above zero. A zero percentage shows the plain
                // fee text.
                if (isDynamicPricing && firstUnitPercentage > 0.0){
                    mBinding.txtFreeMin.text = SpannableStringBuilder().apply {
                        append(context?.applyStrikethroughAndStyle(initialTimeTaxAmount.toString() + " " + currencyCode))
                        append(" ")
                        append(timeFee)
                    }
                }else {
                    mBinding.txtFreeMin.text = timeFee
                }
                mBinding.txtAmountPerMin.gone()
            } else {
                val nextTimeFee =
                    String.format(
                        getString(R.string.ScanView_NextTimeFee_Title),
                        finalNextTimeAmount.roundDecimal().toString() + " " + rideRequestDetails?.ride?.billingPlan?.currencyCode,
                        rideRequestDetails?.ride?.billingPlan?.activeRideCalcData?.billingTimeInMin.toString()
                    )
                // Same rule for the next-unit line, keyed on nextUnitPercentage rather than
                // firstUnitPercentage.
                if (isDynamicPricing && nextUnitPercentage > 0.0){
                    mBinding.txtAmountPerMin.text = SpannableStringBuilder().apply {
                        append(context?.applyStrikethroughAndStyle(nextTimeTaxAmount.toString() + " " + currencyCode))
                        append(" ")
                        append(nextTimeFee)
                    }
                }else {
                    mBinding.txtAmountPerMin.text = nextTimeFee
                }
                mBinding.txtAmountPerMin.visible()
                val initialTimeFee =
                    String.format(
                        getString(R.string.ScanView_InitialTimeFee_Title),
                        finalInitialTimeAmount.roundDecimal().toString() + " " + rideRequestDetails?.ride?.billingPlan?.currencyCode,
                        rideRequestDetails?.ride?.billingPlan?.activeRideCalcData?.billingTimeInMin.toString()
                    )
                if (isDynamicPricing && firstUnitPercentage > 0.0){
                    mBinding.txtFreeMin.text = SpannableStringBuilder().apply {
                        append(context?.applyStrikethroughAndStyle(initialTimeTaxAmount.toString() + " " + currencyCode))
                        append(" ")
                        append(initialTimeFee)
                    }
                }else {
                    mBinding.txtFreeMin.text = initialTimeFee
                }
            }

            // isParkingDetails is a layout binding variable. It is true only when the billing plan
            // has a non-empty title, which then fills txtPriceDetails; a missing plan or a blank
            // title sets it false.
            rideRequestDetails?.ride?.billingPlan?.let { billingPlan ->
                if (!billingPlan.title.isNullOrEmpty()) {
                    mBinding.txtPriceDetails.text = billingPlan.title.toString()
                    mBinding.isParkingDetails = true
                } else {
                    mBinding.isParkingDetails = false
                }
            } ?: run {
                mBinding.isParkingDetails = false
            }



            // Pause pricing: a positive initial fee equal to the next fee gives one time-fee line
            // in txtFeatures1. Different fees give an initial line, and a next line in
            // txtFeatures2 when the next fee is positive. For example, initial 0 and next 0.05
            // hide txtFeatures1 and show only txtFeatures2.
            rideRequestDetails?.ride?.billingPlan?.pauseRideCalcData?.let {
                val initialTimeFee =
                    rideRequestDetails?.ride?.billingPlan?.pauseRideCalcData?.initialTimeFee ?: 0.0
                val nextTimeFee =
                    rideRequestDetails?.ride?.billingPlan?.pauseRideCalcData?.nextTimeFee ?: 0.0

                // Holds billingTimeInMin of the pause data, 0 when it is absent. It fills the
                // second format argument of each pause string.
                val differenceAmount =
                    rideRequestDetails?.ride?.billingPlan?.pauseRideCalcData?.billingTimeInMin ?: 0

                if (initialTimeFee > 0.0 && initialTimeFee != nextTimeFee) {
                    val amountMinTxt =
                        String.format(
                            getString(R.string.ScanView_Pause_InitialTimeFee_Title),
                            rideRequestDetails?.ride?.calculateTaxes(initialTimeFee).roundDecimal()
                                .toString() + " " + rideRequestDetails?.ride?.billingPlan?.currencyCode,
                            differenceAmount.toString()
                        )
                    mBinding.txtFeatures1.planSubTitleText(amountMinTxt)
                    mBinding.txtFeatures1.visible()
                } else if (initialTimeFee > 0.0 && initialTimeFee == nextTimeFee) {
                    val amountMinTxt =
                        String.format(
                            getString(R.string.ScanView_Pause_TimeFee_Title),
                            rideRequestDetails?.ride?.calculateTaxes(initialTimeFee).roundDecimal()
                                .toString() + " " + rideRequestDetails?.ride?.billingPlan?.currencyCode,
                            differenceAmount.toString()
                        )
                    mBinding.txtFeatures1.planSubTitleText(amountMinTxt)
                    mBinding.txtFeatures1.visible()
                } else {
                    mBinding.txtFeatures1.gone()
                }

                if (nextTimeFee > 0.0 && initialTimeFee != nextTimeFee) {
                    val amountMinTxt =
                        String.format(
                            getString(R.string.ScanView_Pause_NextTimeFee_Title),
                            rideRequestDetails?.ride?.calculateTaxes(nextTimeFee).roundDecimal()
                                .toString() + " " + rideRequestDetails?.ride?.billingPlan?.currencyCode,
                            differenceAmount.toString()
                        )
                    mBinding.txtFeatures2.planSubTitleText(amountMinTxt)
                    mBinding.txtFeatures2.visible()
                }

                // The pricing block is shown when either pause fee is positive. When both are zero
                // its visibility is left unchanged; it is hidden only when the pause data itself
                // is missing.
                if (initialTimeFee > 0.0 || nextTimeFee > 0.0) {
                    mBinding.llRidePricing.visible()
                }
            } ?: kotlin.run {
                mBinding.llRidePricing.gone()
            }


        }

        // Order matters here. checkPaymentMethod sets paymentMethodId, which the ride button
        // reads. The RxBus listener must exist before a Google Pay result can arrive. setListener
        // wires the clicks to the launchers registered above.
        checkPaymentMethod()
        listenSelectedPaymentMethod()
        setListener()
        // With a ride already in progress, the promo row, the add-payment text and the payment
        // button are disabled or hidden, and the ride button is the only action left.
        if (rideManager?.checkIsAnyRideRunning() == true) {
            mBinding.sdlPurchasedPromo.gone()
            mBinding.sdTxtAddPaymentMethod.gone()
            mBinding.includePaymentButton.layoutPaymentButton.disable()
            mBinding.isDrinkDriveTestRequired = false
            mBinding.isParkingRequired = false
            mBinding.btnTakeTest.gone()
            mBinding.btnContinue.gone()
            mBinding.btnTopUp.gone()
            mBinding.btnRide.visible()
            mBinding.btnRide.enableButton()
            mBinding.includePaymentButton.isRideRunning = true
        }else{
            mBinding.includePaymentButton.isRideRunning = false
        }
        // Promos and passes are loaded only when no ride is running. In the running state the
        // promo row was hidden just above.
        if (!rideManager.checkIsAnyRideRunning()) {
            setPromoAndRidePassDetails(rideRequestDetails?.ride?.purchasedPromos,rideRequestDetails?.ride?.purchasedPass?.firstOrNull())
        }

        // Forces the sheet fully expanded once the content is set, so the tall layout does not
        // open at the collapsed peek height.
        setBottomSheetPickHeight()

    }

    /**
     * Preselects the first real entry and applies it through setSelectedPromoData. The row is
     * hidden only when the promo list is non-null and empty and there is no pass. A null promo
     * list with no pass, or promos that are all used, leaves the row visible with nothing
     * selected.
     */
    private fun setPromoAndRidePassDetails(
        purchasedPromoList: List<PurchasedPromosItem>?,
        purchasedPass: PurchasedPass?
    ) {
        // Cleared first, so a repeated call does not duplicate entries or add a second 'ride
        // without' item.
        purchasePromoAndPass.clear()
        if (purchasedPromoList?.isEmpty() == true && purchasedPass == null) {
            mBinding.sdlPurchasedPromo.gone()
        } else {
            mBinding.sdlPurchasedPromo.visible()
            // The pass is added before any promo. That is why index 0 can be cast to PurchasedPass
            // whenever a pass is present.
            purchasedPass?.let { purchasePromoAndPass.add(it) }
            purchasedPromoList?.forEach {
                if (it.isUsed == 0) {
                    purchasePromoAndPass.add(it)
                }
            }
            if (purchasePromoAndPass.isNotEmpty()) {
                val passItem = purchasePromoAndPass.find { it is PurchasedPass }
                val promoItem = purchasePromoAndPass.find { it is PurchasedPromosItem }
                // The type and label of the 'ride without' entry depend on the list's contents.
                // For example, one pass and two unused promos give [pass, promo, promo, 'ride
                // without pass and promos'], with the pass preselected.
                if (passItem is PurchasedPass && promoItem is PurchasedPromosItem) {
                    (purchasePromoAndPass[0] as PurchasedPass).apply {
                        purchasePromoAndPass.add(
                            PurchasedPromosItem(
                                name = context?.getString(
                                    com.meldalin.android.R.string.PaymentSelection_RideWithoutPassAndPromosTitle
                                )
                            )
                        )
                        isSelected = true
                        selectedPromo = this
                        setSelectedPromoData()
                    }
                } else if (passItem is PurchasedPass) {

                    (purchasePromoAndPass[0] as PurchasedPass).apply {
                        // With only a pass, the fallback entry is itself a PurchasedPass that
                        // carries just a name.
                        purchasePromoAndPass.add(
                            PurchasedPass(
                                name = context?.getString(
                                    com.meldalin.android.R.string.PaymentSelection_RideWithoutPassTitle
                                )
                            )
                        )
                        isSelected = true
                        selectedPromo = this
                    }
                    setSelectedPromoData()
                } else if (promoItem is PurchasedPromosItem) {
                    (purchasePromoAndPass[0] as PurchasedPromosItem).apply {
                        purchasePromoAndPass.add(
                            PurchasedPromosItem(
                                name = context?.getString(
                                    com.meldalin.android.R.string.PaymentSelection_RideWithoutTitle
                                )
                            )
                        )
                        isSelected = true
                        selectedPromo = this
                        setSelectedPromoData()
                    }
                }
            }
        }
    }

    /**
     * Google Pay results from either gateway are stored in gPayPaymentMethodId and start
     * rideCheckPayment right away. Events are ignored unless the host activity is at least
     * STARTED, so a result that arrives while it is in the background is dropped.
     */
    private fun listenSelectedPaymentMethod() {
        collect(
            RxBusObject.listen(RxBusEvent::class.java).subscribe {
                if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
                    when (it) {
                        is RxBusEvent.SelectStripeGPayMethod -> {
                            // SelectStripeGPayMethod carries a paymentMethodId and
                            // SelectCheckoutGPayMethod a paymentMethodToken. Both end up in the
                            // same field that rideCheckPayment sends as the method id.
                            gPayPaymentMethodId = it.paymentMethodId
                            rideCheckPayment()
                        }

                        is RxBusEvent.SelectCheckoutGPayMethod -> {
                            gPayPaymentMethodId = it.paymentMethodToken
                            rideCheckPayment()
                        }

                        is RxBusEvent.OnGPayError -> {
                            Log.e("Tag_Payment", "Google Pay Error")
                        }

                        else -> {}
                    }
                }
            }
        )
    }

    /**
     * isRidePassSelected becomes true only for a pass with a non-empty uuid. The method then
     * reruns checkPaymentMethod, because addPaymentMethodHidden takes that flag, and re-expands
     * the sheet because the promo row can change height.
     */
    private fun setSelectedPromoData() {
        // region Check Promo Or ride Pass Is Selected
        when (selectedPromo) {
            is PurchasedPass -> {
                (selectedPromo as PurchasedPass).apply {
                    isRidePassSelected = !this.uuid.isNullOrEmpty()
                    mBinding.txtPromo.text = name
                    // Minute passes show the remaining minutes with the number in bold. For
                    // availableMinutes 45, the bold span starts at the first '45' in the text and
                    // runs for two characters.
                    if (type == RidePassType.MINUTE_PASS.passType) {
                        mBinding.txtAvailableMin.visible()
                        val minutes =
                            "${getString(com.meldalin.android.R.string.Available_Minutes)}: ${availableMinutes.toString()}"
                        val spanString = SpannableString(minutes)

                        spanString.setSpan(
                            StyleSpan(
                                android.graphics.Typeface.BOLD
                            ), minutes.indexOf(availableMinutes.toString(), 0, false),
                            minutes.indexOf(
                                availableMinutes.toString(), 0, false
                            ) + availableMinutes.toString().length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        mBinding.txtAvailableMin.text = spanString
                    } else {
                        mBinding.txtAvailableMin.gone()
                    }
                }
            }

            is PurchasedPromosItem -> {
                isRidePassSelected = false
                mBinding.txtPromo.text = (selectedPromo as PurchasedPromosItem).name
                mBinding.txtAvailableMin.gone()
            }

            else -> {
                isRidePassSelected = false
            }
        }

        checkPaymentMethod()
        setBottomSheetPickHeight()
    }

    private fun setListener() {
        mBinding.txtAddPaymentMethod.setOnClickListener {
            // Tells PaymentActivity which screen opened it. The fleet uuid is added only when
            // mainIsRcValidPayment is true and the vehicle has a non-empty fleetUuid.
            val paymentBundle = Bundle()
            paymentBundle.putString(
                BundleConstant.OBJ_PAYMENT_SCREEN_OPEN_FROM,
                ClassNameEnum.TopUpBottomSheet.className
            )
            if (mainIsRcValidPayment) {
                rideRequestDetails?.ride?.vehicle?.let {
                    val fleetUuid = it.fleetUuid?.takeIf { id -> id.isNotEmpty() }
                    fleetUuid?.let {
                        paymentBundle.putString(BundleConstant.OBJ_FLEET_UUID, fleetUuid)

                    }
                }
            }
            activity?.let {
                val intent = Intent(it, PaymentActivity::class.java)
                intent.putExtras(paymentBundle)
                launchAddCardActivityResult.launch(intent)
            }
        }

        mBinding.imgClose.setOnClickListener {
            dismiss()
        }

        // Does nothing when offline or before injection. For CHECKOUT-gateway accounts with
        // isCvvRequired 1 and a method other than the bank and Google Pay ones, it first opens the
        // CVV sheet, whose CVV comes back as CvvSuccessDialog in onBottomSheetClick.
        mBinding.btnRide.setDebouncedOnClickListener {
            MixpanelHelper.setLog(sessionManager, MixpanelEvents.RideButtonTapped)
            if (Helpers.isNetworkAvailable(requireContext()) && ::sessionManager.isInitialized) {
                if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.CHECKOUT.gatewayName) {
                    if (sessionManager.paymentAccountData?.isCvvRequired == 1 &&
                        paymentMethodId != "iDeal Payment" &&
                        paymentMethodId != "Bancontact" &&
                        paymentMethodId != "Google Pay"
                    ) {
                        CVVAuthorizationBottomSheet(this).show(childFragmentManager, "javaClass")
                        return@setDebouncedOnClickListener
                    }
                }
                // Google Pay starts a request with amount 0.0. Its result comes back through RxBus
                // in listenSelectedPaymentMethod, which then calls rideCheckPayment.
                if (paymentMethodId == "Google Pay" && activity != null) {//Google Pay Changes
                    paymentManager.handleGooglePayRequest(
                        activity = activity as AppCompatActivity,
                        amount = 0.0,
                        paymentType = "OTHER"
                    )

                } else {
                    rideCheckPayment(null)
                }
            }
        }
        mBinding.btnTakeTest.setOnClickListener {
            // Add-on Reaction test user tap on take reaction test button
            // Need to take test
            AppConstant.REACTION_TEST_TYPE = -1
            AppConstant.REACTION_TEST_INTRO_VISIBLE = -1
            onItemClickListener?.onBottomSheetClick(BottomSheetEnum.RideTakeTest)
        }
        mBinding.btnContinue.setOnClickListener {
            // Add-on Reaction test user tap on continue button
            // No need to take test
            AppConstant.REACTION_TEST_TYPE = -1
            AppConstant.REACTION_TEST_INTRO_VISIBLE = -1
            onItemClickListener?.onBottomSheetClick(BottomSheetEnum.RideContinue)
        }
        // Choosing another payment option is left to the host activity through PaymentOptionClick.
        mBinding.includePaymentButton.layoutPaymentButton.setOnClickListener {
            onItemClickListener?.onBottomSheetClick(BottomSheetEnum.PaymentOptionClick)
        }
        // Opens the wallet in top-up mode with the current account data. A RESULT_OK return
        // refreshes the payment area through checkPaymentMethod.
        mBinding.btnTopUp.setOnClickListener {
            if (::sessionManager.isInitialized) {
                val paymentAccountData = sessionManager.paymentAccountData
                val walletBundle = Bundle()
                walletBundle.putBoolean(BundleConstant.OBJ_IS_TOP_UP, true)
                walletBundle.putParcelable(BundleConstant.OBJ_WALLET_AMOUNT, paymentAccountData)
                if (mainIsRcValidPayment) {
                    rideRequestDetails?.ride?.vehicle?.let {
                        val fleetUuid = it.fleetUuid?.takeIf { id -> id.isNotEmpty() }
                        fleetUuid?.let {
                            walletBundle.putString(BundleConstant.OBJ_FLEET_UUID, fleetUuid)
                        }
                    }
                }
                activity?.let {
                    val intent = Intent(it, WalletActivity::class.java)
                    intent.putExtras(walletBundle)
                    launchWalletActivityResult.launch(intent)
                }
            }
        }

        // The picker gets the whole list, including the 'ride without' entry. Its choice comes
        // back through onBottomSheetDismiss with PromoSelect.
        mBinding.llPurchasedPromo.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable(BundleConstant.OBJ_PROMO_LIST, purchasePromoAndPass)
            val selectPromosBottomSheet = PromoSelectionBottomSheet(this@TopUpBottomSheetDialogFragment, res)
            selectPromosBottomSheet.arguments = bundle
            childFragmentManager.beginTransaction()
                .add(selectPromosBottomSheet, "PromoSelectionBottomSheet")
                .addToBackStack("PromoSelectionBottomSheet")
                .commit()
        }

        mBinding.llBeginnerModeWarning.setOnClickListener {
            activity?.let {
                launchAccountSettingActivityResult.launch(
                    Intent(it, AccountSettingActivity::class.java)
                )
            }
        }
    }

    //region Check Ride Payment
    private fun rideCheckPayment(cvv: String? = null) {
        // Builds the request from the ride, the selected pass or promo and the current payment
        // method, disables the ride button, and routes the result to onSuccess, onError or
        // onFailure, each of which enables it again. Nothing happens before sessionManager is
        // injected.
        if (::sessionManager.isInitialized) {

            // bin is sent only for CHECKOUT-gateway accounts using a method other than Bancontact
            // or iDeal Payment. It comes from the session's saved payment method; every other case
            // sends null.
            val bin = if (paymentMethodId == "Bancontact" || paymentMethodId == "iDeal Payment") {
                null
            } else {
                if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.CHECKOUT.gatewayName) {
                    sessionManager.paymentMethod?.bin
                } else {
                    null
                }
            }

            val reqModel = RideCheckPaymentReqModel()
            // Missing ride or vehicle values reach these fields as the text 'null' from
            // toString().
            reqModel.ride_token = rideRequestDetails?.ride?.token.toString()
            reqModel.ride_uuid = rideRequestDetails?.ride?.uuid.toString()
            reqModel.qr_code = rideRequestDetails?.ride?.vehicle?.qrCode.toString()
            reqModel.vehicle_uuid = rideRequestDetails?.ride?.vehicle?.uuid.toString()

            // At most one of rider_pass_uuid and rider_promo_uuid is set, and only when the
            // selected entry has a non-empty id. Selecting an entry without an id sends neither.
            if (selectedPromo is PurchasedPass) {
                if ((selectedPromo as PurchasedPass).riderPassUUID != null && (selectedPromo as PurchasedPass).riderPassUUID!!.isNotEmpty()) {
                    reqModel.rider_pass_uuid = (selectedPromo as PurchasedPass).riderPassUUID
                }
            } else if (selectedPromo is PurchasedPromosItem) {
                if ((selectedPromo as PurchasedPromosItem).ridePromoUUID != null && (selectedPromo as PurchasedPromosItem).ridePromoUUID!!.isNotEmpty()) {
                    reqModel.rider_promo_uuid = (selectedPromo as PurchasedPromosItem).ridePromoUUID
                }
            }

            val paymentUUID = sessionManager.paymentAccountData?.uuid.toString()
            // 'wallet', 'Bancontact', 'iDeal Payment' and 'Google Pay' map to their
            // PaymentMethodType. Any other id is a saved method: PRIMER accounts send the PRIMER
            // gateway name in lower case, the rest send Card.
            val paymentType = when (paymentMethodId) {
                "wallet" -> {
                    PaymentMethodType.Wallet.type
                }
                "Bancontact" -> {
                    PaymentMethodType.BanContact.type
                }
                "iDeal Payment" -> {
                    PaymentMethodType.IdealPayment.type
                }
                "Google Pay" -> {
                    PaymentMethodType.GooglePay.type
                }
                else -> {
                    if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.PRIMER.gatewayName) {
                        PaymentGatewayType.PRIMER.gatewayName.lowercase(Locale.getDefault())
                    } else {
                        PaymentMethodType.Card.type
                    }
                }
            }
            // methodId is null for the wallet and bank methods and the stored Google Pay value for
            // Google Pay. Otherwise it is the session method's id as text, which reads 'null' when
            // no method is saved.
            val methodId = when (paymentMethodId) {
                "wallet" -> {
                    null
                }
                "Bancontact" -> {
                    null
                }
                "iDeal Payment" -> {
                    null
                }
                "Google Pay" -> {
                    gPayPaymentMethodId
                }
                else -> {
                    (sessionManager.paymentMethod?.id).toString()
                }
            }
            // The CVV from the CVV sheet is passed on only for the wallet and saved methods.
            // Bancontact, iDeal Payment and Google Pay always send null.
            val cvvNumber = when (paymentMethodId) {
                "Bancontact" -> {
                    null
                }
                "iDeal Payment" -> {
                    null
                }
                "Google Pay" -> {
                    null
                }
                else -> {
                    cvv
                }
            }

            val payment = RideCheckPayment(paymentUUID, paymentType, methodId, cvvNumber, bin)
            reqModel.payment = payment

            // The button stays disabled while the request is in flight, so a second tap cannot
            // send another check. Every result handler enables it again.
            mBinding.btnRide.disableButton()

            // safeCall hands back one of three Result cases. Success goes to onSuccess together
            // with the request, and the two error kinds go to their own handlers.
            remoteRepository.rideCheckPayment(reqModel)
                .safeCall { response: Result<BaseResponseData<RideCheckPaymentData>> ->
                    when (response) {
                        is Result.Success -> {
                            onSuccess(response.data, reqModel)
                        }

                        is Result.Error -> {
                            onError(response.throwable)
                        }

                        is Result.Failure -> {
                            onFailure(response.errorModel)
                        }
                    }
                }
        }
    }

    /**
     * onError and onFailure differ only in where the message comes from: the throwable here, the
     * server's ErrorResponse there. A null message is shown as the text 'null'.
     */
    private fun onError(throwable: Throwable) {
        mBinding.btnRide.enableButton()
        showBottomSheet(getString(R.string.Failed_Title), throwable.message.toString(), ErrorTypeForBottomSheet.CANCEL.errorType)
    }

    private fun onFailure(error: ErrorResponse?) {
        mBinding.btnRide.enableButton()
        showBottomSheet(getString(R.string.Failed_Title), error?.message.toString(), ErrorTypeForBottomSheet.CANCEL.errorType)
    }

    /**
     * A nextAction in the response means the payment needs further confirmation. It is passed to
     * the host with PaymentConfirmation, and the sheet stays open with rideCheckPaymentResponse
     * stored for on3DSecureSuccess. Without a nextAction, the ride starts at once and the sheet
     * closes.
     */
    private fun onSuccess(
        response: BaseResponseData<RideCheckPaymentData>,
        req: RideCheckPaymentReqModel,
    ) {
        mBinding.btnRide.enableButton()
        rideCheckPaymentResponse = response.data?.ride
        Bugfender.d("ValidatePayment", "validate payment requested successfully")

        rideCheckPaymentResponse?.nextAction?.let { nextAction ->
            onItemClickListener?.onBottomSheetClick(
                BottomSheetEnum.PaymentConfirmation,
                nextAction,
            )
        } ?: run {
            // Same two keys and values that on3DSecureSuccess sends, so both paths hand the host
            // the same map shape for RideStart.
            val dataForStartScreen = HashMap<String, Any?>()
            dataForStartScreen["ride_check_payment_data"] = rideCheckPaymentResponse
            dataForStartScreen["ride_request_data"] = rideRequestDetails

            onItemClickListener?.onBottomSheetClick(
                BottomSheetEnum.RideStart,
                dataForStartScreen,
            )
            dismiss()
        }
    }

    /**
     * Finishes a payment that needed confirmation by sending RideStart with the stored check
     * result and ride request, then closing the sheet. If no check has succeeded yet, the map
     * carries a null check result.
     */
    fun on3DSecureSuccess() {
        val dataForStartScreen = HashMap<String, Any?>()
        dataForStartScreen["ride_check_payment_data"] = rideCheckPaymentResponse
        dataForStartScreen["ride_request_data"] = rideRequestDetails
        onItemClickListener?.onBottomSheetClick(
            BottomSheetEnum.RideStart,
            dataForStartScreen,
        )
        dismiss()
    }

    /**
     * Unlike onError and onFailure, this leaves the ride button disabled. It shows the message in
     * an error sheet of the Oops type.
     */
    fun on3DSecureFailure(message: String, paymentId: String) {
        mBinding.btnRide.disableButton()
        showBottomSheet(getString(R.string.Failed_Title), message, ErrorTypeForBottomSheet.Oops.errorType)
    }

    //endregion

    private fun showBottomSheet(title: String, message: String, errorType: String) {

        // Prepares the arguments for SuccessBottomSheetDialog, tagged with the 'validate-payment'
        // call name. It returns without showing anything once the fragment is detached, because
        // childFragmentManager throws when the fragment has no host.
        val bundle = Bundle()
        bundle.putBoolean(BundleConstant.Show_Indicator, false)
        bundle.putString(BundleConstant.Title, title)
        bundle.putString(BundleConstant.Type, errorType)
        bundle.putString(BundleConstant.Message, message)
        bundle.putString(BundleConstant.API_Call, "validate-payment")

        if (!isAdded) return
        val successBottomSheetDialog = SuccessBottomSheetDialog(this)
        successBottomSheetDialog.arguments = bundle
        childFragmentManager.beginTransaction().add(successBottomSheetDialog, "SuccessDialog")
            .addToBackStack("SuccessDialog").commit()
    }

    /**
     * Reads the card list, redraws the card and wallet display, then lets addPaymentMethodHidden
     * decide the add-payment state using isRidePassSelected. Wallet and add-card results, promo
     * changes and onViewCreated all call it.
     */
    fun checkPaymentMethod() {
        if (::sessionManager.isInitialized) {
            checkIdealBanContactEnable { paymentCardsList ->
                setPaymentCardDetails()
                mBinding.addPaymentMethodHidden(
                    rideRequestDetails,
                    sessionManager,
                    paymentCardsList,
                    requireActivity(),
                    rideManager,
                    isRidePassSelected,
                )
            }
        }
    }

    /**
     * Calls onComplete at once with the payment manager's current list value, or with an empty
     * list when it holds none. It never waits for a load.
     */
    private fun checkIdealBanContactEnable(onComplete: (List<PaymentMethod>) -> Unit) {
        paymentManager.getPaymentCardsListData().value?.let { onComplete(it) } ?: run {
            onComplete(ArrayList())
        }
    }

    // =============== PAYMENT CARD DETAILS ===============
    /**
     * Sets credit card or wallet details on the UI based on the user's stored payment information.
     *
     * - Retrieves payment account and method info from session.
     * - Displays wallet balance, currency, and last 4 digits of card if available.
     * - Adjusts visibility of wallet/card elements based on valid payment details.
     * - Updates UI icons using payment gateway type.
     *
     * Used to dynamically show appropriate payment options in the bottom sheet.
     */
    @SuppressLint("SetTextI18n")
    private fun setPaymentCardDetails() {
        if (this::sessionManager.isInitialized) {
            val paymentAccountData =
                sessionManager.paymentAccountData

            // In Arabic, a negative balance is written as the currency code, then a minus and the
            // absolute amount: -5.25 in EUR reads 'EUR -5.25'. Otherwise the rounded balance comes
            // before the currency code, as '-5.25 EUR'.
            if (isArabic()) {
                val balance: BigDecimal =
                    roundDecimal(paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0)
                if (balance < BigDecimal.ZERO) {
                    val balanceString = balance.toString().replace("-", "")
                    mBinding.includePaymentButton.txtWalletBalance.text =
                        "${paymentAccountData?.currencyCode} ${"-$balanceString"}"
                } else {
                    mBinding.includePaymentButton.txtWalletBalance.text =
                        "$balance ${paymentAccountData?.currencyCode}"
                }
            } else {
                roundDecimal(paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0)
                mBinding.includePaymentButton.txtWalletBalance.text =
                    "${roundDecimal(paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0)} ${paymentAccountData?.currencyCode}"
            }

            // A zero balance hides the wallet icon and amount. A negative balance shows them in
            // the error color and clears the payment-method-required flag; a positive one shows
            // them in the normal text color.
            if ((paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0) == 0.0) {
                mBinding.includePaymentButton.imgWallet.gone()
                mBinding.includePaymentButton.txtWalletBalance.gone()
                mBinding.includePaymentButton.txtWalletBalance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorText
                    )
                )
            } else if ((paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0) < 0.0) {
                mBinding.includePaymentButton.txtWalletBalance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorError
                    )
                )
                mBinding.includePaymentButton.imgWallet.visible()
                mBinding.includePaymentButton.txtWalletBalance.visible()
                mBinding.includePaymentButton.setIsPaymentMethodRequired(false)
            } else {
                mBinding.includePaymentButton.imgWallet.visible()
                mBinding.includePaymentButton.txtWalletBalance.visible()
                mBinding.includePaymentButton.txtWalletBalance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorText
                    )
                )
            }

            // With a saved method, the payment-method-required flag is set true in every balance
            // case, overriding the false set above for a negative balance. txtEnd is visible only
            // for a non-zero balance.
            val paymentMethod = sessionManager.paymentMethod
            if (paymentMethod != null) {

                if ((paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0) > 0) {
                    mBinding.includePaymentButton.txtEnd.visible()
                    mBinding.includePaymentButton.setIsPaymentMethodRequired(true)
                } else if ((paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0) == 0.0) {
                    mBinding.includePaymentButton.txtEnd.gone()
                    mBinding.includePaymentButton.setIsPaymentMethodRequired(true)
                } else if ((paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0) < 0) {
                    mBinding.includePaymentButton.setIsPaymentMethodRequired(true)
                    mBinding.includePaymentButton.txtEnd.visible()
                }

                // paymentMethodId is updated while this label is built. Bank and Google Pay
                // methods show their id; cards show at most the last four characters of last4, so
                // '424242' becomes '4242'.
                mBinding.includePaymentButton.txtCard.text = buildString {
                    paymentMethodId = paymentMethod.id
                    if (paymentMethod.id == "Bancontact" || paymentMethod.id == "iDeal Payment" || paymentMethod.id == "Google Pay") {
                        append(paymentMethod.id)
                    } else if ((paymentMethod.last4?.length ?: 0) > 4) {
                        append(paymentMethod.last4?.takeLast(4))
                    } else {
                        append(paymentMethod.last4)
                    }
                }

                // The icon also depends on whether the account's gateway is STRIPE.
                mBinding.includePaymentButton.imgCard
                    .paymentMethodTypeIcon(
                        paymentMethod,
                        sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.STRIPE.gatewayName
                    )
            } else {
                // Without a saved method, the button shows only for plans that do not require one
                // and when the balance is at least minWalletAmountRequired. A minimum of 0.0 with
                // a balance of 0.0 shows it; a minimum of 2.0 with a balance of 1.5 hides it.
                mBinding.includePaymentButton.setIsPaymentMethodRequired(
                    rideRequestDetails?.ride?.billingPlan?.isPaymentMethodRequired == 1
                )
                val doubleValue: Double = rideRequestDetails?.ride?.billingPlan?.minWalletAmountRequired ?: 0.0
                val balance: Double =
                    sessionManager.paymentAccountData?.totalWalletBalanceWithBonusInDouble
                        ?: 0.0

                if ((rideRequestDetails?.ride?.billingPlan?.isPaymentMethodRequired == 0 && sessionManager.paymentMethod == null) && (balance >= doubleValue)) {
                    // For a balance of zero or less, the wallet row is made visible and its text
                    // rewritten. This undoes the hiding done above for a zero balance.
                    if (balance <= 0.0) {
                        mBinding.includePaymentButton.imgWallet.visible()
                        mBinding.includePaymentButton.txtWalletBalance.visible()
                        val balanceDecimal: BigDecimal =
                            roundDecimal(balance)
                        if (isArabic()) {
                            if (balanceDecimal < BigDecimal.ZERO) {
                                val balanceString = balanceDecimal.toString().replace("-", "")
                                mBinding.includePaymentButton.txtWalletBalance.text =
                                    "${paymentAccountData?.currencyCode} ${"-$balanceString"}"
                            } else {
                                mBinding.includePaymentButton.txtWalletBalance.text =
                                    "${roundDecimal(balance)} ${paymentAccountData?.currencyCode}"
                            }
                        }else{
                            mBinding.includePaymentButton.txtWalletBalance.text =
                                "${roundDecimal(balance)} ${paymentAccountData?.currencyCode}"
                        }
                    }
                    mBinding.includePaymentButton.layoutPaymentButton.visible()
                    // Marks the wallet as the payment source that the ride button and
                    // rideCheckPayment branch on.
                    paymentMethodId = PaymentMethodType.Wallet.type
                } else {
                    mBinding.includePaymentButton.layoutPaymentButton.gone()
                }

            }
        }
    }

    /**
     * Hide pre ride message
     */
    fun hidePreRideSafetyWarningMessage() {
        mBinding.isDrinkDriveTestRequired = false
    }

    /**
     * Update Buttons view
     */
    fun updateButtonsViewAfterPreRide() {
        // Returns early when sessionManager is not injected or the fragment is detached, because
        // the requireActivity calls below throw without a host.
        if (!::sessionManager.isInitialized || !isAdded) return
        // Get payment method wallet balance
        val walletBalance = sessionManager.paymentAccountData?.totalWalletBalanceWithBonusInDouble ?: 0.0
        // Payment method saved card status
        val isPaymentCardSaved = sessionManager.paymentMethod != null
        // Payment method required or not in billing plan
        val isPaymentMethodRequired = rideRequestDetails?.ride?.billingPlan?.isPaymentMethodRequired
        // Reaction test enable/disable value
        val isReactionTestEnable = rideRequestDetails?.ride?.configurations?.reactionTest?.reactionTest

        // Precedence: an enabled reaction test shows only the take-test button. Next, a required
        // payment method with a saved card and a negative wallet shows top-up in place of ride;
        // with the test off, method required, a card saved and a balance of -3.0, top-up appears.
        // Otherwise ride is enabled and the other buttons are hidden.
        if (isReactionTestEnable == 1) {
            mBinding.btnTakeTest.visible()
            mBinding.btnRide.gone()
            mBinding.btnRide.disableButton()
            setBeginnerModeLabel(
                false,
                rideRequestDetails,
                sessionManager,
                mBinding,
                requireActivity(),
                rideManager
            )
        } else if (isPaymentMethodRequired == 1 &&
            isPaymentCardSaved && walletBalance < 0
        ) {
            mBinding.btnRide.gone()
            mBinding.btnRide.disableButton()
            setBeginnerModeLabel(
                false,
                rideRequestDetails,
                sessionManager,
                mBinding,
                requireActivity(),
                rideManager
            )
            mBinding.btnTopUp.visible()
            mBinding.btnTopUp.enableButton()
        } else {
            mBinding.btnRide.visible()
            mBinding.btnRide.enableButton()
            setBeginnerModeLabel(
                true,
                rideRequestDetails,
                sessionManager,
                mBinding,
                requireActivity(),
                rideManager
            )
            mBinding.btnTopUp.gone()
            mBinding.btnTakeTest.gone()
        }

        // Hide continue button
        mBinding.btnContinue.gone()
    }

    /**
     * With sessionManager injected, the ride button becomes the action and continue, take-test and
     * top-up are hidden. isHideReactionTime also clears the drink-drive message. A parking notice
     * follows only for the two cases below; otherwise the notice keeps its current state.
     */
    fun updateViewAfterTestDone(isHideReactionTime: Boolean) {
        if (::sessionManager.isInitialized) {
            val parkingFees =
                rideRequestDetails?.ride?.calculateTaxes(
                    rideRequestDetails?.ride?.billingPlan?.parking_fees ?: 0.0
                )
            mBinding.btnRide.visible()
            mBinding.btnRide.enableButton()
            setBeginnerModeLabel(
                true,
                rideRequestDetails,
                sessionManager,
                mBinding,
                requireActivity(),
                rideManager
            )
            mBinding.btnContinue.gone()
            mBinding.btnTakeTest.gone()
            mBinding.btnTopUp.gone()

            if (isHideReactionTime) {
                mBinding.isDrinkDriveTestRequired = false
            }
            when {
                // Designated parking is announced only when the options say REQUIRED, a vehicle
                // exists and the vehicle allows designated parking.
                rideRequestDetails?.ride?.configurations?.let { it.parkingOptions as String } == ParkingOptionsEnum.REQUIRED.parkingOptions
                        && rideRequestDetails?.ride?.vehicle != null
                        && rideRequestDetails?.ride?.vehicle?.isDesignatedParkingAllow == true -> {
                    mBinding.llParkingNoticeWarning.visible()
                    mBinding.txtParkingNoticeMessage.text =
                        requireActivity().getString(R.string.Designated_Parking_Title)
                    mBinding.txtParkingNoticeSubMessage.text =
                        requireActivity().getString(R.string.Designated_Parking_Description)

                }
                // Pay-to-park needs a calculateTaxes result above zero. For example, a result of
                // 2.4 fills the description with the rounded amount followed by the account's
                // currency code.
                parkingFees != null && rideRequestDetails?.ride?.configurations?.let { it.parkingOptions as String } == ParkingOptionsEnum.PAY_TO_PARK.parkingOptions && parkingFees > 0.0 -> {
                    mBinding.llParkingNoticeWarning.visible()
                    mBinding.txtParkingNoticeMessage.text =
                        requireActivity().getString(R.string.Pay_To_Park_Info_Title)
                    val descritpion =
                        requireActivity().getString(
                            R.string.Pay_To_Park_Info_Description,
                            "${parkingFees.roundDecimal()} ${sessionManager.paymentAccountData?.currencyCode}"
                        )
                    mBinding.txtParkingNoticeSubMessage.text = descritpion
                }

            }

        }
    }

    /**
     * Redraws only the card and wallet display. Unlike checkPaymentMethod, it does not rerun
     * addPaymentMethodHidden.
     */
    fun updatePaymentDetailsAfterChange() {
        setPaymentCardDetails()
    }

    /**
     * Builds one tooltip and reuses it. Tapping the battery alert icon dismisses any open instance
     * and shows it again above the icon with an x offset of 100; tapping the tooltip itself closes
     * it.
     */
    private fun createBatteryRangeToolTip() {
        val builder = Balloon.Builder(requireContext())
        balloonToolTip = builder
            .setLayout(R.layout.layout_battery_tooltip_baloon)
            .setArrowSize(15)
            .setWidthRatio(0.55f)
            .setHeight(BalloonSizeSpec.WRAP)
            .setTextSize(16f)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setCornerRadius(10f)
            .setAlpha(1f)
            .setBackgroundColorResource(R.color.colorInfoWindow)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(builder.lifecycleOwner)
            .build()
        balloonToolTip?.setOnBalloonClickListener {
            balloonToolTip?.dismiss()
        }

        mBinding.imgBatteryAlert.setOnClickListener {
            balloonToolTip?.dismiss()
            balloonToolTip?.showAlignTop(
                anchor = mBinding.imgBatteryAlert,
                xOff = 100,
                yOff = 0
            )
        }

    }

    /**
     * Only PromoSelect is handled. A pass or promo payload replaces selectedPromo, and
     * setSelectedPromoData runs for every PromoSelect payload, redrawing the row and the payment
     * area.
     */
    override fun onBottomSheetDismiss(itemClick: BottomSheetEnum, data: Parcelable) {
        if (itemClick == BottomSheetEnum.PromoSelect) {
            when (data) {
                is PurchasedPass -> {
                    selectedPromo = data

                }
                is PurchasedPromosItem -> {
                    selectedPromo = data

                }
            }
            setSelectedPromoData()

        }
    }

    /**
     * The host is notified before the RxBus subscription is disposed. After this, anything passed
     * to collect on this instance is disposed at once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onItemClickListener?.onBottomSheetClick(BottomSheetEnum.OnDismiss)
        compositeDisposable.dispose()
        super.onDismiss(dialog)
    }

    /**
     * Adds this disposable to compositeDisposable so that onDismiss disposes it with the rest.
     */
    fun Disposable.collect() {
        compositeDisposable.add(this)

    }

    /**
     * The member extension above also compiles to collect(Disposable) on the JVM. The JvmName
     * keeps the two signatures from clashing.
     */
    @JvmName("collectDisposable")
    fun collect(disposable: Disposable) = disposable.collect()

    /**
     * Callbacks from child sheets: an OnDismiss event also closes this sheet, and every other
     * event apart from CvvSuccessDialog is ignored.
     */
    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        when (itemClick) {

            BottomSheetEnum.CvvSuccessDialog -> {
                // For this event, data must be the CVV as a String (sent as it is, so a leading
                // zero stays); anything else throws.
                rideCheckPayment(data as String)
            }
            BottomSheetEnum.OnDismiss -> {
                dismiss()
            }
            else -> {
            }
        }

    }

    /**
     * The cast holds because the base class is a BottomSheetDialogFragment, which creates a
     * BottomSheetDialog. The dialog already exists by onViewCreated, so calling this from there or
     * later finds it.
     */
    private fun setBottomSheetPickHeight() {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
