package com.meldalin.common.model.response

/**
 * Seven status strings, each matching its constant name, so comparing by name or by status gives
 * the same result.
 */
enum class RentalProgressStatus(val status: String) {
    ACTIVE("ACTIVE"),
    CANCELLATION_REQUESTED("CANCELLATION_REQUESTED"),
    CONFIRMED("CONFIRMED"),
    DRAFT("DRAFT"),
    END("END"),
    PENDING("PENDING"),
    RENEWAL_FAILED("RENEWAL_FAILED")
}
