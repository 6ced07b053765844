package com.meldalin.common.model.response

enum class UserVerificationType(val type: String) {
    ABANDONED("ABANDONED"),
    MANUALLY_DECLINED("MANUALLY_DECLINED")
}
