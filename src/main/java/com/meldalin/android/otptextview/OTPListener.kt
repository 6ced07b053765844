package com.meldalin.android.otptextview

interface OTPListener {
    /** Called on every change of the entered digits. */
    fun onInteractionListener()

    /** Called once all boxes are filled. */
    fun onOTPComplete(otp: String)
}
