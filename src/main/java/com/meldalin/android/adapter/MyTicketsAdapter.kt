package com.meldalin.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.R
import com.meldalin.android.databinding.RowMyTicketsBinding
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.response.TicketsItem

/**
 * The rider's support tickets: number and type, description and status.
 */
class MyTicketsAdapter(private val onItemClickListener: OnRecyclerViewItemClick<TicketsItem>) :
    RecyclerView.Adapter<MyTicketsAdapter.ViewHolder>() {

    private var tickets = listOf<TicketsItem>()

    fun setDataList(list: List<TicketsItem>) {
        tickets = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowMyTicketsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ticket = tickets[position]
        holder.binding.txtTicketTitle.text =
            holder.itemView.context.getString(R.string.Ticket_Title, ticket.ticketNumber ?: 0, ticket.ticketType.orEmpty())
        holder.binding.txtTicketDescription.text = ticket.description
        holder.binding.txtTicketStatus.text = ticket.status
        holder.binding.root.setOnClickListener {
            onItemClickListener.onRecyclerViewItemClick(holder.bindingAdapterPosition, ItemClickEnum.SimpleClick, ticket)
        }
    }

    override fun getItemCount() = tickets.size

    class ViewHolder(val binding: RowMyTicketsBinding) : RecyclerView.ViewHolder(binding.root)
}
