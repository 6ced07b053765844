/*
 * Wraps the lock keys for a ride; keys is null when absent.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideLockDetailsResponse(
    @Json(name = "keys") val keys: Keys? = null
) : Parcelable
