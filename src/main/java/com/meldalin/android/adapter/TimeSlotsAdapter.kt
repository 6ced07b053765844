package com.meldalin.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.R
import com.meldalin.common.manager.ResourceManger

/**
 * The hourly time slots of the rental date sheet, one of them selected. Tapping a slot selects it
 * and posts the slot to isTimeSlotChanged and true to isTimeSlotChange.
 */
class TimeSlotsAdapter(private val context: Context, private val res: ResourceManger) :
    RecyclerView.Adapter<TimeSlotsAdapter.ViewHolder>() {

    private var timeSlots = ArrayList<String>()
    private var lastCheckedPos = 0
    private val timeSlotChanged = MutableLiveData<String>()
    private val timeSlotChange = MutableLiveData<Boolean>()

    fun isTimeSlotChanged(): LiveData<String> = timeSlotChanged

    fun isTimeSlotChange(): LiveData<Boolean> = timeSlotChange

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: ArrayList<String>) {
        timeSlots = list
        notifyDataSetChanged()
    }

    /** -1 selects nothing. */
    fun setLastCheckedPos(position: Int) {
        lastCheckedPos = position
    }

    inner class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val density = context.resources.displayMetrics.density
        val textView = TextView(context).apply {
            gravity = Gravity.CENTER
            val padding = (10 * density).toInt()
            setPadding(padding, padding, padding, padding)
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(padding / 2, padding / 2, padding / 2, padding / 2) }
        }
        return ViewHolder(textView)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val isSelected = position == lastCheckedPos
        holder.textView.text = timeSlots[position]
        holder.textView.setTextColor(
            if (isSelected) ContextCompat.getColor(context, R.color.white)
            else ContextCompat.getColor(context, R.color.colorText)
        )
        holder.textView.background = GradientDrawable().apply {
            cornerRadius = 8 * context.resources.displayMetrics.density
            setColor(
                if (isSelected) res.getThemeColor(R.color.firstColor)
                else ContextCompat.getColor(context, R.color.colorEditTextBg)
            )
        }
        holder.textView.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            lastCheckedPos = clicked
            notifyDataSetChanged()
            timeSlotChanged.value = timeSlots[clicked]
            timeSlotChange.value = true
        }
    }

    override fun getItemCount(): Int = timeSlots.size
}
