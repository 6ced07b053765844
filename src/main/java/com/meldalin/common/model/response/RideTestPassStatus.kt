package com.meldalin.common.model.response

/**
 * Three reactionTestStatus strings, each matching its constant name letter for letter.
 */
enum class RideTestPassStatus(val reactionTestStatus: String) {
    BARELY_PASSED("BARELY_PASSED"),
    FAILED("FAILED"),
    PASSED("PASSED")
}
