package com.meldalin.common.model.response

/**
 * Five status strings, each matching its constant name letter for letter.
 */
enum class RideStatusEnum(val status: String) {
    CANCELLED("CANCELLED"),
    COMPLETED("COMPLETED"),
    FORCE_CLOSED("FORCE_CLOSED"),
    LIVE("LIVE"),
    PAUSED("PAUSED")
}
