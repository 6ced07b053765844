package com.meldalin.common.model.response

/**
 * Seven plain constants with no string attached, compared by identity only.
 */
enum class BottomSheetType {
    BarelyPassedAccept,
    DriveWarning,
    FailedSlowSpeedRide,
    NoAttemptLeft,
    RideTestPass,
    TestRoundPassed,
    TestRoundRetry
}
