package com.meldalin.common.ui.ble

/**
 * The lock a vehicle carries; lockType is the vehicle class the server sends.
 */
enum class LockType(val lockType: String) {
    AXA("AXA"),
    AXA_IOT("AXA_IOT"),
    ON_BIKE_SHARE("ON_BIKE_SHARE"),
    Omni("OMNI"),
    Segway("SEGWAY"),
    AstraGeneric("AstraGeneric")
}
