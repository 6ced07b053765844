/*
 * Fills the injected SelectLocationViewModel with the rental's non-null locations and the
 * previously chosen one. That state is then shown in two views: a plain-text RecyclerView and
 * markers on a Google map. A row tap and a marker tap both end in choose. The map centres on the
 * selected location, or on the first one when none matches.
 */
package com.meldalin.android.ui.main.menu.keepvehicle.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomSheetSelectLocationBinding
import com.meldalin.android.ui.main.menu.keepvehicle.selectlocation.SelectLocationListener
import com.meldalin.android.ui.main.menu.keepvehicle.selectlocation.SelectLocationViewModel
import com.meldalin.common.manager.ResourceManger
import com.meldalin.common.repository.response.Rental
import com.meldalin.common.repository.response.RentalLocationsItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The rental's pickup locations on a map and in a list (OBJ_RENTAL_LOCATION), the one chosen
 * before marked (OBJ_RENTAL_LOCATION_SELECTED). Tapping a location or its marker hands it to the
 * host activity (SelectLocationListener) and closes the sheet.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SelectLocationBottomSheet : Hilt_SelectLocationBottomSheet() {

    @Inject
    lateinit var res: ResourceManger

    /**
     * The layout's vm variable is bound to this instance in onCreateView.
     */
    @Inject
    lateinit var viewModel: SelectLocationViewModel

    /**
     * Set in onCreateView; being lateinit, it cannot be used before then.
     */
    private lateinit var binding: BottomSheetSelectLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before the dialog is created to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetSelectLocationBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Typed getParcelable from API 33 on, and the deprecated untyped one before it; the same
        // applies to the selected location below.
        val rental = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("OBJ_RENTAL_LOCATION", Rental::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("OBJ_RENTAL_LOCATION")
        }
        val selected = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("OBJ_RENTAL_LOCATION_SELECTED", RentalLocationsItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("OBJ_RENTAL_LOCATION_SELECTED")
        }
        // Null entries are dropped, so row positions, the adapter count and the markers all come
        // from this one list.
        viewModel.locations = rental?.rentalLocations.orEmpty().filterNotNull()
        // Matching by locationUuid stores the list's own item, which the rows compare against. A
        // null uuid never matches, so when the passed item has no uuid nothing is selected,
        // instead of the first uuid-less location.
        viewModel.selectedLocation.value = viewModel.locations.firstOrNull { it.locationUuid != null && it.locationUuid == selected?.locationUuid }
        binding.txtPaymentMethod.text = getString(R.string.Select_Pick_Up)
        binding.imgClose.setOnClickListener { dismiss() }
        binding.rvNearLocationList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter reads viewModel.locations directly, so the locations must be set before it
        // is attached.
        binding.rvNearLocationList.adapter = LocationAdapter()
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync { map ->
            viewModel.locations.forEach { location ->
                location.latLng()?.let { map.addMarker(MarkerOptions().position(it).title(location.address)).tag = location }
            }
            (viewModel.selectedLocation.value ?: viewModel.locations.firstOrNull())?.latLng()?.let {
                // The camera zooms to level 14 on the selected location, or on the first location.
                // With no locations, or no coordinates with at least two values, the camera is not
                // moved.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 14f))
            }
            // Each marker's tag holds its location; a marker without a RentalLocationsItem tag
            // does nothing when tapped.
            map.setOnMarkerClickListener { marker ->
                (marker.tag as? RentalLocationsItem)?.let { choose(it) }
                // Returning true consumes the tap, so the map's default marker behaviour of moving
                // the camera and showing the info window does not run.
                true
            }
        }
    }

    private fun choose(location: RentalLocationsItem) {
        // The list is not redrawn after the selection because the sheet closes straight away. The
        // hosting activity must implement SelectLocationListener, since the cast below is
        // unchecked.
        viewModel.onLocationSelected(location)
        (requireActivity() as SelectLocationListener).selectPickupLocation(location)
        dismiss()
    }

    /** Coordinates are [longitude, latitude]. */
    private fun RentalLocationsItem.latLng(): LatLng? =
        coordinates?.coordinates?.takeIf { it.size >= 2 }?.let { LatLng(it[1], it[0]) }

    /**
     * A minimal adapter over viewModel.locations: each row is a padded TextView built in code and
     * highlighted when it is the selected location.
     */
    private inner class LocationAdapter : RecyclerView.Adapter<LocationAdapter.ViewHolder>() {

        inner class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            /**
             * 12 dp in pixels. At density 2.0 that is 24 px; at 2.625 it is 31.5, which toInt
             * truncates to 31.
             */
            val padding = (12 * resources.displayMetrics.density).toInt()
            return ViewHolder(TextView(requireContext()).apply {
                setPadding(padding, padding, padding, padding)
                // Full width, so the whole row can be tapped and the highlight spans it.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val location = viewModel.locations[position]
            // Compared with == against the item stored from the list in onViewCreated.
            val isSelected = location == viewModel.selectedLocation.value
            holder.textView.text = location.address
            // The selected row gets white text on a firstColor background; other rows get
            // colorText.
            holder.textView.setTextColor(ContextCompat.getColor(requireContext(), if (isSelected) R.color.white else R.color.colorText))
            // Non-selected rows have their background set to null, which also clears a highlight
            // left on a recycled holder.
            holder.textView.background = if (isSelected) GradientDrawable().apply { setColor(res.getThemeColor(R.color.firstColor)) } else null
            // The listener is set on every bind, so a recycled holder chooses its current
            // location.
            holder.textView.setOnClickListener { choose(location) }
        }

        override fun getItemCount(): Int = viewModel.locations.size
    }
}
