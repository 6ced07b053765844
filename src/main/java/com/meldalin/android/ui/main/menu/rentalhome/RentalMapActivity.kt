/*
 * Runs the map screen for a rental that is already in progress. It takes the first ride held by
 * rideManager as viewModel.currentSelectedRide and fills the bottom sheet from that rental's first
 * vehicle: battery, alarm, tail-box or helmet unlock, and lock state. Once the Google map is
 * ready, it places the vehicle marker on it. User actions arrive as RentalMapViewContract events
 * on viewModel.actionEvent, and observeEvents turns them into lock and unlock requests, drawer
 * navigation, help screens, the alarm call and camera moves. Lock and unlock results come back on
 * the same stream, and each one hides the loading overlay and redraws the lock button from
 * currentSelectedRide. On every resume the live ride is checked again, and the activity hands over
 * to MainActivity when the server reports no rental.
 */
package com.meldalin.android.ui.main.menu.rentalhome

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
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
import com.meldalin.android.extenstion.isAlarmSupported
import com.meldalin.android.extenstion.isBatterySupportedForRunningRide
import com.meldalin.android.extenstion.setVehicleIcon
import com.meldalin.android.extenstion.setCurrentRentalMarker
import com.meldalin.android.extenstion.isMandatoryEmailVerified
import com.meldalin.android.manager.FlareHelper
import com.meldalin.android.manager.showEnableLocationDialog
import com.meldalin.android.manager.showHelpDialog
import com.meldalin.android.ui.endride.dialog.HelmetLockDialog
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.main.menu.helpcenter.HelpActivity
import com.meldalin.android.ui.main.menu.helpcenter.HelpWebActivity
import com.meldalin.android.ui.main.menu.helpcenter.contactus.ContactUsActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationActivity
import com.meldalin.android.ui.main.menu.payment.PaymentActivity
import com.meldalin.android.ui.showprofile.ShowProfileActivity
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.android.utility.menuAdapter
import com.meldalin.android.view.CustomSwipeButton
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.inVisible
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.visible
import com.meldalin.common.extensions.checkMileOkKm
import com.meldalin.common.manager.BackgroundCallManager
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.model.response.HelmetEnum
import com.meldalin.common.model.response.RideStatusEnum
import com.meldalin.common.model.response.VehicleClassEnum
import com.meldalin.common.permissions.askPermissions
import com.meldalin.common.repository.MidUrl
import com.meldalin.common.repository.request.RentalsLockUnlockRequest
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.ui.ble.BLEBaseActivity
import com.meldalin.common.ui.ble.LockCmd
import com.meldalin.common.ui.ble.LockType
import com.meldalin.common.utility.PermissionUtils
import com.meldalin.common.utility.locationhelper.LocationService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt supplies the injected fields. The activity also registers itself as the map-ready callback
 * and as the listener for three bottom-sheet interfaces, although those listener bodies take no
 * action here.
 */
