package com.meldalin.android.utility

object Utils {
    /**
     * True when both dates name the same day. Both come from the same date formatter
     * (convertDateFormat), so the same day gives the same text.
     */
    fun areDatesSameLegacy(date1: String?, date2: String?): Boolean {
        return date1 != null && date1 == date2
    }
}
