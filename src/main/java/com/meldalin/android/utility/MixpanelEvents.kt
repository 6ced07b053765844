/*
 * Lists the analytics events with their logged names. Each constant carries its name in eventName
 * as lower-case words joined by underscores, which stays within letters, digits and underscores.
 * The constants are kept in alphabetical order by name.
 */
package com.meldalin.android.utility

/**
 * Analytics events. The names are logged to Firebase Analytics, which accepts only letters, digits
 * and underscores.
 */
enum class MixpanelEvents(val eventName: String) {
    AddPaymentMethodTapped("add_payment_method_tapped"),
    AddProfile("add_profile"),
    BalanceRowTapped("balance_row_tapped"),
    CancelPassRenewalTapped("cancel_pass_renewal_tapped"),
    ExtendPass("extend_pass"),
    GetStartedButtonTapped("get_started_button_tapped"),
    GetStartedContinue("get_started_continue"),
    MapScanButtonTapped("map_scan_button_tapped"),
    PassMenuTapped("pass_menu_tapped"),
    PassRowTapped("pass_row_tapped"),
    PaymentMenuTapped("payment_menu_tapped"),
    PromoMenuTapped("promo_menu_tapped"),
    /**
     * Refunds and top-ups each have three events: the tap, the success and the failure.
     */
    RefundPassMinutesFailed("refund_pass_minutes_failed"),
    RefundPassMinutesSuccess("refund_pass_minutes_success"),
    RefundPassMinutesTapped("refund_pass_minutes_tapped"),
    RideButtonTapped("ride_button_tapped"),
    RideHistoryMenuTapped("ride_history_menu_tapped"),
    TopUpButtonTapped("top_up_button_tapped"),
    TopUpFailed("top_up_failed"),
    TopUpSuccessful("top_up_successful"),
    TransactionHistoryTapped("transaction_history_tapped"),
    ValidateOtp("validate_otp")
}
