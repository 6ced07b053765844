package com.meldalin.common.utility

import com.meldalin.common.model.ErrorResponse

/**
 * Outcome of an API call: Success with the body, Failure with the parsed error body, Error for
 * anything else.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val throwable: Throwable) : Result<Nothing>()
    data class Failure(val errorModel: ErrorResponse?) : Result<Nothing>()

    companion object {
        fun <T> Success(data: T): Result<T> = Result.Success<T>(data)
        fun Error(throwable: Throwable): Result<Nothing> = Result.Error(throwable)
    }
}
