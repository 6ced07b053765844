package com.meldalin.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.databinding.RowPaymentMethodsBinding
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.response.PaymentMethod

/** The bank and wallet methods (Bancontact, iDEAL, GCash) offered beside the cards. */
class AdditionalPaymentMethodAdapter(
    private val paymentMethods: List<PaymentMethod>,
    private val onItemClickListener: OnRecyclerViewItemClick<PaymentMethod>
) : RecyclerView.Adapter<AdditionalPaymentMethodAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowPaymentMethodsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowPaymentMethodsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val method = paymentMethods[position]
        holder.binding.model = method
        holder.binding.executePendingBindings()
        holder.binding.layoutPaymentMethod.setOnClickListener {
            onItemClickListener.onRecyclerViewItemClick(holder.bindingAdapterPosition, ItemClickEnum.PaymentSelect, method, false)
        }
    }

    override fun getItemCount() = paymentMethods.size
}
