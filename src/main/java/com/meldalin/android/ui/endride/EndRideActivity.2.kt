/*
 * Activity that shows a Google map while a ride is being ended and keeps it in step with ride
 * state. The three PublishSubject fields are entry points: once onMapReady has run and location
 * permission is present, each value pushed into them is turned into markers by the view model. The
 * device's location LiveData moves the camera, and onNewIntent starts a ride when ride request
 * data is present. Subscriptions are created only in onMapReady, and PublishSubject does not
 * replay, so values emitted into the subjects before then are never delivered.
 */
package com.meldalin.android.ui.endride

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityEndRideBinding
import com.meldalin.android.manager.showBatteryOptimizationsDialog
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.extensions.isAppWhitelisted
import com.meldalin.common.extensions.observeOnBackGroundThread
import com.meldalin.common.extensions.observeOnMainThread
import com.meldalin.common.extensions.subscribeOn
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.response.GetGeofencesResponse
import com.meldalin.common.repository.response.GetStationDataResponse
import com.meldalin.common.repository.response.GetZonesDataResponse
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.subjects.PublishSubject
import retrofit2.Response

@AndroidEntryPoint
class EndRideActivity : Hilt_EndRideActivity<ActivityEndRideBinding, EndRideViewModel>(),
    OnMapReadyCallback, OnBottomSheetClickListener,
    OnBottomSheetWithParcelizeListener, OnBottomSheetOnlyClickListener {
    /**
     * Null until onMapReady runs; every use goes through a safe call, so location updates that
     * arrive earlier do nothing.
     */
    private var googleMapMain: GoogleMap? = null
    private val stationMapObservable: PublishSubject<GetStationDataResponse> =
        PublishSubject.create()
    private val getGeoFenceObservable: PublishSubject<Response<BaseResponseData<GetGeofencesResponse>>> =
        PublishSubject.create()
    private val getZoneObservable: PublishSubject<Response<BaseResponseData<GetZonesDataResponse>>> =
        PublishSubject.create()
    /**
     * Centers the map on each new fix at zoom 17, but only while rideManager.mapCamera is null, so
     * a stored camera position is not overridden by location updates.
     */
    private val locationDataObserver: androidx.lifecycle.Observer<Location> =
        androidx.lifecycle.Observer {
            val latLng = LatLng(
                it.latitude, it.longitude
            )
            if (rideManager.mapCamera == null) {
                googleMapMain?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
            }
        }

    private fun showBatteryOptimization() {
        // The battery optimization check runs only on Android 13 and above, so older versions
        // never show the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val context: Context = this
            if (!context.isAppWhitelisted()) {
                showBatteryOptimizationsDialog(context)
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
                ItemClickEnum.SimpleClick, rideManager.getRides()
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

}
