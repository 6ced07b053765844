package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * imageName is the banner image URL; bannerIndex orders the banners and marks the ones the app
 * adds itself.
 */
@Parcelize
data class BannersItem(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "title") var title: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "image_name") val imageName: String? = null,
    @Json(name = "info_title") val infoTitle: String? = null,
    @Json(name = "info_link") val infoLink: String? = null,
    @Json(name = "banner_index") val bannerIndex: Int? = null
) : Parcelable
