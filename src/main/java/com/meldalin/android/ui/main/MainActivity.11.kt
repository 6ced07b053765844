package com.meldalin.android.ui.main

import android.text.SpannableStringBuilder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityMainBinding
import com.meldalin.android.extenstion.applyStrikethroughAndStyle
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.common.extensions.calculateSurge
import com.meldalin.common.extensions.calculateTaxes
import com.meldalin.common.extensions.calculateWithPercentage
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.visible
import com.meldalin.common.repository.response.VehiclesItem
import com.meldalin.common.utility.Debug
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(),
    OnMapReadyCallback,
    VerificationSendBottomSheet.ItemClickListener, OnBottomSheetClickListener,
    GoogleMap.OnInfoWindowClickListener {
    private var balloonToolTip: Balloon? = null

    /**
     * Builds the battery-range tooltip once and wires the alert icon to show it; call only after
     * binding is inflated.
     */
    private fun createBatteryRangeToolTip() {

        balloonToolTip = Balloon.Builder(this).apply {
            setLayout(R.layout.layout_battery_tooltip_baloon)
            setArrowSize(15)
            // The balloon takes 55% of the screen width, and its height follows the layout
            // content.
            setWidthRatio(0.55f)
            setHeight(BalloonSizeSpec.WRAP)
            setTextSize(16f)
            setArrowOrientation(ArrowOrientation.BOTTOM)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setCornerRadius(10f)
            setAlpha(1f)
            setBackgroundColorResource(R.color.colorInfoWindow)
            setBalloonAnimation(BalloonAnimation.FADE)
            // The builder's own lifecycle owner
            setLifecycleOwner(lifecycleOwner)
        }.build()
        // Any tap on the balloon itself closes it.
        if (balloonToolTip != null) {
            balloonToolTip?.setOnBalloonClickListener {
                balloonToolTip?.dismiss()
            }
        }
        binding.includeVehicles.imgBatteryAlert.setOnClickListener {
            balloonToolTip?.dismiss()
            // Dismissing first means repeated taps on the icon re-show one balloon above it
            // instead of stacking popups; 100 is the horizontal offset, 0 the vertical.
            balloonToolTip?.showAlignTop(binding.includeVehicles.imgBatteryAlert, 100, 0)
        }
    }

    /**
     * Fills the fee labels for a vehicle. Missing fees or percentages count as 0.0, so a plan with
     * no fee data shows one time-fee line of 0.
     */
    private fun setBillingDetails(data: VehiclesItem) {
        val initialTimeFee = data.billingPlan?.activeRideCalcData?.initialTimeFee ?: 0.0
        val nextTimeFee = data.billingPlan?.activeRideCalcData?.nextTimeFee ?: 0.0

        val dynamicPricing = data.billingPlan?.dynamicPricing
        val firstUnitPercentage = data.billingPlan?.dynamicPricing?.firstUnitPercentage ?: 0.0
        val nextUnitPercentage = data.billingPlan?.dynamicPricing?.nextUnitPercentage ?: 0.0

        // Taxes are added and the result rounded before any dynamic or surge change; this
        // pre-change amount is what the strikethrough text shows.
        val rideInitialFees = roundDecimal(calculateTaxes(data, initialTimeFee))
        val rideNextFees = roundDecimal(calculateTaxes(data, nextTimeFee))

        var twoDecimalsInitialFees = rideInitialFees.toDouble()
        var twoDecimalsNextFees = rideNextFees.toDouble()

        val isDynamick = data.billingPlan?.isDynamicPricing ?: false
        val isSurge = data.billingPlan?.isSurgePricing ?: false

        Debug.d("myTag:rideInitialFees", rideInitialFees.toString())
        Debug.d("myTag:rideInitialFees", rideNextFees.toString())

        // Dynamic pricing wins over surge: when both flags are set, only calculateWithPercentage
        // is applied. Surge reuses the same dynamicPricing percentages.
        if (isDynamick) {
            twoDecimalsInitialFees = calculateWithPercentage(
                rideInitialFees,
                dynamicPricing?.firstUnitPercentage ?: 0.0
            )
            twoDecimalsNextFees = calculateWithPercentage(
                rideNextFees,
                dynamicPricing?.nextUnitPercentage ?: 0.0
            )
        } else if (isSurge) {
            twoDecimalsInitialFees = calculateSurge(
                rideInitialFees,
                dynamicPricing?.firstUnitPercentage ?: 0.0
            )
            twoDecimalsNextFees = calculateSurge(
                rideNextFees,
                dynamicPricing?.nextUnitPercentage ?: 0.0
            )
        }

        // Posted on every call, so the dynamic-pricing indicator always follows the latest vehicle
        // shown.
        if (isDynamick) {
            viewModel.isShowDynamicPricing().postValue(true)
        } else {
            viewModel.isShowDynamicPricing().postValue(false)
        }

        // Compared after the dynamic or surge change. When the initial and next fees match, for
        // example 1.5 and 1.5, one time-fee line is shown and both next-fee views are hidden.
        // Otherwise both the initial and next lines are filled.
        if (twoDecimalsInitialFees == twoDecimalsNextFees) {
            // Base Time Fee
            if (isArabic()) {
                val timeFeeTxt =
                    String.format(
                        getString(R.string.ScanView_TimeFee_Title),
                        "${data.billingPlan?.currencyCode} " + roundDecimal(twoDecimalsInitialFees),
                        "${data.billingPlan?.activeRideCalcData?.billingTimeInMin}"
                    )
                // The old price is struck out only for dynamic pricing with a positive first-unit
                // percentage. Surge or a zero percentage shows the plain label.
                if (isDynamick && firstUnitPercentage > 0.0) {
                    binding.includeVehicles.txtFreeMin.setText(
                        SpannableStringBuilder().apply {
                            append(
                                applyStrikethroughAndStyle(
                                    this@MainActivity,
                                    "${data.billingPlan?.currencyCode} $rideInitialFees "
                                )
                            )
                            // Keeps the struck-out price apart from the label that follows it.
                            append(" ")
                            append(timeFeeTxt)
                        }
                    )
                } else {
                    binding.includeVehicles.txtFreeMin.text =
                        timeFeeTxt
                }
            } else {
                val timeFeeTxt =
                    String.format(
                        getString(R.string.ScanView_TimeFee_Title),
                        roundDecimal(twoDecimalsInitialFees).toString() + " " + data.billingPlan?.currencyCode,
                        "${data.billingPlan?.activeRideCalcData?.billingTimeInMin}"
                    )
                if (isDynamick && firstUnitPercentage > 0.0) {
                    binding.includeVehicles.txtFreeMin.setText(
                        SpannableStringBuilder().apply {
                            append(
                                applyStrikethroughAndStyle(
                                    this@MainActivity,
                                    "$rideInitialFees ${data.billingPlan?.currencyCode}"
                                )
                            )
                            append(" ")
                            append(timeFeeTxt)
                        }
                    )

                } else {
                    binding.includeVehicles.txtFreeMin.text =
                        timeFeeTxt
                }
            }

            // Hide Next Time Fee View
            binding.includeVehicles.txtAmountPerMin.gone()
            binding.includeVehicles.txtAmountPerMinDynamic.gone()
        } else {
            // Next Time Fee
            if (isArabic()) {
                val nextTimeFeeTxt =
                    String.format(
                        getString(R.string.ScanView_NextTimeFee_Title),
                        "${data.billingPlan?.currencyCode} " + roundDecimal(twoDecimalsNextFees),
                        "${data.billingPlan?.activeRideCalcData?.billingTimeInMin}"
                    )
                // Uses the next-unit percentage, so the next-fee line can show a strikethrough
                // while the initial line does not, and the reverse.
                if (isDynamick && nextUnitPercentage > 0.0) {
                    binding.includeVehicles.txtAmountPerMin.setText(
                        SpannableStringBuilder().apply {
                            append(
                                applyStrikethroughAndStyle(
                                    this@MainActivity,
                                    "${data.billingPlan?.currencyCode} $rideNextFees"
                                )
                            )
                            append(" ")
                            append(nextTimeFeeTxt)
                        }
                    )
                } else {
                    binding.includeVehicles.txtAmountPerMin.text =
                        nextTimeFeeTxt
                }
            } else {
                val nextTimeFeeTxt =
                    String.format(
                        getString(R.string.ScanView_NextTimeFee_Title),
                        roundDecimal(twoDecimalsNextFees).toString() + " " + data.billingPlan?.currencyCode,
                        "${data.billingPlan?.activeRideCalcData?.billingTimeInMin}"
                    )
                if (isDynamick && nextUnitPercentage > 0.0) {
                    binding.includeVehicles.txtAmountPerMin.setText(
                        SpannableStringBuilder().apply {
                            append(
                                applyStrikethroughAndStyle(
                                    this@MainActivity,
                                    "$rideNextFees ${data.billingPlan?.currencyCode}"
                                )
                            )
                            append(" ")
                            append(nextTimeFeeTxt)
                        }
                    )
                } else {
                    binding.includeVehicles.txtAmountPerMin.text =
                        nextTimeFeeTxt
                }
            }
            // Must be made visible again here because the equal-fee branch hides it for the
            // previous vehicle.
            binding.includeVehicles.txtAmountPerMin.visible()

            // Initial Time Fee
            if (isArabic()) {
                val initialTimeFeeTxt =
                    String.format(
                        getString(R.string.ScanView_InitialTimeFee_Title),
                        "${data.billingPlan?.currencyCode} " + roundDecimal(twoDecimalsInitialFees),
                        "${data.billingPlan?.activeRideCalcData?.billingTimeInMin}"
                    )
                // Same rule as the single-line case: the strikethrough depends on the first-unit
                // percentage only.
                if (isDynamick && firstUnitPercentage > 0.0) {
                    binding.includeVehicles.txtFreeMin.setText(
                        SpannableStringBuilder().apply {
                            append(
                                applyStrikethroughAndStyle(
                                    this@MainActivity,
                                    "${data.billingPlan?.currencyCode} $rideInitialFees"
                                )
                            )
                            append(" ")
                            append(initialTimeFeeTxt)
                        }
                    )
                } else {
                    binding.includeVehicles.txtFreeMin.text =
                        initialTimeFeeTxt
                }
            } else {
                val initialTimeFeeTxt =
                    String.format(
                        getString(R.string.ScanView_InitialTimeFee_Title),
                        roundDecimal(twoDecimalsInitialFees).toString() + " " + data.billingPlan?.currencyCode,
                        "${data.billingPlan?.activeRideCalcData?.billingTimeInMin}"
                    )
                if (isDynamick && firstUnitPercentage > 0.0) {
                    binding.includeVehicles.txtFreeMin.setText(
                        SpannableStringBuilder().apply {
                            append(
                                applyStrikethroughAndStyle(
                                    this@MainActivity,
                                    "$rideInitialFees ${data.billingPlan?.currencyCode}"
                                )
                            )
                            append(" ")
                            append(initialTimeFeeTxt)
                        }
                    )
                } else {
                    binding.includeVehicles.txtFreeMin.text =
                        initialTimeFeeTxt
                }
            }
        }

    }
}
