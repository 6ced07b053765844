package com.meldalin.android.ui.main

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.WorkManager
import com.bugfender.sdk.Bugfender
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meldalin.android.BuildConfig
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityMainBinding
import com.meldalin.android.manager.showAppRatingDialog
import com.meldalin.android.ui.main.menu.payment.dialog.PayDepositBottomSheetDialog
import com.meldalin.android.ui.showprofile.ShowProfileActivity
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.view.AutoCloseBottomSheetBehavior
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.extensions.screenWidth
import com.meldalin.common.extensions.setDebouncedOnClickListener
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.BackgroundCallManager
import com.meldalin.common.manager.MeldalinLocationManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.repository.MidUrl
import com.meldalin.common.repository.response.FleetsItem
import com.meldalin.common.repository.response.GetGeofencesResponse
import com.meldalin.common.repository.response.GetStationDataResponse
import com.meldalin.common.repository.response.GetVehiclesDataResponse
import com.meldalin.common.repository.response.GetZonesDataResponse
import com.meldalin.common.repository.response.VehiclesItem
import com.meldalin.common.repository.response.WalletAddDepositData
import com.skydoves.balloon.Balloon
import com.veriff.Result
import com.withpersona.sdk2.inquiry.Inquiry
import com.withpersona.sdk2.inquiry.InquiryResponse
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList
import javax.inject.Inject
import retrofit2.Response

