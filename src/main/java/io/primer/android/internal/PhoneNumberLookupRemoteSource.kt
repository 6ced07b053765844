/*
 * Looks up a phone number with a GET request and turns the reply into a
 * PhoneNumberLookupApiResponse. The number from params.data is appended as a path segment to the
 * configured lookup URL; the call then runs through the same retry loop, status handling and
 * reflection-based deserialization used for the Klarna session request, with no request body.
 */
package io.primer.android.internal

import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response

internal class PhoneNumberLookupRemoteSource(private val httpClient: PrimerHttpClient) {

    suspend fun lookupPhoneNumber(params: RequestParams<String>): PhoneNumberLookupApiResponse {
        val client = httpClient
        val url = "${params.config.lookupUrl}/phone-number-lookups/${params.data}"
        val headers = HashMap<String, String>()
        // An unparseable URL, including one made so by the appended number, raises
        // InvalidUrlException before any request is built.
        if (url.toHttpUrlOrNull() == null) {
            throw InvalidUrlException(url)
        }
        // The request is a plain GET with no headers set here, so there is nothing to serialize
        // and no JsonSerializationException path.
        val request = Request.Builder().url(url).headers(headers.toHeaders()).get().build()
        val retryState = RetryState(false)

        // Each pass makes one attempt; only a RetryPolicy verdict sends control back to the top,
        // and every other path returns or throws.
        while (true) {
            val result = try {
                val call = client.okHttpClient.newCall(request)
                suspendCancellableCoroutine<Response> { continuation ->
                    val callback = ResponseCallback(continuation, call)
                    call.enqueue(callback)
                    continuation.invokeOnCancellation(callback)
                }
            } catch (e: IOException) {
                // With retry off an IOException escapes unchanged; with it on, it is swapped for a
                // code-1001 response so RetryPolicy can decide whether to try again.
                if (!retryState.isEnabled) {
                    throw e
                }
                createNetworkErrorResponse(request)
            }

            if (RetryPolicy.shouldRetry(result, retryState, client.retryConfig, client.timeoutConfig)) {
                // Closing the body frees the connection of the attempt being thrown away.
                result.body?.close()
                continue
            }

            if (retryState.isEnabled) {
                if (!result.isSuccessful) {
                    val retries = retryState.retryCount
                    // For example, once hasReachedMaxRetries is true the reason is the max-retries
                    // text even if the last code was 1001.
                    val reason = when {
                        RetryPolicy.hasReachedMaxRetries(retryState) ->
                            "Reached maximum retries (${retryState.maxRetries})."
                        // 1001 marks a response created for a failed network call.
                        result.code == 1001 -> "Network error."
                        result.code in RetryPolicy.serverErrorCodes -> "Server error: ${result.code}."
                        else -> ""
                    }
                    val message = "Failed after $retries retries.\n$reason"
                    client.logError(message)
                    throw if (result.code == 1001) {
                        IOException(message)
                    } else {
                        HttpException(result.code, result.toApiError())
                    }
                }
                // Success after retries is logged with the count and final status; a first-try
                // success logs nothing.
                if (retryState.retryCount > 0) {
                    client.logInfo(
                        "Request succeeded after ${retryState.retryCount} retries. Status code: ${result.code}"
                    )
                }
            } else if (!result.isSuccessful) {
                throw HttpException(result.code, result.toApiError())
            }

            val apiResponse = try {
                val responseBody = result.body
                val responseHeaders = result.headers.toMultimap()
                // As in the Klarna request, a null body is read as the text "{}" before parsing.
                val json = responseBody?.string() ?: "{}"
                when (val jsonData = parseJsonData(json)) {
                    is JsonObjectData -> {
                        responseBody?.close()
                        // The deserializer is kept in a static field of the response class.
                        val deserializerField = PhoneNumberLookupApiResponse::class.java.getDeclaredField("d")
                        // The field type must match the parsed shape; a mismatch, a reflection
                        // error or a deserializer failure all end as JsonDeserializationException.
                        check(deserializerField.type == JSONObjectDeserializer::class.java) {
                            "Deserializer is not of the type JSONObjectDeserializer"
                        }
                        @Suppress("UNCHECKED_CAST")
                        val deserializer =
                            deserializerField.get(null) as JSONObjectDeserializer<PhoneNumberLookupApiResponse>
                        ApiResponse(deserializer.deserialize(jsonData.jsonObject), responseHeaders)
                    }
                    is JsonArrayData -> {
                        responseBody?.close()
                        val deserializerField = PhoneNumberLookupApiResponse::class.java.getDeclaredField("d")
                        check(deserializerField.type == JSONArrayDeserializer::class.java) {
                            "Deserializer is not of the type JSONArrayDeserializer"
                        }
                        @Suppress("UNCHECKED_CAST")
                        val deserializer =
                            deserializerField.get(null) as JSONArrayDeserializer<PhoneNumberLookupApiResponse>
                        ApiResponse(deserializer.deserialize(jsonData.jsonArray), responseHeaders)
                    }
                }
            } catch (e: Exception) {
                throw JsonDeserializationException(e)
            }
            // Only the deserialized body is returned; the headers gathered into ApiResponse are
            // dropped.
            return apiResponse.body
        }
    }
}
