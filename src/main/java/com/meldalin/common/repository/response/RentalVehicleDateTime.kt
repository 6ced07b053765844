package com.meldalin.common.repository.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Calendar

/**
 * The dates and times picked for a rental, handed to the date sheet; isFromPickup says the sheet
 * was opened for the pickup date.
 */
@Parcelize
data class RentalVehicleDateTime(
    var startCalendarDate: Calendar? = null,
    var endCalendarDate: Calendar? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var isFromPickup: Boolean = false
) : Parcelable
