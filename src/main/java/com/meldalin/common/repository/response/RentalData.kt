/*
 * A rental paired with the NextAction the backend returns for it; either may be absent.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RentalData(
    @Json(name = "rental") val rental: Rental? = null,
    @Json(name = "next_action") val nextAction: NextAction? = null
) : Parcelable
