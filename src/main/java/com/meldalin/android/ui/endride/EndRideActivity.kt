/*
 * Drives the screen for a running ride and for ending it. init() themes the views, attaches the
 * map, bottom sheet and ride list to the view model, and wires the swipe button that starts ending
 * a ride. Ending a ride branches on the vehicle's helmet, tail-box and lock flags, and can
 * continue through results from the activity-result launchers registered here for checkout,
 * verification and photos. The swipe button and togglePlay share state across these paths: both
 * are disabled while processing, and the failure and cancel branches reset them.
 */
package com.meldalin.android.ui.endride

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bugfender.sdk.Bugfender
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meldalin.android.BundleConstant
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.bottomsheetdialog.CommonErrorDialog
import com.meldalin.android.bottomsheetdialog.DuckStationDetailsBottomSheet
import com.meldalin.android.databinding.ActivityEndRideBinding
import com.meldalin.android.extenstion.isBluetoothFlow
import com.meldalin.android.manager.FlareHelper
import com.meldalin.android.manager.showBatteryOptimizationsDialog
import com.meldalin.android.manager.showEnableLocationDialog
import com.meldalin.android.manager.showParkingNavigationDialog
import com.meldalin.android.ui.endride.dialog.HelmetLockDialog
import com.meldalin.android.ui.endride.dialog.ManualEndRideDialog
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.main.menu.addnewcard.AddNewCardActivity
import com.meldalin.android.ui.main.menu.helpcenter.contactus.ContactUsActivity
import com.meldalin.android.ui.main.menu.helpcenter.ticketdetails.dialog.QuickSupportBottomSheet
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.payment.checkout.CheckoutPaymentActivity
import com.meldalin.android.ui.main.menu.ridedetails.RideDetailsActivity
import com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardActivity
import com.meldalin.android.ui.main.menu.xenditpayment.web.XenditWebviewActivity
import com.meldalin.android.ui.scanride.ScanRideActivity
import com.meldalin.android.ui.takephoto.TakePhotoActivity
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.android.view.CustomSwipeButton
import com.meldalin.common.extensions.calculateTaxes
import com.meldalin.common.extensions.checkMileOkKmTwoDecimal
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.getDrawableBitmap
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.inVisible
import com.meldalin.common.extensions.isAppWhitelisted
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.isBluetoothVehicleFlow
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.extensions.observeOnBackGroundThread
import com.meldalin.common.extensions.observeOnMainThread
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.screenHeight
import com.meldalin.common.extensions.subscribeOn
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.BackgroundCallManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.HelmetEnum
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.model.response.MarkerTypeEnum
import com.meldalin.common.model.response.ParkingOptionsEnum
import com.meldalin.common.model.response.RideStatusEnum
import com.meldalin.common.model.response.S3ImageUploadTypeEnum
import com.meldalin.common.model.response.VehicleClassEnum
import com.meldalin.common.permissions.askPermissions
import com.meldalin.common.repository.request.CheckInsideParkingReqModel
import com.meldalin.common.repository.request.RideCheckPaymentReqModel
import com.meldalin.common.repository.request.RideEndReqModel
import com.meldalin.common.repository.request.RideLocationRequest
import com.meldalin.common.repository.request.RidePauseResumeReqModel
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.repository.request.RideReserveRequest
import com.meldalin.common.repository.request.UploadImageRequest
import com.meldalin.common.repository.response.GeofenceAndGetZonesResponse
import com.meldalin.common.repository.response.GetGeofencesResponse
import com.meldalin.common.repository.response.GetStationDataResponse
import com.meldalin.common.repository.response.GetZonesDataResponse
import com.meldalin.common.repository.response.MarkerTypeDetails
import com.meldalin.common.repository.response.RideEndResModel
import com.meldalin.common.repository.response.RidesItem
import com.meldalin.common.ui.ble.BLEBaseActivity
import com.meldalin.common.ui.ble.LockCmd
import com.meldalin.common.ui.ble.LockType
import com.meldalin.common.ui.ble.RideType
import com.meldalin.common.utility.PaymentGatewayType
import com.meldalin.common.utility.PermissionUtils
import com.meldalin.common.utility.locationhelper.LocationService
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import retrofit2.Response

/**
 * Marked as a Hilt entry point so dependency injection reaches this activity. It also serves as
 * the map-ready callback and as the listener for three kinds of bottom-sheet clicks.
 * Hilt annotation, so the framework injects this activity's dependencies when it is created.
 * Hilt generates the Hilt_EndRideActivity base that this class extends, and the activity also
 * serves as map callback and bottom-sheet listener.
 * Hilt injects this activity. It is its own map, bottom-sheet and lock-callback listener, so the
 * dialogs and sheets it creates call back into the methods below.
 */
