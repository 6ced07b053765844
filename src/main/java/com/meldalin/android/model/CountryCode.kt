package com.meldalin.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A country of the picker list (name, dial code such as "+1", ISO region code, flag emoji). The
 * sign-up screens also carry the rider's phone or email and the OTP resend deadline (epoch seconds)
 * in it on the way to VerificationActivity.
 */
@Parcelize
data class CountryCode(
    var name: String? = null,
    var dialCode: String? = null,
    var regionCode: String? = null,
    var flag: String? = null,
    var mobileNo: String? = null,
    var emailID: String? = null,
    var otpTime: Long? = null
) : Parcelable
