/*
 * Posts a Klarna payment session request and turns the reply into a KlarnaPaymentSessionResponse.
 * createPaymentSession validates the URL, serializes the body with a serializer read by reflection
 * from the request class, then runs the call in a loop that RetryPolicy can restart, and finally
 * deserializes the reply with a deserializer read by reflection from the response class.
 * Serialization failures surface as JsonSerializationException, parse failures as
 * JsonDeserializationException and non-success statuses as HttpException.
 */
package io.primer.android.internal

import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal class KlarnaPaymentSessionRemoteSource(
    private val primerHttpClient: PrimerHttpClient
) {

    suspend fun createPaymentSession(
        params: RequestParams<KlarnaPaymentSessionRequest>
    ): KlarnaPaymentSessionResponse {
        val httpClient = primerHttpClient
        val url = "${params.config.baseUrl}/klarna/payment-sessions"
        val body = params.data
        val headers = HashMap<String, String>()
        // Checking with toHttpUrlOrNull first means a malformed base URL raises
        // InvalidUrlException instead of the IllegalArgumentException that Request.Builder.url
        // would throw.
        if (url.toHttpUrlOrNull() == null) {
            throw InvalidUrlException(url)
        }
        // The header map is empty, so headers() leaves the builder with no headers from this
        // method.
        val builder = Request.Builder().url(url).headers(headers.toHeaders())
        val requestBody = try {
            // The serializer is kept in a static field of the request class.
            val serializerField = KlarnaPaymentSessionRequest::class.java.getDeclaredField("i")
            // The field must hold one of the two serializer kinds; a failed check, a wrong cast or
            // any serializing error is rethrown as JsonSerializationException.
            check(
                serializerField.type == JSONObjectSerializer::class.java ||
                    serializerField.type == JSONArraySerializer::class.java
            ) {
                "Serializer is not of the type JSONSerializer"
            }
            @Suppress("UNCHECKED_CAST")
            val serializer = serializerField.get(null) as JSONSerializer<KlarnaPaymentSessionRequest>
            // The serializer's kind decides how the body is cast, so a request that does not
            // implement the matching serializable interface fails with ClassCastException here.
            @Suppress("UNCHECKED_CAST")
            val json = when (serializer) {
                is JSONObjectSerializer<*> -> (serializer as JSONObjectSerializer<JSONObjectSerializable>)
                    .serialize(body as JSONObjectSerializable).toString()
                is JSONArraySerializer<*> -> (serializer as JSONArraySerializer<JSONArraySerializable>)
                    .serialize(body as JSONArraySerializable).toString()
            }
            json.toRequestBody("application/json".toMediaType())
        } catch (e: Exception) {
            throw JsonSerializationException(e)
        }
        val request = builder.post(requestBody).build()
        val retryState = RetryState(false)

        // The loop leaves only by return or throw; continue restarts with the same request
        // whenever RetryPolicy asks for another attempt.
        while (true) {
            val result = try {
                val call = httpClient.okHttpClient.newCall(request)
                // The enqueued call is bridged into the coroutine, and the same ResponseCallback
                // is also registered as the cancellation handler.
                suspendCancellableCoroutine<Response> { continuation ->
                    val callback = ResponseCallback(continuation, call)
                    call.enqueue(callback)
                    continuation.invokeOnCancellation(callback)
                }
            } catch (e: IOException) {
                // With retry not enabled a network failure propagates as is; with it enabled, the
                // failure becomes a response with code 1001 so the retry checks below treat it
                // like any other response.
                if (!retryState.isEnabled) {
                    throw e
                }
                createNetworkErrorResponse(request)
            }

            if (RetryPolicy.shouldRetry(result, retryState, httpClient.retryConfig, httpClient.timeoutConfig)) {
                // The discarded response's body is closed so its connection is released before the
                // next attempt.
                result.body?.close()
                continue
            }

            if (retryState.isEnabled) {
                if (!result.isSuccessful) {
                    val retries = retryState.retryCount
                    // Reaching max retries is reported ahead of the network or server cause. For
                    // example, with retryCount 2, the maximum not reached and 503 listed in
                    // serverErrorCodes, the message is "Failed after 2 retries." plus a line break
                    // and "Server error: 503."
                    val reason = when {
                        RetryPolicy.hasReachedMaxRetries(retryState) ->
                            "Reached maximum retries (${retryState.maxRetries})."
                        // 1001 marks a response created for a failed network call.
                        result.code == 1001 -> "Network error."
                        result.code in RetryPolicy.serverErrorCodes -> "Server error: ${result.code}."
                        else -> ""
                    }
                    val message = "Failed after $retries retries.\n$reason"
                    httpClient.logError(message)
                    // A 1001 response has no HTTP status to report, so it becomes an IOException;
                    // every other failure keeps its status code in an HttpException.
                    throw if (result.code == 1001) {
                        IOException(message)
                    } else {
                        HttpException(result.code, result.toApiError())
                    }
                }
                if (retryState.retryCount > 0) {
                    httpClient.logInfo(
                        "Request succeeded after ${retryState.retryCount} retries. Status code: ${result.code}"
                    )
                }
            } else if (!result.isSuccessful) {
                throw HttpException(result.code, result.toApiError())
            }

            val apiResponse = try {
                val responseBody = result.body
                val responseHeaders = result.headers.toMultimap()
                // A null body is replaced by the text "{}" before parsing rather than failing.
                val json = responseBody?.string() ?: "{}"
                when (val jsonData = parseJsonData(json)) {
                    is JsonObjectData -> {
                        responseBody?.close()
                        // The deserializer is kept in a static field of the response class.
                        val deserializerField = KlarnaPaymentSessionResponse::class.java.getDeclaredField("e")
                        // The deserializer kind must match the JSON shape: an array reply against
                        // an object deserializer fails this check, which ends as
                        // JsonDeserializationException.
                        check(deserializerField.type == JSONObjectDeserializer::class.java) {
                            "Deserializer is not of the type JSONObjectDeserializer"
                        }
                        @Suppress("UNCHECKED_CAST")
                        val deserializer =
                            deserializerField.get(null) as JSONObjectDeserializer<KlarnaPaymentSessionResponse>
                        ApiResponse(deserializer.deserialize(jsonData.jsonObject), responseHeaders)
                    }
                    is JsonArrayData -> {
                        responseBody?.close()
                        val deserializerField = KlarnaPaymentSessionResponse::class.java.getDeclaredField("e")
                        check(deserializerField.type == JSONArrayDeserializer::class.java) {
                            "Deserializer is not of the type JSONArrayDeserializer"
                        }
                        @Suppress("UNCHECKED_CAST")
                        val deserializer =
                            deserializerField.get(null) as JSONArrayDeserializer<KlarnaPaymentSessionResponse>
                        ApiResponse(deserializer.deserialize(jsonData.jsonArray), responseHeaders)
                    }
                }
            } catch (e: Exception) {
                throw JsonDeserializationException(e)
            }
            return apiResponse.body
        }
    }
}