@AndroidEntryPoint(BLEBaseActivity::class)
class RentalMapActivity :
    Hilt_RentalMapActivity<ActivityRentalHomeBinding, RentalMapViewModel>(), OnMapReadyCallback,
    OnBottomSheetClickListener, OnBottomSheetWithParcelizeListener,
    OnBottomSheetOnlyClickListener {
    private val layoutId = R.layout.activity_rental_home
    /**
     * Stays null until onMapReady runs, and moveCurrentLocation does nothing while it is null.
     */
    private var googleMapMain: GoogleMap? = null
    private var sheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Kept as a field so that the dismiss lambda passed to showEnableLocationDialog can close this
     * same dialog. It is replaced by a new dialog each time a menu event finds location
     * unavailable.
     */
    private var enableLocationDialog: AlertDialog? = null

    @Inject
    lateinit var backgroundCallManager: BackgroundCallManager

    @Inject
    lateinit var flareHelper: FlareHelper

    /**
     * Set to true in init, and only when the UI is Arabic and the current ride's status equals
     * RideStatusEnum.PAUSED.status.
     */
    private var isArabicFirstTime = false

    override fun getLayoutId(): Int = layoutId
    private var mapFragment: SupportMapFragment? = null

    /**
     * This observer has an empty body, and onDestroy detaches it from
     * rideManager.locationLiveData.
     */
    private val locationDataObserver =
        Observer<Location> {

        }


    var isShowLocationDialog = false


    /**
     * setRunningRentalDetails runs before getMapAsync, so currentSelectedRide is already assigned
     * when onMapReady reads the vehicle's coordinates for the marker.
     */
    override fun init() {

        // The end-ride swipe is enabled only when success, status and reading are all exactly
        // true. A false or null value in any one of them disables it, so (true, true, null) leaves
        // the button disabled.
        connectionNotifier { success, status, reading ->
            if (success == true && status == true && reading == true)
                binding.includeBottomRental.btnEndRide.enableButton()
            else
                binding.includeBottomRental.btnEndRide.disableButton()
        }


        setArabicAnimation()
        setRunningRentalDetails()
        mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment?.getMapAsync(this)
        sheetBehavior = BottomSheetBehavior.from(binding.includeBottomRental.bottomSheetRental)

        // The bottom-sheet layout binds to the view model directly, so its bound expressions read
        // the same currentSelectedRide and LiveData that the activity updates.
        binding.includeBottomRental.vm = viewModel
        setProfileData()
        setSocialDetails()
        // The ride is checked only for Arabic locales, and only the paused status sets the flag.
        if (isArabic()) {
            viewModel.currentSelectedRide?.let {
                if (it.status == RideStatusEnum.PAUSED.status) {
                    isArabicFirstTime = true
                }
            }
        }
    }

    /**
     * The three visibility flags follow the view model's LiveData for as long as this activity
     * lives. Each button reads the current URL value when it is clicked rather than when it is set
     * up, so a URL that arrives later is still used.
     */
    private fun setSocialDetails() {
        viewModel.isShowFacebook.observe(this) {
            binding.includeHome.setIsShowFacebook(it)
        }
        viewModel.isShowTwitter.observe(this) {
            binding.includeHome.setIsShowTwitter(it)
        }
        viewModel.isShowInstagram.observe(this) {
            binding.includeHome.setIsShowInstagram(it)
        }
        binding.includeHome.btnFacebook.setOnClickListener {
            val uri: Uri = Uri.parse(viewModel.showFacebookUrl.value.toString())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        binding.includeHome.btnTwitter.setOnClickListener {
            val uri: Uri = Uri.parse(viewModel.showTwitterUrl.value.toString())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        binding.includeHome.btnInstagram.setOnClickListener {
            val uri: Uri = Uri.parse(viewModel.showInstagramUrl.value.toString())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    /**
     * Changes the drawer header only for logged-in users. Logged-out users keep the logo and the
     * get-started button.
     */
    private fun setProfileData() {
        if (sessionManager.isUserLogin) {
            binding.includeHome.imgLogo.gone()
            binding.includeHome.btnGetStarted.gone()
            binding.includeHome.cnsProfile.visible()
            // The version line reads: title, version name, version code in parentheses, build
            // type, and a trailing space.
            binding.includeHome.txtVersion.text =
                resources.getString(R.string.Menu_VersionTitle) + " " + sessionManager.appVersion + " (" + sessionManager.appVersionCode + ") " + MidUrl.build_Type + " "

            sessionManager.riderData?.photo?.let {
                binding.includeHome.imgProfile.setImageURI(it)
            }


            if (Helpers.IS_EMAIL_VERIFY) {
                binding.includeHome.lnrErrorDialog.inVisible()
            } else {
                binding.includeHome.lnrErrorDialog.inVisible()
            }


            sessionManager.riderData?.photo?.let {
                binding.includeHome.imgProfile.setImageURI(it)
            }

            // Gives the drawer menu an initial adapter here, and OnMenuEvent rebuilds the menu
            // items before each opening.
            binding.includeHome.rcvMenu.menuAdapter(viewModel.menuAdapter)

            // The drawer is closed before ShowProfileActivity starts, so it is not left open when
            // the user comes back.
            binding.includeHome.txtEditProfile.setOnClickListener {
                closeDrawer()
                startActivity(Intent(this, ShowProfileActivity::class.java))
            }
        }
    }

    /**
     * Only the first ride in rideManager and only its first rental vehicle drive the sheet. If
     * there is no ride, or rentalVehicles is null, the sheet is left unchanged, but
     * startLocationService still runs. The method runs again from LiveRideOnSuccess after the
     * server ride is added, which rebinds every widget and listener.
     */
    private fun setRunningRentalDetails() {
        viewModel.currentSelectedRide = rideManager.rides.firstOrNull()
        startLocationService()

        val response = rideManager.rides.firstOrNull()
        response.let {
            it?.rentalVehicles?.let { rentals ->
                rentals[0]?.let { data ->
                    binding.includeBottomRental.beanVehicle = data.vehicle
                    // The battery icon is always set from data.vehicle?.battery, even when the
                    // check below then hides it.
                    binding.includeBottomRental.imgBattery.let { img ->
                        img.setImageDrawable(
                            Helpers.getBatteryImage(
                                data.vehicle?.battery,
                                applicationContext
                            )
                        )
                    }
                    if (data.vehicle?.isBatterySupportedForRunningRide() == true) {
                        binding.includeBottomRental.imgBattery.visible()
                        binding.includeBottomRental.txtBattery.visible()
                    } else {
                        binding.includeBottomRental.imgBattery.gone()
                        binding.includeBottomRental.txtBattery.gone()
                    }
                    if (data.vehicle?.isAlarmSupported() == true) {
                        binding.includeBottomRental.constraintRing.visible()
                    } else {
                        binding.includeBottomRental.constraintRing.gone()
                    }


                    // The unlock row shows when a tail box is attached (isTailBoxAttached == 1).
                    // Otherwise it shows only for OMNI, SEGWAY or OKAI vehicles whose Bluetooth
                    // flow is off (0) and whose helmet is attached (1). For example, a SEGWAY with
                    // isBluetoothFlowEnabled 1 and no tail box gets the row hidden.
                    if (data.vehicle?.isTailBoxAttached == 1) {
                        binding.includeBottomRental.constraintUnlock.visible()
                    } else if (data.vehicle?.vehicleType?.jsonMemberClass == VehicleClassEnum.OMNI.vehicleClass && data.vehicle?.isBluetoothFlowEnabled == 0 && data.vehicle?.isHelmetAttached == 1) {
                        binding.includeBottomRental.constraintUnlock.visible()
                    } else if (data.vehicle?.vehicleType?.jsonMemberClass == VehicleClassEnum.SEGWAY.vehicleClass && data.vehicle?.isBluetoothFlowEnabled == 0 && data.vehicle?.isHelmetAttached == 1) {
                        binding.includeBottomRental.constraintUnlock.visible()
                    } else if (data.vehicle?.vehicleType?.jsonMemberClass == VehicleClassEnum.OKAI.vehicleClass && data.vehicle?.isBluetoothFlowEnabled == 0 && data.vehicle?.isHelmetAttached == 1) {
                        binding.includeBottomRental.constraintUnlock.visible()
                    } else {
                        binding.includeBottomRental.constraintUnlock.gone()
                    }

                    // Only an isLocked value of 1 shows the unlock state. A value of 0, any other
                    // number, or null shows the locked-out (ride) state instead.
                    if (data.isLocked == 1)
                        binding.includeBottomRental.setIsShowUnlock(true)
                    else
                        binding.includeBottomRental.setIsShowUnlock(false)


                    // Completing the swipe sends a lock request through postRentalLock. The
                    // request's result comes back as a RentalsLock* event, which resets the swipe
                    // through updateRideButton.
                    binding.includeBottomRental.btnEndRide.setOnUnLockListener(object :
                        CustomSwipeButton.OnUnLockListener {
                        override fun onUnLock() {
                            postRentalLock()
                        }
                    })
                    setWidgetsTheme()

                    // data.vehicle must be non-null by this point, because the non-null assertion
                    // throws otherwise.
                    binding.includeBottomRental.imgVehicleIcon.setVehicleIcon(data.vehicle!!.vehicleType)

                }
            }
        }
    }

    /**
     * Recolours the menu button, profile image, stat icons, unlock button and end-ride swipe using
     * drawables and colours looked up through res.
     */
    private fun setWidgetsTheme() {
        binding.btnMenu.background =
            res.getThemeDrawableByShapeId(
                R.drawable.ic_menu_bg,
                R.id.colorFilter
            )
        binding.includeHome.imgProfile.background =
            res.getThemeDrawable(R.drawable.ic_user)
        binding.includeHome.imgTotalNumberOfRide.setColorFilter(res.getThemeColor(R.color.firstColor))
        binding.includeHome.imgTotalDistance.setColorFilter(res.getThemeColor(R.color.firstColor))

        binding.includeBottomRental.btnUnlock.background =
            res.getThemeDrawable(R.drawable.button_bg)
        binding.includeBottomRental.btnUnlock.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.includeBottomRental.btnEndRide.setEndRideButtonColor(res.getThemeColor(R.color.firstColor))
        binding.includeBottomRental.btnEndRide.setEndRideButtonTextColor(res.getThemeColor(R.color.buttonTitleColor))
    }

    private fun postRentalLock() {
        requestRentalsLock()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
    }


    /**
     * liveRideCheck is started before super.onResume. Its answer arrives later as a
     * LiveRideOnSuccess, LiveRideOnFailure or LiveRideOnError event in observeEvents.
     */
    override fun onResume() {
        viewModel.liveRideCheck()
        super.onResume()
    }

    /**
     * The map reference, marker manager and viewModel.currentLocation are set before the
     * permission check. When neither fine nor coarse location is granted, the method returns
     * before it enables the my-location layer and places the rental marker.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMapMain = googleMap
        viewModel.initMarkerManger(googleMap)
        val latitude1 = MeldalinApp.instance.currentLocation.latitude
        val longitude1 = MeldalinApp.instance.currentLocation.longitude
        viewModel.currentLocation = LatLng(latitude1, longitude1)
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
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        googleMapMain?.isMyLocationEnabled = true
        // The bottom padding, taken from the _60sdp dimension, raises the map's centre and its
        // built-in controls by that amount.
        googleMapMain?.setPadding(
            0,
            0,
            0,
            resources.getDimension(R.dimen._60sdp).toInt()
        )
        // With tilt gestures off, the camera stays flat, which matches the tilt of 0 that
        // moveCurrentLocation sets.
        googleMapMain?.uiSettings?.isTiltGesturesEnabled = false

        // Coordinates are read with index 1 as latitude and index 0 as longitude. A missing ride,
        // vehicle, location or coordinate list falls back to 0.0 for that axis.
        googleMapMain?.setCurrentRentalMarker(
            applicationContext,
            LatLng(
                viewModel.currentSelectedRide?.rentalVehicles?.firstOrNull()?.vehicle?.currentLocation?.coordinates?.get(
                    1
                ) ?: 0.0,
                viewModel.currentSelectedRide?.rentalVehicles?.firstOrNull()?.vehicle?.currentLocation?.coordinates?.get(
                    0
                ) ?: 0.0
            )
        )


    }

    /**
     * Every screen action and every network result passes through this single when over
     * RentalMapViewContract events. Branches that change currentSelectedRide also call
     * hideAnimation, so the lock button is redrawn from the new value.
     */
    override fun observeEvents() {
        viewModel.actionEvent.observe(this) {
            when (it) {
                is RentalMapViewContract.OnGPSEvent -> {
                    moveCurrentLocation()
                }
                is RentalMapViewContract.OnAlarmEvent -> {
                    // The alarm is sent only while a ride is selected. It carries the first rental
                    // vehicle's QR code, which may still be null if the vehicle or its code is
                    // missing.
                    if (viewModel.currentSelectedRide != null) {
                        viewModel.rideAlarm(RideReqModel().apply {
                            qr_code = viewModel.currentSelectedRide?.rentalVehicles?.firstOrNull()?.vehicle?.qrCode

                        })
                    }
                }
                is RentalMapViewContract.OnHelpEvent -> {
                    // Logged-in users get the help dialog, and everyone else goes straight to
                    // ContactUsActivity.
                    if (sessionManager.isUserLogin) {
                        showHelpDialog(supportFragmentManager)
                    } else
                        startActivity(Intent(this, ContactUsActivity::class.java))
                }

                is RentalMapViewContract.OnMenuEvent -> {
                    // The drawer opens only when checkLocationEnable() is false and location is
                    // enabled on the device. Otherwise the location dialog is built: its positive
                    // action asks for permissions, and its negative action dismisses it.
                    if (checkLocationEnable() || !PermissionUtils.isLocationEnabled(this)) {
                        enableLocationDialog = showEnableLocationDialog(
                            res,
                            { callPermission() },
                            { enableLocationDialog?.dismiss() }
                        )
                        // The show call is guarded so that a dialog already on screen is not shown
                        // a second time.
                        enableLocationDialog?.let { locationDailog ->
                            if (!locationDailog.isShowing) {
                                locationDailog.show()
                            }
                        }
                    } else {
                        // Without a loaded configuration, or when isMandatoryEmailVerified() is
                        // false, the menu event is dropped silently and the drawer stays closed.
                        sessionManager.config?.configuration ?: return@observe
                        if (sessionManager.isMandatoryEmailVerified().not())
                            return@observe
                        // The menu items are rebuilt and re-attached on every opening, so changes
                        // in configuration or login state show up the next time the drawer opens.
                        viewModel.addMenuItem()
                        binding.includeHome.rcvMenu.menuAdapter(viewModel.menuAdapter)

                        with(binding.includeHome) {
                            val data = viewModel.setUserName()
                            txtCountryName.text = data.userName
                            txtJourney.text = data.journey
                            // A null distance is shown as zero and still goes through
                            // checkMileOkKm, so the unit label stays consistent.
                            data.distance?.let {
                                txtDistance.text = checkMileOkKm(it.toDouble(), sessionManager)
                            } ?: run {
                                txtDistance.text = checkMileOkKm(0.toDouble(), sessionManager)
                            }
                            txtSavedTree.text = data.treesSaved
                        }
                        binding.drawer.openDrawer(GravityCompat.START, true)
                    }
                }
                is RentalMapViewContract.OnMenuSelectedEvent -> {
                    // The drawers start closing straight away, and the chosen screen opens 300 ms
                    // later. Any tag that matches none of the four branches does nothing.
                    binding.drawer.closeDrawers()
                    Handler(Looper.getMainLooper()).postDelayed({
                        when (it.menuTag) {
                            "MenuRentals" -> {
                                startActivity(Intent(this, RentalReservationActivity::class.java))
                            }
                            "MenuPayment" -> {
                                startActivity(
                                    Intent(
                                        this,
                                        PaymentActivity::class.java
                                    ).putExtras(Bundle().apply {
                                        putString(
                                            BundleConstant.OBJ_PAYMENT_SCREEN_OPEN_FROM,
                                            ClassNameEnum.MainActivity.className
                                        )
                                    })
                                )
                            }
                            "MenuHelp" -> {
                                // The three help routes are: logged in with a non-empty external
                                // support URL opens HelpWebActivity with that URL; logged in
                                // without such a URL opens HelpActivity; logged out opens
                                // ContactUsActivity.
                                if (sessionManager.isUserLogin) {
                                    if (!sessionManager.support?.externalSupportUrl.isNullOrEmpty()) {
                                        startActivity(
                                            Intent(
                                                this, HelpWebActivity::class.java
                                            ).putExtras(Bundle().apply {
                                                putString(BundleConstant.OBJ_TITLE, getString(R.string.Support_Title))
                                                putString(
                                                    BundleConstant.OBJ_URL,
                                                    sessionManager.support?.externalSupportUrl
                                                )
                                                putBoolean(
                                                    BundleConstant.OBJ_IS_FROM_NOTIFICATION_BANNER,
                                                    true
                                                )
                                            })
                                        )
                                    } else startActivity(
                                        Intent(
                                            this,
                                            HelpActivity::class.java
                                        )
                                    )
                                } else startActivity(
                                    Intent(
                                        this,
                                        ContactUsActivity::class.java
                                    )
                                )
                            }

                            "MenuOther" -> {
                                // If the configuration has no customMenu, this item does nothing.
                                sessionManager.config?.configuration?.customMenu?.let { item ->
                                    Helpers.navigateWebView(
                                        item.url.toString(),
                                        item.menuItem.toString(),
                                        this
                                    )
                                }
                            }
                        }
                    }, 300)

                }
                is RentalMapViewContract.OnTailBoxEvent -> {
                    // Whether the helmet dialog appears at all is decided inside checkHelmet from
                    // the current ride's vehicle.
                    checkHelmet(
                        getString(R.string.Open_Tailbox),
                        HelmetEnum.HelmetUnLock.lockType
                    )
                }
                is RentalMapViewContract.OnRideAlarmError -> {
                    showSuccessAndFailDialog(
                        false, it.response, "Ride_Start"
                    )
                }
                is RentalMapViewContract.OnUnlockEvent -> {
                    // The button stays disabled until one of the three RentalsUnlock* results
                    // re-enables it, which stops a second tap from sending a duplicate request.
                    binding.includeBottomRental.btnUnlock.disableButton()
                    rentalsUnlockCall()
                }
                is RentalMapViewContract.RentalsAlreadyEndedSuccess -> {
                    // Leaves for MainActivity without a transition, and finish removes this screen
                    // from the back stack.
                    startActivity(
                        Intent(
                            this@RentalMapActivity, MainActivity::class.java
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        })
                    overridePendingTransition(0, 0)
                    finish()
                }
                is RentalMapViewContract.RentalsUnlockOnSuccess -> {
                    binding.includeBottomRental.btnUnlock.enableButton()

                    // The server's rental replaces the selected ride, and this may be null if the
                    // response has no rental. hideAnimation then redraws the lock button from the
                    // new value. Unlike the lock success branch, this one does not write the
                    // result into rideManager.
                    viewModel.currentSelectedRide = it.data?.rental
                    Bugfender.d(viewModel.bugfenderTag, "success to rental UnLock")
                    hideAnimation()
                }

                is RentalMapViewContract.RentalsUnlockOnFailure -> {
                    binding.includeBottomRental.btnUnlock.enableButton()

                    Bugfender.d(viewModel.bugfenderTag, "fail to rental unlock")
                    hideAnimation()
                    showSuccessAndFailDialog(
                        false,
                        it.errorResponse?.message.toString(), "Ride_Start"
                    )
                }

                is RentalMapViewContract.RentalsUnlockOnError -> {
                    binding.includeBottomRental.btnUnlock.enableButton()

                    Bugfender.d(viewModel.bugfenderTag, "fail to rental unlock")
                    hideAnimation()
                    showSuccessAndFailDialog(
                        false,
                        it.throwable.message.toString(), "Ride_Start"
                    )
                }
                is RentalMapViewContract.RentalsLockOnSuccess -> {

                    // On lock success the returned rental is stored both as the selected ride and
                    // in rideManager, so later screens that read rideManager see the new lock
                    // state.
                    viewModel.currentSelectedRide = it.data?.rental
                    Bugfender.d(viewModel.bugfenderTag, "success to rental Lock")
                    viewModel.currentSelectedRide?.let { rentalResponse ->
                        rideManager.updateRideDetails(rentalResponse)
                    }
                    hideAnimation()
                    // All three lock outcomes reset the swipe button, so the user can swipe again
                    // after either success or failure.
                    updateRideButton()
                }
                is RentalMapViewContract.RentalsLockOnError -> {

                    Bugfender.d(viewModel.bugfenderTag, "fail to rental lock")
                    hideAnimation()
                    showSuccessAndFailDialog(
                        false,
                        it.throwable.message.toString(), "End_Ride_Error"
                    )
                    updateRideButton()
                }

                is RentalMapViewContract.RentalsLockOnFailure -> {

                    Bugfender.d(viewModel.bugfenderTag, "fail to rental lock")
                    hideAnimation()
                    showSuccessAndFailDialog(
                        false,
                        it.errorResponse?.message.toString(), "End_Ride_Error"
                    )
                    updateRideButton()
                }

                is RentalMapViewContract.LiveRideOnSuccess -> {
                    Log.d("myTag:", "LiveRideOnSuccess:" + it.data?.rental.toString())
                    // A ride counts as live only when the rental's uuid is non-null and non-empty.
                    // In that case it is added to rideManager and the sheet is rebuilt. Any other
                    // answer, including a null rental, sends the user to MainActivity.
                    if (it.data?.rental?.uuid != null && (it.data?.rental?.uuid.isNullOrEmpty()
                            .not())
                    ) {
                        val rideResponse =
                            it.data!!.rental ?: RideStartResponse()
                        if (rideResponse.uuid != null) {
                            // The rental flag is set before the ride is added, and
                            // setRunningRentalDetails then picks it up as the first ride.
                            rideManager.rental = true
                            rideManager.addNewRide(rideResponse)
                            setRunningRentalDetails()
                        }
                    } else {
                        startActivity(Intent(this, MainActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        })
                        overridePendingTransition(0, 0)
                        finish()
                    }
                }


                is RentalMapViewContract.LiveRideOnFailure -> {
                    // Live-ride failures and errors are only logged, and the screen keeps showing
                    // the ride it already holds.
                    Bugfender.d(
                        viewModel.bugfenderTag,
                        "fail to get live rides :: ${it.errorResponse?.message}"
                    )
                }
                is RentalMapViewContract.LiveRideOnError -> {
                    Bugfender.d(
                        viewModel.bugfenderTag,
                        "fail to get live rides :: ${it.throwable.message}"
                    )
                }

            }
        }
        viewModel.isShowFacebook.observe(this) {
            binding.includeHome.setIsShowFacebook(it)
        }
        viewModel.isShowTwitter.observe(this) {
            binding.includeHome.setIsShowTwitter(it)
        }
        viewModel.isShowInstagram.observe(this) {
            binding.includeHome.setIsShowInstagram(it)
        }
    }


    /**
     * These Bluetooth lock callbacks take no action on this screen. The end-ride button state
     * comes from the connectionNotifier set up in init instead.
     */
    override fun onConnectionFail(lockCmd: LockCmd) {
    }

    override fun connectionMessage(message: String) {
    }

    override fun onDeviceConnected(lockCmd: LockCmd) {
    }

    override fun onWaitForCloseDevice(lockType: LockType, lockCmd: LockCmd) {
    }

    override fun onLockDevice(lockCmd: LockCmd) {
    }

    override fun onUnLockDevice(lockCmd: LockCmd) {
    }

    /**
     * No BottomSheetEnum value has its own branch here, so every click falls through to the empty
     * else branch.
     */
    override fun onBottomSheetClick(itemClick: BottomSheetEnum) {
        when (itemClick) {

            else -> {}
        }
    }

    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        when (itemClick) {

            else -> {}
        }
    }


    /**
     * Asks for coarse and fine location together. Each outcome is only logged, and never-ask-again
     * does nothing, so the screen does not react to the answer until the user triggers the menu
     * again.
     */
    private fun callPermission() {

        askPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,

                ) ) {
            onGranted {
                Log.d("RentalMapPermission", "onGranted")

            }
            onDenied {
                Log.d("RentalMapPermission", "onDenied")

            }
            onShowRationale {
                Log.d("RentalMapPermission", "onShowRationale")

            }
            onNeverAskAgain {

            }
        }
    }


    /**
     * The observer is removed only when rideManager reports active observers. The app-wide
     * location service that startLocationService may have started is stopped before
     * super.onDestroy runs.
     */
    override fun onDestroy() {
        if (rideManager.hasActiveObserversLocationLiveData()) {
            rideManager.locationLiveData.removeObserver(locationDataObserver)
        }

        MeldalinApp.instance.stopLocationService()
        super.onDestroy()
    }

    /**
     * Does nothing without a selected ride. The request takes both the rental uuid and the vehicle
     * uuid from the first rental vehicle, and the loading overlay appears before the call is sent.
     */
    private fun rentalsUnlockCall() {
        if (viewModel.currentSelectedRide != null) {
            val loadingMsg = resources.getString(R.string.Unlock_Vehicle_Processing)
            showAnimation(loadingMsg)
            val unlockRequest = RentalsLockUnlockRequest(
                rental_uuid = viewModel.currentSelectedRide?.rentalVehicles?.get(0)?.rentalUuid,
                vehicle_uuid = viewModel.currentSelectedRide?.rentalVehicles?.get(0)?.vehicleUuid
            )
            viewModel.rentalsUnlock(unlockRequest)
        }
    }

    /**
     * RetrySuccess and every other value lead to empty branches.
     */
    override fun onBottomSheetDismiss(itemClick: BottomSheetEnum, data: Parcelable) {
        when (itemClick) {
            BottomSheetEnum.RetrySuccess -> {

            }
            else -> {}
        }
    }


    /**
     * Does nothing unless both the map and viewModel.currentLocation are set. It animates to that
     * point at zoom 17 with no tilt, and then clears isShowGps.
     */
    private fun moveCurrentLocation() {
        googleMapMain?.let {
            viewModel.currentLocation?.let {
                val latLng = LatLng(
                    viewModel.currentLocation?.latitude ?: 0.0,
                    viewModel.currentLocation?.longitude ?: 0.0,
                )
                val cameraPosition = CameraPosition.Builder()
                    .target(latLng) // Sets the center of the map
                    .tilt(0f) // Sets the tilt of the camera to 0 degrees
                    .zoom(17f) // Sets the zoom
                    .build()
                googleMapMain?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        cameraPosition
                    )
                )
                viewModel.isShowGps.value = false
            }

        }

    }

    /**
     * Unlike the unlock request, the rental uuid here is the ride's own uuid, not
     * rentalVehicles[0].rentalUuid. The vehicle uuid still comes from the first rental vehicle.
     */
    private fun requestRentalsLock() {
        val loadingMsg =
            resources.getString(R.string.Lock_Vehicle_Processing)
        showAnimation(loadingMsg)
        if (viewModel.currentSelectedRide != null) {
            val lockRequest = RentalsLockUnlockRequest(
                vehicle_uuid = viewModel.currentSelectedRide?.rentalVehicles?.get(0)?.vehicleUuid,
                rental_uuid = viewModel.currentSelectedRide?.uuid
            )
            viewModel.requestRentalsLock(lockRequest)
        }
    }


    /**
     * Shows the full-screen overlay with the Lottie animation loaded from the
     * startendridemain.json asset. The passed status text appears under it, and a null status
     * prints as the text "null".
     */
    private fun showAnimation(rideStatus: String?) {
        binding.lnrEndRideAnim.visible()
        binding.includeStartRide.imgSuccess.gone()
        binding.includeStartRide.lottieAnimationView.visible()
        binding.includeStartRide.lottieAnimationView.setAnimation("startendridemain.json")
        binding.includeStartRide.lottieAnimationView.playAnimation()
        binding.includeStartRide.txtCurrentStatus.text = rideStatus.toString()
        binding.includeStartRide.txtCurrentStatus.visible()
    }

    /**
     * Builds the arguments for SuccessBottomSheetDialog. A failure adds the failed title, the type
     * "Cancel" and the apiCallType tag, while a success adds only the success title. Every call in
     * this file passes isSuccess as false.
     */
    private fun showSuccessAndFailDialog(
        isSuccess: Boolean, message: String,
        apiCallType: String? = null
    ) {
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
        val successBottomSheetDialog =
            SuccessBottomSheetDialog(this)

        successBottomSheetDialog.arguments = bundle
        successBottomSheetDialog.show(
            supportFragmentManager, successBottomSheetDialog.getTag()
        )

    }

    /**
     * Reverses showAnimation and then redraws the lock button, which is why every lock and unlock
     * result calls this after updating currentSelectedRide.
     */
    private fun hideAnimation() {
        binding.lnrEndRideAnim.gone()
        binding.includeStartRide.imgSuccess.visible()
        binding.includeStartRide.lottieAnimationView.gone()
        updateRideStatusButton()

    }

    /**
     * Reads isLocked from the first rental vehicle of the selected ride. executePendingBindings
     * applies the new flag to the views now rather than on the next frame.
     */
    private fun updateRideStatusButton() {
        if (viewModel.currentSelectedRide?.rentalVehicles?.get(0)?.isLocked == 1)
            binding.includeBottomRental.setIsShowUnlock(true)
        else
            binding.includeBottomRental.setIsShowUnlock(false)
        binding.executePendingBindings()
    }


    /**
     * Because && binds tighter than ||, each line of the condition is a separate case. For
     * example, a NIU_MOPED with isTailBoxAttached 1 gets the dialog, but an OKAI with
     * isBluetoothFlowEnabled 1 returns here. The vehicle is read from currentSelectedRide.vehicle,
     * whereas setRunningRentalDetails reads rentalVehicles[0].vehicle.
     */
    private fun checkHelmet(
        message: String,
        lockStatus: String
    ) {
        // Only vehicles with a helmet or tail box that can be opened get the dialog
        if (!(viewModel.currentSelectedRide?.vehicle?.isHelmetAttached == 1 && viewModel.currentSelectedRide?.vehicle?.isTailBoxAttached == 1
                || viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == VehicleClassEnum.NIU_MOPED.vehicleClass && viewModel.currentSelectedRide?.vehicle?.isTailBoxAttached == 1
                || viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == VehicleClassEnum.OMNI.vehicleClass && viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 0 && viewModel.currentSelectedRide?.vehicle?.isHelmetAttached == 1
                || viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == VehicleClassEnum.SEGWAY.vehicleClass && viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 0 && viewModel.currentSelectedRide?.vehicle?.isHelmetAttached == 1
                || viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == VehicleClassEnum.OKAI.vehicleClass
                && viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 0 && viewModel.currentSelectedRide?.vehicle?.isHelmetAttached == 1)
        ) {
            return
        }
        val mTitle = getString(R.string.Ride_Unlock_Helmet_Title)

        val helmetLockDialog = HelmetLockDialog()
        // For TelTonica vehicles the dialog shows the passed message with no title. For all others
        // it shows the helmet title with an empty message.
        val messageTelTonica = if (viewModel.isTelTonicaVehicle()) message
        else ""
        val titleTelTonica = if (viewModel.isTelTonicaVehicle()) "" else mTitle
        helmetLockDialog.setHelmetLockView(
            messageTelTonica,
            titleTelTonica,
            viewModel.currentSelectedRide,
            lockStatus, viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
            true
        )

        helmetLockDialog.show(supportFragmentManager, "HelmetLockDialog")

    }


    /**
     * The drawer is closed only when it is open, and the work is posted to the UI thread so this
     * method can be called from any thread.
     */
    private fun closeDrawer() {
        runOnUiThread {
            if (binding.drawer.isOpen) {
                binding.drawer.closeDrawer(GravityCompat.START)
            }
        }
    }


    /**
     * The empty override means the back button has no effect on this screen.
     */
    override fun onBackPressed() {}


    private fun setArabicAnimation() {
        if (isArabic()) {
            // The reversal is posted to the button's own queue, so it runs after the current init
            // pass rather than during it.
            binding.includeBottomRental.btnEndRide.post {
                binding.includeBottomRental.btnEndRide.setAnimationReversed(
                    true
                )

            }
        }
    }

    /**
     * The app-wide location service starts only when device location is enabled and
     * LocationService reports that it is not already running. If location is off, nothing starts.
     */
    private fun startLocationService() {
        val isServiceRunning = LocationService.isLocationServiceRunning()
        when {
            PermissionUtils.isLocationEnabled(activity) -> {
                if (!isServiceRunning) {
                    MeldalinApp.instance.startLocationService()
                }
            }
        }
    }

    /**
     * Returns the end-ride swipe to its starting position once a lock attempt has finished.
     */
    private fun updateRideButton() {
        binding.includeBottomRental.btnEndRide.resetEndRideButton()
    }

}
