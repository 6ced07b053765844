package com.meldalin.common.model.response

/**
 * The type strings are lower case and can differ from the names; for example, GooglePay maps to
 * "google_pay".
 */
enum class PaymentMethodType(val type: String) {
    BanContact("bancontact"),
    Card("card"),
    GCash("gcash"),
    GooglePay("google_pay"),
    IdealPayment("ideal"),
    Wallet("wallet")
}
