package com.meldalin.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.R
import com.meldalin.android.databinding.RowNotificationBinding
import com.meldalin.common.repository.response.BannersItem

/** The home screen's banners as a list; a tap reports the banner. */
class NotificationAdapter(
    private val items: List<BannersItem>,
    private val onItemClick: (BannersItem) -> Unit
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount() = items.size

    class ViewHolder(binding: RowNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.root.findViewById(R.id.txtTitle)
    }
}
