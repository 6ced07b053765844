/*
 * Handles the rider's actions during an active ride: starting, pausing, resuming, and checking
 * whether the vehicle is inside a parking zone before a pause or an end. Start and resume follow
 * the same routing. They read the vehicle's lock type and Bluetooth flag, then either fetch lock
 * details from rideManager and send a START or RESUME lock command, or send a plain request
 * through the view model. Start reads the pending ride from rideManager, while pause, resume and
 * the parking check read viewModel.currentSelectedRide. Each of those three does nothing (or
 * resets its control) when that ride is null.
 */
package com.meldalin.android.ui.endride

import android.util.Log
import com.google.android.gms.maps.OnMapReadyCallback
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityEndRideBinding
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.repository.request.CheckInsideParkingReqModel
import com.meldalin.common.repository.request.RideCheckPaymentReqModel
import com.meldalin.common.repository.request.RidePauseResumeReqModel
import com.meldalin.common.ui.ble.LockCmd
import com.meldalin.common.ui.ble.LockType
import com.meldalin.common.ui.ble.RideType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt annotation, so the framework injects this activity's dependencies when it is created.
 */
@AndroidEntryPoint
class EndRideActivity : BaseActivity<ActivityEndRideBinding, EndRideViewModel>(), OnMapReadyCallback,
    OnBottomSheetClickListener, OnBottomSheetWithParcelizeListener, OnBottomSheetOnlyClickListener {

    // Lock types with a Bluetooth flow connect to the lock first; the others go straight to the start request.
    private fun startRide() {
        val mRideRequestData = rideManager.getRideRequestData()
        // The already-started check runs before the null check. With no request data, Kotlin's
        // nullable toString passes the literal "null" as the uuid.
        if (!rideManager.checkRideAlreadyStarted(
                mRideRequestData?.ride?.uuid.toString()
            ) && mRideRequestData != null
        ) {
            mRideRequestData.ride?.let { rid ->
                val bluetoothFlowEnabled = rid.vehicle?.isBluetoothFlowEnabled ?: 0
                val lockType = rid.vehicle?.vehicleType?.jsonMemberClass
                // AXA and AXA_IOT ignore the Bluetooth flag and always take the lock path. Both
                // send the command as LockType.AXA, so an AXA_IOT vehicle connects with
                // onConnectLockWithCmd(AXA, START).
                if (lockType == LockType.AXA.lockType || lockType == LockType.AXA_IOT.lockType) {
                    rideManager.getLockDetailByRideId(lockType, rid.uuid, bluetoothFlowEnabled) {
                        // The processing animation appears only once the lock-detail callback
                        // runs, not when the lookup begins.
                        showAnimation(resources.getString(R.string.Start_Ride_Processing))
                        // The fetched detail is stored before the connect call, and the connect
                        // call receives only the lock type and command.
                        setLockDetail(it)
                        onConnectLockWithCmd(LockType.AXA, LockCmd.START)
                    }
                } else if (lockType == LockType.ON_BIKE_SHARE.lockType) {
                    rideManager.getLockDetailByRideId(lockType, rid.uuid, bluetoothFlowEnabled) {
                        showAnimation(resources.getString(R.string.Start_Ride_Processing))
                        setLockDetail(it)
                        onConnectLockWithCmd(LockType.ON_BIKE_SHARE, LockCmd.START)
                    }
                } else if (lockType == LockType.AstraGeneric.lockType) {
                    // Only a flag of exactly 1 takes the lock path. A null, 0 or any other value
                    // such as 2 sends the server start request instead.
                    if (rid.vehicle?.isBluetoothFlowEnabled != null && rid.vehicle?.isBluetoothFlowEnabled == 1) {
                        rideManager.getLockDetailByRideId(lockType, rid.uuid, bluetoothFlowEnabled) {
                            showAnimation(resources.getString(R.string.Start_Ride_Processing))
                            setLockDetail(it)
                            onConnectLockWithCmd(LockType.AstraGeneric, LockCmd.START)
                        }
                    } else rideStartRequestCall()
                } else if (lockType == LockType.Omni.lockType) {
                    if (rid.vehicle?.isBluetoothFlowEnabled != null && rid.vehicle?.isBluetoothFlowEnabled == 1) {
                        rideManager.getLockDetailByRideId(lockType, rid.uuid, bluetoothFlowEnabled) {
                            showAnimation(resources.getString(R.string.Start_Ride_Processing))
                            setLockDetail(it)
                            onConnectLockWithCmd(LockType.Omni, LockCmd.START)
                        }
                    } else rideStartRequestCall()
                } else if (lockType == LockType.Segway.lockType) {
                    if (rid.vehicle?.isBluetoothFlowEnabled != null && rid.vehicle?.isBluetoothFlowEnabled == 1) {
                        rideManager.getLockDetailByRideId(lockType, rid.uuid, bluetoothFlowEnabled) {
                            showAnimation(resources.getString(R.string.Start_Ride_Processing))
                            setLockDetail(it)
                            onConnectLockWithCmd(LockType.Segway, LockCmd.START)
                        }
                    } else rideStartRequestCall()
                } else {
                    // An unknown or null lock type skips the lock entirely.
                    rideStartRequestCall()
                }
            }
        }
    }

    private fun rideStartRequestCall() {
        val mRideRequestData = rideManager.getRideRequestData()
        // Re-reads the request data and repeats the already-started guard. Unlike startRide, it
        // does not require the data to be non-null.
        if (!rideManager.checkRideAlreadyStarted(mRideRequestData?.ride?.uuid.toString())) {
            showAnimation(resources.getString(R.string.Start_Ride_Processing))
            val rideCheckPaymentReqModel = RideCheckPaymentReqModel()
            // A missing ride or vehicle turns each field into the string "null" rather than
            // leaving it empty.
            rideCheckPaymentReqModel.ride_token = mRideRequestData?.ride?.token.toString()
            rideCheckPaymentReqModel.ride_uuid = mRideRequestData?.ride?.uuid.toString()
            rideCheckPaymentReqModel.qr_code = mRideRequestData?.ride?.vehicle?.qrCode.toString()
            rideCheckPaymentReqModel.vehicle_uuid = mRideRequestData?.ride?.vehicle?.uuid.toString()
            viewModel.startRideRequest(rideCheckPaymentReqModel)
        }
    }

    private fun ridePauseRequestCall() {
        // Pause has no lock step and shows no animation here; it goes straight to the view model.
        if (viewModel.currentSelectedRide != null) {
            val ridePauseReqModel = RidePauseResumeReqModel()

            val mCurrentSelectedRide = viewModel.currentSelectedRide
            ridePauseReqModel.ride_uuid = mCurrentSelectedRide?.uuid.toString()
            viewModel.ridePauseRequest(ridePauseReqModel)
        }
    }

    private fun resumeRide() {
        if (viewModel.currentSelectedRide != null) {
            viewModel.currentSelectedRide?.let { rid ->
                val jsonMemberClasses = rid.vehicle?.isBluetoothFlowEnabled ?: 0
                val lockType = rid.vehicle?.vehicleType?.jsonMemberClass
                // Mirrors startRide's routing, but sends RESUME and uses the resume processing
                // text.
                if (lockType == LockType.AXA.lockType || lockType == LockType.AXA_IOT.lockType) {
                    rideManager.getLockDetailByRideId(lockType, rid.uuid, jsonMemberClasses) {
                        showAnimation(resources.getString(R.string.Resume_Ride_Processing))
                        setLockDetail(it)
                        onConnectLockWithCmd(LockType.AXA, LockCmd.RESUME)
                    }
                } else if (lockType == LockType.ON_BIKE_SHARE.lockType) {
                    rideManager.getLockDetailByRideId(lockType, rid.uuid, jsonMemberClasses) {
                        showAnimation(resources.getString(R.string.Resume_Ride_Processing))
                        setLockDetail(it)
                        onConnectLockWithCmd(LockType.ON_BIKE_SHARE, LockCmd.RESUME)
                    }
                } else if (lockType == LockType.AstraGeneric.lockType) {
                    // As in startRide, only a flag of exactly 1 contacts the lock; other values
                    // resume through the server alone.
                    if (rid.vehicle?.isBluetoothFlowEnabled != null && rid.vehicle?.isBluetoothFlowEnabled == 1) {
                        rideManager.getLockDetailByRideId(lockType, rid.uuid, jsonMemberClasses) {
                            showAnimation(resources.getString(R.string.Resume_Ride_Processing))
                            setLockDetail(it)
                            onConnectLockWithCmd(LockType.AstraGeneric, LockCmd.RESUME)
                        }
                    } else rideResumeRequestCall()
                } else if (lockType == LockType.Omni.lockType) {
                    if (rid.vehicle?.isBluetoothFlowEnabled != null && rid.vehicle?.isBluetoothFlowEnabled == 1) {
                        rideManager.getLockDetailByRideId(lockType, rid.uuid, jsonMemberClasses) {
                            showAnimation(resources.getString(R.string.Resume_Ride_Processing))
                            setLockDetail(it)
                            onConnectLockWithCmd(LockType.Omni, LockCmd.RESUME)
                        }
                    } else rideResumeRequestCall()
                } else if (lockType == LockType.Segway.lockType) {
                    if (rid.vehicle?.isBluetoothFlowEnabled != null && rid.vehicle?.isBluetoothFlowEnabled == 1) {
                        rideManager.getLockDetailByRideId(lockType, rid.uuid, jsonMemberClasses) {
                            showAnimation(resources.getString(R.string.Resume_Ride_Processing))
                            setLockDetail(it)
                            onConnectLockWithCmd(LockType.Segway, LockCmd.RESUME)
                        }
                    } else rideResumeRequestCall()
                } else {
                    // Lock types not listed resume with the server request only.
                    rideResumeRequestCall()
                }
            }
        }
    }

    private fun rideResumeRequestCall() {
        if (viewModel.currentSelectedRide != null) {
            // On this direct path the animation shows immediately. On the lock path it shows only
            // when the lock detail arrives.
            showAnimation(resources.getString(R.string.Resume_Ride_Processing))
            val rideResumeReqModel = RidePauseResumeReqModel()
            val mCurrentSelectedRide = viewModel.currentSelectedRide
            // Only the ride uuid is sent; a null uuid becomes the string "null".
            rideResumeReqModel.ride_uuid = mCurrentSelectedRide?.uuid.toString()
            viewModel.rideResumeRequest(rideResumeReqModel)
        }
    }

    private fun checkInsideParkingRequestCall(checkPoint: String) {
        if (viewModel.currentSelectedRide != null) {
            // Uses a literal text rather than a string resource, unlike the other processing
            // messages.
            showAnimation("Check inside parking")
            val checkInsideParking = CheckInsideParkingReqModel()
            val mCurrentSelectedRide = viewModel.currentSelectedRide
            checkInsideParking.ride_uuid = mCurrentSelectedRide?.uuid.toString()
            // Anything other than the pause value maps to RIDE_END. For example, a checkPoint
            // equal to RIDE_END's value or any unrelated string yields RIDE_END's rideType.
            checkInsideParking.next_action =
                (if (checkPoint == RideType.RIDE_PAUSE.rideType) RideType.RIDE_PAUSE else RideType.RIDE_END).rideType
            // The raw checkPoint is passed alongside the request, not the normalised next_action.
            viewModel.checkInsideParking(checkInsideParking, checkPoint)
        } else {
            // With no current ride, the triggering control is returned to its idle state so it
            // does not stay pressed.
            hideAnimation()
            if (checkPoint == RideType.RIDE_PAUSE.rideType) {
                // Unchecks the pause toggle, undoing the user's tap.
                binding.togglePlay.isChecked = false
                Log.d("myTag_togglePlay_1", "RIDE_PAUSE")
            } else {
                // Any checkPoint other than pause resets the end-ride button.
                binding.btnEndRide.resetEndRideButton()
            }
        }
    }

}
