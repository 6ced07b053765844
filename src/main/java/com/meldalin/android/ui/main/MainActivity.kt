/*
 * Runs the home map screen. It waits for location permission and a map, then passes vehicle,
 * station, geofence and zone responses from the view model through RxJava subjects into map
 * markers, and opens a bottom sheet for a tapped station or vehicle. One observer of the view
 * model's action events handles menu navigation, ID verification results, live-ride checks that
 * may hand off to a ride screen and finish this one, and station, fleet and profile events.
 * updateButtonUI sets the main button's label and enabled state from location, login, signup
 * config, verification and deposit state, and the notification banners are rebuilt from the view
 * model's list. The companion flag isIDVerificationStarted makes onResume skip its refresh while
 * an outside Persona or Veriff flow is open.
 */
package com.meldalin.android.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bugfender.sdk.Bugfender
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.meldalin.android.BR
import com.meldalin.android.BuildConfig
import com.meldalin.android.BundleAppConstant
import com.meldalin.android.BundleConstant
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.adapter.CustomInfoWindowAdapter
import com.meldalin.android.adapter.NotificationBannerItemView
import com.meldalin.android.databinding.ActivityMainBinding
import com.meldalin.android.extenstion.applyStrikethroughAndStyle
import com.meldalin.android.extenstion.isAlarmSupported
import com.meldalin.android.extenstion.isBatterySupported
import com.meldalin.android.extenstion.isMandatoryEmailVerified
import com.meldalin.android.extenstion.isOnBoardingNotEmpty
import com.meldalin.android.extenstion.mapMoveCamera
import com.meldalin.android.extenstion.moveCurrentLocation
import com.meldalin.android.extenstion.openSupportActivity
import com.meldalin.android.extenstion.setCurrentMarkerIcon
import com.meldalin.android.extenstion.setMapAttributes
import com.meldalin.android.extenstion.setRydablesVehicleIcon
import com.meldalin.android.extenstion.setTextColorNew
import com.meldalin.android.extenstion.startScanRideActivity
import com.meldalin.android.extenstion.startUserSignup
import com.meldalin.android.manager.OnBoardingCoroutineWorker
import com.meldalin.android.manager.showAppRatingDialog
import com.meldalin.android.manager.showDocStationWarningDialog
import com.meldalin.android.manager.showDynamicPrice
import com.meldalin.android.manager.showEnableLocationDialog
import com.meldalin.android.manager.showHelpDialog
import com.meldalin.android.manager.showInternetConnectionDialog
import com.meldalin.android.manager.showManualVerificationDialog
import com.meldalin.android.manager.showSuccessFailedDialog
import com.meldalin.android.ui.editprofile.EditProfileActivity
import com.meldalin.android.ui.endride.EndRideActivity
import com.meldalin.android.ui.main.menu.addnewcard.AddNewCardActivity
import com.meldalin.android.ui.main.menu.fleet.FleetActivity
import com.meldalin.android.ui.main.menu.helpcenter.HelpActivity
import com.meldalin.android.ui.main.menu.helpcenter.HelpWebActivity
import com.meldalin.android.ui.main.menu.helpcenter.contactus.ContactUsActivity
import com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationActivity
import com.meldalin.android.ui.main.menu.payment.PaymentActivity
import com.meldalin.android.ui.main.menu.payment.checkout.CheckoutPaymentActivity
import com.meldalin.android.ui.main.menu.payment.dialog.PayDepositBottomSheetDialog
import com.meldalin.android.ui.main.menu.promos.PromoActivity
import com.meldalin.android.ui.main.menu.rentalhome.RentalMapActivity
import com.meldalin.android.ui.main.menu.ridehistory.RideHistoryActivity
import com.meldalin.android.ui.main.menu.ridepass.RidePassActivity
import com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardActivity
import com.meldalin.android.ui.main.menu.xenditpayment.web.XenditWebviewActivity
import com.meldalin.android.ui.showprofile.ShowProfileActivity
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.MixpanelEvents
import com.meldalin.android.utility.MixpanelHelper
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.menuAdapter
import com.meldalin.android.view.AutoCloseBottomSheetBehavior
import com.meldalin.common.extensions.calculateDistanceBetween
import com.meldalin.common.extensions.calculateSurge
import com.meldalin.common.extensions.calculateTaxes
import com.meldalin.common.extensions.calculateWithPercentage
import com.meldalin.common.extensions.checkMileOkKm
import com.meldalin.common.extensions.convertNumberArabicToEnglish
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.distanceConvertorKmToMile
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.getDrawableBitmap
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.inVisible
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.extensions.isVisible
import com.meldalin.common.extensions.loadUrlImage
import com.meldalin.common.extensions.observeOnBackGroundThread
import com.meldalin.common.extensions.observeOnMainThread
import com.meldalin.common.extensions.openGoogleMap
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.schedulersIO
import com.meldalin.common.extensions.screenWidth
import com.meldalin.common.extensions.setDebouncedOnClickListener
import com.meldalin.common.extensions.setTextNotEmpty
import com.meldalin.common.extensions.subscribeOn
import com.meldalin.common.extensions.viewYPosition
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.BackgroundCallManager
import com.meldalin.common.manager.MeldalinLocationManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.GetLocation
import com.meldalin.common.model.response.ApiEnumCall
import com.meldalin.common.model.response.AppFlavorEnum
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.BottomSheetMessage
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.model.response.FleetType
import com.meldalin.common.model.response.MarkerTypeEnum
import com.meldalin.common.model.response.RegisterByEnum
import com.meldalin.common.model.response.UserVerificationType
import com.meldalin.common.model.response.VerificationType
import com.meldalin.common.permissions.PermissionHelper
import com.meldalin.common.permissions.askPermissions
import com.meldalin.common.permissions.goToAppDetailsSettings
import com.meldalin.common.repository.MidUrl
import com.meldalin.common.repository.request.GetVehiclesDetailsRequest
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.repository.request.RideReserveRequest
import com.meldalin.common.repository.request.StationDetailsRequest
import com.meldalin.common.repository.response.BannersItem
import com.meldalin.common.repository.response.FleetsItem
import com.meldalin.common.repository.response.GeofencesItem
import com.meldalin.common.repository.response.GetGeofencesResponse
import com.meldalin.common.repository.response.GetStationDataResponse
import com.meldalin.common.repository.response.GetVehiclesDataResponse
import com.meldalin.common.repository.response.GetZonesDataResponse
import com.meldalin.common.repository.response.MarkerTypeDetails
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.repository.response.StationsItem
import com.meldalin.common.repository.response.VehiclesItem
import com.meldalin.common.repository.response.WalletAddDepositData
import com.meldalin.common.ui.BaseActivity
import com.meldalin.common.utility.DataStatus
import com.meldalin.common.utility.Debug
import com.meldalin.common.utility.PaymentGatewayType
import com.meldalin.common.utility.PermissionUtils
import com.meldalin.common.utility.locationhelper.LocationService
import com.meldalin.common.utility.locationhelper.RxLocation
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.veriff.Result
import com.veriff.Sdk
import com.withpersona.sdk2.inquiry.Inquiry
import com.withpersona.sdk2.inquiry.InquiryResponse
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Members such as binding, viewModel, sessionManager, paymentManager, rideManager and res are used
 * here but declared outside this class. The class also serves as the map-ready callback, the
 * verification sheet's item listener, the generic bottom-sheet click listener and the info-window
 * click listener.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding, MainViewModel>(),
    OnMapReadyCallback, VerificationSendBottomSheet.ItemClickListener, OnBottomSheetClickListener,
    GoogleMap.OnInfoWindowClickListener {

    //region Class Level Variable::
    private var isWalletAPICall = false
    /**
     * Holds the low-demand pricing dialog that checkDynamicPricing builds and shows after a
     * successful system-config load.
     */
    private var dynamicPricingDialog: AlertDialog? = null
    /**
     * Created on first use in showPayDepositBottomSheet and then reused. The 3-D Secure results
     * from both result launchers reach it only while it is visible.
     */
    private var payDepositBottomSheetDialog: PayDepositBottomSheetDialog? = null

    /**
     * Registered in init. AndroidX requires registerForActivityResult before the activity reaches
     * STARTED, so init must run during creation. It must also be registered before
     * onBottomSheetClick's PaymentConfirmation branch can launch it, because it is lateinit.
     */
    private lateinit var launchXenditVerificationActivityResult: ActivityResultLauncher<Intent>
    /**
     * Registered in init and passed to paymentManager.handleNextAction. Its result becomes
     * on3DSecureSuccess or on3DSecureFailure.
     */
    private lateinit var checkoutPaymentResult: ActivityResultLauncher<Intent>

    /**
     * Stays null until onMapReady has a first location. Every use in this class goes through a
     * null check or a safe call.
     */
    var gMap: GoogleMap? = null
    /**
     * Reused across the menu, GPS, profile and sign-up events. Each caller shows it only when it
     * is not already showing, so repeated taps do not stack dialogs.
     */
    var enableLocationDialog: AlertDialog? = null
    var internetDialog: AlertDialog? = null
    /**
     * Set to "Vehicle", "Reserve" or "Scan" by the flow that started the ride path. Only "Reserve"
     * is read, in onBottomSheetClick, to retry the reservation once the deposit is paid.
     */
    private var callScanRideFrom: String? = null

    private var mapFragment: SupportMapFragment? = null
    /**
     * Written by openVehicle and by the reserve button click. onBottomSheetClick reads it to
     * reserve the same vehicle after a deposit payment succeeds.
     */
    private var reserveVehicleData: VehiclesItem? = null
    /**
     * Written from the enable-location dialog's first callback and cleared before sending the user
     * to app settings.
     */
    var isShowLocationDialog = false
    private var workManager: WorkManager? = null
    /**
     * Both sheets are cast with as in init. A layout that attaches any other behavior type makes
     * that cast throw ClassCastException at start-up.
     */
    private var dockingSheetBehavior: AutoCloseBottomSheetBehavior<ConstraintLayout>? = null
    private var vehicleSheetBehavior: AutoCloseBottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Replaced on OnSuccessGetFleet with a non-null copy. Drawn as fleet markers only when the
     * camera idles below zoom 11.
     */
    private var fleetList = ArrayList<FleetsItem>()
    /**
     * These four subjects carry LiveData responses into Rx chains built in getMapData. A
     * PublishSubject hands an item only to subscribers present at emission, so responses posted
     * before getMapData subscribes are not replayed.
     */
    private val getVehicleObservable =
        PublishSubject.create<Response<BaseResponseData<GetVehiclesDataResponse>>>()
    private val getStationsObservable =
        PublishSubject.create<Response<BaseResponseData<GetStationDataResponse>>>()
    private val getGeoFenceObservable =
        PublishSubject.create<Response<BaseResponseData<GetGeofencesResponse>>>()
    private val getZoneObservable =
        PublishSubject.create<Response<BaseResponseData<GetZonesDataResponse>>>()
    /**
     * Becomes true after the first getMapData run. Later location updates therefore do not
     * subscribe the vehicle, station and zone chains a second time, while the geofence chain is
     * rebuilt on every run.
     */
    private var isMapDataSubscribed = false

    // Currently selected map marker
    private var selectedMarker: Marker? = null
    /**
     * Gate for reserve and cancel requests. reserveRide sends a request only while this is true
     * and sets it false. It opens again on a reserve error, on actionVehicleReserve and on
     * OnResetVehicle, so a second tap cannot send a duplicate request while one is in flight.
     */
    private var isReserveAndCancelApiCall = true
    /**
     * Last deposit payload from PaymentConfirmation or PaymentSuccess. It supplies the redirect
     * link, next action, bank name, deposit amount and message.
     */
    private var walletAddDepositData: BaseResponseData<WalletAddDepositData>? = null
    /**
     * Holds only the newest retry timer from setupPaymentMethodAndCheckProfile. Each retry
     * overwrites it, and onDestroy disposes whatever it holds at that point.
     */
    private var disposable: Disposable? = null

    private var isWalletCallFromBackground = false

    /**
     * Receives every resolved location in onMapReady, whether it comes from the intent extra or
     * from the location stream.
     */
    @Inject
    lateinit var meldalinLocationManager: MeldalinLocationManager

    /**
     * Runs the wallet fetch in getRiderWalletPaymentDetails and reports through separate failure
     * and success lambdas.
     */
    @Inject
    lateinit var backgroundCallManager: BackgroundCallManager

    /**
     * Built once in createBatteryRangeToolTip and re-shown above the battery alert icon on each
     * tap.
     */
    private var balloonToolTip: Balloon? = null

    // Result of the Persona identity inquiry
    private val inquiryResultLauncher: ActivityResultLauncher<Inquiry> =
        registerForActivityResult(Inquiry.Contract()) { response ->
            if (response is InquiryResponse.Complete) {
                // A completed inquiry only starts the waiting state: progress on, start hidden and
                // the countdown running. isIDVerificationStarted stays true until
                // OnVerificationTimeFinish re-queries and an IdVerification success or failure
                // event clears it.
                Bugfender.d(
                    "PersonaSDK",
                    "Verification Status -- Inquiry_Complete: " + response.status
                )
                // While this is true, setBannerSubDetails rewrites the verification banner to the
                // still-verifying text, and the success handler treats an approved result as
                // fresh.
                viewModel.isVerrifVerificationDone = true
                binding.isShowProgress = true
                binding.isShowStart = false
                viewModel.countdownTimer.start()
                setBannerSubDetails()
            } else if (response is InquiryResponse.Cancel) {
                // Cancel and error both clear the flag so the next onResume refreshes again. They
                // also mark the rider unverified in the cached verification data.
                Bugfender.d("PersonaSDK", "User Verification Cancel")
                isIDVerificationStarted = false
                viewModel.userVerificationData.verification?.isRiderVerified = false
            } else if (response is InquiryResponse.Error) {
                isIDVerificationStarted = false
                Bugfender.d("PersonaSDK", "User Verification Error:" + response.debugMessage)
                viewModel.userVerificationData.verification?.isRiderVerified = false
            }
        }

    // Result of the Veriff verification flow
    private val veriffLunchIntentCallBack: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK intent is parsed. handleResult then maps the Veriff status to
                // the progress state or to a reset.
                val veriffResult = Result.fromResultIntent(result.data)
                if (veriffResult != null) {
                    handleResult(veriffResult)
                }
            } else {
                // Any other result code counts as an abandoned flow: the flag is cleared so
                // onResume resumes its refresh.
                isIDVerificationStarted = false
            }
        }
