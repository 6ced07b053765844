package com.meldalin.common.model.response

/**
 * Each parkingOptions string matches its constant name exactly, letter for letter.
 */
enum class ParkingOptionsEnum(val parkingOptions: String) {
    PAY_TO_PARK("PAY_TO_PARK"),
    REQUIRED("REQUIRED")
}
