/*
 * Holds the percentage applied to a first unit and to each next unit, plus a type string, read
 * from snake_case JSON keys.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Defaults of 0.0 and null let an instance be built with no arguments.
 */
@Parcelize
data class DynamicPricingData(
    @Json(name = "first_unit_percentage")
    var firstUnitPercentage: Double = 0.0,
    @Json(name = "next_unit_percentage")
    var nextUnitPercentage: Double = 0.0,
    @Json(name = "type")
    var type: String? = null,
): Parcelable