//endregion

    companion object {
        /**
         * Tag for debugging
         */
        val TAG: String = MainActivity::class.java.simpleName
        /**
         * Log tag used at each point that enables or disables btnGetStarted, with a numeric suffix
         * telling which call site ran.
         */
        val TAG_BUTTON = "TAG_BUTTON"
        /**
         * Lives in the companion object, so the flag is shared by every MainActivity instance and
         * survives recreation while the process lives. Each failure path below resets it.
         * This lives in the companion object, so all instances share it. It is set back to false
         * on verification success, failure and error.
         * Shared by every instance. While it is true, onResume skips the whole profile,
         * permission, network and wallet refresh.
         * Companion state is shared across all instances for the life of the process, not reset
         * with the activity.
         * This lives in the companion, so one value is shared by every instance of this activity.
         * Lives in the companion, so every MainActivity instance shares it, and it resets when the
         * process restarts.
         */
        // This lives in the companion object, so its value is shared by every instance of this
        // activity and survives recreation.
        var isIDVerificationStarted = false
        /**
         * These indexes double as sort keys in setBannerSubDetails. A list holding deposit (4) and
         * verification (3) banners is shown verification first. Index 1 is also the slot for the
         * missing-email banner in setBannerList.
         */
        private const val SERVICE_AREA_INDEX = 1
        private const val EMAIL_BANNER_INDEX = 2
        private const val VERIFICATION_BANNER_INDEX = 3
        private const val DEPOSIT_BANNER_INDEX = 4
    }

    /**
     * Layout inflated by the base activity for ActivityMainBinding.
     */
    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * The order of steps matters. The map fragment must be found before connectionNotifier can
     * call callSyncMap, the sheet behaviors must exist before any vehicle or station is opened,
     * and both result launchers are registered here, before the activity starts.
     */
    override fun init() {
        // Sets the binding's internal-fleet flag before theming and button state are computed.
        checkInternalFleet()
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        workManager = WorkManager.getInstance(this@MainActivity)
        // A logged-in rider starts with the button disabled until the wallet and verification
        // checks enable it. A logged-out visitor gets an enabled button, and any pending deep link
        // is routed straight away with isUserAllSet true, so it waits for map data.
        if (sessionManager.isUserLogin) {
            binding.btnGetStarted.disableButton()
            Log.e(TAG_BUTTON, "disableButton:2")
        } else {
            binding.btnGetStarted.enableButton()
            Log.e(TAG_BUTTON, "enableButton:1")
            getDeepLinkUriData(true)

            showAppLogo()
        }

        setWidgetsTheme()
        binding.isShowStart = true
        // The three flags are nullable, so each is compared to true and null counts as false. The
        // map is synced only when network, location and login are all true, while the button state
        // is refreshed on every callback.
        connectionNotifier { onAvailable, isLocationEnabled, isLoggedIn ->
            if (onAvailable == true) {
                internetDialog?.dismiss()

            }
            if (onAvailable == true && isLocationEnabled == true && isLoggedIn == true) {
                callSyncMap()
            }

            updateButtonUI()
        }

        // The included layouts get the same view model so their data-bound clicks and values reach
        // it.
        binding.includeHome.vm = viewModel
        binding.includeDockingLayout.vm = viewModel
        binding.includeVehicles.vm = viewModel

        // Both sheets must use AutoCloseBottomSheetBehavior in the layout because of these casts.
        dockingSheetBehavior =
            BottomSheetBehavior.from(binding.includeDockingLayout.bottomSheet) as AutoCloseBottomSheetBehavior<ConstraintLayout>
        vehicleSheetBehavior =
            BottomSheetBehavior.from(binding.includeVehicles.bottomSheet) as AutoCloseBottomSheetBehavior<ConstraintLayout>
        // The same setup runs for both sheets: each gets the shared state callback, is made
        // hideable and starts hidden.
        setBottomSheetBehavior(dockingSheetBehaviorObj = dockingSheetBehavior as AutoCloseBottomSheetBehavior<ConstraintLayout>)
        setBottomSheetBehavior(dockingSheetBehaviorObj = vehicleSheetBehavior as AutoCloseBottomSheetBehavior<ConstraintLayout>)

        showAppRatingDialog()

        // Only RESULT_OK is handled. The boolean extra then picks success or failure, and a
        // cancelled web view does nothing.
        launchXenditVerificationActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val finishedWithStatus =
                    data?.getBooleanExtra("XENDIT_FINISH_WITH_STATUS", false) == true

                if (finishedWithStatus) {
                    // Payment was successful, call the success method
                    on3DSecureSuccess()
                } else {
                    // Payment failed, call the failure method with an error message
                    val errorMessage = getString(R.string.Error_Payment)
                    on3DSecureFailure(errorMessage, "")
                }
            }
        }

        // Unlike the Xendit launcher, every non-OK code counts as a failure here. The message
        // comes from the extra or falls back to the generic payment error.
        checkoutPaymentResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultMessage = result.data?.getStringExtra("CHECKOUT_RESULT_DATA")
            if (result.resultCode == Activity.RESULT_OK) {
                on3DSecureSuccess()
            } else {
                on3DSecureFailure(resultMessage ?: getString(R.string.Error_Payment), "")
            }
        }

        // The drawer takes three quarters of the screen width, so a 1080 px screen gives an 810 px
        // drawer after the toInt truncation.
        val width = screenWidth().times(0.75)
        binding.navigation.layoutParams.width = width.toInt()
        binding.navigation.requestLayout()
        // A build-config switch decides whether the powered-by row appears in the drawer.
        if (BuildConfig.IS_POWERED_BY) {
            binding.includeHome.lnrPower.visible()
        } else {
            binding.includeHome.lnrPower.gone()
        }
        // Built once here and reused by the battery alert icon's click listener.
        createBatteryRangeToolTip()

        setShowProfileClickAndSocial()
        setVersionDetails()
        setInternalFleet()
    }

    /**
     * Stores the isInternalFleet result for "shared" in the binding so the layout can switch
     * between fleet variants.
     */
    private fun checkInternalFleet() {
        binding.isInternalFleet = isInternalFleet("shared")
    }

    /**
     * The label is the version title, version name, version code in parentheses and build type,
     * joined by spaces and ending in a trailing space.
     */
    private fun setVersionDetails() {
        binding.includeHome.txtVersion.text =
            resources.getString(R.string.Menu_VersionTitle) + " " + sessionManager.appVersion + " (" + sessionManager.appVersionCode + ") " +
                    MidUrl.build_Type + " "
    }

    /**
     * The profile link closes the drawer before leaving. Each social button passes the current
     * LiveData value to callOpenCommonSocialLink at tap time, not the value seen at setup.
     */
    private fun setShowProfileClickAndSocial() {
        binding.includeHome.txtEditProfile.setOnClickListener {
            closeDrawer()
            startActivity(Intent(this, ShowProfileActivity::class.java))
        }
        binding.includeHome.btnFacebook.setOnClickListener {
            callOpenCommonSocialLink(value = viewModel.showFacebookUrl.value)
        }
        binding.includeHome.btnTwitter.setOnClickListener {
            callOpenCommonSocialLink(value = viewModel.showTwitterUrl.value)
        }
        binding.includeHome.btnInstagram.setOnClickListener {
            callOpenCommonSocialLink(value = viewModel.showInstagramUrl.value)
        }
        // Button Get started option Click
        binding.btnGetStarted.setDebouncedOnClickListener {
            checkLocationPermission()
        }
    }


    //region Override Functions::
    /**
     * This method is used to Observer Events
     */
    override fun observeEvents() {
        // A single observer handles every MainViewModelEvent. A return@observe inside a branch
        // ends the handling of that one event only and leaves the observer in place.
        viewModel.actionEvent.observe(this@MainActivity) {
            when (it) {
                //region Get_Started_Button
                is MainViewModelEvent.OnGetStarted -> {
                    binding.btnGetStarted.performClick()
                }
                //endregion

                //region Start_Ride_On_Tap_Vehicle
                is MainViewModelEvent.OnRideEvent -> {
                    // The order of checks matters: identity verification comes first, using
                    // Persona or Veriff by method type, then the deposit sheet, and only then the
                    // scan screen, started with the selected vehicle's QR code.
                    callScanRideFrom = "Vehicle"
                    if (viewModel.isUserVerificationRequired(viewModel.userVerificationData)) {
                        val verification = viewModel.userVerificationData.verification
                        if (verification?.methodType == VerificationType.PERSONA.verificationType) {
                            initPersonaSDK()
                        } else {
                            initVeriffSDK()
                        }
                    } else if (viewModel.isDepositRequired()) {
                        showPayDepositBottomSheet()
                    } else {
                        startScanRideActivity(true, viewModel.currentVehicles.qrCode.toString())
                    }
                }
                //endregion

                //region OnMenuGetStartedEvent
                is MainViewModelEvent.OnMenuGetStartedEvent -> {
                    closeDrawer()
                    // The enable-location dialog appears when checkLocationEnable() is true or
                    // when location services are off. Otherwise sign-up starts.
                    if (checkLocationEnable() || !PermissionUtils.isLocationEnabled(this)) {
                        enableLocationDialog =
                            showEnableLocationDialog(res,
                                { enableLocationFromSignup(this) }, { dismissLocationFromSignup(this) })
                        // Shown only when not already visible, so repeated menu taps reuse the
                        // dialog instead of stacking copies.
                        if (enableLocationDialog != null && !enableLocationDialog!!.isShowing) {
                            enableLocationDialog?.show()
                        }
                    } else {
                        startUserSignup(sessionManager)
                    }
                }
                //endregion

                //region OnMenuEvent
                is MainViewModelEvent.OnMenuEvent -> {
                    if (checkLocationEnable() || !PermissionUtils.isLocationEnabled(this)) {
                        enableLocationDialog =
                            showEnableLocationDialog(res,
                                { enableLocationFromMenu(this) }, { dismissLocationFromMenu(this) })
                        if (enableLocationDialog != null && !enableLocationDialog!!.isShowing) {
                            enableLocationDialog?.show()
                        }
                    } else {
                        // The drawer opens only once the system config is loaded and the mandatory
                        // email rule is met. Otherwise the tap is logged and ignored.
                        if (sessionManager.config?.configuration == null) {
                            Log.d(TAG, "Configuration:: return")
                            return@observe
                        } else if (!sessionManager.isMandatoryEmailVerified()) {
                            Log.d(TAG, "isVerifyMandatoryEmail:: False")
                            return@observe
                        }

                        // The menu items and rider stats are rebuilt on every open. A null
                        // distance is shown as 0.0, formatted in miles or km by checkMileOkKm.
                        viewModel.addMenuItem()
                        binding.includeHome.rcvMenu.menuAdapter(viewModel.menuAdapter)
                        val model = viewModel.setUserName()
                        binding.includeHome.txtCountryName.text = model.userName
                        binding.includeHome.txtJourney.text = model.journey
                        model.distance?.let {
                            binding.includeHome.txtDistance.text =
                                checkMileOkKm(it.toDouble(), sessionManager)
                        } ?: run {
                            binding.includeHome.txtDistance.text = checkMileOkKm(0.0, sessionManager)
                        }
                        binding.includeHome.txtSavedTree.text = model.treesSaved
                        // The drawer opens before any open station or vehicle sheet is hidden.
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
                    // The verification sheet reports back through onItemClick, which re-runs the
                    // payment and profile setup.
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
                    // Logged-in riders outside the internal fleet get the help dialog. Everyone
                    // else, including logged-out visitors, goes to the contact page.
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
                    // Reopens the reserve gate and redraws the sheet with fromCluster false, which
                    // keeps the pricing texts already on screen.
                    isReserveAndCancelApiCall = true
                    setSelectedVehicleData(it.vehiclesItem, false)
                }
                //endregion

                //region Global_Fail_Response
                is MainViewModelEvent.OnRideAlarmError -> {
                    showDocStationWarningDialog(
                        res,
                        getString(R.string.Failed_Title), it.response
                    )
                }
                //endregion

                //region OnGPSEvent
                is MainViewModelEvent.OnGPSEvent -> {
                    // The camera recenters on the rider only when the location checks pass.
                    // Otherwise the same enable-location dialog flow runs as for the menu.
                    if (checkLocationEnable() || !PermissionUtils.isLocationEnabled(this)) {
                        enableLocationDialog =
                            showEnableLocationDialog(res,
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
                    // Navigation waits 300 ms on the main looper after closeDrawers is called, so
                    // the new screen opens after the drawer has begun closing.
                    binding.drawer.closeDrawers()
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Menu tags are matched as exact strings. An unknown tag does nothing.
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
                                // The custom item opens only when both the configuration and its
                                // customMenu exist. The URL and label are passed to the web view
                                // as strings.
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
                                // A logged-in rider with a non-empty external support URL gets
                                // that page in the web view, otherwise the in-app help list. A
                                // logged-out visitor goes to the contact page.
                                if (sessionManager.isUserLogin) {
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
                    // Marker taps come through the view model and are handled by onMarkerClick.
                    onMarkerClick(it.marker)
                }
                //endregion

                //region OnCameraIdealListener
                is MainViewModelEvent.OnCameraIdealListener -> {
                    // Fleet markers are drawn only while zoomed out. An idle at zoom 10.5 with
                    // fleets loaded calls setFleetMarker, while an idle at 12 removes them.
                    if (fleetList.isNotEmpty() && it.zoomLevel < 11f) {
                        setFleetMarker(fleetList)
                    } else {
                        viewModel.removeFleetMarker()
                    }
                }
                //endregion

                //region IdVerificationOnSuccess
                is MainViewModelEvent.IdVerificationOnSuccess -> {
                    // On success the flag and progress view are reset and the button is enabled.
                    // The UI is rebuilt only if verification is still required, or if it is
                    // approved right after an SDK flow finished.
                    isIDVerificationStarted = false
                    resetVerificationProgressView()
                    enableButton(binding.btnGetStarted)
                    Log.e(TAG_BUTTON, "enableButton:2")
                    Bugfender.d(
                        viewModel.bugfenderTag,
                        "user id verification success"
                    )
                    it.data?.let { verification ->
                        viewModel.userVerificationData = verification
                        // Both rebuild branches clear isVerrifVerificationDone first, so
                        // setBannerSubDetails stops showing the still-verifying text.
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
                    // Failure and error share one branch: the flag and progress view are reset,
                    // but the button is not re-enabled here.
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
                    // When the countdown ends, verification is queried again, and the answer
                    // returns as IdVerificationOnSuccess, OnFailure or OnError.
                    viewModel.checkUserVerification()
                    Log.e("TAG_BUTTON", "checkUserVerification:2")
                }
                //endregion

                //region LiveRideCheck
                is MainViewModelEvent.LiveRideCheck -> {
                    // The button is enabled only once verification data exists. The banners are
                    // rebuilt before the deep link is routed, because setBannerList's result tells
                    // getDeepLinkUriData whether the rider is fully set up.
                    val response = it.data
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
                    // true means no verification, deposit or email banner is pending, so the deep
                    // link waits for map data. false sends it through the button click instead,
                    // and checkLocationPermission then routes to the blocking step.
                    getDeepLinkUriData(isBannerDataExist)

                    // The first running ride decides the next screen: a rental ride opens the
                    // rental map and any other type opens EndRideActivity. This activity then
                    // finishes. With no running rides, a rental with a uuid opens the rental map,
                    // and otherwise stored ride data is cleared and the location service stopped.
                    val rides = response.liveRideResponse.body()?.data?.rides ?: ArrayList()
                    rideManager.addAllRunningRides(rides)
                    rideManager.rental = false
                    rides.firstOrNull()?.let { ride ->
                        if (ride.rideType == FleetType.RENTAL_FLEET.value) {
                            Intent(
                                this@MainActivity, RentalMapActivity::class.java
                            ).apply {
                                // The no-animation flag together with overridePendingTransition(0,
                                // 0) makes the switch to the rental map instant in both
                                // directions.
                                this.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                startActivity(this)
                                overridePendingTransition(0, 0)
                            }
                        } else {
                            startActivity(Intent(this@MainActivity, EndRideActivity::class.java))
                        }
                        finish()
                    } ?: run {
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
                                // finish runs inside apply in this branch. The ride branch
                                // finishes after its own when-like choice, so in both cases this
                                // activity closes after the hand-off.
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
                    // The polygon's tag string is the key for the geofence lookup. An unknown key
                    // leaves the details view unchanged.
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
                    // The view is hidden before showAppLogo runs, because showAppLogo shows the
                    // logo only while the geofence view is not visible.
                    binding.customGeoFenceDetailsView.gone()
                    showAppLogo()
                }
                //endregion

                //region GetVehicleDetails
                is MainViewModelEvent.GetVehicleDetails -> {
                    // Details fetched by openVehicle or by a deep link arrive here with
                    // fromCluster true, so the full pricing texts are refreshed.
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
                    // Null entries are dropped for stationList, while currentStations keeps the
                    // raw list that checkDockingStationVehicleSize reads.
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
                        res,
                        getString(R.string.Failed_Title), it.throwable.message
                    )
                }
                //endregion

                //region StationOnFailure
                is MainViewModelEvent.StationOnFailure -> {
                    showDocStationWarningDialog(
                        res,
                        getString(R.string.Failed_Title), it.errorResponse.toString()
                    )
                }
                //endregion

                //region OnSuccessGetFleet
                is MainViewModelEvent.OnSuccessGetFleet -> {
                    // Null fleets are filtered out and the result is copied into a new list, so
                    // the camera-idle handler never sees null items.
                    fleetList = ArrayList(it.data?.fleets.orEmpty().filterNotNull())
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
                            showEnableLocationDialog(res,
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
                            // Because && binds tighter than ||, the condition above reads as
                            // phone-with-verifyEmail, or email, or social sign-up. In any of
                            // those, a rider with no stored email is sent to EditProfileActivity
                            // and the event ends there instead of opening the profile view.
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
            // LiveData calls this on the main thread. The subject passes the response to the chain
            // built in getMapData, which hands it to handleVehiclesResponse.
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
            // The vehicle is reopened by uuid (isFromMarker false) to fetch fresh details after a
            // reservation change, and only then is the gate opened for the next request.
            isReserveAndCancelApiCall = true
        }

        viewModel.actionRideReserve.observe(this) { event ->
            when (event.status) {
                // Errors show the failure dialog and reopen the gate. Success only logs and leaves
                // the gate closed until actionVehicleReserve reopens it.
                DataStatus.EXCEPTION, DataStatus.ERROR -> {
                    showDocStationWarningDialog(
                        res,
                        getString(R.string.Failed_Title), event.errorMessage
                    )
                    isReserveAndCancelApiCall = true
                }
                DataStatus.SUCCESS -> {
                    Log.d(TAG, "Vehicle Reservation Success")
                }
                else -> {
                    showDocStationWarningDialog(
                        res,
                        getString(R.string.Failed_Title), BundleAppConstant.Something_Went_Wrong
                    )
                    isReserveAndCancelApiCall = true
                }
            }
        }
        //endregion

        //region SHOW_MESSAGE
        viewModel.isShowDialogMessage.observe(this) {
            // An empty message is ignored, so resetting the LiveData to an empty string does not
            // pop a dialog.
            if (it.isNotEmpty()) {
                showDocStationWarningDialog(
                    res,
                    getString(R.string.Success_Title), it
                )
            }
        }
        //endregion

        //region SystemConfigApi_Section
        viewModel.systemConfigLiveData.observe(this) { response ->
            when (response.status) {
                // A loaded config refreshes the menu, clears the progress view and rethemes before
                // updateButtonUI. Then the onboarding stories and pricing dialog are checked.
                DataStatus.SUCCESS -> {
                    binding.includeHome.rcvMenu.menuAdapter(viewModel.menuAdapter)
                    resetVerificationProgressView()
                    setWidgetsTheme()
                    updateButtonUI()

                    //Story download
                    sessionManager.support?.let {
                        // When the downloaded bitmap count equals the story count, the downloads
                        // are complete. cancelAllWork cancels every pending request of this
                        // WorkManager, not only story downloads.
                        if (it.storyList?.size == OnBoardingCoroutineWorker.arrOnBoardingStoryBitmap.size) {
                            workManager?.cancelAllWork()
                        }
                    }
                    if (sessionManager.isOnBoardingNotEmpty()) {
                        // A download starts only when no bitmap is held yet. A partial count
                        // neither restarts nor cancels work.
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
                    // A failed config call shows the retry dialog with three callbacks for retry,
                    // dismiss and action, tied to the config call type.
                    internetDialog = showInternetConnectionDialog(
                        res,
                        getString(R.string.Generic_Message),
                        getString(R.string.Generic_Retry_Message),
                        ApiEnumCall.ConfigApi.apiCall,
                        { internetRetry(this) },
                        { internetDismiss(this) },
                        { internetAction(this) })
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
            // Each social button's visibility follows its own LiveData flag.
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

    private fun checkDynamicPricing() {
        val isLowDemand = sessionManager
            .config
            ?.configuration
            ?.isDynamicPricingLow

        // The dialog appears only when the config value is exactly 1 and the app-level check
        // allows it. A null or any other value only logs.
        if (isLowDemand != null && isLowDemand == 1 && MeldalinApp.instance
                .isDynamicPricingDialogShow()
        ) {
            dynamicPricingDialog = showDynamicPrice(
                res = res, onCloseClick = {}
            )
            dynamicPricingDialog?.show()
        } else {
            Debug.d(
                "myTag:", "dialogAlreadyShowed"
            )
        }
    }

    private fun callCheckBannerAndGpsView() {
        // The branch runs only when that enum entry's flavor name equals the string literal.
        // isShowBanner is then true whenever the banner layout is not GONE, so INVISIBLE still
        // counts as shown.
        if ("moovrph" == AppFlavorEnum.EZMOBILITYRENTALS.flavorName) {
            viewModel.isShowBanner.value = !(binding.notificationLayout.visibility == View.GONE)
        }
    }

    /**
     * The bottom padding of the _60sdp dimension moves the map's controls and logo above the
     * bottom button. The location comes from a JSON "location" extra when present, otherwise from
     * the live location stream.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        setMapAttributes(googleMap, this)
        googleMap.setPadding(0, 0, 0, resources.getDimension(R.dimen._60sdp).toInt())
        googleMap.isBuildingsEnabled = false
        if (intent.hasExtra("location")) {
            val location = JSONObject(intent.getStringExtra("location").toString())
            meldalinLocationManager.setGetLocation(
                GetLocation(
                    location.optString("latitude").toDouble(),
                    location.optString("longitude").toDouble()
                )
            )
            val currentLocation = LatLng(
                location.optString("latitude").toDouble(),
                location.optString("longitude").toDouble()
            )
            viewModel.currentLocation = currentLocation
            viewModel.setFirstTimeMapLoad(true)
            gMap = googleMap
            if (gMap != null) {
                gMap!!.mapMoveCamera(currentLocation)
            }
            getMapData()
        } else {
            // Each distinct location sets the shared location, moves the camera and calls
            // getMapData again. A null latitude or longitude becomes 0.0.
            this.collect(
                RxLocation.fromLocation(this).distinctUntilChanged()
                    .schedulersIO().observeOnMainThread().subscribe({
                        meldalinLocationManager.setGetLocation(it)
                        var currentLocation =
                            LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
                        viewModel.currentLocation = currentLocation
                        viewModel.setFirstTimeMapLoad(true)
                        gMap = googleMap
                        if (gMap != null) {
                            gMap!!.mapMoveCamera(currentLocation)
                        }
                        getMapData()
                        // The app-level current location is updated only on the stream path, not
                        // when the location comes from the intent extra.
                        MeldalinApp.instance.currentLocation = currentLocation
                    }, { it.printStackTrace() })
            )
        }
    }

    private fun getMapData() {
        // The map work runs 500 ms later on the main looper. Inside, the camera moves to the
        // current location, or to 0,0 when there is none, before the marker manager is set up with
        // the map.
        Handler(Looper.getMainLooper()).postDelayed({
            if (gMap != null) {
                gMap!!.mapMoveCamera(
                    viewModel.currentLocation ?: LatLng(0.0, 0.0)
                )
            }
            viewModel.initMarkerManger(gMap)
            // Vehicles, stations and zones keep their first subscribers. The geofence one, dropped
            // at each pause, is made again here in place of any earlier one.
            removeGeoDispo()
            // Each response is handled inside a Completable. If a handler throws, the error ends
            // that subscription, and with isMapDataSubscribed already true, later calls do not
            // subscribe again.
            if (!isMapDataSubscribed) this.collect(this.getVehicleObservable.flatMapCompletable(
                { response -> Completable.fromAction { viewModel.handleVehiclesResponse(response) } }
            ).subscribeOn().observeOnBackGroundThread().subscribe({
                Log.d("TAG", "Vehicles Observable")
            }, { it.printStackTrace() }))


            if (!isMapDataSubscribed) this.collect(this.getStationsObservable.flatMapCompletable(
                { response -> Completable.fromAction { viewModel.handleStationsResponse(response) } }
            ).subscribeOn().observeOnBackGroundThread().subscribe({
                Log.d("TAG", "Stations Observable")
            }, { it.printStackTrace() }))


            // The geofence chain is subscribed on every run through collectGeo, after
            // removeGeoDispo has dropped the previous one.
            this.collectGeo(this.getGeoFenceObservable.flatMapCompletable(
                { response -> Completable.fromAction { viewModel.handleGeoFenceResponse(response) } }
            ).subscribeOn().observeOnBackGroundThread().subscribe({
                Log.d("TAG", "GeoFence Observable")
            }, { it.printStackTrace() }))


            if (!isMapDataSubscribed) this.collect(this.getZoneObservable.flatMapCompletable(
                { response -> Completable.fromAction { viewModel.handleZonesResponse(response) } }
            ).subscribeOn().observeOnBackGroundThread().subscribe({
                Log.d("TAG", "Zones Observable")
            }, { it.printStackTrace() }))
            // Set only after all four chains have been subscribed in this delayed block.
            isMapDataSubscribed = true
        }, 500)
    }

    /**
     * The item string is ignored. Any choice in the verification sheet re-runs the payment and
     * profile setup.
     */
    override fun onItemClick(item: String) {

        setupPaymentMethodAndCheckProfile()
    }

    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        when (itemClick) {
            BottomSheetEnum.OnDismiss -> {
                // When no deposit is required any more, the deposit banner is found by its title
                // text, removed, and the banners are redrawn.
                if (!viewModel.isDepositRequired()) {
                    viewModel.notificationArrayList
                        .removeIf { it.title == getString(R.string.Deposit_Required) }
                    viewModel.getAdapterNotification().notifyDataSetChanged()
                    setBannerSubDetails()
                }
            }
            // The button label is refreshed first. When the deposit flow started from the reserve
            // button, the stored vehicle is reserved right away.
            BottomSheetEnum.OnDepositPaymentSuccess -> {
                updateButtonUI()
                if (callScanRideFrom == "Reserve") {
                    reserveRide(reserveVehicleData)
                }
            }
            BottomSheetEnum.PaymentConfirmation -> {
                // data must be a BaseResponseData of WalletAddDepositData here. Any other type
                // makes the cast throw.
                walletAddDepositData = data as BaseResponseData<WalletAddDepositData>
                // A Xendit account opens the redirect link in the web view, and its result reaches
                // on3DSecureSuccess or on3DSecureFailure. Other gateways go through
                // paymentManager. A null next action returns from onBottomSheetClick before any
                // call.
                if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.XENDIT.gatewayName) {
                    val bundle = Bundle()
                    bundle.putString(BundleConstant.OBJ_TITLE, "Pay Deposit")
                    bundle.putString(
                        BundleConstant.OBJ_URL,
                        walletAddDepositData?.data?.nextAction?.redirectLink
                    )
                    val launcher = launchXenditVerificationActivityResult
                    val intent = Intent(
                        this,
                        XenditWebviewActivity::class.java
                    )
                    intent.putExtras(bundle)
                    launcher.launch(intent)
                } else {
                    paymentManager.handleNextAction(
                        activity = this,
                        redirectUrl = null,
                        nextAction = walletAddDepositData?.data?.nextAction ?: return,
                        checkoutActivityClass = CheckoutPaymentActivity::class.java,
                        addNewCardActivityClass = AddNewCardActivity::class.java,
                        xenditAddNewCardActivityClass = XenditAddNewCardActivity::class.java,
                        checkoutPaymentResult = checkoutPaymentResult,
                        selectedBank = walletAddDepositData?.data?.bankName.toString(),
                        on3DSecureSuccess = {},
                        on3DSecureFailure = { _, _ -> },
                        on3DSecureError = {
                            this.on3DSecureSuccess()
                        },
                    )
                }
            }
            BottomSheetEnum.PaymentSuccess -> {
                // The new deposit amount is copied into the stored payment account and written
                // back, so isDepositRequired sees it before the success dialog shows.
                walletAddDepositData = data as BaseResponseData<WalletAddDepositData>
                if (walletAddDepositData != null) {
                    val paymentAccountData = sessionManager.paymentAccountData
                    if (paymentAccountData != null) {
                        paymentAccountData.deposit = walletAddDepositData?.data?.depositAmount
                        sessionManager.paymentAccountData = paymentAccountData
                    }

                }

                showSuccessFailedDialog(
                    mainActivity = this,
                    supportFragmentManager = supportFragmentManager,
                    title = DataStatus.SUCCESS.toString(),
                    message = walletAddDepositData?.message.toString(),
                    apiCallType = "Add_Deposit_Success"

                )
            }

            BottomSheetEnum.OnFail -> {
                // A failed deposit sets the stored deposit to 0.0 before the error dialog shows.
                // data must be a BottomSheetMessage here.
                val paymentAccountData = sessionManager.paymentAccountData
                if (paymentAccountData != null) {
                    paymentAccountData.deposit = 0.0
                    sessionManager.paymentAccountData = paymentAccountData
                }

                val bottomSheetMessage = data as BottomSheetMessage
                showSuccessFailedDialog(
                    mainActivity = this,
                    supportFragmentManager = supportFragmentManager,
                    title = DataStatus.ERROR.toString(),
                    message = bottomSheetMessage.message.toString(),
                    apiCallType = "Add_Deposit"
                )
            }
            else -> {}
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        // Info window taps are only logged and start no action.
        Log.d(TAG, "onInfoWindowClick -- $marker")
    }

    override fun onResume() {
        // The button is disabled on every resume and re-enabled only by the permission, wallet or
        // verification paths that follow.
        binding.btnGetStarted.disableButton()
        Log.e(TAG_BUTTON, "disableButton:4")
        // The whole refresh is skipped while an identity flow is open, so returning from Persona
        // or Veriff does not re-run payment setup or permission prompts.
        if (!isIDVerificationStarted) {
            setupPaymentMethodAndCheckProfile()
            callPermission()
            if (!isNetworkAvailable()) {
                // On no network the retry callback reloads the system config, dismissal shows the
                // progress view, and the action callback re-shows the dialog when hidden.
                internetDialog = showInternetConnectionDialog(res, "", "", "", {
                    viewModel.callSystemConfig()
                }, {
                    showProgressView()
                }, {
                    if (internetDialog != null && !internetDialog!!.isShowing) {
                        internetDialog?.show()
                    }
                })
                if (internetDialog != null && internetDialog!!.isShowing) {
                    return
                }
                internetDialog?.show()
            } else {
                // With a network present, any earlier no-connection dialog is closed.
                internetDialog?.dismiss()
            }
            // One observer at a time: each resume replaces the one the last resume added.
            paymentManager.isSWalletAPICompleted().removeObservers(this)
            // The wallet details load only when location permission is allowed, notifications are
            // allowed or their dialog has not been shown, and the value is not null.
            paymentManager.isSWalletAPICompleted().observe(this) {
                Log.e(TAG_BUTTON, "getUserWalletData:4")
                if (viewModel.isLocationPermissionAllowd
                    && (viewModel.isNotificationPermissionAllowed || !sessionManager.getIsNotificationDialogShow())
                    && it != null
                ) {
                    getRiderWalletPaymentDetails()
                    updateButtonUI()
                }
            }
            Log.d("MyTag_Wallet 7", "isStripeInit = " + paymentManager.isStripeInit())
        }
        // super.onResume runs after the refresh has been scheduled.
        super.onResume()
    }

    private fun setupPaymentMethodAndCheckProfile() {
        // A logged-in rider sees the profile header in the drawer instead of the logo and
        // get-started button, and the payment setup runs. A logged-out visitor gets the reverse
        // view and no payment calls.
        if (sessionManager.isUserLogin) {
            binding.includeHome.imgLogo.gone()
            binding.includeHome.btnGetStarted.gone()
            binding.includeHome.cnsProfile.visible()
            viewModel.resetMenu()
            binding.includeHome.lnrErrorDialog.inVisible()
            sessionManager.riderData?.photo?.let {
                binding.includeHome.imgProfile.setImageURI(it)
            }
            paymentManager.isGooglePayReadyToPay(this).addOnCompleteListener {
                // Google Pay counts as supported only when the readiness task succeeds and returns
                // true.
                paymentManager.isGooglePaySupport = it.isSuccessful && it.result == true
            }
            // On failure the whole setup runs again 1.5 s later on the main thread, and keeps
            // doing so for as long as userWalletAPICall reports failure.
            userWalletAPICall { isSuccess ->
                if (!isSuccess) {
                    // Retry the payment setup after a short delay
                    disposable = Flowable.timer(1500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ setupPaymentMethodAndCheckProfile() }, { it.printStackTrace() })
                }
            }
        } else {
            binding.includeHome.cnsProfile.gone()
            binding.includeHome.imgLogo.visible()
            binding.includeHome.btnGetStarted.visible()
        }
    }

    fun userWalletAPICall(onSuccess: (Boolean) -> Unit) {
        // Outside the internal fleet, the payment gateway is set up and the callback reports
        // whether that worked. For the internal fleet, setup is skipped and the wallet is marked
        // done at once, so the wallet observer in onResume still fires.
        if (!"shared".isInternalFleet()) {
            paymentManager.paymentInit(onSuccess = {
                if (paymentManager.isGooglePayInit()) {
                    paymentManager.googlePayPaymentMethodInit(this)
                }
                paymentManager.initPrimer(this)
                setDefaultPaymentMethod({ }, { updateButtonUI() })
                viewModel.isInitPaymentGateway = true
                onSuccess(true)
            }, onError = {
                onSuccess(false)
            })
        } else {
            viewModel.isInitPaymentGateway = true
            paymentManager.setWalletAPICompleted(true)
            onSuccess(true)
        }
    }

    private fun callPermission(){
        // Both location permissions are requested together. Only a grant continues to
        // showCurrentLocation, and every other outcome shows its own help text.
        askPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION") {
            onGranted { showCurrentLocation() }
            onDenied { text(R.string.permission_denied_help_text) }
            onShowRationale { text(R.string.enable_location_permission_help_text) }
            onNeverAskAgain { text(R.string.permission_location_help_text) }
        }
    }

    fun showCurrentLocation() {
        // Nothing happens without fine location. With it but with location services off, the
        // button becomes an enable-location action and the dialog opens unless it is already
        // showing.
        if (PermissionUtils.isAccessFineLocationGranted(this)) {
            if (PermissionUtils.isLocationEnabled(this)) {
                callSyncMap()
                updateButtonUI()
                // The permission flag is set after the map sync and button refresh, so the wallet
                // observer's check sees it on the next emission.
                viewModel.isLocationPermissionAllowd = true
            } else {
                binding.btnGetStarted.enableButton()
                Log.e(TAG_BUTTON, "enableButton:4")
                binding.btnGetStarted.setText(resources.getString(R.string.Enable_Location_Title))
                if (enableLocationDialog == null || (enableLocationDialog != null && !enableLocationDialog!!.isShowing)) {
                    enableLocationDialog=showEnableLocationDialog(res,{
                        isShowLocationDialog =it
                    },{
                        checkPermissionAndLocationNavigate()
                    })
                    enableLocationDialog?.show()
                }
            }
        }
    }

    private fun callSyncMap() {
        // getMapAsync leads to onMapReady. On API 33 and later, when notification permission is
        // missing, the app-level dialog asks first, and only a positive answer requests the
        // permission.
        showProgressView()
        mapFragment?.getMapAsync(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionHelper.checkPostNotificationPermission(this)) {
            MeldalinApp.instance.showNotificationAlertDialog {
                if (it == true) {
                    accessPostNotificationPermission { viewModel.isNotificationPermissionAllowed = it }
                }
            }
        } else {
            // Below API 33, or with permission already granted, notifications count as allowed.
            viewModel.isNotificationPermissionAllowed = true
        }
    }

    private fun setWidgetsTheme() {
        // The menu button gets its themed background only when the mandatory email rule is met.
        // updateButtonUI may then overwrite it with the disabled look.
        if (sessionManager.isMandatoryEmailVerified()) {
            binding.btnMenu.background = res.getThemeDrawableByShapeId(R.drawable.ic_menu_bg, R.id.colorFilter)
        }
        binding.btnProfile.background = res.getThemeDrawableByShapeId(R.drawable.ic_menu_bg, R.id.colorFilter)
        binding.btnGetStarted.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnProgress.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnGetStarted.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.btnRide.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnRide.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.includeHome.btnGetStarted.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.includeHome.btnGetStarted.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.includeHome.imgTotalNumberOfRide.setColorFilter(res.getThemeColor(R.color.firstColor))
        binding.includeHome.imgTotalDistance.setColorFilter(res.getThemeColor(R.color.firstColor))
        binding.includeHome.imgProfile.background = res.getThemeDrawable(R.drawable.ic_user)
        binding.includeDockingLayout.btnSeeMoreOrLess.setTextColor(res.getThemeColor(R.color.firstColor))
        binding.includeDockingLayout.imgDistance.setImageDrawable(res.getThemeDrawable(R.raw.docking_station_icon))
    }

    private fun setBottomSheetBehavior(dockingSheetBehaviorObj: AutoCloseBottomSheetBehavior<ConstraintLayout>) {
        dockingSheetBehaviorObj.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The callback is shared by both sheets but always updates the docking layout's
                // see-more button and list: expanded shows the list, collapsed hides it.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        val fragmentBtnSeeMore = binding.includeDockingLayout.btnSeeMoreOrLess
                        val rcvDockingStation = binding.includeDockingLayout.rcvDockingStation
                        fragmentBtnSeeMore.text =
                            resources.getString(R.string.SeeLess_Title)
                        checkDockingStationVehicleSize()
                        rcvDockingStation.visible()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        val fragmentBtnSeeMore = binding.includeDockingLayout.btnSeeMoreOrLess
                        val rcvDockingStation = binding.includeDockingLayout.rcvDockingStation
                        fragmentBtnSeeMore.text =
                            resources.getString(R.string.SeeMore_Title)
                        checkDockingStationVehicleSize()
                        rcvDockingStation.gone()
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // The marker highlight is cleared only when both sheets are hidden, so
                        // hiding one sheet while the other opens keeps the selection.
                        if (dockingSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN && vehicleSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
                            setCurrentMarkerIcon(
                                viewModel,
                                this@MainActivity,
                                false,
                                selectedMarker
                            )
                            viewModel.markerClick = false
                        }
                        // The button strip behind the sheets turns transparent when a sheet hides
                        // and white at half height.
                        binding.lntButton.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.transparent
                            )
                        )
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        binding.lntButton.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.white
                            )
                        )
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.d(TAG, "onSlide -- $slideOffset")
            }
        })
        // Both sheets start hidden and can be swiped away.
        dockingSheetBehaviorObj.isHideable = true
        dockingSheetBehaviorObj.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun updateButtonUI() {
        // Rethemed first so the branches below can override the menu background.
        setWidgetsTheme()

        // Both location services and fine-location permission must be on before any login-based
        // label is chosen.
        if (PermissionUtils.isLocationEnabled(this) && PermissionUtils.isAccessFineLocationGranted(
                this
            )
        ) {
            if (sessionManager.isUserLogin) {
                // The first two branches catch phone, email or social sign-up with verifyEmail
                // true and an unverified email. A missing email and an unverified stored email
                // give the same complete-profile label. A null rider fails the isEmailVerified ==
                // 0 check, so neither branch matches.
                if (((sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy) || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy) && sessionManager.config?.configuration?.signupFlow?.verifyEmail == true && (sessionManager.riderData?.email.isNullOrEmpty() && sessionManager.riderData?.isEmailVerified == 0)
                ) {
                    binding.btnMenu.setBackground(
                        res.getThemeDrawableByShapeIdForDisable(
                            R.drawable.ic_menu_bg,
                            R.id.colorFilter,
                            ContextCompat.getColor(this, R.color.colorDistance)
                        )
                    )

                    binding.btnGetStarted.setText(
                        resources.getString(R.string.Menu_CompleteProfileTitle)
                    )
                    binding.btnGetStarted.icon = null
                } else if ((((sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy) && sessionManager.config?.configuration?.signupFlow?.verifyEmail == true) && !sessionManager.riderData?.email.isNullOrEmpty() && sessionManager.riderData?.isEmailVerified == 0)
                ) {
                    binding.btnMenu.setBackground(
                        res.getThemeDrawableByShapeIdForDisable(
                            R.drawable.ic_menu_bg,
                            R.id.colorFilter,
                            ContextCompat.getColor(
                                this,
                                R.color.colorDistance
                            )
                        )
                    )

                    binding.btnGetStarted.setText(
                        resources.getString(R.string.Menu_CompleteProfileTitle)
                    )
                    binding.btnGetStarted.icon = null
                } else if (viewModel.isUserVerificationRequired(viewModel.userVerificationData)) {
                    if (viewModel.isUserNeedToShowContactSupport(viewModel.userVerificationData)) {
                        binding.btnGetStarted.setText(
                            resources.getString(R.string.ContactSupport_Title)
                        )
                        binding.btnGetStarted.icon = null
                    } else {
                        binding.btnGetStarted.setText(
                            resources.getString(R.string.VerifyYourID_Title)
                        )
                        binding.btnGetStarted.icon = null
                    }
                } else if (viewModel.isDepositRequired()) {
                    binding.btnGetStarted.setText(
                        resources.getString(R.string.PayDeposit_Title)
                    )
                    binding.btnGetStarted.icon = null
                } else {
                    if (isInternalFleet("shared")) {
                        binding.btnGetStarted.setText(
                            resources.getString(R.string.Scan_To_Unlock)
                        )
                        binding.btnGetStarted.icon = null
                    } else {
                        binding.btnGetStarted.setText(
                            resources.getString(R.string.Scan_Title)
                        )

                        // Flavor name of this build
                        if ("moovrph" == AppFlavorEnum.EZMOBILITYRENTALS.flavorName) {
                            binding.btnGetStarted.isAllCaps = false
                            binding.btnGetStarted.icon = null
                        } else {
                            binding.btnGetStarted.icon =
                                ContextCompat.getDrawable(activity, R.drawable.ic_scan)
                        }

                    }

                    // The icon placement and tint are applied in the scan branch even when the
                    // icon is null.
                    binding.btnGetStarted.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START

                    binding.btnGetStarted.iconTint =
                        ColorStateList.valueOf(res.getThemeColor(R.color.buttonTitleColor))
                }
            } else {
                binding.btnGetStarted.setText(
                    resources.getString(R.string.Get_Started_Title)
                )

                // For a logged-out visitor the button is enabled only after the system config has
                // loaded.
                if (sessionManager.config != null) {
                    binding.btnGetStarted.enableButton()
                    Log.e(TAG_BUTTON, "enableButton:5")
                } else {
                    Log.e(TAG_BUTTON, "disableButton:1")
                    binding.btnGetStarted.disableButton()
                }
            }
        } else {
            // Without location, every rider sees an enabled enable-location button, whatever the
            // login state.
            binding.btnGetStarted.setText(
                resources.getString(R.string.Enable_Location_Title)
            )
            binding.btnGetStarted.icon = null
            binding.btnGetStarted.enableButton()
            Log.e(TAG_BUTTON, "enableButton:6")
        }
    }

    fun getRiderWalletPaymentDetails() {
        Log.e(TAG_BUTTON, "getUserWalletData:2")
        if (sessionManager.isUserLogin) {
            // On failure a background task starts once per instance. On success, verification is
            // re-queried unless an SDK flow just finished, in which case only the button is
            // enabled.
            backgroundCallManager.getUserWalletData(failure = {
                if (!isWalletAPICall) {
                    isWalletAPICall = true
                    RiderWalletPaymentDetailsTask(
                        this
                    ).start()
                }
            }, success = {
                if (!viewModel.isVerrifVerificationDone) {
                    viewModel.checkUserVerification()
                    Log.e("TAG_BUTTON", "checkUserVerification:1")
                } else {
                    binding.btnGetStarted.enableButton()
                    Log.e(TAG_BUTTON, "enableButton:7")
                }
            })
        }
    }

    private fun showPayDepositBottomSheet() {
        if (payDepositBottomSheetDialog == null) {
            payDepositBottomSheetDialog =
                PayDepositBottomSheetDialog(this)
        }

        // The visibility check keeps a second show from being attempted while the sheet is open.
        if (payDepositBottomSheetDialog != null && !payDepositBottomSheetDialog!!.isVisible) {
            payDepositBottomSheetDialog?.show(
                supportFragmentManager, payDepositBottomSheetDialog?.tag
            )
        }
    }

    // This part of MainActivity handles deep-link ride handling, the docking station
    // and vehicle bottom sheets, map marker clicks, and fleet marker setup.
    // Members used here and declared elsewhere in the class:
    //   companion object: isIDVerificationStarted, TAG, TAG_BUTTON
    //   private fun hideAppLogo()
    /*==============================================================================================================
============================ GET DEEP LINK URI DATA =========================================================
==============================================================================================================*/

    private fun getDeepLinkUriData(isUserAllSet: Boolean) {
        // Only a stored bundle with both qrCode and action equal to "ride" is acted on.
        val bundle: Bundle? = MeldalinApp.instance.deepLinkBundle
        if (bundle != null) {
            val qrCode = bundle.getString("qrCode")
            val action = bundle.getString("action")
            if (qrCode != null && action != null) {
                if (action == "ride") {
                    // false routes through the button click, and checkLocationPermission then
                    // clears the bundle at its end.
                    if (!isUserAllSet) {
                        binding.btnGetStarted.performClick()
                    } else {
                        // check if map api or not call
                        // check if map data api or not call same time with get Vehicle API or not if both API call first call map data api
                        // both or only one call need to observe check or not
                        viewModel.isMapDataApiCall.observe(this) { isCall ->
                            if (isCall) {
                                // The vehicle details are fetched only once both the map-data and
                                // vehicle calls are reported. Both flags are cleared first so
                                // later emissions do nothing, and the request runs 1 s later. Its
                                // reply comes back as GetVehicleDetails.
                                if (viewModel.isVehicleApiCall) {
                                    viewModel.isMapDataApiCall.value = false
                                    viewModel.isVehicleApiCall = false
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        // Fetch the details of the vehicle with the deep-linked QR code
                                        val request = GetVehiclesDetailsRequest()
                                        request.qrCode = qrCode
                                        viewModel.getVehicleDetails(request)
                                    }, 1000)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /*=========================================================================================================
============================ CHECK DOCKING STATION VEHICLE SIZE ZERO OR NOT ======================
=========================================================================================================*/

    private fun checkDockingStationVehicleSize() {
        val vehicles = viewModel.currentStations.vehicles
        // A null vehicle list counts as non-empty and keeps the button visible. Only an empty list
        // hides it.
        if (vehicles != null && vehicles.size == 0) binding.includeDockingLayout.btnSeeMoreOrLess.gone()
        else binding.includeDockingLayout.btnSeeMoreOrLess.visible()
    }

    /*=========================================================================================================
============================ SET MARKER FUNCTION ======================================
=========================================================================================================*/

    private fun setFleetMarker(fleetList: ArrayList<FleetsItem>) {
        // The marker options are built on the IO dispatcher and each marker is added through
        // runOnUiThread, since GoogleMap must be used on the main thread. Only fleets whose
        // has_geofence is exactly false are drawn.
        CoroutineScope(Dispatchers.IO).launch {
            fleetList.forEachIndexed { _, item ->
                if (item.fleet_info?.has_geofence == false) {
                    val coordinates = item.location?.coordinates
                    if (coordinates != null && coordinates.size > 1) {
                        // The coordinates are read with index 1 as latitude and index 0 as
                        // longitude. A list with fewer than two entries is skipped.
                        val latLong = LatLng(coordinates[1], coordinates[0])
                        val markerOptions = MarkerOptions().apply {
                            position(latLong)
                            icon(getOperatorMarkerFleet(this@MainActivity))
                            title("")
                        }
                        runOnUiThread {
                            val marker = gMap?.addMarker(markerOptions)
                            // The tag marks the marker as a fleet so onMarkerClick can zoom to it.
                            marker?.tag = MarkerTypeDetails(
                                MarkerTypeEnum.IS_FLEET.status, latLong
                            )
                            marker?.snippet = ""
                        }
                    }
                }
            }
        }
    }

    /*==========================================================================================
============================ ON MARKER CLICK =====================================
===========================================================================================*/

    private fun onMarkerClick(marker: Marker?) {
        // The previous marker is reset to its normal icon before the new one is highlighted. A
        // marker whose tag is not MarkerTypeDetails gets only the icon change.
        setCurrentMarkerIcon(viewModel, this, false, selectedMarker)
        selectedMarker = marker
        viewModel.rideAlarmApiCall = false
        setCurrentMarkerIcon(viewModel, this, true, selectedMarker)
        val markerType = marker?.tag
        if (marker != null && markerType is MarkerTypeDetails) {
            viewModel.resetTimer()
            if (markerType.markerType == MarkerTypeEnum.IS_STATION.status) {
                viewModel.markerClick = true
                val item = viewModel.findStation(markerType.markerUuid)
                if (item != null) {
                    openDockingStation(item, MarkerTypeEnum.IS_STATION.status)
                }
                // Station and zone markers hide their info window, while vehicle markers keep
                // theirs for the distance title set in setSelectedVehicleData.
                marker.hideInfoWindow()
            } else if (markerType.markerType == MarkerTypeEnum.IS_VEHICLE.status) {
                viewModel.markerClick = true
                val item: VehiclesItem? = viewModel.findVehicle(markerType.markerUuid)
                if (item != null) {
                    openVehicle(
                        item, MarkerTypeEnum.IS_VEHICLE.status, true
                    )
                }
            } else if (markerType.markerType == MarkerTypeEnum.IS_ZONES.status) {
                viewModel.markerClick = false
                val zones = viewModel.findZones(markerType.markerUuid)
                binding.customGeoFenceDetailsView.setZonesDetails(zones)
                binding.customGeoFenceDetailsView.visible()
                hideAppLogo()
                marker.hideInfoWindow()
            } else if (markerType.markerType == MarkerTypeEnum.IS_GEO_FENCE.status) {
                viewModel.markerClick = false
                val item: GeofencesItem? =
                    viewModel.findGeoFence(markerType.markerUuid.toString())
                if (item != null) {
                    binding.customGeoFenceDetailsView.setGeofenceItemData(item)
                    binding.customGeoFenceDetailsView.visible()
                    hideAppLogo()
                }
                marker.hideInfoWindow()
                // A negative z-index puts a tapped geofence marker under the other markers.
                marker.zIndex = -1f
            } else if (markerType.markerType == MarkerTypeEnum.IS_FLEET.status) {
                viewModel.markerClick = false
                marker.hideInfoWindow()
                // Zooming to 17 puts the camera at or above 11, so the next idle event removes the
                // fleet markers and the area's vehicles take their place.
                val cameraPosition =
                    CameraPosition.Builder().target(marker.position).tilt(0.toFloat())
                        .zoom(17.toFloat()).build()
                gMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
        }
    }

    /*==============================================================================================
============================ OPEN DOCKING STATION ===================================
==============================================================================================*/
    private fun openDockingStation(data: StationsItem, status: String) {
        // The details request is sent first, and its reply arrives as StationOnSuccess. The
        // vehicle sheet is hidden so only one sheet shows.
        val request = StationDetailsRequest()
        request.stationUuid = data.uuid
        viewModel.getStationsDetails(request)

        if (vehicleSheetBehavior != null) {
            vehicleSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // The one-shot callback and the see-more handler are attached only when the docking sheet
        // was hidden. The callback removes itself once the sheet hides again.
        if (dockingSheetBehavior != null && dockingSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
            if (dockingSheetBehavior != null) {
                dockingSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            dockingSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dockingSheetBehavior?.removeBottomSheetCallback(this)
                    }

                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    Log.d(TAG, "onSlide -- $slideOffset")
                }

            })
            // See more and see less click method
            binding.includeDockingLayout.btnSeeMoreOrLess.setOnClickListener {
                // The button toggles between expanded with the list and collapsed without it, and
                // updates its label to match.
                if (dockingSheetBehavior != null && dockingSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    if (dockingSheetBehavior != null) {
                        dockingSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    binding.includeDockingLayout.btnSeeMoreOrLess.text =
                        resources.getString(R.string.SeeMore_Title)
                    binding.includeDockingLayout.rcvDockingStation.gone()
                } else {
                    if (dockingSheetBehavior != null) {
                        dockingSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    binding.includeDockingLayout.btnSeeMoreOrLess.text =
                        resources.getString(R.string.SeeLess_Title)
                    binding.includeDockingLayout.rcvDockingStation.visible()
                }
            }
        }
        if (status == MarkerTypeEnum.IS_STATION.status) {
            binding.includeDockingLayout.tvStationName.text = data.displayName
            binding.includeDockingLayout.txtAddress.text = data.address
            binding.includeDockingLayout.tvTotalVehicles.text =
                data.number_of_vehicles.toString()
            binding.includeDockingLayout.tvTotalFreeDocs.text = data.free_ports.toString()
            binding.includeDockingLayout.rcvDockingStation.layoutManager =
                LinearLayoutManager(this)
            // The index of a vehicle reserved by this rider is passed to the view model so the
            // list can mark it.
            data.vehicles?.forEachIndexed { index, vehiclesItem ->
                val reservations = vehiclesItem?.reservations
                if (reservations != null) {
                    if (viewModel.isReserve(reservations) && viewModel.isReserveUserBySelf(
                            reservations
                        )
                    ) {
                        viewModel.setStationVehiclePosition(index)
                    }
                }
            }
            // The list starts hidden and appears only when the sheet expands.
            binding.includeDockingLayout.rcvDockingStation.adapter =
                viewModel.setStationList(data.vehicles?.filterIsInstance<VehiclesItem>() ?: emptyList())
            binding.includeDockingLayout.rcvDockingStation.gone()
            binding.includeDockingLayout.txtAddress.setOnClickListener {
                val coordinates = data.location?.coordinates
                if (coordinates != null) {
                    // The coordinates are passed with index 1 as latitude and index 0 as
                    // longitude, each as a string.
                    this.openGoogleMap(
                        coordinates[1].toDouble().toString(),
                        coordinates[0].toDouble().toString()
                    )
                }
            }

        }
    }

    /*==============================================================================================
============================ OPEN VEHICLE ===================================
==============================================================================================*/
    private fun openVehicle(data: VehiclesItem, status: String, isFromMarker: Boolean) {
        // Marker taps look the vehicle up by QR code and other callers by uuid. The reply returns
        // as GetVehicleDetails.
        reserveVehicleData = data
        val request = GetVehiclesDetailsRequest()
        if (isFromMarker) request.qrCode = data.qrCode
        else request.vehicleUuid = data.uuid
        viewModel.getVehicleDetails(request)

    }

    /**
     * Shows the given vehicle in the vehicle sheet: marker info window, pricing,
     * battery, reserve button, and opens the sheet if it is hidden.
     */
    private fun setSelectedVehicleData(data: VehiclesItem, fromCluster: Boolean) {
        //Setting up selected marker
        if (selectedMarker == null) {
            // With no marker selected, for example after a deep link, the vehicle marker with the
            // same QR code becomes the selection and the deep-link bundle is emptied. With
            // fromCluster true, a tap is simulated, and because selectedMarker is then set, the
            // follow-up details reply skips this search.
            viewModel.getMarkerCollection().markers?.forEach {
                if (it.tag != null) {
                    val markerTypeDetails: MarkerTypeDetails? = it.tag as? MarkerTypeDetails
                    if (markerTypeDetails != null &&
                        markerTypeDetails.markerType == MarkerTypeEnum.IS_VEHICLE.status &&
                        markerTypeDetails.qrCode == data.qrCode
                    ) {
                        selectedMarker = it
                        MeldalinApp.instance.deepLinkBundle = Bundle()
                        if (fromCluster)
                            onMarkerClick(selectedMarker!!)
                    }
                }
            }
        }
        if (data.qrCode?.contains("PGA1", true) == true)
            data.battery = "95"
        // currentVehicles is what the reserve button, bell and ride events act on afterwards.
        viewModel.currentVehicles = data
        binding.includeVehicles.bean = data
        setBellReserveButtonStatus()
        val customInfoWindow = CustomInfoWindowAdapter(res, this)
        gMap?.setInfoWindowAdapter(customInfoWindow)
        if (selectedMarker != null) {
            // The distance is measured from the current location to the vehicle, taking the last
            // coordinate as latitude and the first as longitude. With no location, 0,0 is used.
            val distance = calculateDistanceBetween(
                (viewModel.currentLocation?.latitude ?: 0.0),
                (viewModel.currentLocation?.longitude ?: 0.0),
                data.location?.coordinates?.last() ?: 0.0,
                data.location?.coordinates?.first() ?: 0.0
            )
            // In Arabic the digits are converted to English before the km-to-mile conversion.
            if (isArabic()) {
                selectedMarker?.title = distanceConvertorKmToMile(
                    sessionManager, convertNumberArabicToEnglish(distance)
                )
            } else {
                selectedMarker?.title = distanceConvertorKmToMile(sessionManager, distance)
            }
            selectedMarker?.showInfoWindow()
        }
        // With no billing plan only the cost row is hidden. The battery, reserve, bell and range
        // setup below is skipped too, and only the sheet opening at the end runs.
        if (data.billingPlan == null) {
            binding.includeVehicles.lnrCost.gone()
        } else {
            binding.includeVehicles.isShowDetails = !"shared".isInternalFleet()
            // Pricing texts are refreshed only when fromCluster is true. A reset with fromCluster
            // false keeps the texts already shown.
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


                    // The pause fees are taxed and rounded. With initial 2 and next 1, both lines
                    // show. With both at 2, only the single time-fee line shows. With initial 0,
                    // the first line hides. Arabic puts the currency code before the amount.
                    if (initialTimeFee > 0 && initialTimeFee != nextTimeFee) {
                        if (isArabic()) {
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

                    // The next-fee line appears only when it is positive and differs from the
                    // initial fee.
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

                    // The pause label shows when either fee is positive and the billing time is
                    // above zero.
                    if ((initialTimeFee > 0 || nextTimeFee > 0) && billingTime > 0) {
                        binding.includeVehicles.txtPauseRide.visible()
                    } else {
                        binding.includeVehicles.txtPauseRide.gone()
                    }

                    binding.includeVehicles.txtFeatures2.viewYPosition
                } else {
                    binding.includeVehicles.txtPauseRide.gone()
                }
                // The reservation price row shows only when the maximum reservation amount is
                // above zero. The duration is truncated to whole units by toInt.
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
            // A null battery passes null to getBatteryImage. A non-numeric string makes parseInt
            // throw NumberFormatException.
            binding.includeVehicles.imgBattery.setImageDrawable(
                Helpers.getBatteryImage(
                    data.battery?.let { Integer.parseInt(it) }, activity
                )
            )
            // Handle vehicle icon
            binding.includeVehicles.imgVehicleIcon.setRydablesVehicleIcon(
                viewModel.currentVehicles
            )
            val reservations = data.billingPlan
            // A plan with isReservationAllowed equal to 0 hides the reserve button. Null or any
            // other value goes on to the reservation check.
            if (reservations != null && reservations.isReservationAllowed != null && reservations.isReservationAllowed == 0) {
                binding.includeVehicles.shadowBtnStatus.gone()
            } else {
                val reservations = data.reservations
                if (reservations != null) {
                    // A reserved vehicle gets the reserved pin icon. When the reservation is this
                    // rider's own, the button becomes an enabled Cancel and the countdown runs
                    // from endTimestamp in seconds: an end 600 s after now gives about 600000 ms.
                    // A reservation held by someone else shows a disabled Reserve.
                    if (viewModel.isReserve(reservations)) {
                        val originalBitmap: Bitmap? = getDrawableBitmap(
                            this,
                            R.drawable.ic_reserve_pin
                        )
                        if (originalBitmap != null) {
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
            // The bell shows only for vehicles that support the alarm.
            if (data.isAlarmSupported) {
                binding.includeVehicles.imgBell.visible()
            } else {
                binding.includeVehicles.imgBell.gone()
            }
            // A known range takes priority and shows with the alert icon. Otherwise the battery
            // percentage shows without it, and with neither the battery row hides.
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

            binding.includeVehicles.imgBell.setOnClickListener {
                // The alarm request is sent only for a logged-in rider.
                if (sessionManager.isUserLogin) {
                    viewModel.rideAlarm(RideReqModel().apply { qr_code = data.qrCode })
                }
            }
            binding.includeVehicles.btnStatus.setOnClickListener {
                // The same order as the ride event applies: verification, then deposit, then
                // reserve or cancel, chosen in reserveRide by the button text.
                callScanRideFrom = "Reserve"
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
                        val currentVehicles = viewModel.currentVehicles
                        reserveVehicleData = currentVehicles
                        reserveRide(currentVehicles)
                    }
                }
            }
        }
        // The docking sheet always hides here. The vehicle sheet collapses only from hidden and
        // gets a one-shot callback that restores the start button when it hides again.
        dockingSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        vehicleSheetBehavior?.let {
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

    private fun setBellReserveButtonStatus() {
        if (sessionManager.isUserLogin
            && !viewModel.isUserVerificationRequired(viewModel.userVerificationData)
            && !viewModel.isDepositRequired()
        ) {
            // A missing maximum amount counts as 0.0 and still enables reserving. Only a negative
            // amount disables the status button.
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
        // The button text picks the request, compared with the same resource strings set in
        // setSelectedVehicleData. Any other text sends nothing, and the gate stays closed.
        if (isReserveAndCancelApiCall) {
            isReserveAndCancelApiCall = false
            val request = RideReserveRequest()
            request.qrCode = data?.qrCode
            val text = binding.includeVehicles.btnStatus.text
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
        // The location service is stopped only when it is running, and any exception is printed
        // instead of thrown.
        try {
            if (LocationService.isLocationServiceRunning()) {
                MeldalinApp.instance.stopLocationService()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun on3DSecureSuccess() {
        // The result reaches the deposit sheet only while it is visible. Otherwise it is dropped.
        if (payDepositBottomSheetDialog != null && payDepositBottomSheetDialog!!.isVisible) {
            payDepositBottomSheetDialog?.on3DSecureSuccess()
        }
    }

    internal fun on3DSecureFailure(message: String?, paymentId: String?) {
        // Same visibility rule as on3DSecureSuccess, passing the message and payment id through.
        if (payDepositBottomSheetDialog != null && payDepositBottomSheetDialog!!.isVisible) {
            payDepositBottomSheetDialog?.on3DSecureFailure(message, paymentId)
        }
    }

    private fun checkLocationPermission() {
        // The order is fine location permission, then location services, then login. The deep-link
        // bundle is emptied at the end of every path, and also before the early return to
        // EditProfileActivity.
        if (PermissionUtils.isAccessFineLocationGranted(this)) {
            if (PermissionUtils.isLocationEnabled(this)) {
                if (sessionManager.isUserLogin) {
                    // Signup flows that rely on an email send riders without one to edit their profile first
                    if (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy && sessionManager.config?.configuration?.signupFlow?.verifyEmail == true || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy) {
                        // A rider in an email-based sign-up flow with no email goes to
                        // EditProfileActivity first, and the scan path stops.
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
                            MeldalinApp.instance.deepLinkBundle = Bundle()
                            return
                        }
                    }
                    callScanRideFrom = "Scan"
                    val deepLinkBundle = MeldalinApp.instance.deepLinkBundle
                    // A pending deep link takes over. Otherwise, with the mandatory email rule
                    // met, the order is contact support, then verification, then deposit, then the
                    // scan screen.
                    if (deepLinkBundle != null && !deepLinkBundle.isEmpty) {
                        getDeepLinkUriData(true)
                    } else if (sessionManager.isMandatoryEmailVerified()) {

                        if (viewModel.isUserNeedToShowContactSupport(viewModel.userVerificationData)) {
                            openSupportActivity(sessionManager)

                        } else if (viewModel.isUserVerificationRequired(viewModel.userVerificationData)) {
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
                        // When the email rule is not met, the profile view opens instead of
                        // scanning.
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
                // With permission but location services off, the system location settings open.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        } else {
            // Without fine location the app's details page opens so the rider can grant it there.
            isShowLocationDialog = false
            goToAppDetailsSettings()
        }

        MeldalinApp.instance.deepLinkBundle = Bundle()
    }

    private fun setBannerList(): Boolean {
        // Returns true only when no verification, deposit or email banner is needed. The
        // verification banner is replaced on each call so its text follows the current state,
        // while the deposit and email banners are added only once.
        var isDepositAndVerificationDoneOrNotRequired = true

        if (viewModel.isUserVerificationRequired(viewModel.userVerificationData)) {
            val isNeedToShowContactSupport = viewModel.isUserNeedToShowContactSupport(viewModel.userVerificationData)
            viewModel.notificationArrayList.firstOrNull { it.bannerIndex == VERIFICATION_BANNER_INDEX }?.let {
                viewModel.notificationArrayList.remove(it)
            }

            val message = if (isNeedToShowContactSupport) getString(R.string.Verification_Failed) else getString(R.string.Verification_Required)
            val messageTitle = if (isNeedToShowContactSupport) getString(R.string.Verification_Manually_Declined) else getString(R.string.Error_VerifyTitle)

            viewModel.notificationArrayList.add(
                BannersItem(
                    description = messageTitle,
                    title = message,
                    bannerIndex = VERIFICATION_BANNER_INDEX
                )
            )

            isDepositAndVerificationDoneOrNotRequired = false
        } else {
            viewModel.notificationArrayList.firstOrNull { it.bannerIndex == VERIFICATION_BANNER_INDEX }?.let {
                viewModel.notificationArrayList.remove(it)
            }
        }

        if (viewModel.isDepositRequired()) {
            if (viewModel.notificationArrayList.none { it.bannerIndex == DEPOSIT_BANNER_INDEX }) {
                // The deposit text joins the rounded amount and currency code, so 10.5 with code
                // EUR reads "10.5 EUR" inside the deposit message.
                val message = sessionManager.paymentAccountData?.depositRequired.roundDecimal()
                val currencyCode = sessionManager.paymentAccountData?.currencyCode
                val messageTitle = getString(R.string.Deposit_Required)

                viewModel.notificationArrayList.add(
                    BannersItem(
                        description = getString(R.string.Deposit_Message, "$message $currencyCode"),
                        title = messageTitle,
                        bannerIndex = DEPOSIT_BANNER_INDEX
                    )
                )
            }

            isDepositAndVerificationDoneOrNotRequired = false
        }

        if (sessionManager.config?.configuration?.signupFlow?.verifyEmail == true &&
            (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy
                    || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy
                    || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy) &&
            !sessionManager.riderData?.email.isNullOrEmpty() && sessionManager.riderData?.isEmailVerified == 0
        ) {
            // The unverified-email banner is added once under the email index.
            if (viewModel.notificationArrayList.none { it.bannerIndex == EMAIL_BANNER_INDEX }) {
                val title = getString(R.string.VerifyYourEmail_Title)
                val description = getString(R.string.VerifyYour_Mandatory_Email_Description)
                viewModel.notificationArrayList.add(
                    BannersItem(
                        description = description,
                        title = title,
                        bannerIndex = EMAIL_BANNER_INDEX
                    )
                )
            }

            isDepositAndVerificationDoneOrNotRequired = false
        }

        if (sessionManager.config?.configuration?.signupFlow?.verifyEmail == true
            && (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy
                    || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy
                    || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy)
            && sessionManager.riderData?.email.isNullOrEmpty() && sessionManager.riderData?.isEmailVerified == 0 ) {
            // A missing email uses the service-area slot. If that slot is already taken, the
            // method returns false at once.
            if (viewModel.notificationArrayList.any { it.bannerIndex == SERVICE_AREA_INDEX }) return false

            val title = getString(R.string.VerifyYourEmail_Title)
            val description = getString(R.string.VerifyYour_Mandatory_Email_Description)
            viewModel.notificationArrayList.add(
                BannersItem(
                    description = description,
                    title = title,
                    bannerIndex = SERVICE_AREA_INDEX
                )
            )

            isDepositAndVerificationDoneOrNotRequired = false
        }

        return isDepositAndVerificationDoneOrNotRequired
    }

    private fun setBannerSubDetails() {
        // Sorting by bannerIndex fixes the display order before any text is rewritten.
        viewModel.notificationArrayList.sortWith(compareBy { it.bannerIndex })
        if (viewModel.isVerrifVerificationDone) {
            viewModel.notificationArrayList.firstOrNull { it.bannerIndex == VERIFICATION_BANNER_INDEX }?.title =
                getString(R.string.Verification_Almost_There)
            viewModel.notificationArrayList.firstOrNull { it.bannerIndex == VERIFICATION_BANNER_INDEX }?.description =
                getString(R.string.Verification_Still_Verifying)
        }
        // The banner views are rebuilt from the sorted list.
        refreshBannerListAfterDelete()
    }

    private fun createBannerLayout(): ArrayList<NotificationBannerItemView> {
        // One view is built per list entry, in list order.
        val bannerLayoutList = arrayListOf<NotificationBannerItemView>()
        for (i in 0 until viewModel.notificationArrayList.size) {
            bannerLayoutList.add(getBannerLayout(i))
        }
        return bannerLayoutList
    }

    private fun getBannerLayout(index: Int, isVertical: Boolean = true): NotificationBannerItemView {
        val bannerItemView = NotificationBannerItemView(this)
        val bannerData = viewModel.notificationArrayList[index]
        bannerItemView.setBannerTitle(bannerData.title.toString())
        bannerItemView.setBannerDescription(bannerData.description.toString())
        // A valid URL image is loaded. Otherwise the icon is chosen by matching the title against
        // the verification texts, with a message icon for everything else.
        if (URLUtil.isValidUrl(bannerData.imageName)) {
            bannerItemView.imgBanner?.loadUrlImage(bannerData.imageName)
        } else {
            bannerItemView.imgBanner?.setImageResource(0)
            when {
                bannerData.title?.contains(bannerItemView.context.getString(R.string.Verification_Required)) == true ->
                    bannerItemView.imgBanner?.setBackground(res.getThemeDrawable(R.drawable.ic_user_verification))

                bannerData.title?.contains(bannerItemView.context.getString(R.string.Verification_Failed)) == true ->
                    bannerItemView.imgBanner?.setBackground(res.getThemeDrawable(R.drawable.ic_user_verification))

                bannerData.title?.contains(bannerItemView.context.getString(R.string.Verification_Almost_There)) == true ->
                    bannerItemView.imgBanner?.setBackground(res.getThemeDrawable(R.drawable.ic_user_verification))

                else ->
                    bannerItemView.imgBanner?.setBackground(res.getThemeDrawable(R.drawable.ic_message))
            }
        }
        // Only banners with a uuid can be closed.
        if(bannerData.uuid.isNullOrEmpty()) {
            bannerItemView.imgClose?.gone()
        }
        if (!bannerData.infoTitle.isNullOrEmpty()) {
            bannerItemView.txtInfoTitle?.text = bannerData.infoTitle
            bannerItemView.txtInfoTitle?.visible()
            bannerItemView.txtInfoTitle?.tag = bannerData.infoLink.toString()
        } else {
            bannerItemView.txtInfoTitle?.gone()
        }
        bannerItemView.txtInfoTitle?.setOnClickListener {
            Helpers.navigateWebView(
                bannerData.infoLink.toString(),
                bannerItemView.context.getString(R.string.app_name),
                bannerItemView.context
            )
        }
        bannerItemView.imgClose?.setOnClickListener {
            // The close handler uses the index captured when the view was built. The list is
            // rebuilt right after removal, so each new view gets a fresh index. The dismissed
            // banner is stored through sessionManager.addBanner.
            viewModel.notificationArrayList.remove(viewModel.notificationArrayList[index])
            binding.verticalNotificationStack.removeWidget(bannerItemView)
            sessionManager.addBanner(bannerData)
            refreshBannerListAfterDelete()
        }
        bannerItemView.id = ViewCompat.generateViewId()

        // Set height and width of the banner
        val mWidth = if (isVertical) ConstraintLayout.LayoutParams.MATCH_PARENT else ConstraintLayout.LayoutParams.WRAP_CONTENT
        val mHeight = if (isVertical) ConstraintLayout.LayoutParams.WRAP_CONTENT else ConstraintLayout.LayoutParams.MATCH_PARENT
        bannerItemView.layoutParams = ConstraintLayout.LayoutParams(mWidth, mHeight)
        // Only the last banner shows its divider.
        if (index == viewModel.notificationArrayList.size - 1) {
            if (bannerItemView.viewDivider != null) bannerItemView.viewDivider?.visible()
        }
        return bannerItemView
    }

    private fun refreshBannerListAfterDelete() {

        // With no banners the logo returns and the stack hides, and any banner hides the logo.
        if (viewModel.notificationArrayList.size == 0) {
            showAppLogo()
            binding.notificationLayout.gone()
        } else {
            hideAppLogo()
            binding.notificationLayout.visible()
        }

        callCheckBannerAndGpsView()

        val widgets = createBannerLayout()
        binding.verticalNotificationStack.setWidgets(widgets)

        // The spacer under the stack follows checkNotificationListSize, both now and after each
        // banner button click.
        if (viewModel.checkNotificationListSize()) {
            binding.rlDummy.visible()
        } else {
            binding.rlDummy.gone()
        }

        if (widgets.isNotEmpty()) {

            // Listener will be notified on the click of the banner. We will take the action based on the code here
            binding.verticalNotificationStack.getCallbackButtonClickListener()
                .observe(this@MainActivity, Observer {
                    if (it == true) {
                        if (viewModel.checkNotificationListSize()) {
                            binding.rlDummy.visible()
                        } else {
                            binding.rlDummy.gone()
                        }
                    } else {
                        binding.rlDummy.gone()
                    }
                })

            val vto: ViewTreeObserver = widgets[0].viewTreeObserver
            if (vto.isAlive) {
                vto.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Once is enough: the layout changes below would call this again on every pass.
                        widgets[0].viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The spacer height is the first banner's height plus 30 percent, so a 200
                        // px banner gives 260 px.
                        val height = widgets[0].height
                        val p2 = binding.logoLayout.layoutParams
                        p2.width = LayoutParams.WRAP_CONTENT

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            binding.logoLayout.background =
                                ContextCompat.getDrawable(
                                    this@MainActivity, R.drawable.shape_logo_layout
                                )
                        } else {
                            binding.logoLayout.setBackgroundDrawable(
                                ContextCompat.getDrawable(
                                    this@MainActivity,
                                    R.drawable.shape_logo_layout
                                )
                            )
                        }
                        binding.logoLayout.layoutParams = p2

                        binding.rlDummy.layoutParams.height =
                            (height + ((height * 30f / 100))).toInt()
                    }
                })
            }

        }

    }

    /* Persona SDk implementation */

    @SuppressLint("IntentReset")
    private fun initPersonaSDK() {
        // The flag is set only when an inquiry id exists. The Persona session token and custom
        // theme go into the inquiry before launch.
        isIDVerificationStarted = false
        // Nothing launches when the inquiry id is null, and the flag stays false.
        viewModel.userVerificationData.verification?.sessionData?.id?.let { inquiryId ->
            val sessionData =
                Inquiry.fromInquiry(inquiryId)
                    .sessionToken(viewModel.userVerificationData.verification?.sessionData?.personaSessionToken)
                    .theme(R.style.PersonaThemeCustom).build()
            isIDVerificationStarted = true
            inquiryResultLauncher.launch(sessionData)
        }

    }

    @SuppressLint("IntentReset")
    private fun initVeriffSDK() {
        // Set again only when the Veriff flow is launched below.
        isIDVerificationStarted = false
        // Declined and abandoned statuses show the manual dialog. A Veriff method with a session
        // token launches the SDK, and a manual method with all three info fields shows its own
        // dialog. Any other case does nothing.
        if (viewModel.userVerificationData.verification?.status == UserVerificationType.MANUALLY_DECLINED.type
            || viewModel.userVerificationData.verification?.status == UserVerificationType.ABANDONED.type
        ) {
            showManualVerificationDialog(
                res,
                resources.getString(R.string.Verification_Required),
                resources.getString(R.string.Verification_Manually_Declined),""
            )


        } else {
            if (viewModel.userVerificationData.verification?.methodType == VerificationType.VERIFF.verificationType &&
                !viewModel.userVerificationData.verification?.sessionData?.sessionToken.isNullOrEmpty()
            ) {

                val configuration = com.veriff.Configuration.Builder().branding(viewModel.branding).build()
                // The launch URL is a fixed prefix followed by the session token, and the branding
                // comes from the view model.
                val sessionURL = "https://magic.veriff.me/v/" +
                    viewModel.userVerificationData.verification?.sessionData?.sessionToken
                val intent =
                    Sdk.createLaunchIntent(activity, sessionURL, configuration)
                // The flag is set just before launch, so onResume after the SDK closes skips its
                // refresh.
                isIDVerificationStarted = true
                veriffLunchIntentCallBack.launch(intent)
            } else if (viewModel.userVerificationData.verification?.methodType == VerificationType.MANUAL.verificationType
                && !viewModel.userVerificationData.verification?.sessionData?.infoTitle.isNullOrEmpty()
                && !viewModel.userVerificationData.verification?.sessionData?.infoDescription.isNullOrEmpty()
                && !viewModel.userVerificationData.verification?.sessionData?.infoUrl.isNullOrEmpty()
            ) {

                showManualVerificationDialog(
                        res,
                        viewModel.userVerificationData.verification?.sessionData?.infoTitle.toString(),
                        viewModel.userVerificationData.verification?.sessionData?.infoDescription.toString(),
                        viewModel.userVerificationData.verification?.sessionData?.infoUrl.toString())
            }
        }

    }

    private fun handleResult(result: Result?) {
        when (result?.status) {
            // DONE starts the same waiting state as a completed Persona inquiry. CANCELED and
            // ERROR clear both flags so the next resume refreshes.
            Result.Status.DONE -> {
                viewModel.isVerrifVerificationDone = true
                binding.isShowProgress = true
                binding.isShowStart = false
                viewModel.countdownTimer.start()
            }
            Result.Status.CANCELED -> {
                viewModel.isVerrifVerificationDone = false
                isIDVerificationStarted = false

            }
            Result.Status.ERROR -> {
                viewModel.isVerrifVerificationDone = false
                isIDVerificationStarted = false

            }
            else -> {}
        }
    }

    private fun disableVehicleReserveButton() {
        // The bell is enabled and disabled together with the reserve button.
        binding.includeVehicles.btnStatus.disableButton()
        binding.includeVehicles.imgBell.disableButton()
    }

    private fun enableVehicleReserveButton() {
        binding.includeVehicles.btnStatus.enableButton()
        binding.includeVehicles.imgBell.enableButton()

    }

    private fun hideAppLogo() {
        binding.isShowLogo = false
    }

    private fun showAppLogo() {
        // The logo returns only while no geofence or zone details are shown.
        if(!binding.customGeoFenceDetailsView.isVisible()) {
            binding.isShowLogo = true
        }
    }

    internal fun showProgressView() {
        // The progress view replaces the start button only before the system config has loaded.
        if (sessionManager.config?.configuration == null) {
            binding.isShowProgress = true
            binding.isShowStart = false
        }
    }

    private fun hideBottomSheet():Boolean{
        // Returns true only when both sheets were already hidden. Otherwise both are hidden and
        // false is returned. A null behavior never equals STATE_HIDDEN, so in that case the result
        // is always false.
        if (dockingSheetBehavior?.getState() != STATE_HIDDEN || vehicleSheetBehavior?.getState() != STATE_HIDDEN) {
            dockingSheetBehavior?.setState(STATE_HIDDEN)
            vehicleSheetBehavior?.setState(STATE_HIDDEN)
            return false
        }else{
            return true
        }
    }

    private fun showReserveButton() {
        // The marker highlight is applied before the button is reset to the plain Reserve style.
        setCurrentMarkerIcon(viewModel, this@MainActivity, true, selectedMarker)
        binding.includeVehicles.btnStatus.background = null
        binding.includeVehicles.btnStatus.setTextColorNew(activity,R.color.colorText)
        binding.includeVehicles.btnStatus.setIconTintResource(R.color.colorText)
        binding.includeVehicles.btnStatus.text = getText(R.string.Reserve_Title)
        binding.includeVehicles.shadowBtnStatus.visible()
        binding.includeVehicles.shadowBtnStatus.setBackgroundResource(R.drawable.ic_back_bg)
    }

    private fun resetVerificationProgressView(){
        binding.isShowProgress  = false
        binding.isShowStart     = true
    }

    private fun closeDrawer() {
        // Posted to the UI thread so callers on other threads can close the drawer, and it only
        // acts when the drawer is open.
        runOnUiThread {
            if (binding.drawer.isOpen) {
                binding.drawer.closeDrawer(Gravity.START)
            }
        }
    }

    override fun onStart() {
        Log.d("Lifecycle", "onStart")
        super.onStart()
    }

    override fun onRestart() {
        Log.d("Lifecycle", "onRestart")
        super.onRestart()
    }

    override fun onPostResume() {
        Log.d("Lifecycle", "onPostResume")
        super.onPostResume()
    }

    override fun onPause() {
        Log.d("Lifecycle", "onPause")
        // The geofence subscription is dropped on pause. The next getMapData run makes a new one.
        isWalletCallFromBackground = true
        removeGeoDispo()
        super.onPause()
    }

    override fun onStop() {
        Log.d("Lifecycle", "onStop")
        super.onStop()
        // A current banner carrying this index is replaced with an empty BannersItem when the
        // activity stops.
        if (viewModel.currentBanner.bannerIndex == 99999) {
            viewModel.currentBanner = BannersItem()
        }
    }

    override fun onDestroy() {
        Log.d("Lifecycle", "onDestroy")
        isWalletCallFromBackground = false
        // The wallet observer and any pending retry timer are released. The countdown is cancelled
        // after super.onDestroy.
        paymentManager.isSWalletAPICompleted().removeObservers(this)
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        super.onDestroy()
        viewModel.countdownTimer.cancel()
    }

    public override fun onBackPressed() {
        // The first back press only hides open sheets. Once both are hidden, the next press
        // finishes this task's activities.
        if (hideBottomSheet()){
            finishAffinity()
            super.onBackPressed()
        }else{
            return
        }
    }

    private fun startOnBoardingImageDownload() {
        // The story list is serialized to JSON as the worker's input. WorkManager rejects input
        // Data larger than its 10 KB limit.
        sessionManager.support?.storyList?.let { onBoardingStories ->
            val image = Gson().toJson(onBoardingStories)
            val data = Data.Builder()
                .putString("image_url", image)
                .putString("image_story_name", "Story Name")
                .build()
            val downloadWorkRequest = OneTimeWorkRequest.Builder(OnBoardingCoroutineWorker::class.java)
                .setInputData(data).build()

                workManager?.enqueue(downloadWorkRequest)

        }
    }

    private fun createBatteryRangeToolTip() {

        // The tooltip takes 55 percent of the screen width, points down at the anchor and fades
        // in.
        balloonToolTip = Balloon.Builder(this).apply {
            setLayout(R.layout.layout_battery_tooltip_baloon)
            setArrowSize(15)
            setWidthRatio(0.55f)
            setHeight(BalloonSizeSpec.WRAP)
            setTextSize(16f)
            setArrowOrientation(ArrowOrientation.BOTTOM)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setCornerRadius(10f)
            setAlpha(1f)
            setBackgroundColorResource(R.color.colorInfoWindow)
            setBalloonAnimation(BalloonAnimation.FADE)
            // The builder's own lifecycle owner
            setLifecycleOwner(lifecycleOwner)
        }.build()
        if (balloonToolTip != null) {
            // Tapping the balloon dismisses it.
            balloonToolTip?.setOnBalloonClickListener {
                balloonToolTip?.dismiss()
            }
        }
        binding.includeVehicles.imgBatteryAlert.setOnClickListener {
            // Each tap on the alert icon dismisses any open balloon before showing it again above
            // the icon, offset 100 px along x.
            balloonToolTip?.dismiss()
            balloonToolTip?.showAlignTop(binding.includeVehicles.imgBatteryAlert, 100, 0)
        }
    }

    private fun setBillingDetails(data: VehiclesItem) {
        // Both active-ride fees are taxed and rounded first, then adjusted by the dynamic
        // percentage or the surge factor. Dynamic pricing wins when both flags are set.
        val initialTimeFee = data.billingPlan?.activeRideCalcData?.initialTimeFee ?: 0.0
        val nextTimeFee = data.billingPlan?.activeRideCalcData?.nextTimeFee ?: 0.0

        val dynamicPricing = data.billingPlan?.dynamicPricing
        val firstUnitPercentage = data.billingPlan?.dynamicPricing?.firstUnitPercentage ?: 0.0
        val nextUnitPercentage = data.billingPlan?.dynamicPricing?.nextUnitPercentage ?: 0.0

        val rideInitialFees = roundDecimal(data.calculateTaxes(initialTimeFee))
        val rideNextFees = roundDecimal(data.calculateTaxes(nextTimeFee))

        var twoDecimalsInitialFees = rideInitialFees.toDouble()
        var twoDecimalsNextFees = rideNextFees.toDouble()

        val isDynamick = data.billingPlan?.isDynamicPricing ?: false
        val isSurge = data.billingPlan?.isSurgePricing ?: false

        Debug.d("myTag:rideInitialFees", rideInitialFees.toString())
        Debug.d("myTag:rideInitialFees", rideNextFees.toString())

        if (isDynamick) {
            twoDecimalsInitialFees = rideInitialFees.calculateWithPercentage(
                dynamicPricing?.firstUnitPercentage ?: 0.0
            )
            twoDecimalsNextFees = rideNextFees.calculateWithPercentage(
                dynamicPricing?.nextUnitPercentage ?: 0.0
            )
        } else if (isSurge) {
            twoDecimalsInitialFees = rideInitialFees.calculateSurge(
                dynamicPricing?.firstUnitPercentage ?: 0.0
            )
            twoDecimalsNextFees = rideNextFees.calculateSurge(
                dynamicPricing?.nextUnitPercentage ?: 0.0
            )
        }

        if (isDynamick) {
            // postValue updates the flag from any thread, and it is read after this returns.
            viewModel.isShowDynamicPricing.postValue(true)
        } else {
            viewModel.isShowDynamicPricing.postValue(false)
        }

        // Equal adjusted fees show one time-fee line and hide the next-fee rows, so initial 1.00
        // with next 1.00 gives a single line. Different fees show the next fee in txtAmountPerMin
        // and the initial fee in txtFreeMin.
        if (twoDecimalsInitialFees == twoDecimalsNextFees) {
            // Base Time Fee
            if (isArabic()) {
                val timeFeeTxt =
                    String.format(
                        getString(R.string.ScanView_TimeFee_Title),
                        "${data.billingPlan?.currencyCode} " + roundDecimal(twoDecimalsInitialFees),
                        "${data.billingPlan?.activeRideCalcData?.billingTimeInMin}"
                    )
                // With dynamic pricing and a positive percentage, the unadjusted price is shown
                // struck through before the adjusted text. Arabic puts the currency code first.
                if (isDynamick && firstUnitPercentage > 0.0) {
                    binding.includeVehicles.txtFreeMin.setText(
                        SpannableStringBuilder().apply {
                            append(
                                applyStrikethroughAndStyle(
                                    "${data.billingPlan?.currencyCode} $rideInitialFees "
                                )
                            )
                            append(" ")
                            append(timeFeeTxt)
                        }
                    )
                } else {
                    binding.includeVehicles.txtFreeMin.text =
                        timeFeeTxt
                }
            } else {
                val timeFeeTxt =
                    String.format(
                        getString(R.string.ScanView_TimeFee_Title),
                        roundDecimal(twoDecimalsInitialFees).toString() + " " + data.billingPlan?.currencyCode,
                        "${data.billingPlan?.activeRideCalcData?.billingTimeInMin}"
                    )
                if (isDynamick && firstUnitPercentage > 0.0) {
                    binding.includeVehicles.txtFreeMin.setText(
                        SpannableStringBuilder().apply {
                            append(
                                applyStrikethroughAndStyle(
                                    "$rideInitialFees ${data.billingPlan?.currencyCode}"
                                )
                            )
                            append(" ")
                            append(timeFeeTxt)
                        }
                    )

                } else {
                    binding.includeVehicles.txtFreeMin.text =
                        timeFeeTxt
                }
            }

            // Hide Next Time Fee View
            binding.includeVehicles.txtAmountPerMin.gone()
            binding.includeVehicles.txtAmountPerMinDynamic.gone()
        } else {
            // Next Time Fee
            if (isArabic()) {
                val nextTimeFeeTxt =
                    String.format(
                        getString(R.string.ScanView_NextTimeFee_Title),
                        "${data.billingPlan?.currencyCode} " + roundDecimal(twoDecimalsNextFees),
                        "${data.billingPlan?.activeRideCalcData?.billingTimeInMin}"
                    )
                if (isDynamick && nextUnitPercentage > 0.0) {
                    binding.includeVehicles.txtAmountPerMin.setText(
                        SpannableStringBuilder().apply {
                            append(
                                applyStrikethroughAndStyle(
                                    "${data.billingPlan?.currencyCode} $rideNextFees"
                                )
                            )
                            append(" ")
                            append(nextTimeFeeTxt)
                        }
                    )
                } else {
                    binding.includeVehicles.txtAmountPerMin.text =
                        nextTimeFeeTxt
                }
            } else {
                val nextTimeFeeTxt =
                    String.format(
                        getString(R.string.ScanView_NextTimeFee_Title),
                        roundDecimal(twoDecimalsNextFees).toString() + " " + data.billingPlan?.currencyCode,
                        "${data.billingPlan?.activeRideCalcData?.billingTimeInMin}"
                    )
                if (isDynamick && nextUnitPercentage > 0.0) {
                    binding.includeVehicles.txtAmountPerMin.setText(
                        SpannableStringBuilder().apply {
                            append(
                                applyStrikethroughAndStyle(
                                    "$rideNextFees ${data.billingPlan?.currencyCode}"
                                )
                            )
                            append(" ")
                            append(nextTimeFeeTxt)
                        }
                    )
                } else {
                    binding.includeVehicles.txtAmountPerMin.text =
                        nextTimeFeeTxt
                }
            }
            binding.includeVehicles.txtAmountPerMin.visible()

            // Initial Time Fee
            if (isArabic()) {
                val initialTimeFeeTxt =
                    String.format(
                        getString(R.string.ScanView_InitialTimeFee_Title),
                        "${data.billingPlan?.currencyCode} " + roundDecimal(twoDecimalsInitialFees),
                        "${data.billingPlan?.activeRideCalcData?.billingTimeInMin}"
                    )
                if (isDynamick && firstUnitPercentage > 0.0) {
                    binding.includeVehicles.txtFreeMin.setText(
                        SpannableStringBuilder().apply {
                            append(
                                applyStrikethroughAndStyle(
                                    "${data.billingPlan?.currencyCode} $rideInitialFees"
                                )
                            )
                            append(" ")
                            append(initialTimeFeeTxt)
                        }
                    )
                } else {
                    binding.includeVehicles.txtFreeMin.text =
                        initialTimeFeeTxt
                }
            } else {
                val initialTimeFeeTxt =
                    String.format(
                        getString(R.string.ScanView_InitialTimeFee_Title),
                        roundDecimal(twoDecimalsInitialFees).toString() + " " + data.billingPlan?.currencyCode,
                        "${data.billingPlan?.activeRideCalcData?.billingTimeInMin}"
                    )
                if (isDynamick && firstUnitPercentage > 0.0) {
                    binding.includeVehicles.txtFreeMin.setText(
                        SpannableStringBuilder().apply {
                            append(
                                applyStrikethroughAndStyle(
                                    "$rideInitialFees ${data.billingPlan?.currencyCode}"
                                )
                            )
                            append(" ")
                            append(initialTimeFeeTxt)
                        }
                    )
                } else {
                    binding.includeVehicles.txtFreeMin.text =
                        initialTimeFeeTxt
                }
            }
        }

    }

    private  fun setInternalFleet() {

    }

          // Opens the link in an outside app, adding "https://" when no scheme is given.
          private fun callOpenCommonSocialLink(value: String?) {
              // A null value becomes its string form before the scheme check.
              val url: String=value.toString()

             val anyLink=if (!url.startsWith("http://") && !url.startsWith("https://"))

                           "https://$url"
                       else
                      url
                      val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(anyLink))
                      // When no installed app can open the link, a short toast appears instead of
                      // an exception.
                      try{
                          startActivity(intent)
                      }
                      catch (e:ActivityNotFoundException)
                      {
                          Toast.makeText(
                              this@MainActivity,
                              "No app available to open this link.",
                              Toast.LENGTH_SHORT
                          ).show()
                      }

                  }
}
