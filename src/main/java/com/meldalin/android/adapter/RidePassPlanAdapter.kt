package com.meldalin.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.databinding.RowMemnershipPlanBinding
import com.meldalin.android.extenstion.ridePassDetail
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.android.utility.ridePassName
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.response.PassesItem

/** The pass plans on offer; a tap on a row reports its plan. */
class RidePassPlanAdapter(
    private val plans: List<PassesItem>,
    private val onItemClickListener: OnRecyclerViewItemClick<PassesItem>
) : RecyclerView.Adapter<RidePassPlanAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowMemnershipPlanBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowMemnershipPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plan = plans[position]
        ridePassName(holder.binding.txtPlanName, plan)
        holder.binding.txtPlanPrice.text = "${plan.calculateRidePassPriceWithTax()} ${plan.currency.orEmpty()}"
        ridePassDetail(holder.binding.txtPlanDetail, plan)
        holder.binding.root.setOnClickListener {
            onItemClickListener.onRecyclerViewItemClick(holder.bindingAdapterPosition, ItemClickEnum.SimpleClick, plan)
        }
    }

    override fun getItemCount() = plans.size
}