@AndroidEntryPoint
class MainActivity(
) : Hilt_MainActivity<ActivityMainBinding, MainViewModel>(),
    OnMapReadyCallback, VerificationSendBottomSheet.ItemClickListener, OnBottomSheetClickListener,
    GoogleMap.OnInfoWindowClickListener {

    private var isWalletAPICall = false
    private var dynamicPricingDialog: AlertDialog? = null
    private var payDepositBottomSheetDialog: PayDepositBottomSheetDialog? = null

    private lateinit var launchXenditVerificationActivityResult: ActivityResultLauncher<Intent>
    private lateinit var checkoutPaymentResult: ActivityResultLauncher<Intent>

    var gMap: GoogleMap? = null
    var enableLocationDialog: AlertDialog? = null
    var internetDialog: AlertDialog? = null
    private var callScanRideFrom = ""

    private var mapFragment: SupportMapFragment? = null
    private var reserveVehicleData: VehiclesItem? = null
    var isShowLocationDialog = false
    private var workManager: WorkManager? = null
    private var dockingSheetBehavior: AutoCloseBottomSheetBehavior<ConstraintLayout>? = null
    private var vehicleSheetBehavior: AutoCloseBottomSheetBehavior<ConstraintLayout>? = null

    private var fleetList = ArrayList<FleetsItem>()
    private val getVehicleObservable =
        PublishSubject.create<Response<BaseResponseData<GetVehiclesDataResponse>>>()
    private val getStationsObservable =
        PublishSubject.create<Response<BaseResponseData<GetStationDataResponse>>>()
    private val getGeoFenceObservable =
        PublishSubject.create<Response<BaseResponseData<GetGeofencesResponse>>>()
    private val getZoneObservable =
        PublishSubject.create<Response<BaseResponseData<GetZonesDataResponse>>>()

    private var selectedMarker: Marker? = null
    private var isReserveAndCancelApiCall = true
    private var walletAddDepositData: BaseResponseData<WalletAddDepositData>? = null
    private var disposable: Disposable? = null

    private var isWalletCallFromBackground = false

    @Inject
    lateinit var meldalinLocationManager: MeldalinLocationManager

    @Inject
    lateinit var backgroundCallManager: BackgroundCallManager

    private var balloonToolTip: Balloon? = null

    // Result of the Persona identity inquiry
    private val inquiryResultLauncher: ActivityResultLauncher<Inquiry> =
        registerForActivityResult(Inquiry.Contract()) { response ->
            if (response is InquiryResponse.Complete) {
                Bugfender.d(
                    "PersonaSDK",
                    "Verification Status -- Inquiry_Complete: " + response.status
                )
                // A completed inquiry shows progress instead of the start button and starts the
                // countdown before the banner text is refreshed.
                viewModel.verrifVerificationDone = true
                binding.isShowProgress = true
                binding.isShowStart = false
                viewModel.countdownTimer.start()
                setBannerSubDetails()
            } else if (response is InquiryResponse.Cancel) {
                Bugfender.d("PersonaSDK", "User Verification Cancel")
                // The safe call means nothing is marked when verification data is null.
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
                val veriffResult = Result.fromResultIntent(result.data)
                // An OK result that carries no readable Veriff result is ignored, and the flag is
                // left as it was.
                if (veriffResult != null) {
                    handleResult(veriffResult)
                }
            } else {
                isIDVerificationStarted = false
            }
        }

    companion object {
        /**
         * Lives in the companion object, so the flag is shared by every MainActivity instance and
         * survives recreation while the process lives. Each failure path below resets it.
         */
        var isIDVerificationStarted = false
        val TAG = MainActivity::class.simpleName
        val TAG_BUTTON = "TAG_BUTTON"
    }


    override val layoutId: Int
        get() = R.layout.activity_main

    override fun init() {
        checkInternalFleet()
        // The cast throws if the layout has no fragment with id map, since null cannot be cast to
        // SupportMapFragment.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        workManager = WorkManager.getInstance(this@MainActivity)
        // Logged-in users start with the button disabled. Deep-link data is read here only on the
        // logged-out path.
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
        connectionNotifier { onAvailable, isLocationEnabled, isLoggedIn ->
            if (onAvailable == true) {
                internetDialog?.dismiss()

            }
            // The map is synced only when the network, location and login are all available.
            if (onAvailable == true && isLocationEnabled == true && isLoggedIn == true) {
                callSyncMap()
            }

            // The button state is recalculated on every connectivity callback, whatever the
            // values, so the initial enable or disable is not final.
            updateButtonUI()
        }

        binding.includeHome.vm = viewModel
        binding.includeDockingLayout.vm = viewModel
        binding.includeVehicles.vm = viewModel

        // BottomSheetBehavior.from throws unless the sheet sits in a CoordinatorLayout with a
        // behavior attached. The cast also requires that behavior to be
        // AutoCloseBottomSheetBehavior, or a ClassCastException is thrown.
        dockingSheetBehavior =
            BottomSheetBehavior.from(binding.includeDockingLayout.bottomSheet) as AutoCloseBottomSheetBehavior<ConstraintLayout>
        vehicleSheetBehavior =
            BottomSheetBehavior.from(binding.includeVehicles.bottomSheet) as AutoCloseBottomSheetBehavior<ConstraintLayout>
        setBottomSheetBehavior(dockingSheetBehaviorObj = dockingSheetBehavior as AutoCloseBottomSheetBehavior<ConstraintLayout>)
        setBottomSheetBehavior(dockingSheetBehaviorObj = vehicleSheetBehavior as AutoCloseBottomSheetBehavior<ConstraintLayout>)

        showAppRatingDialog(this)

        // Result launchers must be registered before the activity reaches STARTED, or
        // registerForActivityResult throws IllegalStateException, so init() has to run during
        // creation.
        launchXenditVerificationActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // A missing extra reads as false and is handled as a failed payment; a non-OK
                // result code calls neither on3DSecureSuccess nor on3DSecureFailure.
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

        checkoutPaymentResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val resultMessage = result.data?.getStringExtra("CHECKOUT_RESULT_DATA")
            // Every code other than RESULT_OK, cancel included, is reported through
            // on3DSecureFailure with the checkout message.
            if (result.resultCode == Activity.RESULT_OK) {
                on3DSecureSuccess()
            } else {
                on3DSecureFailure("$resultMessage", "")
            }
        }

        // The drawer takes three quarters of the screen width. For example, a 1080 px screen gives
        // a width of 810 px.
        val width = screenWidth().times(0.75)
        binding.navigation.layoutParams.width = width.toInt()
        binding.navigation.requestLayout()
        if (BuildConfig.IS_POWERED_BY) {
            binding.includeHome.lnrPower.visible()
        } else {
            binding.includeHome.lnrPower.gone()
        }
        createBatteryRangeToolTip()

        setShowProfileClickAndSocial()
        setVersionDetails()
        setInternalFleet()
    }

    private fun checkInternalFleet() {
        binding.isInternalFleet = isInternalFleet("shared")
    }

    private fun setVersionDetails() {
        // Produces "<title> 3.2.0 (120) <build_Type> " for version 3.2.0 and code 120, trailing
        // space included.
        binding.includeHome.txtVersion.text =
            resources.getString(R.string.Menu_VersionTitle) + " " + sessionManager.appVersion + " (" + sessionManager.appVersionCode + ") " +
                    MidUrl.build_Type + " "
    }

    private fun setShowProfileClickAndSocial() {
        binding.includeHome.txtEditProfile.setOnClickListener {
            // The drawer is closed before the profile screen is opened on top.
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



}
