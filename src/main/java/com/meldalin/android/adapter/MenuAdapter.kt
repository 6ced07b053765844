package com.meldalin.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.R
import com.meldalin.android.databinding.RowMenuBinding

/** The drawer menu; a tap reports the item's tag. */
class MenuAdapter(private val onItemClick: (String) -> Unit) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    data class MenuItem(val menuTag: String, val title: String)

    private var items: List<MenuItem> = emptyList()

    fun setDataList(list: List<MenuItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.itemView.setOnClickListener { onItemClick(item.menuTag) }
    }

    override fun getItemCount() = items.size

    class ViewHolder(binding: RowMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.root.findViewById(R.id.txtMenuTitle)
    }
}
