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
package com.meldalin.android.ui.endride

import android.content.Intent
import android.os.Bundle
import com.bugfender.sdk.Bugfender
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.meldalin.android.BundleConstant
import com.meldalin.android.databinding.ActivityEndRideBinding
import com.meldalin.android.manager.showParkingNavigationDialog
import com.meldalin.android.ui.main.menu.helpcenter.contactus.ContactUsActivity
import com.meldalin.android.ui.scanride.ScanRideActivity
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isBluetoothVehicleFlow
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.model.response.HelmetEnum
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.model.response.RideStatusEnum
import com.meldalin.common.repository.request.RideLocationRequest
import com.meldalin.common.repository.response.GetGeofencesResponse
import com.meldalin.common.repository.response.GetStationDataResponse
import com.meldalin.common.repository.response.GetZonesDataResponse
import com.meldalin.common.repository.response.RideEndResModel
import com.meldalin.common.ui.ble.RideType
import com.meldalin.common.model.BaseResponseData
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.subjects.PublishSubject
import retrofit2.Response

/**
 * Marked as a Hilt entry point so dependency injection reaches this activity. It also serves as
 * the map-ready callback and as the listener for three kinds of bottom-sheet clicks.
 */
@AndroidEntryPoint
class EndRideActivity : Hilt_EndRideActivity<ActivityEndRideBinding, EndRideViewModel>(), OnMapReadyCallback,
    OnBottomSheetClickListener, OnBottomSheetWithParcelizeListener,
    OnBottomSheetOnlyClickListener {
    /**
     * Holds the ride-end payload from the last successful end-ride response whose code is not
     * 4303. It is passed to doStripRidePayment right after it is stored.
     */
    private var endRideDetailsModel: RideEndResModel? = null
    /**
     * While this is null, a newly started ride skips loading zones, geofences, vehicles and
     * stations.
     */
    private var googleMapMain: GoogleMap? = null
    /**
     * A PublishSubject delivers only to subscribers present when onNext runs, so a subscriber that
     * attaches after a callback misses that value. This one relays vehicle-and-station data from
     * callBackVehiclesAndStations.
     */
    private val stationMapObservable = PublishSubject.create<GetStationDataResponse>()
    /**
     * Relays each geofence response from the view model's callBackGeoFences LiveData.
     */
    private val getGeoFenceObservable = PublishSubject.create<Response<BaseResponseData<GetGeofencesResponse>>>()
    /**
     * Relays each zone response from the view model's callBackZones LiveData.
     */
    private val getZoneObservable = PublishSubject.create<Response<BaseResponseData<GetZonesDataResponse>>>()

    /**
     * Index of the current ride in the end-ride adapter list; modifyItem uses it after pause and
     * resume so the right row is redrawn. It starts at 0 and changes only on item selection or
     * when a ride starts.
     */
    private var selectedRideItemPosition = 0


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
                        this.selectedRideItemPosition = rideManager.getRides()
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
}
