package com.meldalin.android.bottomsheetdialog

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.TextViewCompat
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomSheetTopupBinding
import com.meldalin.android.extenstion.applyStrikethroughAndStyle
import com.meldalin.android.extenstion.isBatterySupported
import com.meldalin.android.extenstion.setBeginnerModeLabel
import com.meldalin.android.extenstion.setVehicleIcon
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.extensions.calculateSurge
import com.meldalin.common.extensions.calculateTaxes
import com.meldalin.common.extensions.calculateWithPercentage
import com.meldalin.common.extensions.checkMileOkKm
import com.meldalin.common.extensions.disable
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.response.RideRequestResponseModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bottom sheet summarising a ride request: vehicle, battery, time and pause pricing, plan title,
 * payment method and promos. It switches to a ride-only state when a ride is already running.
 */
@AndroidEntryPoint
class TopUpBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment(),
    OnBottomSheetWithParcelizeListener,OnBottomSheetClickListener  {

    private lateinit var mBinding: BottomSheetTopupBinding

    @Inject
    lateinit var sessionManager: SessionManager

    private var rideRequestDetails: RideRequestResponseModel? = null

    private var mainIsRcValidPayment: Boolean = false

    private lateinit var launchAddCardActivityResult: ActivityResultLauncher<Intent>
    private lateinit var launchWalletActivityResult: ActivityResultLauncher<Intent>
    private lateinit var launchAccountSettingActivityResult: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Button backgrounds and text colours come from the active theme rather than fixed
        // resources.
        mBinding.btnContinue.background = res.getThemeDrawable(R.drawable.button_bg)
        mBinding.btnContinue.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        mBinding.btnTopUp.background = res.getThemeDrawable(R.drawable.button_bg)
        mBinding.btnTopUp.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        mBinding.btnTakeTest.background = res.getThemeDrawable(R.drawable.button_bg)
        mBinding.btnTakeTest.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        mBinding.btnRide.background = res.getThemeDrawable(R.drawable.button_bg)
        mBinding.btnRide.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        mBinding.txtAddPaymentMethod.setTextColor(res.getThemeColor(R.color.firstColor))

        createBatteryRangeToolTip()

        // The launchers are lateinit and assigned only here, so none may be launched before
        // onViewCreated.
        launchAddCardActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK triggers a payment re-check, and a cancelled screen leaves
                    // the current state as is.
                    checkPaymentMethod()
                }
            }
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

        // The drawable tint uses the same theme colour as the text above, so icon and label match.
        TextViewCompat.setCompoundDrawableTintList(
            mBinding.txtAddPaymentMethod, ColorStateList.valueOf(
                res.getThemeColor(R.color.firstColor)
            )
        )
        mBinding.includePaymentButton.imgWallet.setImageDrawable(res.getThemeDrawable(R.drawable.ic_wallet_2))
        // Without arguments, all ride-specific views keep their layout defaults and
        // rideRequestDetails stays null.
        arguments?.let {
            // From API 33 the typed getParcelable overload is used. Older releases only have the
            // untyped, deprecated one.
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

            // Defaults to false when the argument is absent.
            mainIsRcValidPayment = it.getBoolean(BundleConstant.OBJ_RC_VALID_PAYMENT, false)


            mBinding.txtVehicleName.text = rideRequestDetails?.ride?.vehicle?.qrCode.toString()
            // Vehicles whose QR code contains PGA1 always show a battery level of 95
            if (rideRequestDetails?.ride?.vehicle?.qrCode?.contains("PGA1", true) == true) {
                // This runs before getBatteryImage, so the battery icon reflects the overridden
                // level.
                rideRequestDetails?.ride?.vehicle?.battery = 95
            }

            mBinding.imgBattery.setImageDrawable(
                Helpers.getBatteryImage(
                    rideRequestDetails?.ride?.vehicle?.battery, requireActivity()
                )
            )
            // A known range takes priority over the battery percentage. The percentage is shown
            // only for vehicles that report battery support, and the row is hidden otherwise.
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

                val dynamicPricing =rideRequestDetails?.ride
                    ?.billingPlan
                    ?.dynamicPricing
                // These are used only to decide whether the taxed price before the percentage is
                // shown struck through next to the final one. A missing percentage counts as 0.0,
                // so no strikethrough is shown.
                val  firstUnitPercentage =   this.rideRequestDetails?.ride?.billingPlan?.dynamicPricing?.firstUnitPercentage?:0.0
                val  nextUnitPercentage =   this.rideRequestDetails?.ride?.billingPlan?.dynamicPricing?.nextUnitPercentage?:0.0


            val isDynamicPricing = rideRequestDetails?.ride?.billingPlan?.isDynamicPricing ?: false
            val isSurgePricing = rideRequestDetails?.ride?.billingPlan?.isSurgePricing ?: false

            val initialTimeFee = this.rideRequestDetails?.ride?.billingPlan?.activeRideCalcData?.initialTimeFee?:0.0
            val nextTimeFee = this.rideRequestDetails?.ride?.billingPlan?.activeRideCalcData?.nextTimeFee?:0.0
            // Taxes are added to the base time fees first, and the dynamic or surge percentage is
            // then applied to the taxed amount. Without either percentage, the taxed amounts are
            // shown unchanged.
            val initialTimeTaxAmount =rideRequestDetails?.ride?.calculateTaxes(initialTimeFee).roundDecimal()
            val nextTimeTaxAmount =rideRequestDetails?.ride?.calculateTaxes(nextTimeFee).roundDecimal()
            var finalInitialTimeAmount = initialTimeTaxAmount.toDouble()
            var finalNextTimeAmount = nextTimeTaxAmount.toDouble()

            val currencyCode = rideRequestDetails?.ride?.billingPlan?.currencyCode

            // When both flags are set, dynamic pricing wins and surge is never applied. Dynamic
            // pricing shows layoutDynamic, while surge and plain pricing hide it.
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

            // When the start fee and the follow-on fee end up equal, one combined line is shown in
            // txtFreeMin and txtAmountPerMin is hidden. Otherwise both lines are shown.
            if (finalInitialTimeAmount == finalNextTimeAmount) {
                val timeFee =
                    String.format(
                        getString(R.string.ScanView_TimeFee_Title),
                        finalInitialTimeAmount.roundDecimal().toString() + " " + rideRequestDetails?.ride?.billingPlan?.currencyCode,
                        rideRequestDetails?.ride?.billingPlan?.activeRideCalcData?.billingTimeInMin.toString()
                    )
                // The strikethrough appears only under dynamic pricing with a positive percentage.
                // Surge pricing always shows just the final amount.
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

            // The parking details section is shown only when the billing plan has a non-empty
            // title.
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



            // Pause fees are taxed but never adjusted by the dynamic or surge percentages. Without
            // pause data, the whole pricing block is hidden.
            rideRequestDetails?.ride?.billingPlan?.pauseRideCalcData?.let {
                val initialTimeFee =
                    rideRequestDetails?.ride?.billingPlan?.pauseRideCalcData?.initialTimeFee ?: 0.0
                val nextTimeFee =
                    rideRequestDetails?.ride?.billingPlan?.pauseRideCalcData?.nextTimeFee ?: 0.0

                val differenceAmount =
                    rideRequestDetails?.ride?.billingPlan?.pauseRideCalcData?.billingTimeInMin ?: 0

                // Equal non-zero pause fees are shown as a single time-fee line. Different fees
                // are split into an initial line and a next line.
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

                // The pricing block is made visible only when at least one pause fee is positive.
                if (initialTimeFee > 0.0 || nextTimeFee > 0.0) {
                    mBinding.llRidePricing.visible()
                }
            } ?: kotlin.run {
                mBinding.llRidePricing.gone()
            }


        }

        // These calls run before the running-ride block, so that block's visibility and enabled
        // states are the last ones applied.
        checkPaymentMethod()
        listenSelectedPaymentMethod()
        setListener()
        // While a ride is running, only the ride button is offered. The payment selector is
        // disabled, and the test, continue and top-up buttons and the parking and drink-drive
        // sections are hidden.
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
        // Promo and pass details are filled only when no ride is running. Only the first purchased
        // pass is used.
        if (!rideManager.checkIsAnyRideRunning()) {
            setPromoAndRidePassDetails(rideRequestDetails?.ride?.purchasedPromos,rideRequestDetails?.ride?.purchasedPass?.firstOrNull())
        }

        // This runs last so the height is measured after all visibility changes above.
        setBottomSheetPickHeight()

    }

    companion object {
        /**
         * Values travel in the arguments Bundle so they are available again when the fragment is
         * recreated. Creating the fragment any other way leaves arguments null.
         */
        fun newInstance(rideRequestDetails: RideRequestResponseModel?, isRcValidPayment: Boolean): TopUpBottomSheetDialogFragment {
            val fragment = TopUpBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(BundleConstant.OBJ_RIDE_REQUEST_DETAILS, rideRequestDetails)
            bundle.putBoolean(BundleConstant.OBJ_RC_VALID_PAYMENT, isRcValidPayment)
            fragment.arguments = bundle
            return fragment
        }
    }
}
