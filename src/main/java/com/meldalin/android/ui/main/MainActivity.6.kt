package com.meldalin.android.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityMainBinding
import com.meldalin.android.extenstion.setCurrentMarkerIcon
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.view.AutoCloseBottomSheetBehavior
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.openGoogleMap
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.response.MarkerTypeEnum
import com.meldalin.common.repository.request.GetVehiclesDetailsRequest
import com.meldalin.common.repository.request.StationDetailsRequest
import com.meldalin.common.repository.response.FleetsItem
import com.meldalin.common.repository.response.GeofencesItem
import com.meldalin.common.repository.response.MarkerTypeDetails
import com.meldalin.common.repository.response.StationsItem
import com.meldalin.common.repository.response.VehiclesItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This part of MainActivity handles deep-link ride handling, the docking station
// and vehicle bottom sheets, map marker clicks, and fleet marker setup.
// Members used here and declared elsewhere in the class:
//   companion object: isIDVerificationStarted, TAG, TAG_BUTTON
//   private fun hideAppLogo()
@AndroidEntryPoint
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(), OnMapReadyCallback,
    VerificationSendBottomSheet.ItemClickListener, OnBottomSheetClickListener,
    GoogleMap.OnInfoWindowClickListener {

    private var dockingSheetBehavior: AutoCloseBottomSheetBehavior<ConstraintLayout>? = null
    var gMap: GoogleMap? = null
    private var reserveVehicleData: VehiclesItem? = null
    private var vehicleSheetBehavior: AutoCloseBottomSheetBehavior<ConstraintLayout>? = null

    /*==============================================================================================================
============================ GET DEEP LINK URI DATA =========================================================
==============================================================================================================*/

    private fun getDeepLinkUriData(isUserAllSet: Boolean) {
        val bundle: Bundle? = MeldalinApp.getInstance().deepLinkBundle
        if (bundle != null) {
            val qrCode = bundle.getString("qrCode")
            val action = bundle.getString("action")
            // Both keys must be present, and only the "ride" action is handled; any other action
            // does nothing.
            if (qrCode != null && action != null) {
                if (action == "ride") {
                    // A user who is not fully set up is sent through Get Started instead of
                    // fetching the vehicle.
                    if (!isUserAllSet) {
                        binding.btnGetStarted.performClick()
                    } else {
                        // check if map api or not call
                        // check if map data api or not call same time with get Vehicle API or not if both API call first call map data api
                        // both or only one call need to observe check or not
                        viewModel.isMapDataApiCall.observe(this) { isCall ->
                            if (isCall) {
                                // Details are requested only once both the map-data call and the
                                // vehicle call have reported. Clearing both flags before posting
                                // keeps a later true from this still-registered observer from
                                // requesting the same QR code again until both calls report again.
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
        // Only an empty, non-null vehicle list hides the button. A null list leaves it visible.
        if (vehicles != null && vehicles.size == 0) binding.includeDockingLayout.btnSeeMoreOrLess.gone()
        else binding.includeDockingLayout.btnSeeMoreOrLess.visible()
    }

    /*=========================================================================================================
============================ SET MARKER FUNCTION ======================================
=========================================================================================================*/
    private var fleetList: ArrayList<FleetsItem> = arrayListOf()

    private fun setFleetMarker(fleetList: ArrayList<FleetsItem>) {
        // Marker options are built off the main thread. The map itself is only touched inside
        // runOnUiThread below.
        CoroutineScope(Dispatchers.IO).launch {
            fleetList.forEachIndexed { _, item ->
                if (item.fleet_info?.has_geofence == false) {
                    val coordinates = item.location?.coordinates
                    if (coordinates != null && coordinates.size > 1) {
                        // Coordinates are stored longitude first, so index 1 is latitude. For
                        // example, [13.4, 52.5] becomes LatLng(52.5, 13.4).
                        val latLong = LatLng(coordinates[1], coordinates[0])
                        val markerOptions = MarkerOptions().apply {
                            position(latLong)
                            icon(getOperatorMarkerFleet(this@MainActivity))
                            title("")
                        }
                        // GoogleMap must be modified on the main thread. If the map is not ready
                        // yet, gMap is null and this fleet gets no marker.
                        runOnUiThread {
                            val marker = gMap?.addMarker(markerOptions)
                            // The tag is what onMarkerClick later uses to route this marker to the
                            // fleet branch.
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

    private var selectedMarker: Marker? = null
    private fun onMarkerClick(marker: Marker?) {
        // The previously selected marker is reset to its normal icon before the selection moves,
        // so only one marker is highlighted at a time. A null marker clears the selection.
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
                // A negative z-index draws this geofence marker beneath the other markers after it
                // has been tapped.
                marker.zIndex = -1f
            } else if (markerType.markerType == MarkerTypeEnum.IS_FLEET.status) {
                viewModel.markerClick = false
                marker.hideInfoWindow()
                // A fleet tap only centres the camera on it, flat at zoom 17, and opens no sheet.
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
        val request = StationDetailsRequest()
        request.stationUuid = data.uuid
        viewModel.getStationsDetails(request)

        // The vehicle sheet is hidden so it does not sit under the docking sheet.
        if (vehicleSheetBehavior != null) {
            vehicleSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // The callback is added only when the sheet starts hidden, and it removes itself once the
        // sheet is hidden again. This keeps repeated station taps from piling up callbacks.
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
                // Any state other than expanded, including collapsed, switches the sheet to
                // expanded.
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
        // Station fields are filled only for the station status; other statuses just fetch details
        // and toggle the sheets.
        if (status == MarkerTypeEnum.IS_STATION.status) {
            binding.includeDockingLayout.tvStationName.text = data.displayName
            binding.includeDockingLayout.txtAddress.text = data.address
            binding.includeDockingLayout.tvTotalVehicles.text =
                data.number_of_vehicles.toString()
            binding.includeDockingLayout.tvTotalFreeDocs.text = data.free_ports.toString()
            binding.includeDockingLayout.rcvDockingStation.layoutManager =
                LinearLayoutManager(this)
            // Records the index of a vehicle that this user has reserved. If several match, the
            // last index wins.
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
            // filterIsInstance drops null entries from the list, and a null list yields an empty
            // adapter.
            binding.includeDockingLayout.rcvDockingStation.adapter =
                viewModel.setStationList(data.vehicles?.filterIsInstance<VehiclesItem>() ?: emptyList())
            // The list starts hidden; See More reveals it.
            binding.includeDockingLayout.rcvDockingStation.gone()
            binding.includeDockingLayout.txtAddress.setOnClickListener {
                val coordinates = data.location?.coordinates
                // Index 1 is passed as latitude and index 0 as longitude, matching the marker
                // order above.
                if (coordinates != null) {
                    this.openGoogleMap(
                        this.viewModel.currentLocation,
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
        // The tapped vehicle is kept so the reservation flow can use it after details arrive.
        reserveVehicleData = data
        val request = GetVehiclesDetailsRequest()
        // Marker taps look the vehicle up by QR code; otherwise its uuid is used.
        if (isFromMarker) request.qrCode = data.qrCode
        else request.vehicleUuid = data.uuid
        viewModel.getVehicleDetails(request)

    }
}
