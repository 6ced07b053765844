package com.meldalin.common.model.response

/**
 * Each className repeats its constant name exactly, so it can be compared with a screen's simple
 * class name. The strings are literals and do not change if a class is renamed.
 */
enum class ClassNameEnum(val className: String) {
    MainActivity("MainActivity"),
    PayDepositBottomSheet("PayDepositBottomSheet"),
    PromoBottomSheet("PromoBottomSheet"),
    ReservationDetailsActivity("ReservationDetailsActivity"),
    RidePassActivity("RidePassActivity"),
    RidePassBottomSheet("RidePassBottomSheet"),
    RidePassRenewActivity("RidePassRenewActivity"),
    ScanActivity("ScanActivity"),
    TopUpBottomSheet("TopUpBottomSheet"),
    WalletActivity("WalletActivity")
}
