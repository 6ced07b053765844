package com.meldalin.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.R
import com.meldalin.android.databinding.RowDockingStationBinding
import com.meldalin.common.repository.response.VehiclesItem

/** The vehicles docked at a station, with the time left on the rider's reservation. */
class StationVehicleAdapter : RecyclerView.Adapter<StationVehicleAdapter.ViewHolder>() {

    private var items: List<VehiclesItem> = emptyList()
    private var reservedPosition = -1
    private var reserveTime: String? = null

    fun setDataList(list: List<VehiclesItem>) {
        items = list
        notifyDataSetChanged()
    }

    fun setReserveTime(position: Int, time: String?) {
        val previous = reservedPosition
        reservedPosition = position
        reserveTime = time
        if (previous != position && previous in items.indices) notifyItemChanged(previous)
        if (position in items.indices) notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowDockingStationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.vehicle.text = listOfNotNull(item.qrCode, item.batteryWithPercentage).joinToString("  ")
        holder.reserveTime.text = if (position == reservedPosition) reserveTime.orEmpty() else ""
    }

    override fun getItemCount() = items.size

    class ViewHolder(binding: RowDockingStationBinding) : RecyclerView.ViewHolder(binding.root) {
        val vehicle: TextView = binding.root.findViewById(R.id.txtVehicle)
        val reserveTime: TextView = binding.root.findViewById(R.id.txtReserveTime)
    }
}
