package com.meldalin.common.model.response

/**
 * Three imageType strings, each matching its constant name letter for letter.
 */
enum class S3ImageUploadTypeEnum(val imageType: String) {
    PARKING("PARKING"),
    PROFILE("PROFILE"),
    SUPPORT("SUPPORT")
}
