/*
 * Sets up RxJava scheduling, wraps stream values and errors in Result, turns Retrofit responses
 * into Result.Success, Failure or Error for a callback, and pairs two LiveData sources.
 * safeCallCommon calls getErrorModelFromResponseBody for unsuccessful responses, and its JvmName
 * overload casts away the nullable body type before delegating.
 */
package com.meldalin.common.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.bugfender.sdk.Bugfender
import com.google.gson.Gson
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.utility.Result
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

/**
 * Null becomes a failing Single instead of throwing at the call site.
 */
fun <T : Any> T?.asSingle(): Single<T> = this?.let { Single.just(it) }
    ?: Single.error(RuntimeException("Can't pass null"))

fun Completable.subscribeOn(): Completable = subscribeOn(Schedulers.io())
fun Completable.observeOnMainThread(): Completable = observeOn(AndroidSchedulers.mainThread())
/**
 * The Looper is taken from the thread calling this method, not the one that later subscribes.
 */
fun Completable.observeOnBackGroundThread(): Completable =
    observeOn(
        AndroidSchedulers.from(
            android.os.Looper.myLooper(),
            true
        )
    )

fun <T> Single<T>.observeOnMainThread(): Single<T> = observeOn(AndroidSchedulers.mainThread())
fun <T> Single<T>.subscribeOn(): Single<T> = subscribeOn(Schedulers.io())

/**
 * An upstream error is turned into a Result.Error value, so subscribers never get onError; the
 * Observable form completes after that item.
 */
fun <T> Single<T>.resultify(): Single<Result<T>> = this
    .map(Result.Companion::Success)
    .onErrorReturn(Result.Companion::Error)

fun <T> Observable<T>.resultify(): Observable<Result<T>> = this
    .map(Result.Companion::Success)
    .onErrorReturn(Result.Companion::Error)

fun <T> Observable<T>.schedulersIO(): Observable<T> {
    return subscribeOn(Schedulers.io())
}

fun <T> Observable<T>.observeOnMainThread(): Observable<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

/**
 * A successful response with a body goes to Success; otherwise the error body is parsed into
 * Failure, or a generic Error if that gives null. Any exception in this path, including one thrown
 * by block, is caught and block is called again with Error.
 */
fun <T> Observable<Response<T?>>.safeCallCommon(block: (Result<T>) -> (Unit)): Disposable =
    subscribe(
        { response: Response<T?> ->
            try {
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.let { body ->
                        block(Result.Success(body))
                    }
                } else {
                    val errorResponse =
                        getErrorModelFromResponseBody(response.errorBody())
                    errorResponse?.let {
                        block(Result.Failure(it))
                    } ?: block(Result.Error(Throwable("Something went wrong")))

                }
            } catch (e: java.lang.Exception) {
                Bugfender.d("safe call common", e.message)
                Bugfender.d(
                    "response code",
                    response.code().toString()
                )
                block(Result.Error(Throwable("Something went wrong")))
            }
        }
    ) {
        Bugfender.d("safe call common", "Throwable" + it.message)
        block(Result.Error(Throwable("Something went wrong")))
    }

/**
 * A pair is emitted only once both sources hold non-null values; a null from either source clears
 * the result. Example: A=1 then B="x" emits (1, "x"), and A=null then sets null.
 */
inline fun <A, B> LiveData<A>.combineLatest(b: LiveData<B>): LiveData<Pair<A, B>> {
    return MediatorLiveData<Pair<A, B>>().also { data ->
        var lastA: A? = null
        var lastB: B? = null

        data.addSource(this) {
            if (it == null && data.value != null)
                data.value = null

            lastA = it
            if (lastA != null && lastB != null)
                data.value = Pair(lastA!!, lastB!!)
        }
        data.addSource(b) {
            if (it == null && data.value != null)
                data.value = null

            lastB = it
            if (lastA != null && lastB != null)
                data.value = Pair(lastA!!, lastB!!)
        }
    }
}

@Throws(IOException::class)
fun getErrorModelFromResponseBody(responseBody: ResponseBody?): ErrorResponse? {
    // Every "[]" becomes "{}" so empty arrays parse as empty objects; a null body gives a null
    // string, and Gson then returns null.
    return Gson()
        .fromJson(
            responseBody?.string()?.let { json ->
                json.replace("[]", "{}", false)
            },
            ErrorResponse::class.java
        )
}

/**
 * The cast is unchecked at runtime; the JvmName avoids a JVM signature clash with the extension.
 */
@JvmName("safeCallCommonOf")
@Suppress("UNCHECKED_CAST")
fun <T> safeCallCommon(observable: Observable<Response<T>>, block: (Result<T>) -> (Unit)): Disposable =
    (observable as Observable<Response<T?>>).safeCallCommon(block)
