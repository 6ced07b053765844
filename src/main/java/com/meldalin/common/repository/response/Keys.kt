/*
 * Parcelable pair of key strings read from e_key and pass_key, each of them nullable.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Keys(
    @Json(name = "e_key") val eKey: String? = null,
    @Json(name = "pass_key") val passKey: String? = null
) : Parcelable
