package com.meldalin.android.ui.main

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.adapter.CustomInfoWindowAdapter
import com.meldalin.android.databinding.ActivityMainBinding
import com.meldalin.android.extenstion.isAlarmSupported
import com.meldalin.android.extenstion.isBatterySupported
import com.meldalin.android.extenstion.setRydablesVehicleIcon
import com.meldalin.android.extenstion.setTextColorNew
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.view.AutoCloseBottomSheetBehavior
import com.meldalin.common.extensions.calculateDistanceBetween
import com.meldalin.common.extensions.calculateTaxes
import com.meldalin.common.extensions.checkMileOkKm
import com.meldalin.common.extensions.convertNumberArabicToEnglish
import com.meldalin.common.extensions.distanceConvertorKmToMile
import com.meldalin.common.extensions.getDrawableBitmap
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.setTextNotEmpty
import com.meldalin.common.extensions.viewYPosition
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.response.MarkerTypeEnum
import com.meldalin.common.model.response.VerificationType
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.repository.response.MarkerTypeDetails
import com.meldalin.common.repository.response.VehiclesItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(), OnMapReadyCallback,
    VerificationSendBottomSheet.ItemClickListener, OnBottomSheetClickListener,
    GoogleMap.OnInfoWindowClickListener {

    private var vehicleSheetBehavior: AutoCloseBottomSheetBehavior<ConstraintLayout>? = null
    private var dockingSheetBehavior: AutoCloseBottomSheetBehavior<ConstraintLayout>? = null
    private var selectedMarker: Marker? = null
    private var reserveVehicleData: VehiclesItem? = null
    var gMap: GoogleMap? = null
    private var callScanRideFrom: String? = null

    /**
     * Shows the given vehicle in the vehicle sheet: marker info window, pricing,
     * battery, reserve button, and opens the sheet if it is hidden.
     */
    private fun setSelectedVehicleData(data: VehiclesItem, fromCluster: Boolean) {
        //Setting up selected marker
        if (selectedMarker == null) {
            // The marker lookup runs only when no marker is selected yet. Only vehicle-type
            // markers whose tag qrCode equals this vehicle's qualify. If several match, the last
            // one stays selected.
            viewModel.getMarkerCollection().markers?.forEach {
                if (it.tag != null) {
                    val markerTypeDetails: MarkerTypeDetails? = it.tag as? MarkerTypeDetails
                    if (markerTypeDetails != null &&
                        markerTypeDetails.markerType == MarkerTypeEnum.IS_VEHICLE.status &&
                        markerTypeDetails.qrCode == data.qrCode
                    ) {
                        selectedMarker = it
                        // The deep link bundle is reset for every matching marker, whether or not
                        // the call came from a cluster.
                        MeldalinApp.instance.deepLinkBundle = Bundle()
                        if (fromCluster)
                            onMarkerClick(selectedMarker!!)
                    }
                }
            }
        }
        // Any QR code containing "PGA1", in any case, gets its battery overwritten with "95"
        // before the view model and binding see the vehicle.
        if (data.qrCode?.contains("PGA1", true) == true)
            data.battery = "95"
        viewModel.setCurrentVehicles(data)
        binding.includeVehicles.bean = data
        setBellReserveButtonStatus()
        val customInfoWindow = CustomInfoWindowAdapter(res, this)
        gMap?.setInfoWindowAdapter(customInfoWindow)
        if (selectedMarker != null) {
            // Coordinates are read as [longitude, latitude]: last() is latitude and first() is
            // longitude. A missing location or current position falls back to 0.0. A present but
            // empty coordinates list makes last() throw.
            val distance = calculateDistanceBetween(
                (viewModel.currentLocation?.latitude ?: 0.0),
                (viewModel.currentLocation?.longitude ?: 0.0),
                data.location?.coordinates?.last() ?: 0.0,
                data.location?.coordinates?.first() ?: 0.0
            )
            // In the Arabic locale the distance passes through convertNumberArabicToEnglish before
            // the km/mile conversion, so both branches hand the converter the same digit form.
            if (isArabic()) {
                selectedMarker?.title = sessionManager.distanceConvertorKmToMile(
                    distance.convertNumberArabicToEnglish()
                )
            } else {
                selectedMarker?.title = sessionManager.distanceConvertorKmToMile(distance)
            }
            selectedMarker?.showInfoWindow()
        }
        // Everything from here to the sheet handling runs only when a billing plan exists. Without
        // one, the battery, reserve, bell and range views and both click listeners keep whatever
        // the previous vehicle set.
        if (data.billingPlan == null) {
            binding.includeVehicles.lnrCost.gone()
        } else {
            binding.includeVehicles.isShowDetails = !"shared".isInternalFleet
            // Title, pause fees and reservation price are refreshed only for selections coming
            // from a cluster.
            if (fromCluster) {
                setBillingDetails(data)
                if (data.billingPlan?.title != null) {
                    binding.includeVehicles.txtPriceDetails.setTextNotEmpty(data.billingPlan?.title)
                    binding.includeVehicles.txtPricing.visible()
                    binding.includeVehicles.txtPricing.viewYPosition
                } else {
                    binding.includeVehicles.txtPricing.gone()
                    binding.includeVehicles.txtPriceDetails.gone()
                }
                if (data.billingPlan?.pauseRideCalcData != null) {
                    val initialTimeFee: Double =
                        (data.billingPlan?.pauseRideCalcData?.initialTimeFee) ?: 0.0
                    val nextTimeFee: Double =
                        (data.billingPlan?.pauseRideCalcData?.nextTimeFee) ?: 0.0
                    val billingTime: Int =
                        (data.billingPlan?.pauseRideCalcData?.billingTimeInMin) ?: 0


                    // Three cases for the first line. A positive initial fee that differs from the
                    // next fee uses the InitialTimeFee text. Equal fees use a single TimeFee text,
                    // and the next-fee line below is then hidden. Otherwise the line is hidden.
                    // For example, initial 2.0 and next 1.5 show two lines, while 1.0 and 1.0 show
                    // only txtFeatures1.
                    if (initialTimeFee > 0 && initialTimeFee != nextTimeFee) {
                        if (isArabic()) {
                            // Arabic puts the currency code before the taxed amount; other locales
                            // put it after. A missing currency code prints the literal text
                            // "null".
                            val msg = String.format(
                                (getString(R.string.ScanView_Pause_InitialTimeFee_Title)),
                                "${data.billingPlan?.currencyCode ?: "null"} " +
                                        "${data.calculateTaxes(initialTimeFee).roundDecimal()}",
                                "$billingTime"
                            )
                            binding.includeVehicles.txtFeatures1.planSubTitleText(msg)
                        } else {
                            val msg = String.format(
                                (getString(R.string.ScanView_Pause_InitialTimeFee_Title)),
                                "${(data.calculateTaxes(initialTimeFee)).roundDecimal()} ${data.billingPlan?.currencyCode ?: "null"}",
                                "$billingTime"
                            )
                            binding.includeVehicles.txtFeatures1.planSubTitleText(msg)
                        }
                        binding.includeVehicles.txtFeatures1.visible()
                        binding.includeVehicles.txtFeatures1.viewYPosition
                    } else if (initialTimeFee > 0 && initialTimeFee == nextTimeFee) {
                        if (isArabic()) {
                            val msg = String.format(
                                (getString(R.string.ScanView_Pause_TimeFee_Title)),
                                "${data.billingPlan?.currencyCode ?: "null"} " +
                                        "${data.calculateTaxes(initialTimeFee).roundDecimal()}",
                                "$billingTime"
                            )
                            binding.includeVehicles.txtFeatures1.planSubTitleText(msg)
                        } else {
                            val msg = String.format(
                                (getString(R.string.ScanView_Pause_TimeFee_Title)),
                                "${(data.calculateTaxes(initialTimeFee)).roundDecimal()} ${data.billingPlan?.currencyCode ?: "null"}",
                                "$billingTime"
                            )
                            binding.includeVehicles.txtFeatures1.planSubTitleText(msg)
                        }
                        binding.includeVehicles.txtFeatures1.visible()
                        binding.includeVehicles.txtFeatures1.viewYPosition

                    } else {
                        binding.includeVehicles.txtFeatures1.gone()
                    }

                    // The next-fee line appears only when that fee is positive and differs from
                    // the initial fee.
                    if (nextTimeFee > 0 && initialTimeFee != nextTimeFee) {
                        if (isArabic()) {
                            val msg = String.format(
                                (getString(R.string.ScanView_Pause_NextTimeFee_Title)),
                                "${data.billingPlan?.currencyCode ?: "null"} " +
                                        "${data.calculateTaxes(nextTimeFee).roundDecimal()}",
                                "$billingTime"
                            )
                            binding.includeVehicles.txtFeatures2.planSubTitleText(msg)
                        } else {
                            val msg = String.format(
                                (getString(R.string.ScanView_Pause_NextTimeFee_Title)),
                                "${(data.calculateTaxes(nextTimeFee)).roundDecimal()} ${data.billingPlan?.currencyCode ?: "null"}",
                                "$billingTime"
                            )
                            binding.includeVehicles.txtFeatures2.planSubTitleText(msg)
                        }
                        binding.includeVehicles.txtFeatures2.visible()
                        binding.includeVehicles.txtFeatures2.viewYPosition

                    } else {
                        binding.includeVehicles.txtFeatures2.gone()
                    }

                    // The pause-ride label needs at least one positive fee and a positive billing
                    // interval.
                    if ((initialTimeFee > 0 || nextTimeFee > 0) && billingTime > 0) {
                        binding.includeVehicles.txtPauseRide.visible()
                    } else {
                        binding.includeVehicles.txtPauseRide.gone()
                    }

                    binding.includeVehicles.txtFeatures2.viewYPosition
                } else {
                    binding.includeVehicles.txtPauseRide.gone()
                }
                // Unlike the pause fees, the reservation amount is shown without calculateTaxes.
                // The duration is truncated to whole units by toInt().
                if ((data.billingPlan?.maxReservationAmount ?: 0.0) > 0) {

                    if (isArabic()) {
                        val msg = String.format(
                            (getString(R.string.ScanView_TimeFee_Title)),
                            "${data.billingPlan?.currencyCode} " +
                                    "${data.billingPlan?.maxReservationAmount.roundDecimal()}",
                            "${data.billingPlan?.maxReservationDuration?.toInt()}"
                        )
                        binding.includeVehicles.txtReservationValue.planSubTitleText(msg)
                    } else {
                        val msg = String.format(
                            (getString(R.string.ScanView_TimeFee_Title)),
                            "${data.billingPlan?.maxReservationAmount.roundDecimal()} ${data.billingPlan?.currencyCode
                                ?: "null"}",
                            "${data.billingPlan?.maxReservationDuration?.toInt()}"
                        )
                        binding.includeVehicles.txtReservationValue.planSubTitleText(msg)
                    }

                    binding.includeVehicles.txtReservationValue.visible()
                    binding.includeVehicles.txtReservationTitle.visible()
                    binding.includeVehicles.txtReservationValue.viewYPosition
                    binding.includeVehicles.txtReservationValue.viewYPosition
                } else {
                    binding.includeVehicles.txtReservationValue.gone()
                    binding.includeVehicles.txtReservationTitle.gone()
                }
            }
            // A null battery passes null to getBatteryImage. A non-numeric battery string makes
            // parseInt throw NumberFormatException.
            binding.includeVehicles.imgBattery.setImageDrawable(
                Helpers.getBatteryImage(
                    data.battery?.let { Integer.parseInt(it) }, activity
                )
            )
            // Handle vehicle icon
            binding.includeVehicles.imgVehicleIcon.setRydablesVehicleIcon(
                viewModel.getCurrentVehicles()
            )
            val reservations = data.billingPlan
            // Only an explicit 0 hides the reserve button. A null flag or any other value falls
            // through to the reservation state check.
            if (reservations != null && reservations.isReservationAllowed != null && reservations.isReservationAllowed == 0) {
                binding.includeVehicles.shadowBtnStatus.gone()
            } else {
                // This shadows the billing plan above and holds the vehicle's reservation data.
                val reservations = data.reservations
                if (reservations != null) {
                    if (viewModel.isReserve(reservations)) {
                        val originalBitmap: Bitmap? = getDrawableBitmap(
                            this,
                            R.drawable.ic_reserve_pin
                        )
                        if (originalBitmap != null) {
                            // A failure while swapping the marker to the reserve pin is printed
                            // and swallowed, so the button setup below still runs.
                            try {
                                selectedMarker?.setIcon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        originalBitmap
                                    )
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                        //If user itself is the renter here
                        if (viewModel.isReserveUserBySelf(reservations)) {
                            binding.includeVehicles.btnStatus.setBackgroundResource(R.drawable.bg_rectangle_doc_status)
                            binding.includeVehicles.shadowBtnStatus.background = null
                            binding.includeVehicles.btnStatus.setTextColorNew(
                                activity,
                                R.color.white
                            )
                            binding.includeVehicles.btnStatus.setIconTintResource(R.color.white)
                            binding.includeVehicles.btnStatus.text = getText(R.string.Cancel)
                            binding.includeVehicles.shadowBtnStatus.visible()
                            // endTimestamp is in seconds and is scaled to milliseconds before
                            // subtracting the clock. For example, an end 600 s ahead gives 600000.
                            // An end already in the past passes a negative value.
                            data.reservations?.let { reservationsItem ->
                                reservationsItem.endTimestamp?.let { ts ->
                                    val timeRemaining = ((ts * 1000)
                                            - System.currentTimeMillis())
                                    viewModel.callCountDown(timeRemaining, false)
                                }
                            }
                            enableVehicleReserveButton()
                        } else {
                            binding.includeVehicles.btnStatus.background = null
                            binding.includeVehicles.btnStatus.setTextColorNew(
                                activity,
                                R.color.colorText
                            )
                            binding.includeVehicles.btnStatus.setIconTintResource(R.color.colorText)
                            binding.includeVehicles.btnStatus.text = getText(R.string.Reserve_Title)
                            binding.includeVehicles.shadowBtnStatus.visible()
                            binding.includeVehicles.shadowBtnStatus.setBackgroundResource(R.drawable.ic_back_bg)
                            disableVehicleReserveButton()
                        }
                    } else {
                        showReserveButton()
                    }
                } else {
                    showReserveButton()
                }
            }
            if (data.isAlarmSupported) {
                binding.includeVehicles.imgBell.visible()
            } else {
                binding.includeVehicles.imgBell.gone()
            }
            // Range takes precedence over battery percentage. The alert icon shows only when a
            // range is present.
            if (data.range != null) {
                val strRange: String = String.format(
                    (getString(R.string.Range)),
                    data.range?.checkMileOkKm(sessionManager)
                )
                binding.includeVehicles.txtBatteryRange.text = strRange
                binding.includeVehicles.llBattery.visible()
                binding.includeVehicles.imgBatteryAlert.visible()
            } else if (data.isBatterySupported) {
                binding.includeVehicles.llBattery.visible()
                binding.includeVehicles.txtBatteryRange.text = data.batteryWithPercentage
                binding.includeVehicles.imgBatteryAlert.gone()
            } else {
                binding.includeVehicles.llBattery.gone()
                binding.includeVehicles.imgBatteryAlert.gone()
            }

            // Taps are ignored for logged-out users. The alarm request uses the qrCode captured
            // when this vehicle was selected.
            binding.includeVehicles.imgBell.setOnClickListener {
                if (sessionManager.isUserLogin) {
                    viewModel.rideAlarm(RideReqModel().apply { qr_code = data.qrCode })
                }
            }
            // The listener is replaced on every selection. It reserves whatever
            // getCurrentVehicles() returns at tap time, not the captured data.
            binding.includeVehicles.btnStatus.setOnClickListener {
                // The origin is recorded before any branch so that the verification and deposit
                // flows also see "Reserve".
                callScanRideFrom = "Reserve"
                // Order matters: identity verification first (Persona or Veriff by method type),
                // then the deposit, and only then the reservation.
                if (viewModel.isUserVerificationRequired(viewModel.userVerificationData)) {
                    //Verify Identity
                    if (viewModel.userVerificationData.verification?.methodType == VerificationType.PERSONA.verificationType)
                        initPersonaSDK()
                    else
                        initVeriffSDK()
                } else {
                    if (viewModel.isDepositRequired()) {
                        showPayDepositBottomSheet()
                    } else {
                        val currentVehicles = viewModel.getCurrentVehicles()
                        reserveVehicleData = currentVehicles
                        reserveRide(currentVehicles)
                    }
                }
            }
        }
        // Opening a vehicle always hides the docking sheet, so the two sheets never show together.
        dockingSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        vehicleSheetBehavior?.let {
            // The callback is added only when the sheet goes from hidden to collapsed. It removes
            // itself on the next hide, so reselecting vehicles while the sheet is open never
            // stacks callbacks.
            if (it.state == BottomSheetBehavior.STATE_HIDDEN) {
                binding.isShowStart = true
                vehicleSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                vehicleSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            binding.isShowStart = true
                            vehicleSheetBehavior?.removeBottomSheetCallback(this)
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        Log.d(TAG, "onSlide -- $slideOffset")
                    }
                })
            }
        }
    }

}
