package com.meldalin.common.model

import com.squareup.moshi.Json

/**
 * Envelope of every service answer: code is the app-level result code, not the HTTP status.
 */
data class BaseResponseData<T>(
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "data")
    val data: T? = null
)
