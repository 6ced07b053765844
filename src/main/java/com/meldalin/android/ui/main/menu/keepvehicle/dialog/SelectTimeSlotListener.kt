/*
 * Callback through which a time-slot dialog reports a chosen pickup or return slot.
 */
package com.meldalin.android.ui.main.menu.keepvehicle.dialog

import java.util.Calendar

interface SelectTimeSlotListener {
    fun onSelectPickupTimeSlot(
        pickupTimeSlot: String = "",
        startCalendarDate: Calendar?,
        startDate: String?
    )

    /**
     * Return also repeats the start date and slot, giving the receiver the whole range.
     */
    fun onSelectReturnTimeSlot(
        returnTimeSlot: String = "",
        startCalendarDate: Calendar?,
        endCalendarData: Calendar?,
        startDate: String?,
        endDate: String?,
        startTimeSlot: String = ""
    )
}
