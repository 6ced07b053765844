// Stand-in for the calendar date-range picker's DateRangeCalendarView (the library is not served):
// a view that keeps the selectable range and the selection, and tells its listener what the user
// picks (selectDate is a tap on a day). It draws no month grid.
package com.archit.calendardaterangepicker.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.archit.calendardaterangepicker.models.CalendarStyleAttributes.DateSelectionMode
import java.util.Calendar

class DateRangeCalendarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var listener: CalendarListener? = null
    private var mode = DateSelectionMode.FREE_RANGE
    private var selectableStart: Calendar? = null
    private var selectableEnd: Calendar? = null
    var selectedDateColor = 0
        private set
    var selectedDateTextColor = 0
        private set
    var startDate: Calendar? = null
        private set
    var endDate: Calendar? = null
        private set

    fun setCalendarListener(listener: CalendarListener) {
        this.listener = listener
    }

    fun setDateSelectionMode(mode: DateSelectionMode) {
        this.mode = mode
    }

    fun setSelectableDateRange(start: Calendar, end: Calendar) {
        selectableStart = start
        selectableEnd = end
    }

    fun setSelectedDateColor(color: Int) {
        selectedDateColor = color
    }

    fun setSelectedDateColorTextColor(color: Int) {
        selectedDateTextColor = color
    }

    fun setCurrentDaySelection(date: Calendar?) {
        startDate = date
        endDate = null
    }

    fun setSelectedDateRange(start: Calendar, end: Calendar) {
        startDate = start
        endDate = end
    }

    /** The user taps [date]: days outside the selectable range are ignored. */
    fun selectDate(date: Calendar) {
        if (dayOf(date) < (selectableStart?.let(::dayOf) ?: Long.MIN_VALUE) ||
            dayOf(date) > (selectableEnd?.let(::dayOf) ?: Long.MAX_VALUE)
        ) return
        val start = startDate
        if (mode == DateSelectionMode.FREE_RANGE && start != null && endDate == null && dayOf(date) >= dayOf(start)) {
            endDate = date
            listener?.onDateRangeSelected(start, date)
        } else {
            startDate = date
            endDate = null
            listener?.onFirstDateSelected(date)
        }
    }

    private fun dayOf(c: Calendar) = c.get(Calendar.YEAR) * 400L + c.get(Calendar.DAY_OF_YEAR)
}
