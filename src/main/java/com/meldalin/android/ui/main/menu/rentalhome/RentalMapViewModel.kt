/*
 * Backs the rental map screen: layout taps, camera moves and repository answers all become
 * RentalMapViewContract events on actionEvent. Construction copies the social handles from the
 * stored config into LiveData fields and starts loading ride stats into summary, which setUserName
 * reads later. Until the stats arrive, or if they fail, the header shows zeros. Lock, unlock and
 * live ride calls each map every Result case to its own event, while a successful alarm only logs.
 * currentSelectedRide and currentLocation are public vars set from outside; isTelTonicaVehicle and
 * the camera listener read them.
 */
package com.meldalin.android.ui.main.menu.rentalhome

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bugfender.sdk.Bugfender
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.meldalin.android.R
import com.meldalin.android.adapter.MenuAdapter
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.ui.main.MainViewModel
import com.meldalin.android.ui.main.MainViewModel.Companion.MENU_HELP
import com.meldalin.android.ui.main.MainViewModel.Companion.MENU_OTHER
import com.meldalin.android.ui.main.MainViewModel.Companion.MENU_PAYMENT
import com.meldalin.android.ui.main.MainViewModel.Companion.MENU_RENTALS
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.VehicleClassEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.RentalsLockUnlockRequest
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.repository.response.SummaryResponseData
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The running rental: its vehicle on the map, locking and unlocking it through the service,
 * ringing it, and the drawer menu.
 */
class RentalMapViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteRepository: RemoteRepository,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    val actionEvent = SingleLiveEvent<RentalMapViewContract>()

    /**
     * Null makes isTelTonicaVehicle return false.
     */
    var currentSelectedRide: RideStartResponse? = null
    /**
     * While this is null the GPS button stays hidden, whatever the camera does.
     */
    var currentLocation: LatLng? = null
    val bugfenderTag = "RentalScreen"

    /**
     * Starts false and changes only when the camera settles, through the listener set in
     * initMarkerManger.
     */
    val isShowGps = MutableLiveData(false)
    val isShowFacebook = MutableLiveData(false)
    val isShowTwitter = MutableLiveData(false)
    val isShowInstagram = MutableLiveData(false)
    val showFacebookUrl = MutableLiveData<String?>()
    val showTwitterUrl = MutableLiveData<String?>()
    val showInstagramUrl = MutableLiveData<String?>()

    /**
     * Whatever the adapter passes back for a tapped item becomes the menuTag of
     * OnMenuSelectedEvent.
     */
    val menuAdapter = MenuAdapter { actionEvent.value = RentalMapViewContract.OnMenuSelectedEvent(it) }
    /**
     * Stays empty until getSummaryStats succeeds. A failed or errored call leaves it empty and
     * sends no event.
     */
    private var summary = SummaryResponseData()

    init {
        val handles = sessionManager.config?.configuration?.socialHandles
        showFacebookUrl.value = handles?.facebook
        showTwitterUrl.value = handles?.twitter
        showInstagramUrl.value = handles?.instagram
        // A null or empty handle hides its button. With no config, all three handles are null and
        // all three buttons are hidden.
        isShowFacebook.value = !handles?.facebook.isNullOrEmpty()
        isShowTwitter.value = !handles?.twitter.isNullOrEmpty()
        isShowInstagram.value = !handles?.instagram.isNullOrEmpty()
        // Only success matters here. A response with no data falls back to an empty summary, so
        // setUserName never sees null.
        collect(remoteRepository.getSummaryStats().safeCall {
            if (it is Result.Success) summary = it.data.data ?: SummaryResponseData()
        })
    }

    //region Layout clicks
    fun onMenuClickAccount() {
        actionEvent.value = RentalMapViewContract.OnMenuEvent
    }

    fun onGPSEvent() {
        actionEvent.value = RentalMapViewContract.OnGPSEvent
    }

    fun onHelpEvent() {
        actionEvent.value = RentalMapViewContract.OnHelpEvent
    }

    fun onAlarmEvent() {
        actionEvent.value = RentalMapViewContract.OnAlarmEvent
    }

    fun onTailBoxEvent() {
        actionEvent.value = RentalMapViewContract.OnTailBoxEvent
    }

    fun onUnlockEvent() {
        actionEvent.value = RentalMapViewContract.OnUnlockEvent
    }
    //endregion

    /** Once the rider moves the map away from where they are, the way back is offered. */
    fun initMarkerManger(googleMap: GoogleMap) {
        googleMap.setOnCameraIdleListener {
            // Compares the camera target with the last known location using LatLng equality, so
            // any difference, however small, shows the button; with no location the button stays
            // hidden.
            isShowGps.value = currentLocation != null && googleMap.cameraPosition.target != currentLocation
        }
    }

    /** Whether the rental is still running (LiveRideOnSuccess carries it, or none when it ended). */
    fun liveRideCheck() {
        collect(remoteRepository.liveRides().safeCall {
            actionEvent.value = when (it) {
                is Result.Success -> RentalMapViewContract.LiveRideOnSuccess(it.data.data)
                is Result.Failure -> RentalMapViewContract.LiveRideOnFailure(it.errorModel)
                is Result.Error -> RentalMapViewContract.LiveRideOnError(it.throwable)
            }
        })
    }

    fun rentalsUnlock(request: RentalsLockUnlockRequest) {
        collect(remoteRepository.requestRentalsUnlock(request).safeCall {
            actionEvent.value = when (it) {
                is Result.Success -> if (it.data.data?.rental?.uuid == null) RentalMapViewContract.RentalsAlreadyEndedSuccess
                else RentalMapViewContract.RentalsUnlockOnSuccess(it.data.data)
                is Result.Failure -> RentalMapViewContract.RentalsUnlockOnFailure(it.errorModel)
                is Result.Error -> RentalMapViewContract.RentalsUnlockOnError(it.throwable)
            }
        })
    }

    fun requestRentalsLock(request: RentalsLockUnlockRequest) {
        collect(remoteRepository.requestRentalsLock(request).safeCall {
            actionEvent.value = when (it) {
                is Result.Success -> if (it.data.data?.rental?.uuid == null) RentalMapViewContract.RentalsAlreadyEndedSuccess
                else RentalMapViewContract.RentalsLockOnSuccess(it.data.data)
                is Result.Failure -> RentalMapViewContract.RentalsLockOnFailure(it.errorModel)
                is Result.Error -> RentalMapViewContract.RentalsLockOnError(it.throwable)
            }
        })
    }

    /** Rings the rented vehicle so that the rider finds it. */
    fun rideAlarm(request: RideReqModel) {
        collect(remoteRepository.rideAlarm(request).safeCall {
            // Success sends no event, only a log line with the QR code. Failure and error both
            // become OnRideAlarmError with the message text, which reads null when the server or
            // the exception gave none.
            when (it) {
                is Result.Success -> Bugfender.d(bugfenderTag, "Ringing ${request.qr_code}")
                is Result.Failure -> actionEvent.value = RentalMapViewContract.OnRideAlarmError(it.errorModel?.message.toString())
                is Result.Error -> actionEvent.value = RentalMapViewContract.OnRideAlarmError(it.throwable.message.toString())
            }
        })
    }

    /** Helmet and tail box both attached, or a moped with a tail box. */
    fun isTelTonicaVehicle(): Boolean {
        val vehicle = currentSelectedRide?.vehicle
        // && binds tighter than ||, so this reads as (helmet and tail box) or (moped class and
        // tail box). Both flags must equal exactly 1; for example, helmet 0 with tail box 1 on a
        // NIU_MOPED gives true. With no selected ride, both halves are false.
        return vehicle?.isHelmetAttached == 1 && vehicle.isTailBoxAttached == 1 ||
            vehicle?.vehicleType?.jsonMemberClass == VehicleClassEnum.NIU_MOPED.vehicleClass && vehicle.isTailBoxAttached == 1
    }

    //region Menu
    fun addMenuItem() {
        // The three fixed entries always come first, in this order.
        val items = arrayListOf(
            MenuAdapter.MenuItem(MENU_RENTALS, context.getString(R.string.Rental_Title)),
            MenuAdapter.MenuItem(MENU_PAYMENT, context.getString(R.string.Menu_Payment)),
            MenuAdapter.MenuItem(MENU_HELP, context.getString(R.string.Support_Title))
        )
        // A fourth entry under MENU_OTHER is added only when the config has a custom menu; its
        // label is the toString of menuItem.
        sessionManager.config?.configuration?.customMenu?.let { items.add(MenuAdapter.MenuItem(MENU_OTHER, it.menuItem.toString())) }
        menuAdapter.setDataList(items)
    }

    /** The drawer's header: the rider's name and ride stats. */
    fun setUserName(): MainViewModel.MenuSummary = MainViewModel.MenuSummary(
        userName = sessionManager.riderData?.fullName.orEmpty(),
        journey = (summary.totalRides ?: 0).toString(),
        distance = summary.totalDistance?.toString(),
        treesSaved = (summary.treesSaved ?: 0.0).toString()
    )
    //endregion
}
