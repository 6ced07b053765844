package com.meldalin.android.bottomsheetdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.databinding.DialogDockingStationBinding
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.repository.response.StationsItem

/**
 * A docking station tapped on the live-ride map: its name, address, docked vehicles and free
 * ports. Closing it reports OnDismiss, so the map puts the marker back.
 */
class DuckStationDetailsBottomSheet(
    private val station: StationsItem,
    private val listener: OnBottomSheetOnlyClickListener
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogDockingStationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDockingStationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtTitle.text = station.displayName
        binding.txtMessage.text = listOfNotNull(
            station.address,
            station.number_of_vehicles?.let { "Vehicles: $it" },
            station.free_ports?.let { "Free ports: $it" }
        ).joinToString("\n")
        binding.imgClose.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        listener.onBottomSheetClick(BottomSheetEnum.OnDismiss)
        super.onDismiss(dialog)
    }
}
