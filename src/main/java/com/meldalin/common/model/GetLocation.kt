/*
 * Both coordinates are nullable and default to null, so GetLocation() is valid.
 */
package com.meldalin.common.model

data class GetLocation(
    val latitude: Double? = null,
    val longitude: Double? = null
)
