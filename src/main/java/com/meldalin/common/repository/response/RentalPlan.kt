/*
 * A rental plan's tax flag (an Int, not a Boolean) and its assets; entries in the list may
 * themselves be null.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RentalPlan(
    @Json(name = "is_tax_inclusive") val isTaxInclusive: Int? = null,
    @Json(name = "rental_assets") val rentalAssets: List<RentalAssetsItem?>? = null
) : Parcelable
