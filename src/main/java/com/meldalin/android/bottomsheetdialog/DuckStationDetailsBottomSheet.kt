package com.meldalin.android.bottomsheetdialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.databinding.DialogDockingStationBinding
import com.meldalin.android.utility.OnBottomSheetOnlyClickListener
import com.meldalin.android.utility.listenerOrHost
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.repository.response.StationsItem

/**
 * A docking station tapped on the live-ride map: its name, address, docked vehicles and free
 * ports. Closing it reports OnDismiss, so the map puts the marker back. A sheet that the system
 * re-created has no station: it closes at once and reports OnDismiss to its host activity.
 */
class DuckStationDetailsBottomSheet(
    private val station: StationsItem? = null,
    private val listener: OnBottomSheetOnlyClickListener? = null
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogDockingStationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDockingStationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val station = station ?: return dismiss()
        binding.txtTitle.text = station.displayName
        binding.txtMessage.text = listOfNotNull(
            station.address,
            station.number_of_vehicles?.let { "Vehicles: $it" },
            station.free_ports?.let { "Free ports: $it" }
        ).joinToString("\n")
        binding.imgClose.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        listenerOrHost(listener)?.onBottomSheetClick(BottomSheetEnum.OnDismiss)
        super.onDismiss(dialog)
    }
}
