package com.meldalin.common.model

import com.google.gson.annotations.SerializedName

/**
 * Error body, read with Gson by getErrorModelFromResponseBody.
 */
data class ErrorResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
