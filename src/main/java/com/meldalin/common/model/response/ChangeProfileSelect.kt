package com.meldalin.common.model.response

/**
 * Three plain constants with no string value, so only their names tell them apart.
 */
enum class ChangeProfileSelect {
    CAMERA,
    DELETE,
    DEVICE_STORAGE
}
