/*
 * Rider totals: ride count as an Int, with distance and trees saved as Doubles.
 */
package com.meldalin.common.repository.response

import com.squareup.moshi.Json

data class SummaryResponseData(
    @Json(name = "total_rides") val totalRides: Int? = null,
    @Json(name = "total_distance") val totalDistance: Double? = null,
    @Json(name = "trees_saved") val treesSaved: Double? = null
)
