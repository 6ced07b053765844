package com.meldalin.common.utility

/**
 * What a view model's LiveData reports about a call: the status, the body on success, the message
 * otherwise (ERROR: the server refused, EXCEPTION: the call itself failed); code is the server's error
 * code when it sent one.
 */
data class DataState<T>(val status: DataStatus?, val data: T? = null, val errorMessage: String? = null, val code: Int? = null) {
    companion object {
        fun <T> success(data: T) = DataState(DataStatus.SUCCESS, data)
        fun <T> error(message: String?, code: Int? = null) = DataState<T>(DataStatus.ERROR, errorMessage = message, code = code)
        fun <T> exception(message: String?) = DataState<T>(DataStatus.EXCEPTION, errorMessage = message)

        /** The state of a finished call, as safeCall reports it. */
        fun <T> of(result: Result<T>): DataState<T> = when (result) {
            is Result.Success -> success(result.data)
            is Result.Failure -> error(result.errorModel?.message, result.errorModel?.code)
            is Result.Error -> exception(result.throwable.message)
        }
    }
}
