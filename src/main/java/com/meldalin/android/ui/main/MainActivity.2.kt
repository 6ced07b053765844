package com.meldalin.android.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.work.WorkManager
import com.bugfender.sdk.Bugfender
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Polygon
import com.meldalin.android.BundleAppConstant
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityMainBinding
import com.meldalin.android.extenstion.isMandatoryEmailVerified
import com.meldalin.android.extenstion.isOnBoardingNotEmpty
import com.meldalin.android.extenstion.moveCurrentLocation
import com.meldalin.android.extenstion.startScanRideActivity
import com.meldalin.android.extenstion.startUserSignup
import com.meldalin.android.manager.OnBoardingCoroutineWorker
import com.meldalin.android.manager.showDocStationWarningDialog
import com.meldalin.android.manager.showEnableLocationDialog
import com.meldalin.android.manager.showHelpDialog
import com.meldalin.android.manager.showInternetConnectionDialog
import com.meldalin.android.ui.editprofile.EditProfileActivity
import com.meldalin.android.ui.endride.EndRideActivity
import com.meldalin.android.ui.main.menu.fleet.FleetActivity
import com.meldalin.android.ui.main.menu.helpcenter.HelpActivity
import com.meldalin.android.ui.main.menu.helpcenter.HelpWebActivity
import com.meldalin.android.ui.main.menu.helpcenter.contactus.ContactUsActivity
import com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationActivity
import com.meldalin.android.ui.main.menu.payment.PaymentActivity
import com.meldalin.android.ui.main.menu.promos.PromoActivity
import com.meldalin.android.ui.main.menu.rentalhome.RentalMapActivity
import com.meldalin.android.ui.main.menu.ridehistory.RideHistoryActivity
import com.meldalin.android.ui.main.menu.ridepass.RidePassActivity
import com.meldalin.android.ui.showprofile.ShowProfileActivity
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.MixpanelEvents
import com.meldalin.android.utility.MixpanelHelper
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.menuAdapter
import com.meldalin.common.extensions.checkMileOkKm
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.ApiEnumCall
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.model.response.FleetType
import com.meldalin.common.model.response.MarkerTypeEnum
import com.meldalin.common.model.response.RegisterByEnum
import com.meldalin.common.model.response.VerificationType
import com.meldalin.common.repository.response.FleetsItem
import com.meldalin.common.repository.response.GeofencesItem
import com.meldalin.common.repository.response.GetGeofencesResponse
import com.meldalin.common.repository.response.GetStationDataResponse
import com.meldalin.common.repository.response.GetVehiclesDataResponse
import com.meldalin.common.repository.response.GetZonesDataResponse
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.repository.response.VehiclesItem
import com.meldalin.common.utility.DataStatus
import com.meldalin.common.utility.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.subjects.PublishSubject
import retrofit2.Response

/**
 * Map home screen. One observer routes every MainViewModelEvent, and separate observers handle map
 * data, reservations, system config and social icons.
 */
