/*
 * Facebook, Twitter and Instagram handles or links, each kept as an optional plain string.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialHandles(
    @Json(name = "facebook") val facebook: String? = null,
    @Json(name = "twitter") val twitter: String? = null,
    @Json(name = "instagram") val instagram: String? = null
) : Parcelable
