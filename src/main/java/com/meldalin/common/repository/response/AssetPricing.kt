/*
 * Rental rates per hour, per day and per month, with tax figures, made Parcelable through
 * Parcelize. Every rate is nullable, so callers must handle a missing tier before doing any
 * arithmetic.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssetPricing(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "per_hour") val perHour: Double? = null,
    @Json(name = "per_day") val perDay: Double? = null,
    @Json(name = "per_month") val perMonth: Double? = null,
    @Json(name = "rental_tax_calculation") val rentalTaxCalculation: Double? = null,
    @Json(name = "tax_percentage") val taxPercentage: Double? = null
) : Parcelable
