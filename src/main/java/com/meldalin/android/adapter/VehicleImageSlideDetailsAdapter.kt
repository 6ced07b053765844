/*
 * Builds each pager page as an image view made in code and lets Glide load the matching image
 * entry into it. The page count follows the list passed in.
 */
package com.meldalin.android.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meldalin.android.R
import com.meldalin.common.repository.response.OnRentalImages
import com.meldalin.common.repository.response.Rental

/**
 * Image carousel of one rental asset: a page per image. A null list gives no pages.
 */
class VehicleImageSlideDetailsAdapter(
    private val context: Context,
    private val imageList: ArrayList<OnRentalImages>?,
    @Suppress("UNUSED_PARAMETER") rentalDetails: Rental
) : RecyclerView.Adapter<VehicleImageSlideDetailsAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(val imageView: AppCompatImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // ViewPager2 pages must fill the pager.
        val imageView = AppCompatImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // FIT_CENTER scales the whole image up or down to fit inside the page while keeping
            // its aspect ratio, so nothing is cropped.
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return ImageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Loads the imageList field of the item at this position. The placeholder shows while
        // loading, and the same drawable is shown when the load fails. RoundedCorners(20) rounds
        // the result with a 20-pixel radius.
        Glide.with(context)
            .load(imageList?.get(position)?.imageList)
            .placeholder(R.drawable.ic_take_photo_empty)
            .error(R.drawable.ic_take_photo_empty)
            .transform(RoundedCorners(20)).into(holder.imageView)
    }

    /**
     * The list is read only while this returns more than 0, so a null list is never indexed in
     * onBindViewHolder.
     */
    override fun getItemCount(): Int = imageList?.size ?: 0
}
