/*
 * System flags; supportImageVerification is an Int flag and is null when absent.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemConfigurations(
    @Json(name = "support_image_verification") val supportImageVerification: Int? = null
) : Parcelable
