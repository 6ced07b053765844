/*
 * Feeds a RecyclerView with ride history entries that arrive in appended batches, choosing a title
 * row or a full ride row for each item. Items whose detail carries a non-empty rideUuid get the
 * content row, which shows date, map image and cost, and passes taps to the registered listener;
 * every other item gets the title row. Image loading is also launched in a coroutine scope the
 * adapter owns, and onDestroy cancels that scope when the owning screen is done.
 */
package com.meldalin.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.meldalin.android.databinding.RowRideHistoryBinding
import com.meldalin.android.databinding.RowRideHistoryTitleBinding
import com.meldalin.android.extenstion.DateExtension
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.response.RidesItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RideHistoryAdapter(private val sessionManager: SessionManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for both row kinds; the adapter adds to it and never removes from it.
     */
    private var rideHistoryArrayList = ArrayList<RidesItem>()
    private val adapterScope = CoroutineScope(Dispatchers.Main + Job())
    private var onItemClickListener: OnRecyclerViewItemClick<RidesItem>? = null
    var path: String? = null
    /**
     * Appends instead of replacing and notifies only the new range starting at the old size; with
     * 10 items held and 5 added, positions 10 to 14 are inserted, and an empty batch notifies
     * nothing.
     */
    fun setDataList(rideHistoryList: ArrayList<RidesItem>) {
        val originalPosition = rideHistoryArrayList.size
        rideHistoryArrayList.addAll(rideHistoryList)

        notifyItemRangeInserted(originalPosition, rideHistoryList.size)
    }

    fun setOnItemClickListener(onItemClickListener: OnRecyclerViewItemClick<RidesItem>) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * The view type comes from getItemViewType, so any value other than VIEW_TYPE_ONE builds a
     * content row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ONE) {
            HeaderViewHolder(RowRideHistoryTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ContentViewHolder(RowRideHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rideHistoryModel = rideHistoryArrayList[position]
        if (holder is HeaderViewHolder) {
            holder.bind(rideHistoryModel)
        } else if (holder is ContentViewHolder) {
            holder.bind(rideHistoryModel)
        }
    }

    override fun getItemCount(): Int {
        return rideHistoryArrayList.size
    }

    /**
     * A ride needs a non-null detail with a non-null, non-empty rideUuid to count as content; a
     * null detail or a rideUuid of "" falls back to the title row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (rideHistoryArrayList[position].detail != null && rideHistoryArrayList[position].detail!!.rideUuid != null && rideHistoryArrayList[position].detail!!.rideUuid!!.isNotEmpty()) {
            VIEW_TYPE_TWO
        } else {
            VIEW_TYPE_ONE
        }
    }

    inner class ContentViewHolder(private val binding: RowRideHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: RidesItem) {
            binding.bean = model
            if (model.detail != null) {
                // createdAt is multiplied by 1000 before formatting, so it is read as seconds; the
                // text joins a day.month.year date and an hour:minute time with a comma.
                model.detail!!.createdAt?.let { createdAt ->
                    binding.txtDate.text =
                        DateExtension.getDate(
                            createdAt * 1000,
                            "dd.MM.yyyy"
                        ) + ", " + DateExtension.getDate(createdAt * 1000, "HH:mm")
                }
            }

            if (model.rideImage != null) {
                Glide.with(binding.imgMap.context).load(model.rideImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgMap)
            } else {
                Glide.with(binding.imgMap.context).clear(binding.imgMap)
                binding.imgMap.setImageDrawable(null)
            }


            adapterScope.launch {
                model.rideImage?.let { imageUrl ->
                    withContext(Dispatchers.IO) {
                        try {
                            Glide.with(binding.imgMap.context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgMap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }


            // The cost text is the rounded bill total followed by the currency code of the current
            // session's payment account.
            binding.txtCost.text = roundDecimal(
                model.bill?.totalAmount).toString() + " " + sessionManager.paymentAccountData?.currencyCode

            binding.crdMain.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, so it reflects the row's
                // current position rather than the one it had when bound.
                onItemClickListener?.onRecyclerViewItemClick(
                    bindingAdapterPosition,
                    ItemClickEnum.SimpleClick, model
                )
            }
        }

    }

    inner class HeaderViewHolder(private val binding: RowRideHistoryTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: RidesItem) {
            binding.bean = model
        }
    }

    /**
     * After cancellation, launches made by later binds do not run, so this belongs where the
     * adapter will no longer bind rows.
     */
    fun onDestroy() {
        adapterScope.cancel()
    }

    /**
     * VIEW_TYPE_ONE selects the title row and VIEW_TYPE_TWO the ride row.
     */
    companion object {
        const val VIEW_TYPE_ONE = 1
        const val VIEW_TYPE_TWO = 2
    }
}
