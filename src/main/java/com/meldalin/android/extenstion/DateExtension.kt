/*
 * Converts time strings between the 24-hour HH:mm and 12-hour hh:mm a forms, turns 12-hour times
 * into minutes since midnight, and measures whole hours between ISO times. Patterns use the
 * default locale, so the AM/PM markers parsed and produced follow the device language.
 */
package com.meldalin.android.extenstion

import android.annotation.SuppressLint
import android.util.Log

import com.meldalin.common.utility.Debug

import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun String.convertToAMPM(): String {
    // Empty input gives 00:00; text that does not match HH:mm is not caught here and throws.
    return if (this.isEmpty()) {
        "00:00"
    } else {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val sdf2 = SimpleDateFormat("hh:mm a", Locale.getDefault())
        sdf2.format(sdf.parse(this))
            .uppercase(Locale.getDefault())
    }
}


fun String.timeToCustomMinutes(): Int {
    return try {
        if (isEmpty()) {
            0
        } else {
            Log.d("myTag", "timeToCustomMinutes: $this")
            // Only the hour and minute of the parsed date are read, e.g. 02:30 PM gives 14 * 60 +
            // 30 = 870; any failure gives 0.
            val date = SimpleDateFormat("hh:mm a", Locale.getDefault()).parse(this) ?: return 0
            val calendar = Calendar.getInstance().apply { time = date }
            val hours = calendar[Calendar.HOUR_OF_DAY]
            val minutes = calendar[Calendar.MINUTE]
            hours * 60 + minutes
        }
    } catch (e: Exception) {
        Log.d("myTag:", "error:${e.localizedMessage}")
        0
    }
}


fun String.convertTo24HourFormat(): String {
    return try {
        val trimmedTime = trim()
        val inputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val outputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val date = inputFormat.parse(trimmedTime)
        outputFormat.format(date)
    } catch (e: Exception) {
        // Unparsable input, such as a 24-hour time without a marker, falls back to 00:00.
        Debug.d("myTag:", "convertTo24HourFormat:${e.localizedMessage}")
        "00:00"
    }
}



@SuppressLint("NewApi")
fun String.calculateHoursDifferenceBetweenTimes(startTime: String, endTime: String): Long {
    val start = LocalTime.parse(startTime)
    val end = LocalTime.parse(endTime)

    val duration = Duration.between(start, end)
    // toHours truncates, so 09:00 to 17:45 gives 8, and an end before the start gives a negative
    // count.
    return duration.toHours()
}

object DateExtension {
    /** Formats an epoch time in milliseconds, e.g. getDate(0, "dd MMM yyyy") in UTC gives "01 Jan 1970". */
    fun getDate(milliSeconds: Long, dateFormat: String): String {
        return SimpleDateFormat(dateFormat, Locale.getDefault()).format(Date(milliSeconds))
    }
}
