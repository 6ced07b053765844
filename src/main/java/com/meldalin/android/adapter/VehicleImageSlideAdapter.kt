/*
 * Shows one card per rental asset in a RecyclerView, with the asset's first image, its name and a
 * price that follows the selected booking type. Callers push the booking type through
 * checkRentalType into the bookingType LiveData. Every bound holder keeps one observer on it and
 * rewrites its own price text when the value changes. That observer reads sessionManager, which
 * onCreateViewHolder assigns before any holder is bound.
 */
package com.meldalin.android.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.textview.MaterialTextView
import com.meldalin.android.R
import com.meldalin.android.extenstion.setSpanningRentalPrice
import com.meldalin.common.extensions.calculateRentalTaxes
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.RentalBookingType
import com.meldalin.common.repository.response.Rental
import com.meldalin.common.repository.response.RentalAssetsItem
import javax.inject.Inject

class VehicleImageSlideAdapter(
    private val context: Context,
    private var imageList: ArrayList<RentalAssetsItem?>?,
    private val rentalDetails: Rental

) : RecyclerView.Adapter<VehicleImageSlideAdapter.ImageViewHolder>() {

    /**
     * Assigned in onCreateViewHolder. It must be set before bind runs, because the price observer
     * formats text with it and observeForever can call that observer at once.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    private val isRecurring: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Shared by all holders, so a new value reruns the price observer of every holder that is
     * currently bound.
     */
    var bookingType: MutableLiveData<String> = MutableLiveData("")

    /**
     * Uses setValue, so it must be called on the main thread; the new booking type reaches the
     * holders' active observers during this call.
     */
    fun checkRentalType(dataBookingData: Boolean, bookingTypeData: String) {
        Log.d("myTag:", "checkRentalType:" + bookingTypeData)
        isRecurring.value = dataBookingData
        bookingType.value = bookingTypeData

    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivImages: AppCompatImageView = itemView.findViewById(R.id.imgRental)
        private val txtVehicleName: MaterialTextView = itemView.findViewById(R.id.txtVehicleName)
        internal val txtPrice: MaterialTextView = itemView.findViewById(R.id.txtPrice)
        private var priceObserver: Observer<String>? = null

        /**
         * A null item skips the image load, and its name is set to null further down.
         */
        fun bind(rentalItem: RentalAssetsItem?) {
            rentalItem?.let {
                Glide.with(context)
                    .load(rentalItem.getRentalImageList().getOrNull(0)?.imageList)
                    .placeholder(R.drawable.ic_take_photo_empty)
                    .error(R.drawable.ic_take_photo_empty)
                    .transform(RoundedCorners(20)).into(ivImages)
            }

            // Recalculates the shown price whenever the booking type changes
            priceObserver?.let { bookingType.removeObserver(it) }
            // The previous observer is removed first so a recycled holder stops pricing the item
            // it showed before. observeForever then delivers the current value right away, so the
            // price is filled in while the holder is being bound.
            priceObserver = Observer<String> {

                Log.d("myTag:", "bookingType:" + it)
                // Recurring uses the monthly price, PER_HOUR the hourly one and PER_DAY the daily
                // one. A missing price is passed to the tax calculation as 0.0, and any other
                // booking type leaves the text as it was.
                if (it == RentalBookingType.RECURRING.bookingType) {
                    txtPrice.text = roundDecimal(
                        calculateRentalTaxes(
                            rentalDetails,
                            rentalItem?.assetPricing?.perMonth ?: 0.0,
                            rentalItem?.assetPricing?.rentalTaxCalculation
                        )
                    ).toString().setSpanningRentalPrice(sessionManager, itemView.context, it)
                } else if (it == RentalBookingType.PER_HOUR.bookingType) {
                    txtPrice.text = roundDecimal(
                        calculateRentalTaxes(
                            rentalDetails,
                            rentalItem?.assetPricing?.perHour
                                ?: 0.0,
                            rentalItem?.assetPricing?.rentalTaxCalculation
                        )
                    ).toString().setSpanningRentalPrice( sessionManager,itemView.context, it)

                } else if (it == RentalBookingType.PER_DAY.bookingType) {
                    txtPrice.text = roundDecimal(
                        calculateRentalTaxes(
                            rentalDetails,
                            rentalItem?.assetPricing?.perDay
                                ?: 0.0,
                            rentalItem?.assetPricing?.rentalTaxCalculation
                        )
                    ).toString().setSpanningRentalPrice( sessionManager,itemView.context, it)
                }
            }.also { bookingType.observeForever(it) }

            txtVehicleName.text = rentalItem?.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {

        val itemView =
            LayoutInflater.from(context).inflate(R.layout.fragment_keep_new_reservation, parent, false)
        sessionManager = SessionManager(context)
        return ImageViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: ImageViewHolder,
        position: Int
    ) {

        // getItemCount is 0 for a null list, so get is only reached when imageList exists; a null
        // entry is passed on to bind unchanged.
        holder.bind(imageList?.get(position))
    }

    override fun getItemCount(): Int {
        return imageList?.size ?: 0
    }

}
