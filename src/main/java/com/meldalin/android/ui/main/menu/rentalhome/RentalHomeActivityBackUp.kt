/*
 * Shows the rider's current rental ride on a map, with a bottom sheet for unlocking the vehicle
 * and swiping to lock it. Each action goes one of two ways, chosen by the vehicle's lock type and
 * Bluetooth flag: through a Bluetooth lock command, or straight to the view model's rental lock or
 * unlock request. The view model replies through actionEvent, and observeEvents handles each reply
 * by replacing viewModel.currentSelectedRide, hiding the progress overlay and refreshing the
 * buttons. viewModel.currentSelectedRide is the state every step reads, and setDetails seeds it
 * from the first known ride. Every network or lock operation is wrapped between showAnimation and
 * hideAnimation.
 */
package com.meldalin.android.ui.main.menu.rentalhome

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.Observer
import com.bugfender.sdk.Bugfender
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
import com.meldalin.android.databinding.ActivityRentalHomeBinding
import com.meldalin.android.extenstion.isBatterySupportedForRunningRide
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.android.view.CustomSwipeButton
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.visible
import com.meldalin.common.permissions.askPermissions
import com.meldalin.common.repository.request.RentalsLockUnlockRequest
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.RideStatusEnum
import com.meldalin.common.ui.ble.BLEBaseActivity
import com.meldalin.common.ui.ble.LockCmd
import com.meldalin.common.ui.ble.LockType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.core.app.ActivityCompat
import com.meldalin.common.manager.BackgroundCallManager
import com.meldalin.android.manager.FlareHelper

/**
 * Takes map, bottom-sheet and Bluetooth lock callbacks and turns each into one of the view model's
 * rental lock or unlock requests.
 */
