/*
 * Runs the ride screen around lock commands: lock callbacks for start, resume, pause and end
 * switch a Lottie progress overlay, the pause toggle and the end-ride button, and a confirmed END
 * lock sends the end-ride request through the view model. Failures show a non-cancelable error
 * dialog and put the controls back so the user can retry. Location updates are stored on the view
 * model and refresh the distance label from the ride manager's recorded locations. A station
 * marker that is tapped is raised and highlighted and opens a details sheet, and the sheet's
 * dismiss callback sets the marker back.
 */
package com.meldalin.android.ui.endride

import android.graphics.Bitmap
import android.location.Location
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import com.bugfender.sdk.Bugfender
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.meldalin.android.R
import com.meldalin.android.bottomsheetdialog.CommonErrorDialog
import com.meldalin.android.bottomsheetdialog.DuckStationDetailsBottomSheet
import com.meldalin.android.databinding.ActivityEndRideBinding
import com.meldalin.android.ui.endride.dialog.ManualEndRideDialog
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.extensions.checkMileOkKmTwoDecimal
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.getDrawableBitmap
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.inVisible
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.MarkerTypeEnum
import com.meldalin.common.repository.request.RideEndReqModel
import com.meldalin.common.repository.response.MarkerTypeDetails
import com.meldalin.common.ui.ble.LockCmd
import com.meldalin.common.ui.ble.LockType
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Timer

/**
 * Hilt injects this activity. It is its own map, bottom-sheet and lock-callback listener, so the
 * dialogs and sheets it creates call back into the methods below.
 */
