package com.meldalin.common.model.response

/**
 * A single constant whose value "RENTAL" differs from its name, RENTAL_FLEET.
 */
enum class FleetType(val value: String) {
    RENTAL_FLEET("RENTAL")
}
