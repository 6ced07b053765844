/*
 * A white card built in code, with a title and description stacked on the left and a close icon on
 * the right. Both setters feed the private show method, which writes the texts and hides the
 * description line when there is none. The close icon hides the whole card, and show does not
 * change the card's visibility, so the card stays hidden after a close.
 */
package com.meldalin.android.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.meldalin.common.repository.response.GeofencesItem
import com.meldalin.common.repository.response.ZonesItem

/**
 * Card over the map telling the rules of the geofence or zone the rider tapped; the close button
 * hides it.
 */
class CustomGeoFenceDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val txtTitle = AppCompatTextView(context)
    private val txtDescription = AppCompatTextView(context)

    init {
        orientation = HORIZONTAL
        setBackgroundColor(Color.WHITE)
        // 12dp padding converted to pixels; at density 2.0 that is 24 px.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        texts.addView(txtTitle)
        texts.addView(txtDescription)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val close = AppCompatImageView(context)
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        // The lambda has no receiver, so visibility here is the card's, not the icon's.
        close.setOnClickListener { visibility = View.GONE }
        addView(close)
    }

    fun setGeofenceItemData(item: GeofencesItem) {
        show(item.name, item.description)
    }

    /**
     * A null zone clears both texts and hides the description.
     */
    fun setZonesDetails(zone: ZonesItem?) {
        show(zone?.name, zone?.description)
    }

    private fun show(title: String?, description: String?) {
        txtTitle.text = title.orEmpty()
        txtDescription.text = description.orEmpty()
        txtDescription.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
