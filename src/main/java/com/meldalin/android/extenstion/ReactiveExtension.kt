package com.meldalin.android.extenstion

import com.meldalin.common.extensions.getErrorModelFromResponseBody
import com.meldalin.common.extensions.observeOnMainThread
import com.meldalin.common.extensions.schedulersIO
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.utility.Result
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

/**
 * Runs the call on the io scheduler and reports on the main thread: Success with the body, Failure
 * with the parsed error body, or Error for a failed call or an unreadable error body.
 */
fun <T> Observable<Response<BaseResponseData<T>>>.safeCall(
    block: (Result<BaseResponseData<T>>) -> Unit
): Disposable = schedulersIO().observeOnMainThread().subscribe({ response ->
    val body = response.body()
    if (response.isSuccessful && body != null) {
        block(Result.Success(body))
    } else {
        val errorResponse = try {
            getErrorModelFromResponseBody(response.errorBody())
        } catch (e: Exception) {
            null
        }
        errorResponse?.let { block(Result.Failure(it)) }
            ?: block(Result.Error(Throwable("Something went wrong")))
    }
}, { block(Result.Error(it)) })
