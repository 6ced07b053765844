// Stand-in for the calendar date-range picker's CalendarStyleAttributes (the library is not served).
package com.archit.calendardaterangepicker.models

interface CalendarStyleAttributes {
    enum class DateSelectionMode { SINGLE, FREE_RANGE }
}
