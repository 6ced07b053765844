/*
 * The URL returned for an uploaded image, or null if absent.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadImageResponseData(
    @Json(name = "url") val url: String? = null
) : Parcelable
