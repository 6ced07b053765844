package com.meldalin.common.model.response

/**
 * Two flavors, each with a lower-case flavorName string.
 */
enum class AppFlavorEnum(val flavorName: String) {
    EZMOBILITYRENTALS("ezmobilityrentals"),
    GLIIZE("gliize")
}
