package com.meldalin.common.model.response

/**
 * A single constant whose passType string matches its name exactly.
 */
enum class RidePassType(val passType: String) {
    MINUTE_PASS("MINUTE_PASS")
}
