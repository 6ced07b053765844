/*
 * Response holding one referral code, which is null when the body omits it.
 */
package com.meldalin.common.repository.response

import com.squareup.moshi.Json

data class GenerateReferralData(
    @Json(name = "referral_code") val referralCode: String? = null
)
