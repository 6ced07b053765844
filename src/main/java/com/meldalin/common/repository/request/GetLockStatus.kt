package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Answer of the lock and helmet status calls; isLocked 0 means open.
 */
data class GetLockStatus(
    @Json(name = "is_locked")
    val isLocked: Int? = null
)
