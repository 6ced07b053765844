/*
 * Keeps an append-only list of transactions and shows each one as a two-line text row. The
 * currency code given at construction follows every amount.
 */
package com.meldalin.android.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.meldalin.android.extenstion.DateExtension
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.repository.response.TransactionsItem

/** One row a payment: what it was for, then amount, date and whether it was paid. */
class TransactionHistoryAdapter(private val currencyCode: String) : RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder>() {

    private val transactions = ArrayList<TransactionsItem>()

    fun addAll(items: List<TransactionsItem>) {
        // The old size is the first new position. With 3 rows and 2 items added, positions 3 and 4
        // are announced, so existing rows are not rebound. An empty list announces a range of zero
        // items.
        val start = transactions.size
        transactions.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    class ViewHolder(val textView: MaterialTextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        MaterialTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(32, 24, 32, 24)
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = transactions[position]
        // A null createdAt gives an empty date. Otherwise createdAt is multiplied by 1000 before
        // formatting, so 5 becomes 5000.
        val date = item.createdAt?.let { DateExtension.getDate(it * 1000, "dd MMM yyyy HH:mm") }.orEmpty()
        holder.textView.text = "${item.description ?: item.type}\n${roundDecimal(item.amount)} $currencyCode · $date · ${item.status}"
    }

    override fun getItemCount() = transactions.size
}
