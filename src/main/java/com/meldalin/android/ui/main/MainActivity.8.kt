package com.meldalin.android.ui.main

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.meldalin.android.BundleConstant
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityMainBinding
import com.meldalin.android.extenstion.isMandatoryEmailVerified
import com.meldalin.android.extenstion.openSupportActivity
import com.meldalin.android.extenstion.startScanRideActivity
import com.meldalin.android.extenstion.startUserSignup
import com.meldalin.android.ui.editprofile.EditProfileActivity
import com.meldalin.android.ui.main.menu.payment.dialog.PayDepositBottomSheetDialog
import com.meldalin.android.ui.showprofile.ShowProfileActivity
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.utility.MixpanelEvents
import com.meldalin.android.utility.MixpanelHelper
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.model.response.MarkerTypeEnum
import com.meldalin.common.model.response.RegisterByEnum
import com.meldalin.common.model.response.VerificationType
import com.meldalin.common.permissions.goToAppDetailsSettings
import com.meldalin.common.repository.request.RideReserveRequest
import com.meldalin.common.repository.response.VehiclesItem
import com.meldalin.common.utility.PermissionUtils
import com.meldalin.common.utility.locationhelper.LocationService
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding, MainViewModel>(),
    OnMapReadyCallback, VerificationSendBottomSheet.ItemClickListener, OnBottomSheetClickListener,
    GoogleMap.OnInfoWindowClickListener {

    public var isShowLocationDialog: Boolean = false
    private var payDepositBottomSheetDialog: PayDepositBottomSheetDialog? = null
    private var isReserveAndCancelApiCall: Boolean = false
    private var callScanRideFrom: String? = null


    private fun setBellReserveButtonStatus() {
        // Reserving needs all three: a logged-in user, no pending verification and no required
        // deposit.
        if (sessionManager.isUserLogin()
            && !viewModel.isUserVerificationRequired(viewModel.userVerificationData)
            && !viewModel.isDepositRequired()
        ) {
            // A missing plan or amount counts as 0.0 and still enables reserving; only a negative
            // amount disables it. For example, null gives 0.0 and enables the button, while -1.0
            // disables it.
            if ((viewModel.currentVehicles.billingPlan?.maxReservationAmount ?: 0.0) >= 0.0) {
                enableVehicleReserveButton()
            } else {
                binding.includeVehicles.btnStatus.disableButton()
            }
        } else {
            disableVehicleReserveButton()
        }
    }

    private fun reserveRide(data: VehiclesItem?) {

        val maxReservationAmount = data?.billingPlan?.maxReservationAmount
        // The flag is one-shot: it is cleared before any request, so a later call sends nothing
        // until the flag is set again.
        if (isReserveAndCancelApiCall) {
            isReserveAndCancelApiCall = false
            val request = RideReserveRequest()
            request.qrCode = data?.qrCode
            val text = binding.includeVehicles.btnStatus.text
            // The action comes from the button's current label; any label other than reserve or
            // cancel sends no request.
            if (text == getText(R.string.Reserve_Title)) {
                viewModel.rideReserve(
                    request,
                    maxReservationAmount,
                    MarkerTypeEnum.IS_VEHICLE.status
                )
            } else if (text == getText(R.string.Cancel)) {
                viewModel.rideCancelReserve(request, MarkerTypeEnum.IS_VEHICLE.status)
            }
        }

    }

    private fun omRunningRideFail() {
        // Errors from checking or stopping the location service are printed and not rethrown.
        try {
            if (LocationService.isLocationServiceRunning()) {
                MeldalinApp.instance.stopLocationService()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun on3DSecureSuccess() {
        // The 3D Secure result is passed on only while the deposit sheet exists and is visible;
        // otherwise it is dropped.
        if (payDepositBottomSheetDialog != null && payDepositBottomSheetDialog!!.isVisible) {
            payDepositBottomSheetDialog?.on3DSecureSuccess()
        }
    }

    internal fun on3DSecureFailure(message: String?, paymentId: String?) {
        if (payDepositBottomSheetDialog != null && payDepositBottomSheetDialog!!.isVisible) {
            payDepositBottomSheetDialog?.on3DSecureFailure(message, paymentId)
        }
    }

    private fun checkLocationPermission() {
        if (PermissionUtils.isAccessFineLocationGranted(this)) {
            if (PermissionUtils.isLocationEnabled(this)) {
                if (sessionManager.userLogin) {
                    // Signup flows that rely on an email send riders without one to edit their profile first
                    if (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy && sessionManager.config?.configuration?.signupFlow?.verifyEmail == true || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy) {
                        if (sessionManager.riderData?.email.isNullOrEmpty()) {
                            val extra = Bundle().apply {
                                putString(
                                    BundleConstant.PUSH_EDIT_PROFILE_ACTIVITY_FROM,
                                    MainActivity::class.simpleName.toString()
                                )
                                putString(
                                    BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                                    MainActivity::class.simpleName.toString()
                                )
                            }
                            startActivity(Intent(this, EditProfileActivity::class.java).apply {
                                putExtras(extra)
                            })
                            // This return skips the reset at the end, so the pending deep link is
                            // cleared here instead.
                            MeldalinApp.instance.deepLinkBundle = Bundle()
                            return
                        }
                    }
                    callScanRideFrom = "Scan"
                    val deepLinkBundle = MeldalinApp.instance.deepLinkBundle
                    // A pending deep link goes ahead of the support, verification, deposit and
                    // scan checks below.
                    if (deepLinkBundle != null && !deepLinkBundle.isEmpty) {
                        getDeepLinkUriData(true)
                    } else if (sessionManager.isMandatoryEmailVerified()) {

                        // The order of checks matters: contact support first, then identity
                        // verification, then deposit, and only then the scanner.
                        if (viewModel.isUserNeedToShowContactSupport(viewModel.userVerificationData)) {
                            openSupportActivity(sessionManager)

                        } else if (viewModel.isUserVerificationRequired(viewModel.userVerificationData)) {
                            // Only the Persona method type starts Persona; any other method type,
                            // including null, starts Veriff.
                            if (viewModel.userVerificationData.verification?.methodType == VerificationType.PERSONA.verificationType) {
                                initPersonaSDK()
                            } else {
                                initVeriffSDK()
                            }

                        } else if (viewModel.isDepositRequired()) {
                            showPayDepositBottomSheet()
                        } else {
                            with(MixpanelHelper) {
                                sessionManager.setLog(MixpanelEvents.MapScanButtonTapped)
                            }
                            startScanRideActivity(false)
                        }
                    } else {
                        // When the mandatory email is not verified, the rider is sent to the
                        // profile screen.
                        val extra = Bundle().apply {
                            putString(
                                BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                                MainActivity::class.simpleName.toString()
                            )
                        }
                        startActivity(Intent(this, ShowProfileActivity::class.java).apply {
                            putExtras(extra)
                        })
                    }
                } else {
                    with(MixpanelHelper) {
                        sessionManager.setLog(MixpanelEvents.GetStartedButtonTapped)
                    }
                    startUserSignup(sessionManager)
                    closeDrawer()

                }
            } else {
                // Permission is granted but location is off, so the rider is sent to the system
                // location settings.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        } else {
            // Without fine location permission, the dialog flag is reset and the app's own
            // settings page is opened.
            isShowLocationDialog = false
            goToAppDetailsSettings()
        }

        // Every branch that reaches here clears the pending deep link, so it is acted on once at
        // most; the early return above clears it itself.
        MeldalinApp.instance.deepLinkBundle = Bundle()
    }
    companion object {

        /**
         * This lives in the companion, so one value is shared by every instance of this activity.
         */
        var isIDVerificationStarted: Boolean = false



    }

}
