/*
 * Reports whether a cable lock unlocked, as an Int flag rather than a Boolean.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnlockCableLockResponse(
    @Json(name = "is_unlocked") val is_unlocked: Int? = null
) : Parcelable
