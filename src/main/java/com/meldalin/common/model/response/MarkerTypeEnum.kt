package com.meldalin.common.model.response

/**
 * Each status string matches its constant name, and all share the IS_ prefix.
 */
enum class MarkerTypeEnum(val status: String) {
    IS_FLEET("IS_FLEET"),
    IS_GEO_FENCE("IS_GEO_FENCE"),
    IS_STATION("IS_STATION"),
    IS_VEHICLE("IS_VEHICLE"),
    IS_ZONES("IS_ZONES")
}
