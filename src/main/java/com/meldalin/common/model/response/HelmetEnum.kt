package com.meldalin.common.model.response

/**
 * The lockType strings are upper snake case, unlike the camel-case constant names.
 */
enum class HelmetEnum(val lockType: String) {
    HelmetLock("HELMET_LOCK"),
    HelmetUnLock("HELMET_UNLOCK")
}
