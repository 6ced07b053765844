package com.meldalin.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.databinding.RowPaymentMethodsBinding
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isPaymentMethodExpired
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.utility.PaymentGatewayType

/**
 * The rider's payment methods; the stored method is the selected row. remover takes a card off the
 * account and reports whether it went.
 */
class PaymentMethodAdapter(
    private val sessionManager: SessionManager,
    private val onItemClickListener: OnRecyclerViewItemClick<PaymentMethod>,
    private val remover: (PaymentMethod, (Boolean) -> Unit) -> Unit
) : RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder>() {

    private val paymentMethods = ArrayList<PaymentMethod>()
    private var isNewPaymentUI = false
    /** -1 shows no row as selected until the list is bound again. */
    private var lastCheckedPos = 0
    private var isDeleteClicked = false
    private var deletingPosition = -1

    fun setDataList(list: List<PaymentMethod>, isNewPaymentUI: Boolean) {
        this.isNewPaymentUI = isNewPaymentUI
        paymentMethods.clear()
        paymentMethods.addAll(list)
        lastCheckedPos = 0
        notifyDataSetChanged()
    }

    fun setLastCheckedPos(position: Int) {
        lastCheckedPos = position
        notifyDataSetChanged()
    }

    /** While a removal runs, rows take no taps. */
    fun setDeleteClicked(isDeleteClicked: Boolean) {
        this.isDeleteClicked = isDeleteClicked
    }

    /** Removes the card of the row from the account, then the row; onResult says whether it went. */
    fun removeItemPosition(position: Int, onResult: (Boolean) -> Unit) {
        val method = paymentMethods.getOrNull(position) ?: return onResult(false)
        isDeleteClicked = true
        deletingPosition = position
        notifyItemChanged(position)
        remover(method) { isRemoved ->
            isDeleteClicked = false
            deletingPosition = -1
            if (isRemoved) {
                paymentMethods.removeAt(position)
                notifyItemRemoved(position)
            } else {
                notifyItemChanged(position)
            }
            onResult(isRemoved)
        }
    }

    inner class ViewHolder(val binding: RowPaymentMethodsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowPaymentMethodsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val method = paymentMethods[position]
        val isExpired = method.expiryMonth != null && method.expiryYear != null &&
                isPaymentMethodExpired(method, method.expiryMonth!!, method.expiryYear!!)
        holder.binding.model = method
        holder.binding.isNewPaymentUI = isNewPaymentUI
        holder.binding.isCardExpired = isExpired
        holder.binding.isPGStripe = sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.STRIPE.gatewayName
        holder.binding.isSelected = lastCheckedPos != -1 && sessionManager.paymentMethod?.id == method.id
        holder.binding.isDefaultGPay = false
        if (position == deletingPosition) holder.binding.progressBarDeleteCard.visible() else holder.binding.progressBarDeleteCard.gone()
        holder.binding.executePendingBindings()
        holder.binding.layoutPaymentMethod.setOnClickListener {
            if (isDeleteClicked || isExpired && !isNewPaymentUI) return@setOnClickListener
            onItemClickListener.onRecyclerViewItemClick(holder.bindingAdapterPosition, ItemClickEnum.PaymentSelect, method, isNewPaymentUI)
        }
    }

    override fun getItemCount() = paymentMethods.size
}