@AndroidEntryPoint
class EndRideActivity : BaseActivity<ActivityEndRideBinding, EndRideViewModel>(), OnMapReadyCallback,
    OnBottomSheetClickListener, OnBottomSheetWithParcelizeListener, OnBottomSheetOnlyClickListener {

    /**
     * Nothing here schedules the timer. stopTimer only cancels it if it exists.
     */
    private var rideTimer: Timer? = null
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * When set, only the file's name goes into the end request as the parking image name. The file
     * itself is not sent from here.
     */
    private var imagePath: File? = null


    override fun onDestroy() {

        // Teardown stops the timer, detaches the location observer only while the live data still
        // has active observers, and removes the back callback before the base class is destroyed.
        stopTimer()
        if (rideManager.hasActiveObserversLocationLiveData()) {
            rideManager.locationLiveData.removeObserver(locationDataObserver)
        }
        onBackPressedCallback.remove()
        super.onDestroy()
    }


    private fun stopTimer() {
        rideTimer?.cancel()
    }

    /* ------------------------------------------------------------------------------------------------
     *                       Current Location update.
     * ------------------------------------------------------------------------------------------------ */
    private fun onLocation(newLocation: Location) {
        // The location is stored first so that later view-model work uses the newest fix. The
        // distance is worked out again from the ride manager's location list, not from this single
        // point.
        viewModel.currentLocation = newLocation
        updateDistance()
    }

    private fun updateDistance() {
        val rideDistance = rideManager.getRideDistance(rideManager.getRideLocation())
        // The raw distance goes through checkMileOkKmTwoDecimal with sessionManager, which picks
        // the unit and the two-decimal format shown in the bottom panel.
        binding.includeBottom.txtDistance.text = checkMileOkKmTwoDecimal(rideDistance, sessionManager)
    }

    /**
     * Observer for rideManager.locationLiveData. onDestroy removes it, so it has to be assigned
     * before the activity is destroyed.
     */
    private lateinit var locationDataObserver: Observer<Location>


    /**
     * Hides the processing overlay and leaves the static success image showing in place of the
     * animation.
     */
    private fun hideAnimation() {
        binding.lnrEndRideAnim.gone()
        binding.includeStartRide.imgSuccess.visible()
        binding.includeStartRide.lottieAnimationView.gone()
    }

    private fun showAnimation(rideStatus: String) {
        binding.lnrEndRideAnim.visible()
        binding.includeStartRide.imgSuccess.gone()
        binding.includeStartRide.lottieAnimationView.visible()
        // The Lottie file is loaded by name from the app assets, and the status text under it
        // shows the given rideStatus.
        binding.includeStartRide.lottieAnimationView.setAnimation("startendridemain.json")
        binding.includeStartRide.lottieAnimationView.playAnimation()
        binding.includeStartRide.txtCurrentStatus.text = rideStatus
        binding.includeStartRide.txtCurrentStatus.visible()

    }


    private fun showWaitForCloseAnimationForOnBikeShare() {
        hideAnimation()
        // The pause toggle is unchecked and the end button reset before the dialog opens. This
        // leaves the controls idle while the user closes the on-bike lock by hand.
        binding.togglePlay.isChecked = false
        binding.btnEndRide.resetEndRideButton()
        val manualEndRideDialog = ManualEndRideDialog(this)
        // The dialog is built from whether the ride uses an on-bike BLE vehicle, the animation
        // asset and the selected ride. It cannot be cancelled, so it must close itself.
        manualEndRideDialog.setAnimationFileName(isOnBikeBLEVehicle(),"onbikeshare.json",viewModel.currentSelectedRide)
        manualEndRideDialog.isCancelable = false
        manualEndRideDialog.show(supportFragmentManager, "ManualEndRideDialog")
    }


    private fun showWaitForCloseAnimationForOGBLocks(message: String, title: String, txtDismiss: String, currentRideStatus: String) {
        val manualEndRideDialog = ManualEndRideDialog(this)
        // The caller supplies the text and the current ride status. The dialog shows them in
        // OGB-lock mode and cannot be cancelled.
        manualEndRideDialog.isShowOgbLock(true, message, title, txtDismiss, viewModel.currentSelectedRide, currentRideStatus)
        manualEndRideDialog.isCancelable = false
        manualEndRideDialog.show(supportFragmentManager, "ManualEndRideDialog")
    }
    private fun showWaitForCloseAnimation(lockCmd: LockCmd) {
        binding.lnrEndRideAnim.visible()

        binding.includeStartRide.imgSuccess.gone()
        binding.includeStartRide.lottieAnimationView.visible()
        // Cable-lock vehicles that are ending a ride get the pin-insert animation and a debug log.
        // Every other case, including a cable lock during pause, uses the general close animation.
        if (viewModel.currentSelectedRide?.vehicle?.isCableLockEnabled == 1 && lockCmd == LockCmd.END) {
            connectionMessage(getString(R.string.Waiting_For_Close_Insert_Cable))
            binding.includeStartRide.lottieAnimationView.setAnimation("axa_erl_pin_lock.json")
            Bugfender.d("IsAxaPinLock", "AX_E_Animation")

        } else binding.includeStartRide.lottieAnimationView.setAnimation("axa_erl_2_2.json")
        binding.includeStartRide.lottieAnimationView.playAnimation()
    }

    override fun connectionMessage(message: String) {
        // The message argument is not used. Any call hides the status text but keeps its space, so
        // the overlay layout does not jump.
        binding.includeStartRide.txtCurrentStatus.inVisible()
    }

    override fun onConnectionFail(lockCmd: LockCmd) {
        hideAnimation()
        when (lockCmd) {
            // Start or resume failed, so the lock is still closed. Closing the dialog ends the
            // screen only when a ride request exists and the ride manager reports no ride running.
            LockCmd.START, LockCmd.RESUME -> {
                // Failed -> Lock still close. Connection not established.
                val callError = CommonErrorDialog(this, res)
                callError.setDialogTitle(R.string.Failed_Title)
                callError.setDialogMessage(R.string.Lock_Still_Close_Connection_Message)
                callError.setCancelable(false)
                callError.setDialogCloseListener {
                    callError.dismiss()
                    if (rideManager.rideRequestData != null) {
                        if (!rideManager.checkIsAnyRideRunning()) finish()
                    }
                }
                callError.show()
            }

            // Pause or end failed, so the lock is still open. The toggle is re-enabled and
            // unchecked and the end button reset, so the user can try again. Nothing is shown when
            // no ride is selected.
            LockCmd.END, LockCmd.PAUSE -> {
                // Failed -> Lock still open. Connection not established.
                if (viewModel.currentSelectedRide != null) {
                    binding.togglePlay.enableButton()
                    binding.togglePlay.isChecked = false

                    binding.btnEndRide.resetEndRideButton()
                    val callError = CommonErrorDialog(this, res)
                    callError.setDialogTitle(R.string.Failed_Title)
                    callError.setDialogMessage(R.string.Lock_Still_Open_Connection_Message)
                    callError.setCancelable(false)
                    callError.setDialogCloseListener {
                        callError.dismiss()
                    }
                    callError.show()
                }

            }
            else -> {}
        }
    }

    override fun onDeviceConnected(lockCmd: LockCmd) {
        // Only START and RESUME send a request as soon as the device connects. PAUSE and END wait
        // for onLockDevice, which confirms the lock closed.
        when (lockCmd) {
            LockCmd.START -> {
                rideStartRequestCall()
            }

            LockCmd.RESUME -> {
                rideResumeRequestCall()
            }
            else -> {
            }
        }
    }

    override fun onLockDevice(lockCmd: LockCmd) {
        when (lockCmd) {
            LockCmd.PAUSE -> ridePauseRequestCall()
            LockCmd.END -> {
                // The end request is sent only after the lock reports closed. Token and uuid come
                // from the selected ride, and the processing animation runs until the view model
                // answers.
                if (viewModel.currentSelectedRide != null) {
                    val connectionMessage = resources.getString(R.string.End_Ride_Processing)
                    showAnimation(connectionMessage)
                    val rideEndReqModel = RideEndReqModel()
                    rideEndReqModel.ride_token = viewModel.currentSelectedRide?.token.toString()
                    rideEndReqModel.ride_uuid = viewModel.currentSelectedRide?.uuid.toString()
                    // A parking image name is added only when a photo file has been recorded.
                    // Otherwise the request keeps the model's default.
                    if (imagePath?.name != null) {
                        rideEndReqModel.parkingImageName = imagePath?.name
                    }
                    viewModel.endRideRequest(rideEndReqModel)
                }
            }
            else -> {}
        }
    }

    override fun onUnLockDevice(lockCmd: LockCmd) {
        // An unlock means the lock stayed open. RESUME updates the ride status button, END resets
        // the end button so the ride goes on, and PAUSE hands the toggle back unchecked.
        hideAnimation()
        when (lockCmd) {
            LockCmd.RESUME -> updateRideStatusButton()
            LockCmd.END -> binding.btnEndRide.resetEndRideButton()
            LockCmd.PAUSE -> {
                binding.togglePlay.enableButton()
                binding.togglePlay.isChecked = false

            }
            else -> {}
        }
    }

    override fun onWaitForCloseDevice(lockType: LockType, lockCmd: LockCmd) {

        // AXA, AXA_IOT and every other lock type share the same close animation. Only
        // ON_BIKE_SHARE opens the manual close dialog.
        when (lockType) {
            LockType.AXA, LockType.AXA_IOT -> {
                showWaitForCloseAnimation(lockCmd)
            }

            LockType.ON_BIKE_SHARE -> {
                showWaitForCloseAnimationForOnBikeShare()
            }
            else -> showWaitForCloseAnimation(lockCmd)
        }
    }

    override fun onResume() {
        // Permissions are checked on every resume, before the base class resume runs.
        callPermission()
        super.onResume()
    }

    /* ------------------------------------------------------------------------------------------------
     *                       Google Map Custom Method.
     * ------------------------------------------------------------------------------------------------ */

    private fun onMarkerClick(marker: Marker) {
        // The marker is stored on the view model before highlighting, because setCurrentMarkerIcon
        // reads it from there. Nothing opens when the station lookup returns null.
        viewModel.selectedMarker = marker
        setCurrentMarkerIcon(true)
        val tag = marker.tag

        if (tag is MarkerTypeDetails) {
            if (tag.markerType == MarkerTypeEnum.IS_STATION.status) {
                val stationData = viewModel.findStation(tag.markerUuid)

                if (stationData != null) {
                    val duckStationBottomSheet = DuckStationDetailsBottomSheet(stationData, this)
                    duckStationBottomSheet.show(supportFragmentManager, "DuckStationDetailsBottomSheet")
                }

            }
        } else viewModel.setMarkerClick(false)

    }

    /**
     * Works on viewModel.selectedMarker and does nothing when it is null. The marker is first
     * raised to zIndex 1000000 so it draws above the others. Only station markers change icon:
     * true shows the selected icon, false brings back the normal icon and sets zIndex to -1. Other
     * markers keep the raised zIndex.
     */
    fun setCurrentMarkerIcon(isClick: Boolean) {
        viewModel.selectedMarker?.let { marker ->
            marker.zIndex = 1000000f
            val tag = marker.tag
            if (tag is MarkerTypeDetails) {
                if (tag.markerType == MarkerTypeEnum.IS_STATION.status) {
                    if (isClick) {
                        val img: Bitmap? = getDrawableBitmap(this, R.drawable.ic_station_selected)
                        // If getDrawableBitmap returns null, the icon stays as it was but the
                        // zIndex change still applies.
                        img?.let { img ->
                            viewModel.selectedMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(img))
                        }
                    } else {
                        val img: Bitmap? = getDrawableBitmap(this, R.drawable.ic_docking_stations_new)
                        img?.let { img ->
                            viewModel.selectedMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(img))
                        }
                        marker.zIndex = -1f
                    }
                }
            }
        }

    }

    /* ------------------------------------------------------------------------------------------------
    *                       BottomSheet click method.
    * ------------------------------------------------------------------------------------------------ */
    override fun onBottomSheetClick(itemClick: BottomSheetEnum) {
        when (itemClick) {
            // Closing the station sheet sets the selected marker back to its normal icon and lower
            // zIndex and clears the marker-click state. Other sheet actions are ignored.
            BottomSheetEnum.OnDismiss -> {
                setCurrentMarkerIcon(false)
                viewModel.setMarkerClick(false)
            }
            else -> Unit
        }
    }

    override fun onBottomSheetDismiss(itemClick: BottomSheetEnum, data: Parcelable) {

    }
}
