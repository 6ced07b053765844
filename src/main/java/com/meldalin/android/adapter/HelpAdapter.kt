package com.meldalin.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.databinding.RowHelpBinding
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.response.GetTicketTypesResponse

/**
 * The help centre's topics: one row per support ticket type.
 */
class HelpAdapter(private val onItemClickListener: OnRecyclerViewItemClick<GetTicketTypesResponse.TicketType>) :
    RecyclerView.Adapter<HelpAdapter.ViewHolder>() {

    private var ticketTypes = listOf<GetTicketTypesResponse.TicketType>()

    fun setDataList(list: List<GetTicketTypesResponse.TicketType>) {
        ticketTypes = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowHelpBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ticketType = ticketTypes[position]
        holder.binding.txtHelp.text = ticketType.typeName
        holder.binding.root.setOnClickListener {
            onItemClickListener.onRecyclerViewItemClick(holder.bindingAdapterPosition, ItemClickEnum.SimpleClick, ticketType)
        }
    }

    override fun getItemCount() = ticketTypes.size

    class ViewHolder(val binding: RowHelpBinding) : RecyclerView.ViewHolder(binding.root)
}
