/*
 * Drives the live ride screen: it shows elapsed time and distance, sets which end-ride, pause and
 * add-ride controls appear for the ride's status, and sends a pause command to the lock over
 * Bluetooth. setCurrentRideDetails fills the bottom sheet from viewModel.currentSelectedRide. For
 * a ride that is not completed, it seeds timeDifference from the start timestamp and starts
 * rideTimer, whose background ticks advance that same field and post the text to the UI thread.
 * updateRideStatusButton applies status-based visibility first; when the Bluetooth flow is enabled
 * and bluetoothLiveData holds a value, it then overrides which controls are enabled.
 */
package com.meldalin.android.ui.endride

import android.os.Bundle
import android.util.Log
import com.google.android.gms.maps.OnMapReadyCallback
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityEndRideBinding
import com.meldalin.android.extenstion.isBluetoothFlow
import com.meldalin.android.ui.main.menu.helpcenter.ticketdetails.dialog.QuickSupportBottomSheet
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.extensions.checkMileOkKmTwoDecimal
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.response.RideStatusEnum
import com.meldalin.common.ui.ble.LockCmd
import com.meldalin.common.ui.ble.LockType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class EndRideActivity : BaseActivity<ActivityEndRideBinding, EndRideViewModel>(),
    OnMapReadyCallback, OnBottomSheetClickListener, OnBottomSheetWithParcelizeListener,
    OnBottomSheetOnlyClickListener {

    /**
     * Elapsed ride time in milliseconds; setCurrentRideDetails seeds it and every timer tick adds
     * to it.
     */
    private var timeDifference: Long = 0
    /**
     * Replaced on each updateRideTimeNew call; setCurrentRideDetails calls stopTimer before
     * starting a new one.
     */
    private var rideTimer: Timer? = null
    /**
     * A zero delay makes the first tick run at once, so the shown time starts 1000 ms ahead of the
     * seeded value.
     */
    private val delayTime: Long = 0
    // The ride timer ticks once per second; each tick adds 1000 ms to timeDifference
    private val period: Long = 1000

    /**
     * Looks up the lock detail by vehicle class and ride uuid, passing 0 when the Bluetooth flag
     * is absent, and picks the pause path in the callback.
     */
    private fun pauseBLEVehicle() {
        rideManager.getLockDetailByRideId(
            viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
            viewModel.currentSelectedRide?.uuid, viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled ?: 0
        ) {
            // AXA, AXA_IOT and ON_BIKE_SHARE always pause; AstraGeneric, Omni and Segway pause
            // only when isBluetoothFlowEnabled is exactly 1. Any other class does nothing. AXA_IOT
            // sends its command as LockType.AXA.
            when (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass) {
                LockType.AXA.lockType, LockType.AXA_IOT.lockType -> {
                    showAnimation(resources.getString(R.string.Pause_Ride_Processing))
                    // The lock detail is set before connecting so the command has a target lock.
                    setLockDetail(it)
                    onConnectLockWithCmd(LockType.AXA, LockCmd.PAUSE)
                }

                LockType.ON_BIKE_SHARE.lockType ->{
                    showAnimation(resources.getString(R.string.Pause_Ride_Processing))
                    setLockDetail(it)
                    onConnectLockWithCmd(LockType.ON_BIKE_SHARE, LockCmd.PAUSE)
                }

                LockType.AstraGeneric.lockType -> {
                    if (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 1) {
                        showAnimation(resources.getString(R.string.Pause_Ride_Processing))
                        setLockDetail(it)
                        onConnectLockWithCmd(LockType.AstraGeneric, LockCmd.PAUSE)
                    }
                }

                LockType.Omni.lockType->{
                    if (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 1) {
                        showAnimation(resources.getString(R.string.Pause_Ride_Processing))
                        setLockDetail(it)
                        onConnectLockWithCmd(LockType.Omni, LockCmd.PAUSE)
                    }
                }

                LockType.Segway.lockType->{
                    if (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 1) {
                        showAnimation(resources.getString(R.string.Pause_Ride_Processing))
                        setLockDetail(it)
                        onConnectLockWithCmd(LockType.Segway, LockCmd.PAUSE)
                    }
                }
            }
        }
    }

    private fun showHelpDialog() {

        val args = Bundle()
        // The sheet opens with show_Indicator false.
        args.putBoolean(BundleConstant.show_Indicator, false)
        val quickSupport = QuickSupportBottomSheet()
        quickSupport.arguments = args
        quickSupport.show(supportFragmentManager, quickSupport.tag)
    }

    private fun setCurrentRideDetails() {
        binding.isShowEndRideButton = true
        binding.isShowLiveRideSheet = true
        binding.isShowEndRideButtonLabel = false
        // Only a value of exactly 1 shows the pause button; null or any other value hides it.
        binding.isShowPauseButton = viewModel.currentSelectedRide?.configurations?.isPauseRideEnabled == 1
        // A completed ride gets a fixed duration from its stored timestamps, and any running timer
        // is stopped so it cannot overwrite that value.
        if (viewModel.currentSelectedRide?.status == RideStatusEnum.COMPLETED.status) {
            stopTimer()
            binding.includeBottom.txtDistance.text =
                viewModel.currentSelectedRide?.detail?.distance?.checkMileOkKmTwoDecimal(
                    sessionManager
                )
            // Timestamps are in seconds. For example, end 1600 minus start 1000 gives 600 s, which
            // is passed as 600000 ms. A missing timestamp counts as 0.
            viewModel.currentSelectedRide?.detail?.let { detail ->
                val timeDifference = (detail.endTimestamp ?: 0) -
                        (viewModel.currentSelectedRide?.detail?.startTimestamp ?: 0)
                binding.includeBottom.txtTime.text = Helpers.getTimerString(timeDifference * 1000)
            }
        } else {
            updateDistance()
            viewModel.currentSelectedRide
            viewModel.currentSelectedRide?.let {
                val startTime = it.detail?.startTimestamp
                // The start is in seconds, so it is scaled to milliseconds. For example, now
                // 1090000 ms minus start 1000 s (1000000 ms) gives 90000 ms already elapsed.
                startTime?.let { start ->
                    timeDifference = System.currentTimeMillis() - start * 1000
                    // Stopping first leaves a single timer adding to timeDifference, so the clock
                    // does not advance twice per second.
                    stopTimer()
                    updateRideTimeNew()
                }
            }
        }

        // The add-ride button is hidden only when a limit exists and the ride count equals it. For
        // example, with a limit of 2 and 2 rides it is hidden; with a null limit it stays visible.
        if ((viewModel.currentSelectedRide?.configurations?.maxRidesAllowed != null) && (rideManager.rides.size == viewModel.currentSelectedRide?.configurations?.maxRidesAllowed)) {
            gone(binding.includeBottom.btnAddRide)
        } else {
            visible(binding.includeBottom.btnAddRide)
        }

        // checkBlePermission runs only when isBluetoothFlow accepts the vehicle and its flag is 1.
        viewModel.currentSelectedRide?.let {
            if (it.vehicle?.let { it1 ->
                    isBluetoothFlow(it1)
                } == true && it.vehicle?.isBluetoothFlowEnabled == 1) {
                checkBlePermission()
            }
        }
    }

    private fun updateRideTimeNew() {
        rideTimer = Timer()
        // Fixed-rate scheduling keeps ticks aligned to the one-second period, even if a run
        // finishes late.
        rideTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateRideTimeText()
            }
        }, delayTime, period)
    }

    private fun updateRideTimeText() {
        // This runs on the timer's thread, so the text update is posted to the UI thread.
        timeDifference += 1000
        runOnUiThread { binding.includeBottom.txtTime.text = Helpers.getTimerString(timeDifference) }
    }

    /**
     * Sets control visibility and enablement from the ride status. A status outside the listed
     * cases leaves the bindings as they are.
     */
    private fun updateRideStatusButton() {
        when (viewModel.currentSelectedRide?.status) {
            RideStatusEnum.COMPLETED.status -> {
                binding.isShowEndRideButton = false
                binding.isShowEndRideButtonLabel = true
            }

            RideStatusEnum.LIVE.status -> {
                binding.isShowEndRideButton = true
                binding.isShowEndRideButton = true
                // Unchecked togglePlay marks a live ride. A paused ride gets it checked, and the
                // swipe-to-end control is disabled until the ride resumes.
                binding.togglePlay.isChecked = false
                enableButton(binding.btnEndRide)
                binding.btnEndRide.isSwipeButtonEnabled = true
                binding.isShowEndRideButtonLabel = false
            }

            RideStatusEnum.PAUSED.status -> {
                binding.isShowEndRideButton = true
                binding.togglePlay.isChecked = true
                disableButton(binding.btnEndRide)
                binding.btnEndRide.isSwipeButtonEnabled = false
                binding.isShowEndRideButtonLabel = false
            }

            RideStatusEnum.CANCELLED.status, RideStatusEnum.FORCE_CLOSED.status -> {
                binding.isShowEndRideButton = false
                binding.togglePlay.isChecked = true
                binding.isShowEndRideButtonLabel = true
            }

            else -> {

            }
        }
        // A second pass that runs only when bluetoothLiveData has a value. When it is null, only
        // the status-based settings above apply.
        bluetoothLiveData.value?.let {
            if (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 1) {
                // A true value repeats the status settings and also re-enables togglePlay for live
                // and paused rides.
                if (it) {
                    when (viewModel.currentSelectedRide?.status) {
                        RideStatusEnum.COMPLETED.status -> {
                            binding.isShowEndRideButton = false
                            binding.isShowEndRideButtonLabel = true
                        }

                        RideStatusEnum.LIVE.status -> {
                            binding.isShowEndRideButton = true
                            binding.isShowEndRideButton = true
                            binding.togglePlay.isChecked = false
                            enableButton(binding.btnEndRide)
                            enableButton(binding.togglePlay)
                            binding.btnEndRide.isSwipeButtonEnabled = true
                            binding.isShowEndRideButtonLabel = false
                        }

                        RideStatusEnum.PAUSED.status -> {
                            binding.isShowEndRideButton = true
                            binding.togglePlay.isChecked = true
                            disableButton(binding.btnEndRide)
                            enableButton(binding.togglePlay)
                            binding.btnEndRide.isSwipeButtonEnabled = false
                            binding.isShowEndRideButtonLabel = false
                        }

                        RideStatusEnum.CANCELLED.status, RideStatusEnum.FORCE_CLOSED.status -> {
                            binding.isShowEndRideButton = false
                            binding.togglePlay.isChecked = true
                            binding.isShowEndRideButtonLabel = true
                        }

                        else -> {

                        }
                    }
                } else {
                    // A false value disables both pause and end controls, whatever the status.
                    disableButton(binding.togglePlay)
                    disableButton(binding.btnEndRide)
                    binding.btnEndRide.isSwipeButtonEnabled = false
                }
            } else {
                // With the Bluetooth flow off, the earlier status-based settings stay in place.
                Log.d("myTag:", "bluetoothLiveData:out")
            }
        }
        // Applies the changed binding values immediately rather than on the next frame.
        binding.executePendingBindings()
    }

}
