package com.meldalin.common.model.response

/**
 * The otpFlow strings are the upper-case forms of the constant names.
 */
enum class OtpFlowValue(val otpFlow: String) {
    Twilio("TWILIO"),
    Whatsapp("WHATSAPP")
}
