package com.meldalin.common.model.response

/**
 * Each errorType repeats its constant name, keeping the mixed upper-case and camel-case spellings
 * as written.
 */
enum class ErrorTypeForBottomSheet(val errorType: String) {
    CANCEL("CANCEL"),
    OnXenditAddCardError("OnXenditAddCardError"),
    OnXenditAddCardSuccess("OnXenditAddCardSuccess"),
    Oops("Oops"),
    TRY_AGAIN("TRY_AGAIN"),
    WARNING("WARNING")
}
