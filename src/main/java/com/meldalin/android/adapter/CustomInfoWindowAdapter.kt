package com.meldalin.android.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.meldalin.android.R
import com.meldalin.common.manager.ResourceManger

/**
 * Info window of the selected vehicle marker: a rounded bubble with the marker title, which holds
 * the distance to the vehicle. A marker without a title gets the map's default window.
 */
class CustomInfoWindowAdapter(private val res: ResourceManger, private val context: Context) :
    GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? {
        if (marker.title.isNullOrEmpty()) return null
        val density = context.resources.displayMetrics.density
        return TextView(context).apply {
            text = marker.title
            setTextColor(ContextCompat.getColor(context, R.color.white))
            val padding = (8 * density).toInt()
            setPadding(2 * padding, padding, 2 * padding, padding)
            background = GradientDrawable().apply {
                setColor(res.getThemeColor(R.color.colorInfoWindow))
                cornerRadius = 12 * density
            }
        }
    }

    override fun getInfoContents(marker: Marker): View? = null
}