@AndroidEntryPoint(BLEBaseActivity::class)
class EndRideActivity : Hilt_EndRideActivity<ActivityEndRideBinding, EndRideViewModel>(), OnMapReadyCallback,
    OnBottomSheetClickListener, OnBottomSheetWithParcelizeListener,
    OnBottomSheetOnlyClickListener {
    @Inject
    lateinit var backgroundCallManager: BackgroundCallManager
    @Inject
    lateinit var flareHelper: FlareHelper
    /**
     * Null until init() binds it to the bottom sheet from includeBottom.
     * Its peek height is set to 60% of the screen height only when no parking warning is shown.
     */
    var sheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Reused permission dialog; showLocationPermissionDialog does nothing while this is null.
     */
    var enableLocationPermissionDialog: AlertDialog? = null
    /**
     * Holds the ride-end payload from the last successful end-ride response whose code is not
     * 4303. It is passed to doStripRidePayment right after it is stored.
     * on3DSecureFailure reads the ride here, or the matching entry in rides, to decide whether a
     * bill exists; while this is null the failure dialog is always shown.
     * End-ride response, whose single ride or rides list tells startRideDetailsActivity which ride
     * just finished.
     */
    private var endRideDetailsModel: RideEndResModel? = null
    /**
     * Null until onMapReady runs; every use goes through a safe call, so location updates that
     * arrive earlier do nothing.
     * While this is null, a newly started ride skips loading zones, geofences, vehicles and
     * stations.
     * Null until the map is ready, and moveCurrentLocation does nothing while it is null.
     */
    private var googleMapMain: GoogleMap? = null
    /**
     * Holds the "don't ask again" flag that comes back from the location dialog's negative button.
     */
    private var isShowLocationDialog: Boolean = false
    /**
     * Replaced on each updateRideTimeNew call; setCurrentRideDetails calls stopTimer before
     * starting a new one.
     */
    private var rideTimer: Timer? = null
    /**
     * Elapsed ride time in milliseconds; setCurrentRideDetails seeds it and every timer tick adds
     * to it.
     */
    private var timeDifference: Long = 0
    /**
     * Set in init(), like capturePhotos, so reading either before init() runs throws.
     * Being lateinit, it must be assigned before the gateway branch of doStripRidePayment launches
     * it, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var launchXenditVerificationActivityResult: ActivityResultLauncher<Intent>
    private var mapFragment: SupportMapFragment? = null
    /**
     * Launcher for TakePhotoActivity. Being lateinit, it must be assigned before postEndRide
     * reaches the photo branch, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var capturePhotos: ActivityResultLauncher<Intent>
    /**
     * When set, the end-ride request carries only this file's name as parkingImageName, not its
     * contents.
     * Parking photo file; uploadImageRequest sends nothing while this is null.
     * When set, only the file's name goes into the end request as the parking image name. The file
     * itself is not sent from here.
     */
    private var imagePath: File? = null
    override fun getLayoutId(): Int = R.layout.activity_end_ride
    private val zonesAndGeofenceMapObservable: PublishSubject<GeofenceAndGetZonesResponse> =
        PublishSubject.create()
    /**
     * A PublishSubject delivers only to subscribers present when onNext runs, so a subscriber that
     * attaches after a callback misses that value. This one relays vehicle-and-station data from
     * callBackVehiclesAndStations.
     */
    private val stationMapObservable: PublishSubject<GetStationDataResponse> = PublishSubject.create()
    /**
     * Relays each geofence response from the view model's callBackGeoFences LiveData.
     */
    private val getGeoFenceObservable: PublishSubject<Response<BaseResponseData<GetGeofencesResponse>>> =
        PublishSubject.create()
    /**
     * Relays each zone response from the view model's callBackZones LiveData.
     */
    private val getZoneObservable: PublishSubject<Response<BaseResponseData<GetZonesDataResponse>>> =
        PublishSubject.create()
    /**
     * A zero delay makes the first tick run at once, so the shown time starts 1000 ms ahead of the
     * seeded value.
     */
    private val delayTime: Long = 0
    // The ride timer ticks once per second; each tick adds 1000 ms to timeDifference
    private val period: Long = 1000
    /**
     * Index of the current ride in the end-ride adapter list; modifyItem uses it after pause and
     * resume so the right row is redrawn. It starts at 0 and changes only on item selection or
     * when a ride starts.
     */
    private var selectedRideItemPosition = 0
    /**
     * One Observer instance that forwards every Location update to onLocation.
     */
    private val locationDataObserver: Observer<Location> = Observer { onLocation(it) }

    /**
     * Passed to paymentManager.handleNextAction so that results from the screens it opens come
     * back to this activity.
     */
    // Result of the 3D Secure checkout screen
    private val checkoutPaymentResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val checkoutResultData = activityResult.data?.getStringExtra("CHECKOUT_RESULT_DATA")
            // Every code except RESULT_OK counts as a failure. A missing CHECKOUT_RESULT_DATA
            // extra reaches on3DSecureFailure as the general payment error.
            if (activityResult.resultCode == RESULT_OK) {
                on3DSecureSuccess()
            } else {
                on3DSecureFailure(checkoutResultData ?: getString(R.string.Error_Payment), "")
            }
        }

    /**
     * Enabled from creation and added at the end of init(), so the back press is consumed and this
     * activity is not finished by it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back presses are consumed so the ride screen stays open.
        }
    }

    override fun init() {
        // For the "shared" internal fleet, the slider shows the lock wording and the bottom layout
        // gets the isInternalFleet flag. Every other fleet clears that flag explicitly.
        if (isInternalFleet("shared")) {
            binding.btnEndRide.setTvUnlockSliderText(getString(R.string.Slide_To_Lock))
            binding.includeBottom.isInternalFleet = true
        } else {
            binding.includeBottom.isInternalFleet = false
        }
        // Theme colours come from res at runtime, not from the layout, so the add-ride button and
        // swipe button follow the active theme.
        binding.includeBottom.btnAddRide.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.includeBottom.btnAddRide.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.includeBottom.btnAddRide.iconTint =
            ColorStateList.valueOf(res.getThemeColor(R.color.buttonTitleColor))
        binding.btnEndRide.setEndRideButtonColor(res.getThemeColor(R.color.firstColor))
        binding.btnEndRide.setEndRideButtonTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.includeStartRide.imgProgress.setSelectedColor(R.color.colorText)
        // SRC_ATOP paints firstColor over the icon's opaque pixels only, which recolours the
        // distance and time icons without filling their background.
        binding.includeBottom.imgDistance.setColorFilter(
            PorterDuffColorFilter(
                res.getThemeColor(R.color.firstColor),
                PorterDuff.Mode.SRC_ATOP
            )
        )
        binding.includeBottom.imgTime.setColorFilter(
            PorterDuffColorFilter(
                res.getThemeColor(R.color.firstColor),
                PorterDuff.Mode.SRC_ATOP
            )
        )
        binding.includeStartRide.cardViewAnimation.setBackgroundResource(R.drawable.bg_rectangle_cardview)
        // Both controls are enabled only when all three flags are exactly true. A null flag counts
        // as false, so (true, null, true) disables them.
        connectionNotifier { isConnected, isBluetoothOn, isForeGround ->
            if (isConnected == true && isBluetoothOn == true && isForeGround == true) {
                binding.togglePlay.enableButton()
                binding.btnEndRide.enableButton()
            } else {
                binding.togglePlay.disableButton()
                binding.btnEndRide.disableButton()
            }
        }

        // The layout must contain a SupportMapFragment with id map; otherwise the non-null cast
        // throws. onMapReady on this activity receives the async map.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        mapFragment?.getMapAsync(this)
        sheetBehavior = BottomSheetBehavior.from(binding.includeBottom.bottomSheet)

        binding.includeBottom.rcvEndRide.layoutManager = LinearLayoutManager(this)
        // The adapter belongs to the view model, so the list contents come from it rather than
        // from this activity.
        binding.includeBottom.rcvEndRide.adapter = viewModel.adapterEndRide
        if (isArabic()) {
            // For Arabic the swipe animation runs in reverse, matching the right-to-left
            // direction.
            binding.btnEndRide.setAnimationReversed(true)
        }
        binding.btnEndRide.setOnUnLockListener(object : CustomSwipeButton.OnUnLockListener {
            override fun onUnLock() {
                // togglePlay is disabled first so it cannot be used while the end request runs.
                // The failure and cancel branches below re-enable it.
                binding.togglePlay.disableButton()
                showAnimation(resources.getString(R.string.End_Ride_Processing))
                // The net effect is that postCheckHelmetStatus runs when isHelmetAttached == 1 or
                // isTailBoxAttached == 1, and postEndRide runs otherwise. For example, helmet 0
                // with tail box 1 checks helmet status, and a null ride or null vehicle always
                // ends directly.
                if (viewModel.currentSelectedRide?.vehicle == null || viewModel.currentSelectedRide?.vehicle?.isHelmetAttached == null ||
                    viewModel.currentSelectedRide?.vehicle?.isHelmetAttached != 1
                ) {
                    if (viewModel.currentSelectedRide == null) {
                        postEndRide()
                    } else if (viewModel.currentSelectedRide?.vehicle == null) {
                        postEndRide()
                    } else if (viewModel.currentSelectedRide?.vehicle?.isTailBoxAttached == null || viewModel.currentSelectedRide?.vehicle?.isTailBoxAttached != 1) {
                        postEndRide()
                    } else {
                        postCheckHelmetStatus(RideType.CURRENT_RIDE_END.rideType)
                    }
                } else {
                    postCheckHelmetStatus(RideType.CURRENT_RIDE_END.rideType)
                }
            }
        })
        // Pending ride request data takes priority and starts a ride. Otherwise, only when a ride
        // is already running, the screen restores it. With neither, no ride flow starts here.
        if (rideManager.getRideRequestData() != null) {
            startRide()
        } else if (rideManager.checkIsAnyRideRunning()) {
            showBatteryOptimization()
            // Posting to the list's message queue defers callSelectRide until after init() returns
            // and the list has been attached.
            binding.includeBottom.rcvEndRide.post {
                callSelectRide()
            }
            // Only the first running ride's uuid is used. startLocationService runs from the
            // callback, after getRideLocations has been issued.
            rideManager.rides.firstOrNull()
                ?.let {
                    viewModel.getRideLocations(RideLocationRequest(uuid = it.uuid)) {
                        startLocationService()
                    }
                }
        }
        // The negative button stores the dialog's flag and asks for permission again. The positive
        // button checks permission and location, then navigates.
        enableLocationPermissionDialog =
            showEnableLocationDialog(
                this,
                this.res,
                onNegativeClick = { dontAskAgainFlag: Boolean ->
                    isShowLocationDialog = dontAskAgainFlag
                    callPermission()
                },
                onPositiveClick = { dontAskAgainFlag: Boolean ->
                    checkPermissionAndLocationNavigate()
                })
        // The dialog cannot be dismissed by back or an outside touch, so one of its two buttons
        // must be chosen.
        enableLocationPermissionDialog?.setCancelable(false)
        launchXenditVerificationActivityResult =
            registerForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { activityResult ->
                if (activityResult != null && activityResult.data != null) {
                    if (activityResult.resultCode == RESULT_OK) {
                        val intent: Intent = activityResult.data!!
                        // The boolean extra defaults to false, so a missing
                        // XENDIT_FINISH_WITH_STATUS extra takes the failure branch.
                        if (intent.getBooleanExtra("XENDIT_FINISH_WITH_STATUS", false)) {
                            showSuccessAndFailDialog(
                                true, "Ride Payment Success", "Ride_Payment_Success"
                            )
                        } else {
                            // On failure the processing state is undone: the animation is hidden,
                            // togglePlay is re-enabled and the swipe button is reset before the
                            // error dialog shows.
                            Bugfender.d(viewModel.bugfenderTag, "fail to end ride")
                            hideAnimation()
                            binding.togglePlay.enableButton()
                            binding.btnEndRide.resetEndRideButton()
                            showSuccessAndFailDialog(
                                false,
                                getString(R.string.Error_Payment),
                                "End_Ride_Error"
                            )
                        }
                    }
                }
            }
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code leaves the screen
        // unchanged.
        capturePhotos = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            when (activityResult.resultCode) {
                RESULT_OK -> {
                    if (activityResult != null) {
                        val data: Intent? = activityResult.data
                        if (data != null) {
                            val photoPath = data.getStringExtra(BundleConstant.OBJ_SHARE_IMAGE)

                            // The photo path arrives as the OBJ_SHARE_IMAGE string extra. The
                            // steps below run only when it is present and the file exists on disk.
                            if (photoPath != null) {
                                Bugfender.d(
                                    viewModel.bugfenderTag,
                                    "ride ended take photo capture"
                                )
                                imagePath = File(photoPath)
                                if (imagePath?.exists() == true) {

                                    // The image upload is requested first, then one of three end
                                    // flows is chosen for the current ride.
                                    uploadImageRequest()
                                    // Taken only when isCableLockEnabled == 1 and the vehicle
                                    // type's jsonMemberClass equals the Segway lock type. The
                                    // cable lock is then unlocked by the vehicle's qrCode.
                                    if (viewModel.currentSelectedRide != null && viewModel.currentSelectedRide
                                            ?.vehicle != null && viewModel.currentSelectedRide
                                            ?.vehicle?.isCableLockEnabled != null && viewModel.currentSelectedRide
                                            ?.vehicle
                                            ?.isCableLockEnabled == 1 &&
                                        viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass
                                        == LockType.Segway.lockType
                                    ) {
                                        val rideReserveRequest = RideReserveRequest()
                                        rideReserveRequest.qrCode =
                                            viewModel.currentSelectedRide?.vehicle?.qrCode
                                        viewModel.unlockCableLock(rideReserveRequest)
                                    } else if (viewModel.currentSelectedRide != null && viewModel.currentSelectedRide!!.isBluetoothVehicleFlow()
                                    ) {
                                        // Bluetooth vehicles first run
                                        // checkInsideParkingRequestCall with the RIDE_END type
                                        // instead of ending directly.
                                        checkInsideParkingRequestCall(RideType.RIDE_END.rideType)
                                    } else {
                                        // Every other vehicle ends the ride with
                                        // rideEndRequestCall.
                                        rideEndRequestCall()
                                    }
                                }
                            }
                        }
                    }
                }

                // A cancelled capture undoes the processing state so the user can swipe to end
                // again.
                RESULT_CANCELED -> {
                    binding.btnEndRide.resetEndRideButton()
                    binding.togglePlay.enableButton()
                    hideAnimation()

                }
            }
        }
        // Registered last, after every launcher and listener is in place.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    /*
     * Activity that shows a Google map while a ride is being ended and keeps it in step with ride
     * state. The three PublishSubject fields are entry points: once onMapReady has run and location
     * permission is present, each value pushed into them is turned into markers by the view model. The
     * device's location LiveData moves the camera, and onNewIntent starts a ride when ride request
     * data is present. Subscriptions are created only in onMapReady, and PublishSubject does not
     * replay, so values emitted into the subjects before then are never delivered.
     */

    private fun showBatteryOptimization() {
        // The battery optimization check runs only on Android 13 and above, so older versions
        // never show the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val context: Context = this
            if (!context.isAppWhitelisted()) {
                context.showBatteryOptimizationsDialog()
            }
        }
    }

    /**
     * Selects the ride at position 0 as a simple click. first() throws NoSuchElementException if
     * getRides() returns an empty list, so at least one ride must exist before this is called.
     */
    private fun callSelectRide() {
        viewModel.actionEvent.postValue(
            EndRideViewContract.OnEndRideItemSelectedEvent(
                0,
                ItemClickEnum.SimpleClick, rideManager.rides
                    .first()
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent triggers startRide only when ride request data is already stored; otherwise
        // the intent changes nothing here.
        if (rideManager.getRideRequestData() != null) {
            startRide()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMapMain = googleMap
        viewModel.initMarkerManger(googleMap)
        googleMapMain?.let {
            it.isBuildingsEnabled = false
            // If neither fine nor coarse location is granted, the method returns here. The
            // padding, the tilt setting, all three marker pipelines and the location observer are
            // then skipped for this map.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            } else {
                it.isMyLocationEnabled = true
            }
            // Reserves 60sdp at the bottom edge, which shifts the map's built-in controls and its
            // camera center up by that amount.
            it.setPadding(
                0, 0, 0,
                resources.getDimension(R.dimen._60sdp).toInt()
            )
            it.uiSettings.isTiltGesturesEnabled = false
            // Each emitted station response becomes a Completable from the view model, and
            // flatMapCompletable lets these run concurrently, with completion observed on the main
            // thread. Any error ends the whole subscription after its stack trace is printed, so
            // later station emissions are not processed.
            collect(
                stationMapObservable
                    .flatMapCompletable {
                        viewModel.getStationsMarkers(it)
                    }.subscribeOn()
                    .observeOnMainThread()
                    .subscribe(
                        {
                            Log.d("TAG", "Station-Map Observable")
                        },
                        { throwable -> throwable.printStackTrace() }
                    )
            )

            // The geofence and zone pipelines follow the same pattern but observe their results on
            // a background thread. The geofence call is also given the map instance directly.
            collect(
                getGeoFenceObservable
                    .flatMapCompletable {
                        viewModel.getGeoFenceMarkers(googleMap, it)
                    }.subscribeOn()
                    .observeOnBackGroundThread()
                    .subscribe(
                        {
                            Log.d("TAG", "GeoFence Observable")
                        },
                        { throwable -> throwable.printStackTrace() }
                    )
            )
            collect(
                getZoneObservable
                    .flatMapCompletable {
                        viewModel.getZonesMarkers(it)
                    }.subscribeOn()
                    .observeOnBackGroundThread()
                    .subscribe(
                        {
                            Log.d("TAG", "Zones Observable")
                        },
                        { throwable -> throwable.printStackTrace() }
                    )
            )

            // Registering only when the LiveData has no active observers prevents the same
            // observer being attached twice. The observer is bound to this activity's lifecycle,
            // so it is removed when the activity is destroyed.
            if (!rideManager.hasActiveObserversLocationLiveData()) {
                rideManager.locationLiveData.observe(this, locationDataObserver)
            }
        }
    }

    /*
     * Drives the in-ride screen by reacting to Bluetooth updates and to action events from the view
     * model. Each start, pause, resume, end, parking-check, helmet-lock and cable-lock result becomes
     * toggle and button state, ride-manager updates and dialogs. A user action goes to the view model,
     * which posts a contract event back here, so each branch of the big when is the second half of a
     * round trip. The pause toggle and end-ride button keep the state the tap gave them while a
     * request runs, so every failure branch puts them back. Zone, geofence and vehicle/station results
     * are forwarded into PublishSubjects. The state these branches share is the view model's current
     * ride, the selected list position and the map reference.
     */

    /**
     * Registers every observer with this activity as lifecycle owner, so LiveData delivers only
     * while the activity is at least started and drops the observers when it is destroyed.
     */
    override fun observeEvents() {
        bluetoothLiveData.observe(this) {
            // Bluetooth changes only refresh the ride button while a ride is running; otherwise
            // they are ignored.
            if (rideManager.checkIsAnyRideRunning()) {
                updateRideStatusButton()
            }
        }

        /** all quick action listeners **/
        viewModel.actionEvent.observe(this) {
            // Start, pause, resume, end and parking-check results come as Success/Error/Failure
            // triples, where Error carries a throwable and Failure a server errorResponse. The
            // helmet-lock pair is the other way round.
            when (it) {
                is EndRideViewContract.AskForLocationPermission -> {
                    callPermission()
                }

                is EndRideViewContract.OnHelpEvent -> {
                    // The help path depends only on the isInternalFleet check of the literal
                    // "shared": true opens the contact screen, false shows the help dialog.
                    if ("shared".isInternalFleet()) {
                        startActivity(Intent(this, ContactUsActivity::class.java))
                    } else {
                        showHelpDialog()
                    }
                }

                is EndRideViewContract.OnAddNewRideEvent -> {
                    val bundle = Bundle().apply {
                        putBoolean(BundleConstant.OBJ_IS_RIDE_REQUEST_CALL, false)
                        putString(BundleConstant.OBJ_VEHICLE_QR_CODE, "")
                    }
                    // Opens the scanner for another ride without finishing this screen, with the
                    // ride-request flag off and a blank QR code extra.
                    startActivity(Intent(this, ScanRideActivity::class.java).apply { putExtras(bundle) })
                }

                is EndRideViewContract.OnEndRideItemSelectedEvent -> {
                    // The position is stored before branching, so a tail-box click also moves the
                    // selection even though the current ride is left unchanged.
                    this.selectedRideItemPosition = it.position
                    // A tail-box click runs the helmet unlock flow with the open-tail-box message
                    // instead of switching rides.
                    if (it.type == ItemClickEnum.TailBoxClick) {
                        val message = this.getString(com.meldalin.android.R.string.Open_Tailbox)
                        checkHelmet(message, HelmetEnum.HelmetUnLock.lockType)
                    }
                    else {
                        // The current ride is replaced first because updateRideManager, the
                        // parking check, the detail refresh and the button update all read it.
                        viewModel.currentSelectedRide = it.data

                        this.updateRideManager(viewModel.currentSelectedRide)
                        checkIsParkingRequired()
                        setCurrentRideDetails()
                        updateRideStatusButton()
                        // Rows 0 and 2 hide the pause section and its spacer. Other positions
                        // leave their visibility as an earlier selection set it.
                        if (it.position == 0 || it.position == 2) {
                            binding.includeBottom.constraintPause.gone()
                            binding.includeBottom.viewSpace.gone()
                        }
                    }
                }

                is EndRideViewContract.OnGPSEvent -> {
                    moveCurrentLocation()
                }

                is EndRideViewContract.OnPauseRideEvent -> {
                    // isChecked already reflects the tap: checked means the rider asked to pause,
                    // unchecked means resume.
                    if (binding.togglePlay.isChecked) {
                        showAnimation(this.resources.getString(com.meldalin.android.R.string.Pause_Ride_Processing))
                        // If a helmet or tail box is attached (flag 1), the lock status is checked
                        // before pausing. OnHelmetLockStatus then either calls postPauseRide or
                        // asks for the tail box to be closed.
                        if (viewModel.currentSelectedRide?.vehicle?.isHelmetAttached == 1 || viewModel.currentSelectedRide?.vehicle?.isTailBoxAttached == 1)
                            postCheckHelmetStatus(RideType.CURRENT_RIDE_PAUSE.rideType)
                        else {
                            Bugfender.d(viewModel.bugfenderTag, "pause ride button tapped")
                            postPauseRide()
                        }


                    } else {
                        Bugfender.d(viewModel.bugfenderTag, "resume ride button tapped")
                        resumeRide()
                    }
                }

                is EndRideViewContract.StartRideOnSuccess -> {
                    // Nothing in this block runs when the response has no ride.
                    it.data?.ride?.let { startRideDetailData ->
                        this.showBatteryOptimization()
                        // The ride is added before indexOf so it can be found. indexOf compares
                        // with equals and gives -1 when no equal element is in the list.
                        rideManager.addNewRide(startRideDetailData)
                        this.selectedRideItemPosition = rideManager.rides
                            .indexOf(startRideDetailData) // here we are finding index of current start ride
                        viewModel.adapterEndRide.setCurrentSelectedPosition(
                            this.selectedRideItemPosition
                        )
                        // The pause button shows only when isPauseRideEnabled is exactly 1. A
                        // missing configuration counts as 0 and hides it.
                        binding.isShowPauseButton =
                            (startRideDetailData.configurations?.isPauseRideEnabled ?: 0) == 1
                        viewModel.currentSelectedRide = startRideDetailData
                        this.updateRideManager(viewModel.currentSelectedRide)
                        // The backend took the start: the Bluetooth lock, still connected, opens.
                        if (startRideDetailData.isBluetoothVehicleFlow() && bleDevice?.connected == true)
                            onUnLockWithLockType(currentLockType, LockCmd.START)
                        checkIsParkingRequired()
                        // Zones, geofences, vehicles and stations are requested only when a map is
                        // available.
                        googleMapMain?.let { map ->
                            viewModel.callZonesAndGeoFence(map)
                            viewModel.callGetVehiclesAndStation(map)
                        }
                        // Location request for the new ride, built from its uuid; the animation is
                        // hidden when that call completes.
                        val rideLocationRequest = RideLocationRequest(
                            null,
                            null,
                            startRideDetailData.uuid,
                            3,
                            null
                        )
                        viewModel.getRideLocations(
                            rideLocationRequest
                        ) {
                            hideAnimation()
                        }
                        this.setCurrentRideDetails()

                        // The pending ride request is cleared once the ride exists. Lock details
                        // are then fetched, with the Bluetooth flag defaulting to 0 when missing;
                        // either this callback or the locations one may hide the animation first.
                        rideManager.setRideRequestData(null)
                        rideManager.getLockDetailByRideId(
                            viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                            viewModel.currentSelectedRide?.uuid,
                            viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled ?: 0
                        ) {
                            hideAnimation()
                        }


                    }
                    // This log runs after the branch whether or not a ride came back.
                    Bugfender.d(viewModel.bugfenderTag, "ride started successfully")
                }

                is EndRideViewContract.StartRideOnError -> {
                    Bugfender.d(viewModel.bugfenderTag, "fail to start ride")
                    hideAnimation()
                    // Shows the throwable's message in a failure dialog tagged Ride_Start.
                    // toString turns a null message into the text "null".
                    showSuccessAndFailDialog(
                        false,
                        it.throwable.message.toString(),
                        apiCallType = "Ride_Start"
                    )
                }

                is EndRideViewContract.StartRideOnFailure -> {
                    Bugfender.d(viewModel.bugfenderTag, "fail to start ride")
                    hideAnimation()
                    showSuccessAndFailDialog(
                        false,
                        it.errorResponse?.message.toString(),
                        apiCallType = "Ride_Start"
                    )
                }

                is EndRideViewContract.PauseRideOnSuccess -> {
                    Bugfender.d(viewModel.bugfenderTag, "ride paused successfully")
                    // Keeps the toggle in the paused state. The PAUSED status is written to the
                    // view model's ride and to the ride manager before the button and the list row
                    // are refreshed.
                    binding.togglePlay.isChecked = true
                    viewModel.currentSelectedRide?.status = RideStatusEnum.PAUSED.status
                    viewModel.currentSelectedRide?.let { rideManager.updateRideDetails(it) }
                    hideAnimation()
                    updateRideStatusButton()
                    viewModel.adapterEndRide.modifyItem(
                        selectedRideItemPosition,
                        viewModel.currentSelectedRide
                    )

                }

                is EndRideViewContract.PauseRideOnError -> {
                    Bugfender.d(viewModel.bugfenderTag, "fail to pause ride")
                    hideAnimation()
                    // Reverts the toggle to unpaused because the pause did not happen.
                    binding.togglePlay.isChecked = false
                    showSuccessAndFailDialog(
                        false,
                        it.throwable.message.toString(),
                        apiCallType = "Ride_Pause_Resume"
                    )
                }

                is EndRideViewContract.PauseRideOnFailure -> {
                    Bugfender.d(viewModel.bugfenderTag, "fail to pause ride")
                    hideAnimation()
                    binding.togglePlay.isChecked = false
                    // Server code 4301 leads to the wait-for-close animation, using the pause
                    // title and the current ride's vehicle type, instead of a plain error dialog.
                    if (it.errorResponse?.code == 4301)
                        showWaitForCloseAnimationForOGBLocks(
                            it.errorResponse.message,
                            getString(com.meldalin.android.R.string.Ride_PauseTitle),
                            viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                            RideType.CURRENT_RIDE_PAUSE.rideType
                        )
                    else
                        showSuccessAndFailDialog(
                            false,
                            it.errorResponse?.message.toString(),
                            apiCallType = "Ride_Pause_Resume"
                        )
                }

                is EndRideViewContract.ResumeRideOnSuccess -> {
                    Bugfender.d(viewModel.bugfenderTag, "ride resumed successfully")
                    // Only a non-null payload marks the ride LIVE and refetches lock details; the
                    // list row is refreshed either way.
                    if (it.data != null) {
                        viewModel.currentSelectedRide?.status = RideStatusEnum.LIVE.status
                        viewModel.currentSelectedRide?.let { rideManager.updateRideDetails(it) }
                        this.updateRideStatusButton()
                        // As at the start, the resumed ride's connected Bluetooth lock opens now.
                        if (viewModel.currentSelectedRide?.isBluetoothVehicleFlow() == true && bleDevice?.connected == true)
                            onUnLockWithLockType(currentLockType, LockCmd.RESUME)
                        rideManager.getLockDetailByRideId(
                            viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                            viewModel.currentSelectedRide?.uuid,
                            viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled ?: 0
                        ) {
                            hideAnimation()
                        }
                    }
                    viewModel.adapterEndRide.modifyItem(
                        selectedRideItemPosition,
                        viewModel.currentSelectedRide
                    )
                }

                is EndRideViewContract.ResumeRideOnError -> {
                    Bugfender.d(viewModel.bugfenderTag, "fail to resume ride")
                    hideAnimation()
                    // A failed resume puts the toggle back to the paused state.
                    binding.togglePlay.isChecked = true
                    showSuccessAndFailDialog(
                        false,
                        it.throwable.message.toString(),
                        apiCallType = "Ride_Pause_Resume"
                    )
                }

                is EndRideViewContract.ResumeRideOnFailure -> {
                    Bugfender.d(viewModel.bugfenderTag, "fail to resume ride")
                    hideAnimation()
                    binding.togglePlay.isChecked = true
                    showSuccessAndFailDialog(
                        false,
                        it.errorResponse?.message.toString(),
                        apiCallType = "Ride_Pause_Resume"
                    )
                }

                is EndRideViewContract.EndRideOnSuccess -> {
                    // The toggle is re-enabled on every end-ride success, whatever the response
                    // code.
                    binding.togglePlay.enableButton()
                    val response = it.data
                    // Any code other than 4303 stores the payload, syncs balances and starts
                    // payment. With 4303 the animation is hidden, the end button is reset and the
                    // parking navigation dialog shows the returned spot name, coordinates and
                    // message.
                    if (response.code != 4303) {
                        endRideDetailsModel = response.data


                        val paymentAccountData = sessionManager.paymentAccountData
                        if (paymentAccountData != null) {
                            // Balances are copied only when the response has a wallet balance, and
                            // bonusBalance is copied along with it even when that one is null.
                            if (endRideDetailsModel?.riderPaymentAccount?.walletBalance != null) {
                                paymentAccountData.walletBalance =
                                    endRideDetailsModel?.riderPaymentAccount?.walletBalance
                                paymentAccountData.bonusBalance =
                                    endRideDetailsModel?.riderPaymentAccount?.bonusBalance
                            }
                            // The object is assigned back to the session property even when no
                            // balance was copied.
                            sessionManager.paymentAccountData = paymentAccountData
                        }

                        // Payment starts only after the session balances are updated. The payload
                        // passed in is null if the response carried no data.
                        doStripRidePayment(endRideDetailsModel)
                    } else {
                        hideAnimation()
                        binding.btnEndRide.resetEndRideButton()
                        showParkingNavigationDialog(
                            this,
                            res,
                            response.data?.parkingSpotName,
                            response.data?.parkingSpotCoordinates,
                            it.data.message
                        )
                    }
                    Bugfender.d(viewModel.bugfenderTag, "ride ended successfully")
                }

                is EndRideViewContract.EndRideOnError -> {
                    Bugfender.d(viewModel.bugfenderTag, "fail to end ride")
                    hideAnimation()
                    // Both end-ride controls are restored so the rider can try again after the
                    // dialog.
                    binding.togglePlay.enableButton()
                    binding.btnEndRide.resetEndRideButton()
                    showSuccessAndFailDialog(
                        false,
                        it.throwable.message.toString(),
                        apiCallType = "End_Ride_Error"
                    )
                }

                is EndRideViewContract.EndRideOnFailure -> {
                    Bugfender.d(viewModel.bugfenderTag, "fail to end ride")
                    hideAnimation()
                    binding.togglePlay.enableButton()
                    binding.btnEndRide.resetEndRideButton()
                    // Code 4301 on the end path also shows the wait-for-close animation, here with
                    // an empty title and the end-ride ride type.
                    if (it.errorResponse?.code == 4301)
                        showWaitForCloseAnimationForOGBLocks(
                            it.errorResponse.message,
                            "",
                            viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                            RideType.CURRENT_RIDE_END.rideType
                        )
                    else
                        showSuccessAndFailDialog(
                            false,
                            it.errorResponse?.message.toString(),
                            apiCallType = "End_Ride_Error"
                        )
                }

                is EndRideViewContract.CheckInsideParkingOnSuccess -> {
                    // Skips all UI work once the activity is finishing, so no dialog or animation
                    // is shown on a closing screen.
                    if (!isFinishing) {
                        hideAnimation()
                        Bugfender.d(
                            viewModel.bugfenderTag,
                            "success to check inside parking"
                        )
                        val response = it.data
                        // Outside code 4303 the pending action goes on: pauseBLEVehicle for a
                        // pause check, otherwise the end-ride request.
                        if (response.code != 4303) {
                            if (it.rideType == RideType.RIDE_PAUSE.rideType)
                                pauseBLEVehicle()
                            else
                                rideEndRequestCall()
                        } else {
                            // With 4303 the action that started the check is rolled back before
                            // the parking dialog. A pause unchecks the toggle; an end re-enables
                            // the toggle and resets the end button.
                            if (it.rideType == RideType.RIDE_PAUSE.rideType)
                                binding.togglePlay.isChecked = false
                            else {
                                binding.togglePlay.enableButton()
                                binding.btnEndRide.resetEndRideButton()
                            }
                            showParkingNavigationDialog(
                                this,
                                res,
                                response.data?.parkingSpotName,
                                response.data?.parkingSpotCoordinates,
                                it.data.message
                            )
                        }
                    }
                }

                is EndRideViewContract.CheckInsideParkingOnError -> {
                    hideAnimation()
                    Bugfender.d(viewModel.bugfenderTag, "fail to check inside parking")
                    // Rolls back the same way as the 4303 case, chosen by the ride type the check
                    // was made for.
                    if (it.rideType == RideType.RIDE_PAUSE.rideType) {
                        binding.togglePlay.isChecked = false
                    } else {
                        binding.togglePlay.enableButton()
                        binding.btnEndRide.resetEndRideButton()
                    }
                    showSuccessAndFailDialog(
                        false,
                        it.throwable.message.toString(),
                        apiCallType = "InSide_GeoFence_Error"
                    )
                }

                is EndRideViewContract.CheckInsideParkingOnFailure -> {
                    hideAnimation()
                    Bugfender.d(viewModel.bugfenderTag, "fail to check inside parking")
                    // Rolls back like the error branch, but shows the server's error message.
                    if (it.rideType == RideType.RIDE_PAUSE.rideType) {
                        binding.togglePlay.isChecked = false
                    } else {
                        binding.togglePlay.enableButton()
                        binding.btnEndRide.resetEndRideButton()
                    }
                    showSuccessAndFailDialog(
                        false,
                        it.errorResponse?.message.toString(),
                        apiCallType = "InSide_GeoFence_Error"
                    )
                }
                is EndRideViewContract.OnMarkerClickListener -> {
                    // Map marker taps arrive as a view-model event and are handled by the
                    // activity's onMarkerClick.
                    this.onMarkerClick(it.marker)

                }

                is EndRideViewContract.OnHelmetLockStatus -> {
                    Bugfender.d(
                        viewModel.bugfenderTag,
                        "success to helmet lock status request :: ${it.apiCallType}"
                    )
                    // The ride type the check was made for decides whether a locked result
                    // continues with postPauseRide or postEndRide.
                    if (it.apiCallType == RideType.CURRENT_RIDE_PAUSE.rideType) {
                        // isLocked 0 stops the pause and asks for the tail box to be closed. A
                        // null status or any other value counts as locked and lets the pause go
                        // on.
                        if (it.getLockStatus?.isLocked == 0) {
                            hideAnimation()
                            binding.togglePlay.isChecked = false
                            checkHelmet(
                                this.getString(com.meldalin.android.R.string.Close_Tailbox),
                                HelmetEnum.HelmetLock.lockType
                            )
                        } else {
                            postPauseRide()
                        }
                    } else {
                        // Same rule for ending: 0 resets the end controls and asks for the tail
                        // box to be closed, anything else calls postEndRide.
                        if (it.getLockStatus?.isLocked == 0) {
                            hideAnimation()
                            binding.togglePlay.enableButton()
                            binding.btnEndRide.resetEndRideButton()
                            checkHelmet(
                                this.getString(com.meldalin.android.R.string.Close_Tailbox),
                                HelmetEnum.HelmetLock.lockType
                            )
                        } else {
                            postEndRide()
                        }

                    }
                }

                is EndRideViewContract.OnHelmetLockError -> {
                    // Restores the pause toggle or the end controls, depending on which action
                    // asked for the lock status.
                    if (it.apiCallType == RideType.CURRENT_RIDE_PAUSE.rideType) {
                        hideAnimation()
                        binding.togglePlay.isChecked = false
                    } else {
                        hideAnimation()
                        binding.togglePlay.enableButton()
                        binding.btnEndRide.resetEndRideButton()
                    }
                    Bugfender.d(
                        viewModel.bugfenderTag,
                        "fail to helmet lock status request :: ${it.errorResponse?.message}"
                    )
                    showSuccessAndFailDialog(
                        false,
                        it.errorResponse?.message.toString(),
                        apiCallType = " "
                    )

                }

                is EndRideViewContract.OnHelmetLockFailure -> {

                    // Same rollback as the error branch; here the dialog text comes from the
                    // throwable.
                    if (it.apiCallType == RideType.CURRENT_RIDE_PAUSE.rideType) {
                        hideAnimation()
                        binding.togglePlay.isChecked = false
                    } else {
                        hideAnimation()
                        binding.togglePlay.enableButton()
                        binding.btnEndRide.resetEndRideButton()
                    }
                    Bugfender.d(
                        viewModel.bugfenderTag,
                        "fail to helmet lock status request :: ${it.throwable.message}"
                    )
                    showSuccessAndFailDialog(
                        false,
                        it.throwable.message.toString(),
                        apiCallType = " "
                    )

                }

                is EndRideViewContract.OnUnlockCableLockSuccess -> {
                    // When is_unlocked is 1, the wait-for-close animation is shown for ride end.
                    // Any other value, or missing data, continues toward ending the ride.
                    if (it.data?.is_unlocked == 1)
                        showWaitForCloseAnimationForOGBLocks(
                            it.message.toString(),
                            "",
                            viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                            RideType.CURRENT_RIDE_END.rideType
                        )
                    else {
                        // Bluetooth-flow rides check the parking area first, and that check's
                        // success branch then sends the end request. Other rides send it directly.
                        if (viewModel.currentSelectedRide?.isBluetoothVehicleFlow() == true)
                            checkInsideParkingRequestCall(RideType.RIDE_END.rideType)
                        else
                            rideEndRequestCall()
                    }

                }

                is EndRideViewContract.OnUnlockCableLockError,
                is EndRideViewContract.OnUnlockCableLockFailure -> {
                    // Cable-lock error and failure only restore the end controls, without showing
                    // a dialog.
                    hideAnimation()
                    binding.togglePlay.enableButton()
                    binding.btnEndRide.resetEndRideButton()
                }

                is EndRideViewContract.OnInternalFleetHelpEvent -> showHelpDialog()

            }
        }

        // Each LiveData result is pushed into its subject. LiveData observers run on the main
        // thread, so the subjects emit there.
        viewModel.callBackZones.observe(this) {
            getZoneObservable.onNext(it)
        }
        viewModel.callBackGeoFences.observe(this) {
            getGeoFenceObservable.onNext(it)
        }

        viewModel.callBackVehiclesAndStations.observe(this) {
            stationMapObservable.onNext(it)
        }

        // Hands the view model to the bottom include's layout variable so its bindings can read
        // it.
        binding.includeBottom.vm = viewModel
    }

    /*
     * Runs the end and pause steps of a ride. For each ride it picks photo capture, a cable lock
     * release, a Bluetooth parking check or a direct server request, based on the ride's configuration
     * and vehicle class. Pausing first fetches lock details and routes inside that callback. Helmet
     * handling is split: postCheckHelmetStatus asks the view model for status, while checkHelmet
     * decides whether a HelmetLockDialog appears, using isTelTonicaVehicle to choose between message
     * and title. Every method reads viewModel.currentSelectedRide on each call, so the ride must be
     * set before any of them runs.
     */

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

    /*
     * Drives the live ride screen: it shows elapsed time and distance, sets which end-ride, pause and
     * add-ride controls appear for the ride's status, and sends a pause command to the lock over
     * Bluetooth. setCurrentRideDetails fills the bottom sheet from viewModel.currentSelectedRide. For
     * a ride that is not completed, it seeds timeDifference from the start timestamp and starts
     * rideTimer, whose background ticks advance that same field and post the text to the UI thread.
     * updateRideStatusButton applies status-based visibility first; when the Bluetooth flow is enabled
     * and bluetoothLiveData holds a value, it then overrides which controls are enabled.
     */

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
        args.putBoolean(BundleConstant.Show_Indicator, false)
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
            binding.includeBottom.btnAddRide.gone()
        } else {
            binding.includeBottom.btnAddRide.visible()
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

    /*
     * Handles the rider's actions during an active ride: starting, pausing, resuming, and checking
     * whether the vehicle is inside a parking zone before a pause or an end. Start and resume follow
     * the same routing. They read the vehicle's lock type and Bluetooth flag, then either fetch lock
     * details from rideManager and send a START or RESUME lock command, or send a plain request
     * through the view model. Start reads the pending ride from rideManager, while pause, resume and
     * the parking check read viewModel.currentSelectedRide. Each of those three does nothing (or
     * resets its control) when that ride is null.
     */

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

    /*
     * Ends the rider's current ride and then routes an end-ride response into payment or the ride
     * details screen. rideEndRequestCall asks rideManager for the lock detail of
     * viewModel.currentSelectedRide. It then either stores that detail and sends an END command
     * through onConnectLockWithCmd, or posts a RideEndReqModel through viewModel.endRideRequest.
     * doStripRidePayment takes an end-ride response and chooses, by the session's payment gateway,
     * between a web view launched for a result and paymentManager.handleNextAction. Both branches fall
     * back to startRideDetailsActivity when the response has no nextAction, and the 3D Secure
     * callbacks decide between a dialog and the details screen.
     */

    /**
     * Fetch the lock detail of the current ride and end the ride through the lock
     * or through the end ride request
     */
    private fun rideEndRequestCall() {
        // Any animation already showing is hidden before the processing message starts.
        hideAnimation()
        val processing = resources.getString(R.string.End_Ride_Processing)
        showAnimation(processing)
        // With no selected ride, nothing is requested and the processing animation started above
        // is left showing.
        if (viewModel.currentSelectedRide != null) {
            // The vehicle class selects the lock type, and a missing bluetooth flag is passed as
            // 0; the lookup result arrives in the callback, where the same class is compared with
            // each LockType's lockType value.
            rideManager.getLockDetailByRideId(
                viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass,
                viewModel.currentSelectedRide?.uuid,
                viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled ?: 0
            ) { lockDetail ->

                //end axa ride and axa iot ride
                if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.AXA.lockType || viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.AXA_IOT.lockType) {
                    // AXA and AXA_IOT both store the detail and use LockType.AXA, so they share
                    // one lock command path.
                    this.lockDetail = lockDetail
                    onConnectLockWithCmd(LockType.AXA, LockCmd.END)
                } else if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.ON_BIKE_SHARE.lockType) {
                    this.lockDetail = lockDetail
                    onConnectLockWithCmd(LockType.ON_BIKE_SHARE, LockCmd.END)
                } else if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.AstraGeneric.lockType) {
                    // For AstraGeneric, Omni and Segway, only a flag of exactly 1 ends the ride
                    // through the lock; for example, a flag of 0 builds a RideEndReqModel and
                    // sends it to the server instead.
                    if (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 1) {
                        this.lockDetail = lockDetail
                        onConnectLockWithCmd(LockType.AstraGeneric, LockCmd.END)
                    } else {
                        // Token and uuid are converted with toString on a nullable value, so a
                        // missing token becomes the text "null" rather than failing.
                        val obj = RideEndReqModel()
                        obj.ride_token = (viewModel.currentSelectedRide?.token).toString()
                        obj.ride_uuid = (viewModel.currentSelectedRide?.uuid).toString()
                        if (imagePath != null) {
                            if (imagePath!!.name != null) {
                                obj.parkingImageName = imagePath?.name
                            }
                        }
                        viewModel.endRideRequest(obj)
                    }
                } else if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.Omni.lockType) {
                    if (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 1) {
                        this.lockDetail = lockDetail
                        onConnectLockWithCmd(LockType.Omni, LockCmd.END)
                    } else {
                        val obj = RideEndReqModel()
                        obj.ride_token = (viewModel.currentSelectedRide?.token).toString()
                        obj.ride_uuid = (viewModel.currentSelectedRide?.uuid).toString()
                        if (imagePath != null) {
                            if (imagePath!!.name != null) {
                                obj.parkingImageName = imagePath?.name
                            }
                        }
                        viewModel.endRideRequest(obj)
                    }
                } else if (viewModel.currentSelectedRide?.vehicle?.vehicleType?.jsonMemberClass == LockType.Segway.lockType) {
                    if (viewModel.currentSelectedRide?.vehicle?.isBluetoothFlowEnabled == 1) {
                        this.lockDetail = lockDetail
                        onConnectLockWithCmd(LockType.Segway, LockCmd.END)
                    } else {
                        val obj = RideEndReqModel()
                        obj.ride_token = (viewModel.currentSelectedRide?.token).toString()
                        obj.ride_uuid = (viewModel.currentSelectedRide?.uuid).toString()
                        if (imagePath != null) {
                            if (imagePath!!.name != null) {
                                obj.parkingImageName = imagePath?.name
                            }
                        }
                        viewModel.endRideRequest(obj)
                    }
                } else {
                    // Any other vehicle class, including a null one, skips the lock and ends the
                    // ride by request only.
                    val obj = RideEndReqModel()
                    obj.ride_token = (viewModel.currentSelectedRide?.token).toString()
                    obj.ride_uuid = (viewModel.currentSelectedRide?.uuid).toString()
                    if (imagePath != null) {
                        if (imagePath!!.name != null) {
                            obj.parkingImageName = imagePath?.name
                        }
                    }
                    viewModel.endRideRequest(obj)
                }
            }
        }
    }

    /**
     * Handle the next action of the ride payment: open the Xendit web view or let the
     * payment manager handle it, otherwise show the ride details
     */

    private fun doStripRidePayment(endRideDetailsModel: RideEndResModel?) {

        // The stored payment account's gateway name picks the branch; if there is no account data,
        // the comparison is false and paymentManager handles the action.
        if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.XENDIT.gatewayName) {
            endRideDetailsModel?.nextAction?.let {
                val bundle = Bundle()
                // The web view receives a fixed title and the nextAction redirectLink as its URL.
                bundle.putString(BundleConstant.OBJ_TITLE, "Ride")
                bundle.putString(BundleConstant.OBJ_URL, endRideDetailsModel.nextAction?.redirectLink)

                val intent = Intent(this, XenditWebviewActivity::class.java)
                intent.putExtras(bundle)
                // Here the details screen is not opened; the outcome returns through
                // launchXenditVerificationActivityResult instead.
                launchXenditVerificationActivityResult.launch(intent)
            } ?: kotlin.run { startRideDetailsActivity() }

        } else {

            endRideDetailsModel?.nextAction?.let {
                // paymentManager receives the checkout and add-card screens it may open, the
                // checkout launcher, a "selectedBank" key, and both 3D Secure callbacks; the
                // trailing lambda opens the ride details.
                paymentManager.handleNextAction(
                    this,
                    null,
                    it,
                    CheckoutPaymentActivity::class.java,
                    AddNewCardActivity::class.java,
                    XenditAddNewCardActivity::class.java,
                    checkoutPaymentResult,
                    "selectedBank",
                    ::on3DSecureSuccess,
                    ::on3DSecureFailure
                ) {
                    startRideDetailsActivity()
                }
            } ?: kotlin.run { startRideDetailsActivity() }

        }

    }

    private fun on3DSecureSuccess() {

        // Success only shows a positive dialog with a fixed title and key; the details screen is
        // not opened here.
        showSuccessAndFailDialog(true, "Ride Payment Success", "Ride_Payment_Success")

    }

    /**
     * After a failed payment show the ride details if the ride has a bill, otherwise show the failure dialog
     */

    private fun on3DSecureFailure(message: String, paymentId: String) {

        // The single ride in the response is preferred; otherwise rides is searched for the
        // selected ride's uuid, and firstOrNull yields null when nothing matches.
        val rideItem =
            endRideDetailsModel?.ride
                ?: endRideDetailsModel?.rides?.firstOrNull{ allRide ->  allRide.uuid == viewModel.currentSelectedRide?.uuid }

        // A billed ride still opens the details screen despite the failure; with no ride or no
        // bill, the payment step's message is shown in a failure dialog.
        rideItem?.bill?.let {
                startRideDetailsActivity()
            }
            ?: showSuccessAndFailDialog(false, message, "Ride_Payment_Success")
    }

    /*
     * Runs the end-of-ride screen: a map, a bottom-sheet list of the rider's rides, and controls that
     * pause or end the selected ride. Bottom-sheet callbacks decide whether to pause, end directly, or
     * check parking first. After a ride ends, rideManager marks it completed and the next ride becomes
     * the selection, with its parking warning, list padding and button recomputed. Once no live or
     * paused ride remains, ride data is cleared, location tracking stops and the user leaves for home
     * or ride details. Location runs from permission request to location service to map load and
     * camera move, and viewModel.currentSelectedRide is the state most steps share.
     */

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
            viewModel.adapterEndRide.notifyDataSetChanged()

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
            it.calculateTaxes(viewModel.currentSelectedRide?.billingPlan?.parking_fees ?: 0.0)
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
                        checkInsideParkingRequestCall(checkPoint = RideType.RIDE_END.rideType)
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

    /*
     * Runs the ride screen around lock commands: lock callbacks for start, resume, pause and end
     * switch a Lottie progress overlay, the pause toggle and the end-ride button, and a confirmed END
     * lock sends the end-ride request through the view model. Failures show a non-cancelable error
     * dialog and put the controls back so the user can retry. Location updates are stored on the view
     * model and refresh the distance label from the ride manager's recorded locations. A station
     * marker that is tapped is raised and highlighted and opens a details sheet, and the sheet's
     * dismiss callback sets the marker back.
     */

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
        binding.includeBottom.txtDistance.text = rideDistance.checkMileOkKmTwoDecimal(sessionManager)
    }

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

    private fun showWaitForCloseAnimationForOGBLocks(message: String?, title: String, txtDismiss: String?, currentRideStatus: String) {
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
                    if (rideManager.getRideRequestData() != null) {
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
