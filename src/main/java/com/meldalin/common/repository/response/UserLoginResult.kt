/*
 * The login response, holding only the Rider profile.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLoginResult(
    @Json(name = "rider") val rider: Rider? = null
) : Parcelable
