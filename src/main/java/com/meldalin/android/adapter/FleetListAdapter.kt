package com.meldalin.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.databinding.RowFleetListBinding
import com.meldalin.common.repository.response.FleetsItem

/**
 * The private fleets the rider belongs to.
 */
class FleetListAdapter : RecyclerView.Adapter<FleetListAdapter.ViewHolder>() {

    private var fleets = listOf<FleetsItem>()

    fun setDataList(list: List<FleetsItem>) {
        fleets = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowFleetListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txtFleetName.text = fleets[position].name
    }

    override fun getItemCount() = fleets.size

    class ViewHolder(val binding: RowFleetListBinding) : RecyclerView.ViewHolder(binding.root)
}
