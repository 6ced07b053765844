/*
 * Runs the end-of-ride screen: a map, a bottom-sheet list of the rider's rides, and controls that
 * pause or end the selected ride. Bottom-sheet callbacks decide whether to pause, end directly, or
 * check parking first. After a ride ends, rideManager marks it completed and the next ride becomes
 * the selection, with its parking warning, list padding and button recomputed. Once no live or
 * paused ride remains, ride data is cleared, location tracking stops and the user leaves for home
 * or ride details. Location runs from permission request to location service to map load and
 * camera move, and viewModel.currentSelectedRide is the state most steps share.
 */
package com.meldalin.android.ui.endride

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meldalin.android.BundleConstant
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityEndRideBinding
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.ridedetails.RideDetailsActivity
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.extensions.calculateTaxes
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.isBluetoothVehicleFlow
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.screenHeight
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.ParkingOptionsEnum
import com.meldalin.common.model.response.RideStatusEnum
import com.meldalin.common.model.response.S3ImageUploadTypeEnum
import com.meldalin.common.permissions.askPermissions
import com.meldalin.common.repository.request.UploadImageRequest
import com.meldalin.common.repository.response.RideEndResModel
import com.meldalin.common.repository.response.RidesItem
import com.meldalin.common.ui.ble.RideType
import com.meldalin.common.utility.PermissionUtils
import com.meldalin.common.utility.locationhelper.LocationService
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class EndRideActivity : BaseBindingActivity<ActivityEndRideBinding, EndRideViewModel>(),
    OnMapReadyCallback, OnBottomSheetClickListener, OnBottomSheetWithParcelizeListener,
    OnBottomSheetOnlyClickListener {

    /**
     * Null until the map is ready, and moveCurrentLocation does nothing while it is null.
     */
    private var googleMapMain: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Parking photo file; uploadImageRequest sends nothing while this is null.
     */
    private var imagePath: File? = null
    /**
     * End-ride response, whose single ride or rides list tells startRideDetailsActivity which ride
     * just finished.
     */
    private var endRideDetailsModel: RideEndResModel? = null
    /**
     * Its peek height is set to 60% of the screen height only when no parking warning is shown.
     */
    var sheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Reused permission dialog; showLocationPermissionDialog does nothing while this is null.
     */
    var enableLocationPermissionDialog: AlertDialog? = null

    private fun startRideDetailsActivity() {
        var completedRideItem = endRideDetailsModel?.ride
        // When the response carries no single ride, the finished ride is found in its rides list
        // by matching the current selection's uuid.
        if (endRideDetailsModel == null || completedRideItem == null) {
            completedRideItem = endRideDetailsModel?.rides?.find { it.uuid == viewModel.currentSelectedRide?.uuid }
        }
        if (completedRideItem != null) {
            // Marking the ride completed locally, with the server's end timestamp, is what keeps
            // it out of the live/paused filter below.
            rideManager.updateRideStatusByRideUuid(
                rideUUID = completedRideItem.uuid.toString(), status =
                RideStatusEnum.COMPLETED.status, rideEndTime = completedRideItem.detail?.endTimestamp
            )

            rideManager.rides
            viewModel.endRideAdapter.notifyDataSetChanged()

            // The first remaining ride becomes the selection (null when none remain), and the
            // parking warning and button are then rebuilt for it.
            viewModel.currentSelectedRide = rideManager.rides.firstOrNull()
            updateRideManager(viewModel.currentSelectedRide)
            checkIsParkingRequired()
            updateRideStatusButton()
        }
        // The timer stops on both branches, whether the screen is left or stays open for another
        // ride.
        stopTimer()
        // START::- start ride details activity if there is no any live or paused ride
        if (rideManager.rides.filter { it.status == RideStatusEnum.LIVE.status || it.status == RideStatusEnum.PAUSED.status }
                .isNullOrEmpty()) {
            // Ride data and location tracking are released before navigating, since no ride is
            // left to track.
            rideManager.clearRideData()
            MeldalinApp.instance.stopLocationService()
            // Check the Fleet is internal then redirect to Home
            if ("shared".isInternalFleet()) {
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to this
                // screen.
                val intent = Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
                finish()
            } else {
                val bundle = Bundle()
                bundle.putBoolean(BundleConstant.OBJ_IS_SHOW_INDICATOR, true)
                bundle.putBoolean(BundleConstant.OBJ_IS_SHOW_BUTTON, true)
                bundle.putBoolean(BundleConstant.OBJ_IS_FROM_HISTORY, false)
                bundle.putParcelableArrayList(
                    BundleConstant.OBJ_RIDE_LOCATION, rideManager.getRideLocation()
                )
                // The details screen always receives the ride-item key: the response's rides, or
                // an empty list when there are none.
                endRideDetailsModel?.rides?.let {
                    bundle.putParcelableArrayList(BundleConstant.OBJ_RIDE_ITEM,
                        endRideDetailsModel?.rides as ArrayList<RidesItem>)
                } ?: bundle.putParcelableArrayList(BundleConstant.OBJ_RIDE_ITEM, arrayListOf())
                val intent = Intent(this, RideDetailsActivity::class.java).apply {
                    putExtras(bundle)
                }
                startActivity(intent)
                finish()
            }
        }
        // END::- start ride details activity if there is no any live or paused ride
        else {
            // Other rides are still active, so the button and animation reset and position 0 is
            // selected to match the first remaining ride.
            hideAnimation()
            binding.btnEndRide.resetEndRideButton()
            viewModel.adapterEndRide.currentSelectedPosition = 0
            // post defers the selection to a later UI-thread pass, after the list has taken in the
            // data change.
            binding.includeBottom.rcvEndRide.post {
                callSelectRide()
            }
        }
    }

    /**
     * A required-parking warning (when the vehicle allows designated parking) wins over a
     * pay-to-park warning. With neither, the warning is hidden and default padding and peek height
     * apply.
     */
    private fun checkIsParkingRequired() {
        // Fee including taxes; it is null when no ride is selected, and a plan without a parking
        // fee counts as 0.0.
        val calculatedParkingFees = viewModel.currentSelectedRide?.let {
            calculateTaxes(it, viewModel.currentSelectedRide?.billingPlan?.parking_fees ?: 0.0)
        }
        // CHECKING THE PARKING TYPE
        val parkingOptions = viewModel.currentSelectedRide?.configurations?.let { it.parkingOptions as String }
        // Check the required parking warning
        if (parkingOptions == ParkingOptionsEnum.REQUIRED.parkingOptions) {
            // A null flag skips this warning and falls through to the pay-to-park check.
            val isAccessNeeded = viewModel.currentSelectedRide?.vehicle?.isDesignatedParkingAllow
            // If the vehicle allows designated parking then show the designated parking warning
            isAccessNeeded?.let {
                if (it) {
                    binding.isShowParkingRequiredWarning = true
                    binding.txtParkWarningMessage.text = getString(R.string.Designated_Parking_Title)
                    binding.txtParkWarningSubMessage.text =
                        getString(R.string.Designated_Parking_Description)
                    val view: View = binding.llEndRideBottomLayout
                    // lateinit lets the listener refer to itself so that it can unregister.
                    lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener
                    // Runs once, after the bottom layout has been measured
                    layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                        // Bottom padding equal to the measured bottom layout's height lets the
                        // list's last items scroll clear of it.
                        binding.includeBottom.rcvEndRide.setPadding(0, 0, 0, view.height)
                    }
                    view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                    // Returning here skips the pay-to-park check and the default padding below.
                    return
                }
            }
        }
        // Check the paid parking warning
        if (calculatedParkingFees != null && viewModel.currentSelectedRide?.configurations?.let { it.parkingOptions as String } == ParkingOptionsEnum.PAY_TO_PARK.parkingOptions && calculatedParkingFees > 0) {
            binding.isShowParkingRequiredWarning = true
            binding.txtParkWarningMessage.text = getString(R.string.Pay_To_Park_Info_Title)
            // The rounded fee and currency code are joined by a space; a null currency code prints
            // as the text "null".
            binding.txtParkWarningSubMessage.text = String.format(
                getString(R.string.Pay_To_Park_Info_Description),
                calculatedParkingFees.roundDecimal()
                    .toString() + " " + sessionManager.paymentAccountData?.currencyCode,
            )
            // on global layout change
            val view: View = binding.llEndRideBottomLayout
            lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener
            // Runs once, after the bottom layout has been measured
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                binding.includeBottom.rcvEndRide.setPadding(0, 0, 0, view.height)
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            return
        }
        binding.isShowParkingRequiredWarning = false
        // For example, a 2000-pixel screen gives a peek height of 1200.
        val windowHeight = 0.6 * screenHeight()
        binding.includeBottom.rcvEndRide.setPadding(0, 0, 0, resources.getDimension(
            R.dimen._75sdp).toInt())

        sheetBehavior?.setPeekHeight(windowHeight.toInt(), false)

    }

    /**
     * Builds SuccessBottomSheetDialog's arguments with the indicator off. Success adds only a
     * title and message, while failure also adds type "Cancel" and the API call name.
     */
    private fun showSuccessAndFailDialog(
        isSuccess: Boolean, message: String?, apiCallType: String?) {
        val bundle = Bundle()
        bundle.apply {
            putBoolean(BundleConstant.Show_Indicator, false)
            if (isSuccess) {
                putString(BundleConstant.Title, getString(R.string.Success_Title))
            } else {
                putString(BundleConstant.Title, getString(R.string.Failed_Title))
                putString(BundleConstant.Type, "Cancel")
                putString(BundleConstant.API_Call, apiCallType)
            }
            putString(BundleConstant.Message, message)
        }
        val dialog = SuccessBottomSheetDialog(this)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Routes bottom-sheet results: cancel, confirm, or a lock status confirmed for pause or end.
     */
    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        when (itemClick) {
            // Cancelling restores the end button, re-enables the play toggle and hides the
            // animation.
            BottomSheetEnum.OnAnimBottomSheetCancel -> {
                binding.btnEndRide.resetEndRideButton()
                binding.togglePlay.enableButton()
                hideAnimation()
            }
            BottomSheetEnum.Ok -> {
                // Confirming the dialog runs the ride-finishing flow.
                startRideDetailsActivity()
            }
            BottomSheetEnum.OnGetLockStatusSuccess -> {
                // data must be a String here, since the cast throws otherwise. Values other than
                // pause or end are ignored.
                if (data as String == RideType.CURRENT_RIDE_PAUSE.rideType) {
                    postPauseRide()
                } else if (data == RideType.CURRENT_RIDE_END.rideType) {
                    // Check whether the ride uses the Bluetooth vehicle flow
                    if (viewModel.currentSelectedRide?.isBluetoothVehicleFlow() == true) {
                        // Check the vehicle is inside parking before ending the ride
                        checkInsideParkingRequestCall(rideType = RideType.RIDE_END.rideType)
                    } else {
                        // Rides outside the Bluetooth flow end without the parking check.
                        rideEndRequestCall()
                    }
                }
            }
            else -> {}
        }
    }


    /**
     * Centres on the current location at zoom 17 with no tilt. Nothing happens until both the map
     * and a location are available.
     */
    private fun moveCurrentLocation() {
        googleMapMain?.let { googleMap ->
            if (viewModel.currentLocation != null) {
                val latLng =
                    LatLng(
                        viewModel.currentLocation?.latitude!!,
                        viewModel.currentLocation?.longitude!!)
                val cameraPosition = CameraPosition.Builder()
                    .target(latLng)
                    .tilt(0.0F)
                    .zoom(17f)
                    .build()
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                // The GPS flag is cleared once the camera has been moved to the user.
                viewModel.isShowGps.value = false
            }
        }
    }

    /**
     * Denial, rationale and never-ask-again all lead to the same dialog.
     */
    private fun callPermission() {
        askPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION) {
            onGranted {
                startLocationService()
                showCurrentLocation()
            }
            onDenied { showLocationPermissionDialog() }
            onShowRationale { showLocationPermissionDialog() }
            onNeverAskAgain { showLocationPermissionDialog() }
        }
    }

    internal fun showLocationPermissionDialog() {
        // The dialog is shown only when it exists and is not already visible, so repeated denials
        // never stack dialogs.
        if (enableLocationPermissionDialog != null && !enableLocationPermissionDialog!!.isShowing) {
            enableLocationPermissionDialog?.dismiss()
            enableLocationPermissionDialog?.show()
        }
    }

    internal fun startLocationService() {
        val check =
            LocationService.isLocationServiceRunning()
        // The service starts only when device location is on and it is not already running, so
        // repeated calls never start it twice.
        if (PermissionUtils.isLocationEnabled(activity) && !check) {
            MeldalinApp.instance.startLocationService()
        }
    }

    internal fun showCurrentLocation() {
        // With permission and location on, the map loads asynchronously and calls back into this
        // activity. Missing permission triggers a request, while granted permission with location
        // off does nothing.
        if (PermissionUtils.isAccessFineLocationGranted(applicationContext)) {
            if (PermissionUtils.isLocationEnabled(applicationContext)) {
                mapFragment?.getMapAsync(this)
            }
        } else {
            callPermission()
        }
    }

    /**
     * Uploads the parking photo under its file name with the PARKING type through
     * backgroundCallManager.
     */
    private fun uploadImageRequest() {
        imagePath?.let {
            val request = UploadImageRequest()
            request.filename = it.name
            request.type = S3ImageUploadTypeEnum.PARKING.imageType
            backgroundCallManager.getS3UploadAsync(request, it)
        }
    }
}
