/*
 * Drives the screen for a running ride and for ending it. init() themes the views, attaches the
 * map, bottom sheet and ride list to the view model, and wires the swipe button that starts ending
 * a ride. Ending a ride branches on the vehicle's helmet, tail-box and lock flags, and can
 * continue through results from the activity-result launchers registered here for checkout,
 * verification and photos. The swipe button and togglePlay share state across these paths: both
 * are disabled while processing, and the failure and cancel branches reset them.
 */
package com.meldalin.android.ui.endride

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.location.Location
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bugfender.sdk.Bugfender
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityEndRideBinding
import com.meldalin.android.manager.FlareHelper
import com.meldalin.android.manager.showEnableLocationDialog
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.android.view.CustomSwipeButton
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.isBluetoothVehicleFlow
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.manager.BackgroundCallManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.repository.request.RideLocationRequest
import com.meldalin.common.repository.request.RideReserveRequest
import com.meldalin.common.repository.response.GeofenceAndGetZonesResponse
import com.meldalin.common.repository.response.GetGeofencesResponse
import com.meldalin.common.repository.response.GetStationDataResponse
import com.meldalin.common.repository.response.GetZonesDataResponse
import com.meldalin.common.repository.response.RideEndResModel
import com.meldalin.common.ui.ble.LockType
import com.meldalin.common.ui.ble.RideType
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.util.Timer
import javax.inject.Inject
import retrofit2.Response

@AndroidEntryPoint
class EndRideActivity : BaseActivity<ActivityEndRideBinding, EndRideViewModel>(), OnMapReadyCallback,
    OnBottomSheetClickListener, OnBottomSheetWithParcelizeListener, OnBottomSheetOnlyClickListener {
    @Inject
    lateinit var backgroundCallManager: BackgroundCallManager
    @Inject
    lateinit var flareHelper: FlareHelper
    /**
     * Null until init() binds it to the bottom sheet from includeBottom.
     */
    var sheetBehavior: BottomSheetBehavior<*>? = null
    var enableLocationPermissionDialog: AlertDialog? = null
    private var endRideDetailsModel: RideEndResModel? = null
    private var googleMapMain: GoogleMap? = null
    /**
     * Holds the "don't ask again" flag that comes back from the location dialog's negative button.
     */
    private var isShowLocationDialog: Boolean = false
    private var rideTimer: Timer? = null
    private var timeDifference: Long = 0L
    /**
     * Set in init(), like capturePhotos, so reading either before init() runs throws.
     */
    private lateinit var launchXenditVerificationActivityResult: ActivityResultLauncher<Intent>
    private var mapFragment: SupportMapFragment? = null
    private lateinit var capturePhotos: ActivityResultLauncher<Intent>
    private var imagePath: File? = null
    override val layoutId: Int = R.layout.activity_end_ride
    private val zonesAndGeofenceMapObservable: PublishSubject<GeofenceAndGetZonesResponse> =
        PublishSubject.create()
    private val stationMapObservable: PublishSubject<GetStationDataResponse> = PublishSubject.create()
    private val getGeoFenceObservable: PublishSubject<Response<BaseResponseData<GetGeofencesResponse>>> =
        PublishSubject.create()
    private val getZoneObservable: PublishSubject<Response<BaseResponseData<GetZonesDataResponse>>> =
        PublishSubject.create()
    private val delayTime: Long = 1000L
    private val period: Long = 1000L
    private var selectedRideItemPosition: Int = -1
    /**
     * One Observer instance that forwards every Location update to onLocation.
     */
    private val locationDataObserver: Observer<Location> = Observer { onLocation(it) }

    // Result of the 3D Secure checkout screen
    private val checkoutPaymentResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val checkoutResultData = activityResult.data?.getStringExtra("CHECKOUT_RESULT_DATA")
            // Every code except RESULT_OK counts as a failure. A missing CHECKOUT_RESULT_DATA
            // extra reaches on3DSecureFailure as the text "null", because toString() on a null
            // String? returns that.
            if (activityResult.resultCode == RESULT_OK) {
                on3DSecureSuccess()
            } else {
                on3DSecureFailure(checkoutResultData.toString(), "")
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
        binding.includeBottom.rcvEndRide.adapter = viewModel.endRideAdapter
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
                if (viewModel.getCurrentSelectedRide()?.vehicle == null || viewModel.getCurrentSelectedRide()?.vehicle?.isHelmetAttached == null ||
                    viewModel.getCurrentSelectedRide()?.vehicle?.isHelmetAttached != 1
                ) {
                    if (viewModel.getCurrentSelectedRide() == null) {
                        postEndRide()
                    } else if (viewModel.getCurrentSelectedRide()?.vehicle == null) {
                        postEndRide()
                    } else if (viewModel.getCurrentSelectedRide()?.vehicle?.isTailBoxAttached == null || viewModel.getCurrentSelectedRide()?.vehicle?.isTailBoxAttached != 1) {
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
            rideManager.getRides().firstOrNull()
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
                            Bugfender.d(viewModel.getBugfenderTag(), "fail to end ride")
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
                                    viewModel.getBugfenderTag(),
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
                                    if (viewModel.getCurrentSelectedRide() != null && viewModel.getCurrentSelectedRide()
                                            ?.vehicle != null && viewModel.getCurrentSelectedRide()
                                            ?.vehicle?.isCableLockEnabled != null && viewModel.getCurrentSelectedRide()
                                            ?.vehicle
                                            ?.isCableLockEnabled == 1 &&
                                        viewModel.getCurrentSelectedRide()?.vehicle?.vehicleType?.jsonMemberClass
                                        == LockType.Segway.lockType
                                    ) {
                                        val rideReserveRequest = RideReserveRequest()
                                        rideReserveRequest.qrCode =
                                            viewModel.getCurrentSelectedRide()?.vehicle?.qrCode
                                        viewModel.unlockCableLock(rideReserveRequest)
                                    } else if (viewModel.getCurrentSelectedRide() != null && isBluetoothVehicleFlow(
                                            viewModel.getCurrentSelectedRide()!!
                                        )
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


}