@AndroidEntryPoint
class MainActivity :
    BaseActivity<ActivityMainBinding, MainViewModel>(), OnMapReadyCallback,
    VerificationSendBottomSheet.ItemClickListener, OnBottomSheetClickListener,
    GoogleMap.OnInfoWindowClickListener {
    companion object {
        /**
         * Tag for debugging
         */
        val TAG: String = MainActivity::class.java.simpleName
        val TAG_BUTTON = "TAG_BUTTON"
        /**
         * This lives in the companion object, so all instances share it. It is set back to false
         * on verification success, failure and error.
         */
        var isIDVerificationStarted = false
    }

    //region Class Level Variable::
    var enableLocationDialog: AlertDialog? = null
    var gMap: GoogleMap? = null
    var internetDialog: AlertDialog? = null
    private var workManager: WorkManager? = null
    private var fleetList: ArrayList<FleetsItem?> = ArrayList()
    /**
     * PublishSubject only delivers to subscribers present at onNext time, so a response emitted
     * before anyone subscribes is not replayed.
     */
    private val getVehicleObservable = PublishSubject.create<Response<BaseResponseData<GetVehiclesDataResponse>>>()
    private val getStationsObservable = PublishSubject.create<Response<BaseResponseData<GetStationDataResponse>>>()
    private val getGeoFenceObservable = PublishSubject.create<Response<BaseResponseData<GetGeofencesResponse>>>()
    private val getZoneObservable = PublishSubject.create<Response<BaseResponseData<GetZonesDataResponse>>>()
    /**
     * Set to true after a reserve result, a reserve error or a vehicle reset.
     */
    private var isReserveAndCancelApiCall = false
    private var callScanRideFrom: String? = null
//endregion

    //region Override Functions::
    /**
     * This method is used to Observer Events
     */
    override fun observeEvents() {
        // The observer is bound to this activity's lifecycle. return@observe exits only the
        // current event; the observer stays registered.
        viewModel.actionEvent.observe(this@MainActivity) {
            when (it) {
                //region Get_Started_Button
                is MainViewModelEvent.OnGetStarted -> {
                    binding.btnGetStarted.performClick()
                }
                //endregion

                //region Start_Ride_On_Tap_Vehicle
                is MainViewModelEvent.OnRideEvent -> {
                    // The source is recorded before branching, so it is set whether verification,
                    // deposit or the scan screen follows.
                    callScanRideFrom = "Vehicle"
                    // Verification takes priority over the deposit, and the scanner opens only
                    // when neither is required.
                    if (viewModel.isUserVerificationRequired(viewModel.userVerificationData)) {
                        val verification = viewModel.userVerificationData.verification
                        // Persona is used only on an exact method-type match. Any other value,
                        // including a null verification, falls through to Veriff.
                        if (verification?.methodType == VerificationType.PERSONA.verificationType) {
                            initPersonaSDK()
                        } else {
                            initVeriffSDK()
                        }
                    } else if (viewModel.isDepositRequired) {
                        showPayDepositBottomSheet()
                    } else {
                        startScanRideActivity(this, true, viewModel.currentVehicles.qrCode.toString())
                    }
                }
                //endregion

                //region OnMenuGetStartedEvent
                is MainViewModelEvent.OnMenuGetStartedEvent -> {
                    closeDrawer()
                    // The location dialog appears when either check holds. Signup starts only when
                    // both pass.
                    if (checkLocationEnable() || !PermissionUtils.isLocationEnabled(this)) {
                        enableLocationDialog =
                            showEnableLocationDialog(this@MainActivity, res,
                                { enableLocationFromSignup(this) }, { dismissLocationFromSignup(this) })
                        // Guards against calling show() on a dialog that is already visible.
                        if (enableLocationDialog != null && !enableLocationDialog!!.isShowing) {
                            enableLocationDialog?.show()
                        }
                    } else {
                        startUserSignup(this, sessionManager)
                    }
                }
                //endregion

                //region OnMenuEvent
                is MainViewModelEvent.OnMenuEvent -> {
                    if (checkLocationEnable() || !PermissionUtils.isLocationEnabled(this)) {
                        enableLocationDialog =
                            showEnableLocationDialog(this@MainActivity, res,
                                { enableLocationFromMenu(this) }, { dismissLocationFromMenu(this) })
                        if (enableLocationDialog != null && !enableLocationDialog!!.isShowing) {
                            enableLocationDialog?.show()
                        }
                    } else {
                        // The drawer does not open when config is missing or mandatory email is
                        // unverified. Only a log line records why.
                        if (sessionManager.config?.configuration == null) {
                            Log.d(TAG, "Configuration:: return")
                            return@observe
                        } else if (!isMandatoryEmailVerified(sessionManager)) {
                            Log.d(TAG, "isVerifyMandatoryEmail:: False")
                            return@observe
                        }

                        viewModel.addMenuItem()
                        binding.includeHome.rcvMenu.menuAdapter(viewModel.menuAdapter)
                        val model = viewModel.setUserName()
                        binding.includeHome.txtCountryName.text = model.userName
                        binding.includeHome.txtJourney.text = model.journey
                        // A null distance is formatted through the same mile/km helper as 0.0, so
                        // the unit label stays consistent.
                        model.distance?.let {
                            binding.includeHome.txtDistance.text =
                                checkMileOkKm(it.toDouble(), sessionManager)
                        } ?: run {
                            binding.includeHome.txtDistance.text = checkMileOkKm(0.0, sessionManager)
                        }
                        binding.includeHome.txtSavedTree.text = model.treesSaved
                        binding.drawer.openDrawer(GravityCompat.START, true)
                        hideBottomSheet()
                    }
                }
                //endregion

                //region OnMenuSummary
                is MainViewModelEvent.OnMenuSummary -> {
                    // No action
                }
                //endregion

                //region Document_Verification
                is MainViewModelEvent.OnVerifyId -> {
                    closeDrawer()
                    VerificationSendBottomSheet(this@MainActivity).show(
                        supportFragmentManager,
                        "VerificationSendBottomSheet"
                    )
                }
                //endregion

                //region Open_Notification_List
                is MainViewModelEvent.OnNotificationItem -> {
                    // No action
                }
                //endregion

                //region OnHelpEvent
                is MainViewModelEvent.OnHelpEvent -> {
                    // A logged-in user gets the help dialog when isInternalFleet("shared") is
                    // false. Logged-out users and the other case go to ContactUsActivity.
                    if (sessionManager.isUserLogin && !isInternalFleet("shared")) {
                        showHelpDialog(supportFragmentManager)
                    } else {
                        val intent = Intent(this, ContactUsActivity::class.java)
                        startActivity(intent)
                    }
                }
                //endregion

                //region OnInternalFleetHelpEvent
                is MainViewModelEvent.OnInternalFleetHelpEvent -> {
                    showHelpDialog(supportFragmentManager)
                }
                //endregion

                //region OnResetVehicle
                is MainViewModelEvent.OnResetVehicle -> {
                    // The flag is set before the vehicle is reset, and false is passed where
                    // GetVehicleDetails passes true.
                    isReserveAndCancelApiCall = true
                    setSelectedVehicleData(it.vehiclesItem, false)
                }
                //endregion

                //region Global_Fail_Response
                is MainViewModelEvent.OnRideAlarmError -> {
                    showDocStationWarningDialog(
                        this, res,
                        getString(R.string.Failed_Title), it.response
                    )
                }
                //endregion

                //region OnGPSEvent
                is MainViewModelEvent.OnGPSEvent -> {
                    if (checkLocationEnable() || !PermissionUtils.isLocationEnabled(this)) {
                        enableLocationDialog =
                            showEnableLocationDialog(this@MainActivity, res,
                                { enableLocationFromGps(this) }, { dismissLocationFromGps(this) })
                        if (enableLocationDialog != null && !enableLocationDialog!!.isShowing) {
                            enableLocationDialog?.show()
                        }
                    } else {
                        gMap.moveCurrentLocation(viewModel)
                    }
                }
                //endregion

                //region OnMenuAdapterListener
                is MainViewModelEvent.OnMenuSelectedEvent -> {
                    binding.drawer.closeDrawers()
                    // The target screen starts 300 ms after closeDrawers() is called, on the main
                    // looper.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Tags not listed here do nothing.
                        when (it.menuTag) {
                            "MenuPayment" -> {
                                val bundle = Bundle().apply {
                                    putString(
                                        BundleConstant.OBJ_PAYMENT_SCREEN_OPEN_FROM,
                                        ClassNameEnum.MainActivity.className
                                    )
                                }
                                MixpanelHelper.setLog(
                                    sessionManager,
                                    MixpanelEvents.PaymentMenuTapped
                                )
                                Intent(this, PaymentActivity::class.java).apply {
                                    putExtras(bundle)
                                    startActivity(this)
                                }
                            }
                            "MenuPrivateFleet" -> {
                                startActivity(Intent(this, FleetActivity::class.java))
                            }
                            "MenuOther" -> {
                                // Nothing opens unless both the configuration and its customMenu
                                // are non-null.
                                sessionManager.config?.configuration?.let {
                                    it.customMenu?.let { customMenu ->
                                        Helpers.navigateWebView(
                                            customMenu.url.toString(),
                                            customMenu.menuItem.toString(),
                                            this
                                        )
                                    }
                                }
                            }
                            "MenuHelp" -> {
                                if (sessionManager.isUserLogin) {
                                    // A non-empty external support URL opens in the web screen.
                                    // Otherwise the in-app help list is shown. Logged-out users
                                    // always get ContactUsActivity.
                                    if (sessionManager.support?.externalSupportUrl?.isNotEmpty() == true) {
                                        val bundle = Bundle().apply {
                                            putString(
                                                BundleConstant.OBJ_TITLE,
                                                getString(R.string.Support_Title)
                                            )
                                            putString(
                                                BundleConstant.OBJ_URL,
                                                sessionManager.support?.externalSupportUrl
                                            )
                                            putBoolean(
                                                BundleConstant.OBJ_IS_FROM_NOTIFICATION_BANNER,
                                                true
                                            )
                                        }
                                        Intent(this, HelpWebActivity::class.java).apply {
                                            putExtras(bundle)
                                            startActivity(this)
                                        }
                                    } else {
                                        startActivity(Intent(this, HelpActivity::class.java))
                                    }
                                } else {
                                    startActivity(Intent(this, ContactUsActivity::class.java))
                                }
                            }
                            "MenuHistory" -> {
                                MixpanelHelper.setLog(
                                    sessionManager,
                                    MixpanelEvents.RideHistoryMenuTapped
                                )
                                startActivity(
                                    Intent(this, RideHistoryActivity::class.java)
                                )
                            }
                            "MenuRentals" -> {
                                startActivity(
                                    Intent(this, RentalReservationActivity::class.java)
                                )
                            }
                            "MenuRidePass" -> {
                                MixpanelHelper.setLog(
                                    sessionManager,
                                    MixpanelEvents.PassMenuTapped
                                )
                                startActivity(Intent(this, RidePassActivity::class.java))
                            }
                            "MenuPromo" -> {
                                MixpanelHelper.setLog(
                                    sessionManager,
                                    MixpanelEvents.PromoMenuTapped
                                )
                                startActivity(Intent(this, PromoActivity::class.java))
                            }
                            else -> {
                            }
                        }
                    }, 300)
                }
                //endregion

                //region OnBellClickListener
                is MainViewModelEvent.OnBellClickListener -> {
                    // No action
                }
                //endregion

                //region OnMarkerClickListener
                is MainViewModelEvent.OnMarkerClickListener -> {
                    onMarkerClick(it.marker)
                }
                //endregion

                //region OnCameraIdealListener
                is MainViewModelEvent.OnCameraIdealListener -> {
                    // Fleet markers show only with a non-empty list and zoom below 11. For
                    // example, zoom 10.5 draws them; zoom 11 or an empty list removes them.
                    if (fleetList.isNotEmpty() && it.zoomLevel < 11f) {
                        setFleetMarker(fleetList)
                    } else {
                        viewModel.removeFleetMarker()
                    }
                }
                //endregion

                //region IdVerificationOnSuccess
                is MainViewModelEvent.IdVerificationOnSuccess -> {
                    // The flag is cleared first so a new verification can start even when data
                    // below is null.
                    isIDVerificationStarted = false
                    resetVerificationProgressView()
                    enableButton(binding.btnGetStarted)
                    Log.e(TAG_BUTTON, "enableButton:2")
                    Bugfender.d(
                        viewModel.bugfenderTag,
                        "user id verification success"
                    )
                    // With null data, only the flag, the progress view and the button are reset.
                    it.data?.let { verification ->
                        viewModel.userVerificationData = verification
                        // The UI refreshes when verification is still required, or when it is
                        // approved after the Veriff flow was marked done. Both paths clear the
                        // done flag, so a repeat approval does not refresh again.
                        if (viewModel.isUserVerificationRequired(verification)) {
                            viewModel.isVerrifVerificationDone = false
                            setBannerList()
                            setBannerSubDetails()
                            updateButtonUI()
                        } else if (viewModel.isUserVerificationApproved(verification) && viewModel.isVerrifVerificationDone) {
                            viewModel.isVerrifVerificationDone = false
                            setBannerList()
                            setBannerSubDetails()
                            updateButtonUI()
                        }
                    }
                }
                //endregion

                //region IdVerificationOnError_IdVerificationOnFailure
                is MainViewModelEvent.IdVerificationOnFailure,
                is MainViewModelEvent.IdVerificationOnError,
                -> {
                    // Unlike success, failure and error leave the Get Started button as it was.
                    isIDVerificationStarted = false
                    resetVerificationProgressView()
                    Bugfender.d(
                        viewModel.bugfenderTag,
                        "user id verification failed"
                    )
                    Log.e(TAG_BUTTON, "IdVerificationOnFailure:")
                }
                //endregion

                //region OnVerificationTimeFinish
                is MainViewModelEvent.OnVerificationTimeFinish -> {
                    viewModel.checkUserVerification()
                    Log.e("TAG_BUTTON", "checkUserVerification:2")
                }
                //endregion

                //region LiveRideCheck
                is MainViewModelEvent.LiveRideCheck -> {
                    val response = it.data
                    // The button is re-enabled only when verification data is present.
                    if (viewModel.userVerificationData.verification != null) {
                        enableButton(binding.btnGetStarted)
                        Log.e(TAG_BUTTON, "enableButton:3")
                    }
                    //Post_Event
                    MixpanelHelper.createUser(this@MainActivity.sessionManager)
                    //Set_Data
                    val isBannerDataExist = setBannerList()
                    updateButtonUI()
                    setBannerSubDetails()
                    getDeepLinkUriData(isBannerDataExist)

                    // A missing body, data or rides list counts as no running rides.
                    val rides = response.liveRideResponse.body()?.data?.rides ?: ArrayList()
                    rideManager.addAllRunningRides(rides)
                    // Rental mode is reset here and set true only on the rental branch below.
                    rideManager.rental = false
                    // Only the first running ride picks the target screen. A rental-type ride
                    // opens the rental map with no transition; any other type opens
                    // EndRideActivity.
                    rides.firstOrNull()?.let { ride ->
                        if (ride.rideType == FleetType.RENTAL_FLEET.value) {
                            Intent(
                                this@MainActivity, RentalMapActivity::class.java
                            ).apply {
                                this.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                startActivity(this)
                                overridePendingTransition(0, 0)
                            }
                        } else {
                            startActivity(Intent(this@MainActivity, EndRideActivity::class.java))
                        }
                        // Finishing removes this screen from the back stack once a ride screen has
                        // started.
                        finish()
                    } ?: run {
                        // With no rides, a rental is resumed only when it has a uuid. Otherwise
                        // stored ride data and location are cleared.
                        val rental =
                            response.liveRideResponse.body()?.data?.rental ?: RideStartResponse()
                        if (rental.uuid != null) {
                            rideManager.rental = true
                            rideManager.addNewRide(rental)
                            Intent(
                                this@MainActivity, RentalMapActivity::class.java
                            ).apply {
                                this.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                startActivity(this)
                                overridePendingTransition(0, 0)
                                finish()
                            }
                        } else {
                            rideManager.clearRideData()
                            rideManager.clearRideLocation()
                            omRunningRideFail()
                        }
                    }
                }
                //endregion

                //region OnPolygonSelect
                is MainViewModelEvent.OnPolygonSelect -> {
                    val polygon: Polygon = it.polygon
                    val geofence: GeofencesItem? =
                        viewModel.findGeoFence(polygon.tag.toString())
                    geofence?.let { fenceItem ->
                        binding.customGeoFenceDetailsView.setGeofenceItemData(fenceItem)
                        binding.customGeoFenceDetailsView.visible()
                        hideAppLogo()
                    }
                }
                //endregion

                //region OnCircleSelect
                is MainViewModelEvent.OnCircleSelect -> {
                    val circle: Circle = it.circle
                    val geofence: GeofencesItem? =
                        viewModel.findGeoFence(circle.tag.toString())
                    geofence?.let { fenceItem ->
                        binding.customGeoFenceDetailsView.setGeofenceItemData(fenceItem)
                        binding.customGeoFenceDetailsView.visible()
                        hideAppLogo()
                    }
                }
                //endregion

                //region CloseCustomGeofenceDetailsView
                is MainViewModelEvent.CloseCustomGeofenceDetailsView -> {
                    binding.customGeoFenceDetailsView.gone()
                    showAppLogo()
                }
                //endregion

                //region GetVehicleDetails
                is MainViewModelEvent.GetVehicleDetails -> {
                    setSelectedVehicleData(it.vehicle, true)
                }
                //endregion

                //region OnDisableButton
                is MainViewModelEvent.OnDisableButton -> {
                    disableButton(binding.btnGetStarted)
                    Log.e(TAG_BUTTON, "disableButton:3")
                }
                //endregion

                //region OnSystemConfigSuccess
                is MainViewModelEvent.OnSystemConfigSuccess -> {
                    Log.d(TAG, "System Config Successful")
                }
                //endregion

                //region OnSystemConfigError
                is MainViewModelEvent.OnSystemConfigError -> {
                    Log.d(TAG, "System Config Error")
                }
                //endregion

                //region StationOnSuccess
                is MainViewModelEvent.StationOnSuccess -> {
                    // filterIsInstance drops null entries from stationList.
                    // currentStations.vehicles keeps the raw list, nulls included.
                    viewModel.stationList =
                        it.data?.vehicles?.filterIsInstance<VehiclesItem>() ?: emptyList()
                    viewModel.currentStations.vehicles = it.data?.vehicles
                    //Update Data If Docking Station
                    checkDockingStationVehicleSize()
                    viewModel.checkReservedUserBySelf(it.data?.vehicles)
                }
                //endregion

                //region StationOnError
                is MainViewModelEvent.StationOnError -> {
                    showDocStationWarningDialog(
                        this, res,
                        getString(R.string.Failed_Title), it.throwable.message
                    )
                }
                //endregion

                //region StationOnFailure
                is MainViewModelEvent.StationOnFailure -> {
                    showDocStationWarningDialog(
                        this, res,
                        getString(R.string.Failed_Title), it.errorResponse.toString()
                    )
                }
                //endregion

                //region OnSuccessGetFleet
                is MainViewModelEvent.OnSuccessGetFleet -> {
                    // Replaces the list that the camera-idle handler reads for fleet markers.
                    fleetList = it.data?.fleets as ArrayList<FleetsItem?>
                }
                //endregion

                //region OnFailureGetFleet
                is MainViewModelEvent.OnFailureGetFleet -> {
                    Bugfender.d("Map Data", "Fleet Failure: ${it.errorResponse?.message}")
                }
                //endregion

                //region OnErrorGetFleet
                is MainViewModelEvent.OnErrorGetFleet -> {
                    Bugfender.d("Map Data", "Fleet Error: ${it.throwable.message}")
                }
                //endregion

                //region OnProfileEvent
                is MainViewModelEvent.OnProfileEvent -> {
                    if (checkLocationEnable() || !PermissionUtils.isLocationEnabled(this)) {
                        enableLocationDialog =
                            showEnableLocationDialog(this@MainActivity, res,
                                { enableLocationFromProfile(this) },
                                { dismissLocationFromProfile(this) })
                        if (enableLocationDialog != null && !enableLocationDialog!!.isShowing) {
                            enableLocationDialog?.show()
                        }
                    } else {
                        //check profile local fields if required then redirect to edit profile
                        if (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy &&
                            sessionManager.config?.configuration?.signupFlow?.verifyEmail == true
                            || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy
                            || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy
                        ) {
                            // A null or empty email sends the user to EditProfileActivity. The
                            // return keeps ShowProfileActivity from also opening.
                            if (sessionManager.riderData?.email.isNullOrEmpty()) {
                                Bundle().apply {
                                    putString(
                                        BundleConstant.PUSH_EDIT_PROFILE_ACTIVITY_FROM,
                                        MainActivity::class.simpleName.toString()
                                    )
                                    putString(
                                        BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                                        MainActivity::class.simpleName.toString()
                                    )
                                }.run {
                                    Intent(this@MainActivity, EditProfileActivity::class.java).apply {
                                        putExtras(this@run)
                                        startActivity(this)
                                    }
                                    return@observe
                                }
                            }
                        }
                        startActivity(Intent(this@MainActivity, ShowProfileActivity::class.java))
                    }
                }
                //endregion
            }
        }
        //endregion

        //region Vehicle_Fleet_Businesses
        // callVehicles observer
        viewModel.callVehicles.observe(this) {
            // The view-model responses are forwarded to the subjects declared above.
            getVehicleObservable.onNext(it) // Emit the response to the PublishSubject for vehicles
        }

        // callStations observer
        viewModel.callStations.observe(this) {
            getStationsObservable.onNext(it) // Emit the response to the PublishSubject for stations
        }

        // callBackGeoFences observer
        viewModel.callBackGeoFences.observe(this) {
            getGeoFenceObservable.onNext(it) // Emit the response to the PublishSubject for geofences
        }

        // callBackZones observer
        viewModel.callBackZones.observe(this) {
            getZoneObservable.onNext(it) // Emit the response to the PublishSubject for zones
        }
        //endregion

        //region Reserve_And_Cancel
        viewModel.actionVehicleReserve.observe(this) { vehicleItem ->
            openVehicle(vehicleItem, MarkerTypeEnum.IS_VEHICLE.status, false)
            // Set after openVehicle has been called with the reserved item.
            isReserveAndCancelApiCall = true
        }

        viewModel.actionRideReserve.observe(this) { event ->
            when (event.status) {
                // Errors and exceptions get a failure dialog, and unknown statuses get a generic
                // one; both set the flag. Success only logs.
                DataStatus.EXCEPTION, DataStatus.ERROR -> {
                    showDocStationWarningDialog(
                        this, res,
                        getString(R.string.Failed_Title), event.errorMessage
                    )
                    isReserveAndCancelApiCall = true
                }
                DataStatus.SUCCESS -> {
                    Log.d(TAG, "Vehicle Reservation Success")
                }
                else -> {
                    showDocStationWarningDialog(
                        this, res,
                        getString(R.string.Failed_Title), BundleAppConstant.Something_Went_Wrong
                    )
                    isReserveAndCancelApiCall = true
                }
            }
        }
        //endregion

        //region SHOW_MESSAGE
        viewModel.isShowDialogMessage.observe(this) {
            // Empty messages are ignored, so no blank dialog appears.
            if (it.isNotEmpty()) {
                showDocStationWarningDialog(
                    this, res,
                    getString(R.string.Success_Title), it
                )
            }
        }
        //endregion

        //region SystemConfigApi_Section
        viewModel.systemConfigLiveData.observe(this) { response ->
            when (response.status) {
                DataStatus.SUCCESS -> {
                    binding.includeHome.rcvMenu.menuAdapter(viewModel.menuAdapter)
                    resetVerificationProgressView()
                    setWidgetsTheme()
                    updateButtonUI()

                    //Story download
                    sessionManager.support?.let {
                        // Download work is cancelled once the bitmap count equals the story count.
                        // A null storyList never compares equal, so work continues.
                        if (it.storyList?.size == OnBoardingCoroutineWorker.arrOnBoardingStoryBitmap.size) {
                            workManager?.cancelAllWork()
                        }
                    }
                    if (isOnBoardingNotEmpty(sessionManager)) {
                        // Downloading starts only when no bitmaps exist. A partly filled list is
                        // not restarted here.
                        if (OnBoardingCoroutineWorker.arrOnBoardingStoryBitmap.size == 0) {
                            startOnBoardingImageDownload()
                        } else {
                            Log.d("MyTag_Story_Download", "Story downloaded")
                        }
                    } else {
                        Log.d("MyTag_Story_Download", "isOnBoardingEmpty")
                    }

                    checkDynamicPricing()
                }
                DataStatus.ERROR, DataStatus.EXCEPTION -> {
                    // Config failures show a retry dialog tagged with the ConfigApi call id.
                    internetDialog = showInternetConnectionDialog(
                        this, res,
                        getString(R.string.Generic_Message),
                        getString(R.string.Generic_Retry_Message),
                        ApiEnumCall.ConfigApi.apiCall,
                        { internetRetry(this) },
                        { internetDismiss(this) },
                        { internetAction(this) })
                    // Shown only when a dialog was returned.
                    if (internetDialog != null) {
                        internetDialog?.show()
                    }
                }
                else -> {
                }
            }
        }
        //endregion

        //region SHOW_SOCIAL_ICONS
        // Facebook
        viewModel.isShowFacebook.observe(this) {
            binding.includeHome.isShowFacebook = it
        }
        // Twitter
        viewModel.isShowTwitter.observe(this) {
            binding.includeHome.isShowTwitter = it
        }
        // Instagram
        viewModel.isShowInstagram.observe(this) {
            binding.includeHome.isShowInstagram = it
        }
        //endregion
    }
}
