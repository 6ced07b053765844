/*
 * System settings: a Configuration object plus legal page URLs as a string-to-string map, where a
 * missing kind is simply an absent key.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemConfigData(
    @Json(name = "configuration") val configuration: Configuration? = null,
    // Legal pages by kind: "TermsCondition", "ServiceAgreement", "PrivacyPolicy".
    @Json(name = "legal_urls") val legalUrls: kotlin.collections.Map<String, String>? = null
) : Parcelable
