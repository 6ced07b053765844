/*
 * The pass list response; both the list and each PassesItem in it may be null.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RidePassListResponse(
    @Json(name = "passes") val passes: List<PassesItem?>? = null
) : Parcelable
