/*
 * Wraps the banner list from the response. It is null when the banners key is missing.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetBannerData(
    @Json(name = "banners") val banners: List<BannersItem>? = null
) : Parcelable