@AndroidEntryPoint(BLEBaseActivity::class)
class RentalHomeActivityBackUp : Hilt_RentalHomeActivityBackUp<ActivityRentalHomeBinding, RentalMapViewModel>(),
    OnMapReadyCallback,
    OnBottomSheetClickListener, OnBottomSheetWithParcelizeListener,
    OnBottomSheetOnlyClickListener {
    @Inject
    lateinit var backgroundCallManager: BackgroundCallManager

    @Inject
    lateinit var flareHelper: FlareHelper

    override fun getLayoutId(): Int = R.layout.activity_rental_home
    /**
     * Stays null until onMapReady runs, and moveCurrentLocation does nothing while it is null.
     */
    private var googleMapMain: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    private var sheetBehavior: BottomSheetBehavior<*>? = null


    /**
     * Sets up the screen in order: first the connection watcher, then the asynchronous map
     * request, then the bottom sheet. The binding gets its view model before setDetails fills in
     * the ride.
     */
    override fun init() {

        // End ride is only possible while bluetooth, network and GPS are all available
        connectionNotifier { ble, wifi, gps ->
            if (ble == true && wifi == true && gps == true) {
                binding.includeBottomRental.btnEndRide.enableButton()
            } else {
                binding.includeBottomRental.btnEndRide.disableButton()
            }
        }

        // The non-null cast needs the layout to hold a SupportMapFragment with id map; if the
        // fragment is missing, the cast throws.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map is delivered later through onMapReady, so googleMapMain is still null when init
        // returns.
        mapFragment?.getMapAsync(this)
        sheetBehavior = BottomSheetBehavior.from(binding.includeBottomRental.bottomSheetRental)
        binding.includeBottomRental.vm = viewModel
        setDetails()
        isArabic()
    }


    /**
     * Styles the unlock and end-ride buttons from the current theme's drawable and colours,
     * through res.
     */
    private fun setButtonTheme() {
        binding.includeBottomRental.btnUnlock.background =
            res.getThemeDrawable(R.drawable.button_bg)
        binding.includeBottomRental.btnUnlock.setTextColor(
            res.getThemeColor(R.color.buttonTitleColor)
        )

        binding.includeBottomRental.btnEndRide.apply {
            setEndRideButtonColor(
                res.getThemeColor(R.color.firstColor)
            )
            setEndRideButtonTextColor(
                res.getThemeColor(R.color.buttonTitleColor)
            )
        }
    }

    /**
     * Binds only the first ride from rideManager. With no rides, nothing is bound and
     * currentSelectedRide keeps its previous value, but the swipe listener and button theme are
     * still set up.
     */
    private fun setDetails() {
        rideManager.rides.firstOrNull()?.let { bean ->
            viewModel.currentSelectedRide = bean
            binding.includeBottomRental.bean = bean
            binding.includeBottomRental.imgBattery.setImageDrawable(
                Helpers.getBatteryImage(
                    bean.vehicle?.battery,
                    applicationContext
                )
            )
            // Compared with == true, so a missing vehicle or missing flag hides the battery icon
            // and text.
            if (bean.vehicle?.isBatterySupportedForRunningRide() == true) {
                binding.includeBottomRental.imgBattery.visible()
                binding.includeBottomRental.txtBattery.visible()
            } else {
                binding.includeBottomRental.imgBattery.gone()
                binding.includeBottomRental.txtBattery.gone()
            }
            // The unlock button shows for any status except LIVE. For example, a PAUSED ride shows
            // Unlock, and a LIVE ride hides it.
            binding.includeBottomRental.isShowUnlock = bean.status != RideStatusEnum.LIVE.status

        }
        binding.includeBottomRental.btnEndRide.setOnUnLockListener(object :
            CustomSwipeButton.OnUnLockListener {
            // Completing the swipe starts the processing overlay before the lock path begins. The
            // overlay stays up until a lock result or a failure hides it.
            override fun onUnLock() {
                showAnimation(resources.getString(R.string.Lock_Vehicle_Processing))
                postRentalLock()
            }
        })
        setButtonTheme()
    }

    private fun postRentalLock() {
        if (viewModel.currentSelectedRide == null) {
            hideAnimation()
            binding.includeBottomRental.btnEndRide.resetEndRideButton()
        }
        requestRentalsLock()
    }

    private fun bluetoothUnlockType(): LockType? {
        val vehicle = viewModel.currentSelectedRide?.vehicle
        val type = vehicle?.vehicleType?.jsonMemberClass
        return when {
            type == LockType.AXA.lockType || type == LockType.AXA_IOT.lockType -> LockType.AXA
            type == LockType.ON_BIKE_SHARE.lockType -> LockType.ON_BIKE_SHARE
            type == LockType.Omni.lockType && vehicle?.isBluetoothFlowEnabled == 1 -> LockType.Omni
            type == LockType.Segway.lockType && vehicle?.isBluetoothFlowEnabled == 1 -> LockType.Segway
            else -> null
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * Seeds currentLocation from the app-wide location before the permission check, so the GPS
     * recenter has a target even without location permission.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMapMain = googleMap
        viewModel.initMarkerManger(googleMap)
        viewModel.currentLocation = LatLng(
            MeldalinApp.instance.currentLocation.latitude,
            MeldalinApp.instance.currentLocation.longitude
        )
        // Enabling the my-location layer without fine or coarse location permission throws a
        // SecurityException, so the method returns early in that case.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        googleMapMain?.isMyLocationEnabled = true
        // Bottom padding of the _60sdp dimension moves the map's own controls and camera centre
        // up.
        googleMapMain?.setPadding(0, 0, 0, resources.getDimension(R.dimen._60sdp).toInt())
        googleMapMain?.uiSettings?.isTiltGesturesEnabled = false
    }


    /**
     * Handles every view model reply to the screen's actions. Each request branch shows the
     * overlay, and each matching success, error or failure branch must hide it again.
     */
    override fun observeEvents() {
        viewModel.actionEvent.observe(this) { it ->
            when (it) {
                is RentalMapViewContract.OnGPSEvent -> {
                    moveCurrentLocation()
                }

                is RentalMapViewContract.OnUnlockEvent -> {
                    Log.d("myTag:", "OnUnlockEvent")
                    // Stays disabled until the matching success, error or failure branch enables
                    // it again, so the unlock request cannot be sent twice from the button.
                    binding.includeBottomRental.btnUnlock.disableButton()
                    val unlockType = bluetoothUnlockType()
                    if (viewModel.currentSelectedRide == null) {
                        binding.includeBottomRental.btnUnlock.enableButton()
                    } else if (unlockType != null) {
                        rideManager.getLockDetailByRideId(
                            viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                            viewModel.currentSelectedRide?.uuid,
                            viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled ?: 0
                        ) { lockDetail ->
                            setLockDetail(lockDetail)
                            onConnectLockWithCmd(unlockType, LockCmd.RESUME)
                        }
                    } else {
                        rentalsUnlockCall()
                    }
                }

                is RentalMapViewContract.RentalsUnlockOnSuccess -> {
                    Log.d("myTag:", "RentalsUnlockOnSuccess:" + it.data)
                    binding.includeBottomRental.btnUnlock.enableButton()
                    // Replaces the ride with the one the server returned, which becomes null if
                    // the response carries no ride.
                    viewModel.currentSelectedRide = it.data?.ride
                    Bugfender.d(viewModel.bugfenderTag, "ride started successfully")
                    updateRideStatusButton()
                    // The backend took the unlock: the Bluetooth lock, still connected, opens.
                    if (bleDevice?.connected == true) onUnLockWithLockType(currentLockType, LockCmd.RESUME)
                    // A missing Bluetooth flag is passed as 0. The overlay is hidden only when the
                    // lock detail callback arrives, not when the unlock response arrives.
                    rideManager.getLockDetailByRideId(
                        viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                        viewModel.currentSelectedRide?.uuid,
                        viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled ?: 0
                    ) { lockDetail ->
                        setLockDetail(lockDetail)
                        hideAnimation()
                    }
                }

                is RentalMapViewContract.RentalsUnlockOnError -> {
                    binding.includeBottomRental.btnUnlock.enableButton()
                    Bugfender.d(viewModel.bugfenderTag, "fail to start ride")
                    hideAnimation()
                    // If the exception message is null, toString() gives the text "null", and that
                    // text is what the dialog shows.
                    showSuccessAndFailDialog(false, it.throwable.message.toString(), "Ride_Start")
                }

                is RentalMapViewContract.RentalsUnlockOnFailure -> {
                    binding.includeBottomRental.btnUnlock.enableButton()
                    Bugfender.d(viewModel.bugfenderTag, "fail to start ride")
                    hideAnimation()
                    showSuccessAndFailDialog(
                        false,
                        it.errorResponse?.message.toString(),
                        "Ride_Start"
                    )
                }

                is RentalMapViewContract.RentalsLockOnSuccess -> {
                    Log.d("myTag:", "RentalsLockOnSuccess:" + it.data)
                    // Takes the server's ride but then forces its status to PAUSED locally before
                    // saving it to rideManager. The buttons are then refreshed from that PAUSED
                    // status.
                    viewModel.currentSelectedRide = it.data?.ride
                    Bugfender.d(viewModel.bugfenderTag, "ride paused successfully")
                    viewModel.currentSelectedRide?.status = RideStatusEnum.PAUSED.status
                    viewModel.currentSelectedRide?.let { ride ->
                        rideManager.updateRideDetails(ride)
                    }
                    hideAnimation()
                    updateRideStatusButton()
                }

                is RentalMapViewContract.RentalsLockOnError -> {
                    Bugfender.d(viewModel.bugfenderTag, "fail to end ride")
                    hideAnimation()
                    // Resets the swipe so the rider can swipe again after the failure.
                    binding.includeBottomRental.btnEndRide.resetEndRideButton()
                    showSuccessAndFailDialog(
                        false, it.throwable.message.toString(),
                        "End_Ride_Error"
                    )
                }

                is RentalMapViewContract.RentalsLockOnFailure -> {
                    Bugfender.d(viewModel.bugfenderTag, "fail to end ride")
                    hideAnimation()
                    binding.includeBottomRental.btnEndRide.resetEndRideButton()
                    // Failures with code 4301 show no dialog. A null errorResponse still counts as
                    // different from 4301, so the dialog appears with the text "null".
                    if (it.errorResponse?.code != 4301) {
                        showSuccessAndFailDialog(
                            false,
                            it.errorResponse?.message.toString(),
                            "End_Ride_Error"
                        )
                    }
                }

                else -> {}
            }
        }
    }

    private val locationDataObserver: Observer<Location> = Observer { }


    override fun onBottomSheetClick(itemClick: BottomSheetEnum) {
        when (itemClick) {

            else -> {}
        }
    }


    override fun connectionMessage(message: String) {
    }

    private fun callPermission() {
        askPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) {
            onGranted { }
            onDenied { }
            onShowRationale { }
            onNeverAskAgain { }
        }
    }

    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        when (itemClick) {

            else -> {}
        }
    }

    /**
     * The observer is removed only when rideManager reports active observers on its location data,
     * and this happens before the base class is torn down.
     */
    override fun onDestroy() {
        if (rideManager.hasActiveObserversLocationLiveData()) rideManager.locationLiveData.removeObserver(
            locationDataObserver
        )
        super.onDestroy()
    }

    /**
     * Left empty, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {}

    /**
     * Reacts to a failed lock connection according to the command in progress. For START and
     * RESUME, only a log line is written.
     */
    override fun onConnectionFail(lockCmd: LockCmd) {
        when (lockCmd) {
            LockCmd.START -> {
                Log.d("myTag:", "onConnectionFail")
            }
            LockCmd.PAUSE -> {
                hideAnimation()
                binding.includeBottomRental.btnEndRide.resetEndRideButton()
            }
            LockCmd.RESUME -> {
                Log.d("myTag:", "onConnectionFail")
                binding.includeBottomRental.btnUnlock.enableButton()
            }

            LockCmd.END -> {
                hideAnimation()
                binding.includeBottomRental.btnEndRide.resetEndRideButton()
            }
        }
    }

    /**
     * Only RESUME acts on a connection: once the lock connects, the unlock request goes to the
     * server.
     */
    override fun onDeviceConnected(lockCmd: LockCmd) {
        when (lockCmd) {
            LockCmd.START -> {}
            LockCmd.PAUSE -> {}
            LockCmd.RESUME -> {
                rentalsUnlockCall()
            }

            LockCmd.END -> {}
        }
    }

    /**
     * Does nothing when no ride is selected. A null uuid becomes the text "null" in the request.
     */
    private fun rentalsUnlockCall() {
        if (viewModel.currentSelectedRide != null) {
            showAnimation(resources.getString(R.string.Unlock_Vehicle_Processing))
            viewModel.rentalsUnlock(
                RentalsLockUnlockRequest().apply {
                    ride_uuid = viewModel.currentSelectedRide?.uuid.toString()
                }
            )
        }

    }

    /**
     * When the lock reports itself locked for END, the lock request goes to the server. The reply
     * then arrives in observeEvents as one of the RentalsLock events.
     */
    override fun onLockDevice(lockCmd: LockCmd) {
        when (lockCmd) {
            LockCmd.START -> {

            }

            LockCmd.PAUSE -> {

            }

            LockCmd.RESUME -> {

            }

            LockCmd.END -> {
                if (viewModel.currentSelectedRide != null) {
                    Log.d("myTag:", "EndRide_Api_Call")
                    showAnimation(resources.getString(R.string.Lock_Vehicle_Processing))
                    viewModel.requestRentalsLock(
                        RentalsLockUnlockRequest().apply {
                            ride_uuid = viewModel.currentSelectedRide?.uuid.toString()
                        }
                    )
                }
            }
        }
    }

    /**
     * Hides the overlay for every command before branching. Only RESUME refreshes the buttons
     * afterwards.
     */
    override fun onUnLockDevice(lockCmd: LockCmd) {
        hideAnimation()
        when (lockCmd) {
            LockCmd.START -> {

            }

            LockCmd.PAUSE -> {

            }

            LockCmd.RESUME -> {
                updateRideStatusButton()
            }

            LockCmd.END -> {

            }
        }
    }

    override fun onWaitForCloseDevice(lockType: LockType, lockCmd: LockCmd) {
        when (lockType) {

            else -> {}
        }
    }

    override fun onBottomSheetDismiss(itemClick: BottomSheetEnum, data: Parcelable) {

        when (itemClick) {
            BottomSheetEnum.RetrySuccess -> {
            }

            else -> {}
        }

    }

    /**
     * Acts only when both the map and a current location exist. It animates to zoom 17 with no
     * tilt, then clears isShowGps so the GPS button can hide.
     */
    private fun moveCurrentLocation() {
        googleMapMain?.let { googleMap ->
            viewModel.currentLocation?.let { loc ->
                val latLng = LatLng(
                    loc.latitude,
                    loc.longitude
                )
                val position = CameraPosition.Builder()
                    .target(latLng)
                    .tilt(0f)
                    .zoom(17f).build()
                googleMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(position)
                );
                viewModel.isShowGps.value = false
            }
        }
    }


    /**
     * Chooses a lock path from the vehicle's lock type once the lock detail has been fetched. AXA
     * and AXA_IOT go through a Bluetooth END on the AXA lock, and ON_BIKE_SHARE always goes
     * through Bluetooth. Omni and Segway use Bluetooth only when isBluetoothFlowEnabled is 1;
     * other types call the API directly. For example, a Segway with flag 0 sends the lock request
     * at once, while one with flag 1 sends it later from onLockDevice(END).
     */
    private fun requestRentalsLock() {
        if (viewModel.currentSelectedRide != null) {
            rideManager.getLockDetailByRideId(
                viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                viewModel.currentSelectedRide?.uuid,
                viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled ?: 0
            ) { lockDetail ->
                if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.AXA.lockType || viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.AXA_IOT.lockType) {
                    setLockDetail(lockDetail)
                    onConnectLockWithCmd(LockType.AXA, LockCmd.END)
                } else
                    if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.ON_BIKE_SHARE.lockType) {
                        setLockDetail(lockDetail)
                        onConnectLockWithCmd(LockType.ON_BIKE_SHARE, LockCmd.END)
                    } else
                        if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.Omni.lockType) {
                            if (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 1) {
                                setLockDetail(lockDetail)
                                onConnectLockWithCmd(LockType.Omni, LockCmd.END)
                            } else {
                                viewModel.requestRentalsLock(
                                    RentalsLockUnlockRequest().apply {
                                        ride_uuid =
                                            viewModel.currentSelectedRide?.uuid.toString()
                                    }
                                )
                            }
                        } else
                            if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.Segway.lockType) {
                                if (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 1) {
                                    setLockDetail(lockDetail)
                                    onConnectLockWithCmd(LockType.Segway, LockCmd.END)
                                } else {
                                    viewModel.requestRentalsLock(
                                        RentalsLockUnlockRequest().apply {
                                            ride_uuid =
                                                viewModel.currentSelectedRide?.uuid.toString()
                                        }
                                    )
                                }
                            } else {
                                viewModel.requestRentalsLock(
                                    RentalsLockUnlockRequest().apply {
                                        ride_uuid =
                                            viewModel.currentSelectedRide?.uuid.toString()
                                    }
                                )
                            }
            }

        }
    }

    /**
     * Covers the screen with the processing overlay: it hides the success image, replays the
     * bundled animation asset and shows the given status text.
     */
    fun showAnimation(rideStatus: String) {
        binding.lnrEndRideAnim.visible()
        binding.includeStartRide.imgSuccess.gone()
        binding.includeStartRide.lottieAnimationView.visible()
        binding.includeStartRide.lottieAnimationView.setAnimation("startendridemain.json")
        binding.includeStartRide.lottieAnimationView.playAnimation()
        binding.includeStartRide.txtCurrentStatus.text = rideStatus
        binding.includeStartRide.txtCurrentStatus.visible()

    }

    /**
     * Always turns the indicator off. Failures also carry the type "Cancel" and the call label,
     * such as "Ride_Start" or "End_Ride_Error", for the dialog to read. Successes carry only a
     * title and a message.
     */
    private fun showSuccessAndFailDialog(isSuccess: Boolean, message: String, apiCallType: String) {
        val bundle = Bundle()
        bundle.putBoolean(BundleConstant.Show_Indicator, false)
        if (isSuccess) {
            bundle.putString(BundleConstant.Title, getString(R.string.Success_Title))
        } else {
            bundle.putString(BundleConstant.Title, getString(R.string.Failed_Title))
            bundle.putString(BundleConstant.Type, "Cancel")
            bundle.putString(BundleConstant.API_Call, apiCallType)
        }
        bundle.putString(BundleConstant.Message, message)
        val dialog = SuccessBottomSheetDialog(this)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Undoes showAnimation's overlay and animation and shows the success image again. The status
     * text is left as it was.
     */
    fun hideAnimation() {
        binding.lnrEndRideAnim.gone()
        binding.includeStartRide.imgSuccess.visible()
        binding.includeStartRide.lottieAnimationView.gone()

    }

    /**
     * Always updates the unlock visibility and resets the swipe. The end-ride controls change only
     * when Bluetooth state has a value and the ride uses the Bluetooth flow (flag 1). Any status
     * other than those listed below leaves the end-ride flags unchanged.
     */
    private fun updateRideStatusButton() {
        binding.includeBottomRental.isShowUnlock =
            viewModel.currentSelectedRide?.status != RideStatusEnum.LIVE.status
        binding.includeBottomRental.btnEndRide.resetEndRideButton()
        bluetoothLiveData.value?.let {
            if (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 1) {
                // With Bluetooth on: COMPLETED, CANCELLED and FORCE_CLOSED show the label instead
                // of the button. LIVE shows an enabled swipe, and PAUSED shows the swipe disabled.
                if (it == true) {
                    if (viewModel.currentSelectedRide?.status == RideStatusEnum.COMPLETED.status) {
                        binding.isShowEndRideButton = false
                        binding.isShowEndRideButtonLabel = true
                    } else if (viewModel.currentSelectedRide?.status == RideStatusEnum.LIVE.status) {
                        binding.isShowEndRideButton = true
                        binding.isShowEndRideButton = true
                        binding.includeBottomRental.btnEndRide.enableButton()
                        binding.includeBottomRental.btnEndRide.isSwipeButtonEnabled = true
                        binding.isShowEndRideButtonLabel = false
                    } else if (viewModel.currentSelectedRide?.status == RideStatusEnum.PAUSED.status) {
                        binding.isShowEndRideButton = true
                        binding.includeBottomRental.btnEndRide.disableButton()
                        binding.includeBottomRental.btnEndRide.isSwipeButtonEnabled = false
                        binding.isShowEndRideButtonLabel = false
                    } else if (viewModel.currentSelectedRide?.status == RideStatusEnum.CANCELLED.status || viewModel.currentSelectedRide?.status == RideStatusEnum.FORCE_CLOSED.status) {
                        binding.isShowEndRideButton = false
                        binding.isShowEndRideButtonLabel = true
                    }
                } else {
                    // With Bluetooth off, the swipe stays visible but cannot be used, whatever the
                    // ride status.
                    binding.includeBottomRental.btnEndRide.disableButton()
                    binding.includeBottomRental.btnEndRide.isSwipeButtonEnabled = false
                }
            }
        }
        // Applies the binding changes immediately, so visibility flags set above take effect
        // without waiting for the next scheduled binding pass.
        binding.executePendingBindings()
    }


}
