package com.meldalin.common.model.response

/**
 * Each bookingType string matches its constant name exactly, letter for letter.
 */
enum class RentalBookingType(val bookingType: String) {
    PER_DAY("PER_DAY"),
    PER_HOUR("PER_HOUR"),
    RECURRING("RECURRING")
}
