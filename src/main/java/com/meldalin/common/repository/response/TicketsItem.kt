package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketsItem(
    @Json(name = "uuid") val uuid: String? = null
) : Parcelable
