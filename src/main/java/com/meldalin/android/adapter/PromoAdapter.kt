package com.meldalin.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.R
import com.meldalin.android.databinding.RowPromoBinding
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.response.PromoOffersItem
import com.meldalin.common.repository.response.PurchasedPromosItem

/** Promos: the rider's (PurchasedPromosItem, used or ready) or those on sale (PromoOffersItem, with the price). */
class PromoAdapter(
    private val sessionManager: SessionManager,
    private val onItemClickListener: OnRecyclerViewItemClick<Any>
) : RecyclerView.Adapter<PromoAdapter.ViewHolder>() {

    private val promos = ArrayList<Any>()

    fun setDataList(list: List<Any>) {
        promos.clear()
        promos.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: RowPromoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.binding.root.context
        when (val promo = promos[position]) {
            is PurchasedPromosItem -> {
                holder.binding.txtPromoName.text = promo.name
                holder.binding.txtPromoDetail.text = context.getString(if (promo.isUsed == 1) R.string.Promo_Used else R.string.Promo_Available)
            }
            is PromoOffersItem -> {
                holder.binding.txtPromoName.text = promo.name
                holder.binding.txtPromoDetail.text = "${roundDecimal(promo.price)} ${sessionManager.paymentAccountData?.currencyCode.orEmpty()}"
            }
        }
        holder.binding.root.setOnClickListener {
            onItemClickListener.onRecyclerViewItemClick(holder.bindingAdapterPosition, ItemClickEnum.SimpleClick, promos[holder.bindingAdapterPosition])
        }
    }

    override fun getItemCount() = promos.size
}
