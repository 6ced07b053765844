/*
 * Response holding a bill's total amount, which is null when the body omits it.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bill(
    @Json(name = "total_amount") val totalAmount: Double? = null
) : Parcelable
