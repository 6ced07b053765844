/*
 * Runs the end and pause steps of a ride. For each ride it picks photo capture, a cable lock
 * release, a Bluetooth parking check or a direct server request, based on the ride's configuration
 * and vehicle class. Pausing first fetches lock details and routes inside that callback. Helmet
 * handling is split: postCheckHelmetStatus asks the view model for status, while checkHelmet
 * decides whether a HelmetLockDialog appears, using isTelTonicaVehicle to choose between message
 * and title. Every method reads viewModel.currentSelectedRide on each call, so the ride must be
 * set before any of them runs.
 */
package com.meldalin.android.ui.endride

import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.bugfender.sdk.Bugfender
import com.google.android.gms.maps.OnMapReadyCallback
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityEndRideBinding
import com.meldalin.android.ui.endride.dialog.HelmetLockDialog
import com.meldalin.android.ui.takephoto.TakePhotoActivity
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.extensions.isBluetoothVehicleFlow
import com.meldalin.common.model.response.VehicleClassEnum
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.repository.request.RideReserveRequest
import com.meldalin.common.ui.ble.LockType
import com.meldalin.common.ui.ble.RideType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EndRideActivity : Hilt_EndRideActivity<ActivityEndRideBinding, EndRideViewModel>(), OnMapReadyCallback,
    OnBottomSheetClickListener, OnBottomSheetWithParcelizeListener, OnBottomSheetOnlyClickListener {

    /**
     * Launcher for TakePhotoActivity. Being lateinit, it must be assigned before postEndRide
     * reaches the photo branch, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var capturePhotos: ActivityResultLauncher<Intent>

    /**
     * Branches are tested in order and only the first match runs, so a ride that needs a parking
     * photo goes to photo capture even if it also has a Segway cable lock or a Bluetooth flow. A
     * null ride fails every comparison and falls through to rideEndRequestCall.
     */
    private fun postEndRide() {
        Bugfender.d(viewModel.bugfenderTag, "end ride button tapped")
        // Check Condition Ride End Store Photo
        if (viewModel.currentSelectedRide?.configurations?.isParkingPhotoRequired == 1) {
            // The vehicle subtype travels as an extra to the photo screen and may be null when the
            // ride has no vehicle type.
            val intent = Intent(this, TakePhotoActivity::class.java)
            intent.putExtra(
                BundleConstant.OBJ_VEHICLE_TYPE,
                viewModel.currentSelectedRide?.vehicle?.vehicleType?.subType
            )
            capturePhotos.launch(intent)
        } else if (viewModel.currentSelectedRide?.vehicle?.isCableLockEnabled == 1 && viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.Segway.lockType) {
            val rideRequest = RideReserveRequest()
            rideRequest.qrCode = viewModel.currentSelectedRide?.vehicle?.qrCode
            viewModel.unlockCableLock(rideRequest)
        } else if (viewModel.currentSelectedRide?.isBluetoothVehicleFlow() == true) {
            // Bluetooth rides run a parking check tagged with the end ride type instead of ending
            // directly.
            checkInsideParkingRequestCall(RideType.RIDE_END.rideType)
        } else {
            rideEndRequestCall()
        }
    }

    private fun postPauseRide() {
        // Hiding first keeps a loader that is still visible from stacking under the new pause
        // message.
        hideAnimation()
        showAnimation(getString(R.string.Pause_Ride_Processing))

        // The ride uuid is passed for both id arguments, and the Bluetooth flag defaults to 0 when
        // missing. All routing happens in the callback, after lock details return.
        rideManager.getLockDetailByRideId(
            viewModel.currentSelectedRide?.uuid,
            viewModel.currentSelectedRide?.uuid,
            viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled ?: 0

        ) {
            // For example, an Omni vehicle with isBluetoothFlowEnabled 1 goes to the parking
            // check, while the same Omni with 0 or null goes to ridePauseRequestCall. AXA, AXA IoT
            // and on-bike-share always take the parking check, and any unlisted class pauses
            // directly.
            when (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass) {
                LockType.AXA.lockType,
                LockType.AXA_IOT.lockType->{
                    checkInsideParkingRequestCall(RideType.RIDE_PAUSE.rideType)
                }

                LockType.ON_BIKE_SHARE.lockType -> {
                    checkInsideParkingRequestCall(RideType.RIDE_PAUSE.rideType)
                }
                LockType.Omni.lockType, LockType.Segway.lockType, LockType.AstraGeneric.lockType->
                    when (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled) {
                        1 -> {
                            checkInsideParkingRequestCall(RideType.RIDE_PAUSE.rideType)
                        }

                        else -> {
                            ridePauseRequestCall()
                        }
                    }

                else -> {
                    ridePauseRequestCall()
                }
            }
        }
    }

    /**
     * Builds a request holding only the vehicle QR code. apiCallType is passed through unchanged
     * so the view model can tell callers apart.
     */
    private fun postCheckHelmetStatus(apiCallType: String) {
        val rideReq = RideReqModel()
        rideReq.qr_code = viewModel.currentSelectedRide?.vehicle?.qrCode
        viewModel.getHelmetStatus(rideReq, apiCallType)
    }

    // Shows the helmet lock dialog only for vehicles that carry a helmet or tail box lock
    private fun checkHelmet(message: String, lockStatus: String) {
        // The first two branches match exactly the cases where isTelTonicaVehicle is true, so they
        // pass the message with an empty title. The Omni, Segway and Okai branches require
        // Bluetooth flow 0 and an attached helmet; isTelTonicaVehicle is always false there, so
        // they pass the title with an empty message.
        if (viewModel.currentSelectedRide?.vehicle?.isHelmetAttached == 1 &&
            viewModel.currentSelectedRide?.vehicle?.isTailBoxAttached == 1
        ) {
            val title = getString(R.string.Ride_Unlock_Helmet_Title)
            val dialogFrag = HelmetLockDialog()
            dialogFrag.setHelmetLockView(
                if (isTelTonicaVehicle()) message else "",
                if (isTelTonicaVehicle()) "" else title,
                viewModel.currentSelectedRide,
                lockStatus,
                viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                false
            )
            dialogFrag.show(supportFragmentManager, "HelmetLockDialog")
        } else if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass ==
            VehicleClassEnum.NIU_MOPED.vehicleClass && viewModel.currentSelectedRide?.vehicle?.isTailBoxAttached == 1
        ) {
            val title = getString(R.string.Ride_Unlock_Helmet_Title)
            val dialogFrag = HelmetLockDialog()
            dialogFrag.setHelmetLockView(
                if (isTelTonicaVehicle()) message else "",
                if (isTelTonicaVehicle()) "" else title,
                viewModel.currentSelectedRide,
                lockStatus,
                viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                false
            )
            dialogFrag.show(supportFragmentManager, "HelmetLockDialog")
        }
        else if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass ==
            VehicleClassEnum.OMNI.vehicleClass && viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 0 &&
            viewModel.currentSelectedRide?.vehicle?.isHelmetAttached == 1
        ) {
            val title = getString(R.string.Ride_Unlock_Helmet_Title)
            val dialogFrag = HelmetLockDialog()
            dialogFrag.setHelmetLockView(
                if (isTelTonicaVehicle()) message else "",
                if (isTelTonicaVehicle()) "" else title,
                viewModel.currentSelectedRide,
                lockStatus,
                viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                false
            )
            dialogFrag.show(supportFragmentManager, "HelmetLockDialog")
        }
        else if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass ==
            VehicleClassEnum.SEGWAY.vehicleClass && viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 0 &&
            viewModel.currentSelectedRide?.vehicle?.isHelmetAttached == 1
        ) {
            val title = getString(R.string.Ride_Unlock_Helmet_Title)
            val dialogFrag = HelmetLockDialog()
            dialogFrag.setHelmetLockView(
                if (isTelTonicaVehicle()) message else "",
                if (isTelTonicaVehicle()) "" else title,
                viewModel.currentSelectedRide,
                lockStatus,
                viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                false
            )
            dialogFrag.show(supportFragmentManager, "HelmetLockDialog")
        }
        else if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass ==
            VehicleClassEnum.OKAI.vehicleClass && viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 0 &&
            viewModel.currentSelectedRide?.vehicle?.isHelmetAttached == 1
        ) {
            val title = getString(R.string.Ride_Unlock_Helmet_Title)
            val dialogFrag = HelmetLockDialog()
            dialogFrag.setHelmetLockView(
                if (isTelTonicaVehicle()) message else "",
                if (isTelTonicaVehicle()) "" else title,
                viewModel.currentSelectedRide,
                lockStatus,
                viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                false
            )
            dialogFrag.show(supportFragmentManager, "HelmetLockDialog")
        } else {
            // No dialog is shown in this case; only the helmet flag is logged.
            Log.d("HelmetLockDialog", "isHelmetAttached: ${viewModel.currentSelectedRide?.vehicle?.isHelmetAttached}")
        }
    }

    /**
     * True when the vehicle has both a helmet and a tail box, or is a NIU moped with a tail box. A
     * null ride or vehicle gives false.
     */
    private fun isTelTonicaVehicle(): Boolean {
        return if (viewModel.currentSelectedRide?.vehicle?.isHelmetAttached == 1 &&
            viewModel.currentSelectedRide?.vehicle?.isTailBoxAttached == 1
        ) {
            true
        } else viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass ==
                VehicleClassEnum.NIU_MOPED.vehicleClass && viewModel.currentSelectedRide?.vehicle?.isTailBoxAttached == 1
    }

    /**
     * Returns the dock instruction for on-bike-share vehicles and the general ride finish
     * description for every other class, including a null ride.
     */
    private fun isOnBikeBLEVehicle(): String {
        return if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass ==
            LockType.ON_BIKE_SHARE.lockType
        ) {
            getString(R.string.Dock_The_Bike)
        } else {
            getString(R.string.Ride_RideFinishDescription)
        }
    }
}
