/*
 * Support contacts and links: external support and how-to-ride URLs, a story list, phone, email
 * and WhatsApp. Every field but storyList is a var, so it can be reassigned after parsing.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Support(
    @Json(name = "external_support_url") var externalSupportUrl: String? = null,
    @Json(name = "how_to_ride_url") var howToRideUrl: String? = null,
    @Json(name = "story_list") val storyList: List<String>? = null,
    @Json(name = "support_phone") var supportPhone: String? = null,
    @Json(name = "support_email") var supportEmail: String? = null,
    @Json(name = "support_whatsapp") var supportWhatsapp: String? = null
) : Parcelable
