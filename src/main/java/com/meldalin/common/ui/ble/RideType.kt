/*
 * The rideType string of each constant is the same as its name.
 */
package com.meldalin.common.ui.ble

enum class RideType(val rideType: String) {
    RIDE_PAUSE("RIDE_PAUSE"),
    RIDE_END("RIDE_END"),
    CURRENT_RIDE_PAUSE("CURRENT_RIDE_PAUSE"),
    CURRENT_RIDE_END("CURRENT_RIDE_END")
}
