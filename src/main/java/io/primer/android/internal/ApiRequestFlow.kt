/*
 * Sends one JSON POST through the client's OkHttp instance and emits the parsed result to a flow
 * collector. The payload is serialized with a serializer read reflectively from a static field of
 * ApiRequestData. The call is repeated while RetryPolicy asks for it, and the final response is
 * checked for failure before being deserialized through a static field of ApiResponseData. Each
 * stage wraps its own failures in a distinct exception type, and nothing is emitted unless every
 * stage succeeds.
 */
package io.primer.android.internal

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal class ApiRequestFlow(
    private val url: String,
    private val client: PrimerHttpClient,
    private val headers: Map<String, String>,
    private val payload: SerializableRequest
) {

    suspend operator fun invoke(flow: FlowCollector<ParsedResponse>) {
        // Validating first turns a malformed URL into InvalidUrlException instead of the
        // IllegalArgumentException that Request.Builder.url would throw.
        if (url.toHttpUrlOrNull() == null) {
            throw InvalidUrlException(url)
        }

        val baseRequest = Request.Builder()
            .url(url)
            .headers(headers.toHeaders())

        // Every failure here is rethrown as JsonSerializationException, including a failed field
        // type check or a payload whose cast does not match the serializer's kind.
        val serializerModel: RequestBody = try {
            // The serializer is read reflectively from the request type's static field
            val serializerField = ApiRequestData::class.java.getDeclaredField("a")
            check(
                serializerField.type == ObjectJsonSerializer::class.java ||
                        serializerField.type == ArrayJsonSerializer::class.java
            ) { "Serializer is not of the type JSONSerializer" }
            val serializer = serializerField.get(null) as JsonSerializer<*>

            when (serializer) {
                is ObjectJsonSerializer -> (payload as JsonObjectModel)
                    .let { serializer.serialize(it).toString() }
                is ArrayJsonSerializer -> (payload as JsonArrayModel)
                    .let { serializer.serialize(it).toString() }
            }
                .toRequestBody("application/json".toMediaType())
        } catch (e: Exception) {
            throw JsonSerializationException(e)
        }

        val request = baseRequest.post(serializerModel).build()
        val retryState = RetryState(false)

        var response: Response
        while (true) {
            // Each pass makes one call. A transport IOException is rethrown unless retries are
            // enabled; in that case a network-error response stands in so the retry policy can
            // judge it.
            response = try {
                executeCall(request)
            } catch (ioException: IOException) {
                if (!retryState.isEnabled()) throw ioException
                CallExecutor.networkErrorResponse(request)
            }
            if (!RetryPolicy.shouldRetry(
                    response,
                    retryState,
                    client.retryLogger(),
                    client.retryReporter()
                )
            ) {
                break
            }
            // The discarded response's body is closed before the next attempt so its connection is
            // released.
            response.body?.close()
        }

        // With retries enabled, a failed final response is logged before throwing. If none of the
        // reasons below applies, the message holds only the retry count line.
        if (retryState.isEnabled()) {
            if (!response.isSuccessful) {
                val logMessage = buildString {
                    append("Failed after ${retryState.retryCount()} retries.\n")
                    when {
                        RetryPolicy.isMaxRetriesReached(retryState) -> append(
                            "Reached maximum retries (${retryState.maxRetries()}).")

                        // 1001 marks a failure at the network level
                        response.code == 1001 -> append("Network error.")
                        response.code in RetryPolicy.serverErrorCodes() -> append(
                            "Server error: ${response.code}.")
                    }
                }
                client.logFailure(logMessage)

                // Network-level failures surface as IOException carrying the log message, the same
                // type as an unretried transport error. Other codes become HttpStatusException
                // with the parsed error body.
                val error = if (response.code == 1001) {
                    IOException(logMessage)
                } else {
                    HttpStatusException(
                        response.code,
                        ResponseErrorParser.parse(response)
                    )
                }

                throw error
            }
            if (retryState.retryCount() > 0) {
                client.logSuccess(
                    "Request succeeded after ${retryState.retryCount()} retries. Status code: ${
                        response.code
                    }"
                )
            }
        } else if (!response.isSuccessful) {
            throw HttpStatusException(
                response.code, ResponseErrorParser.parse(response)
            )
        }

        val parsedResponse = try {
            val responseBody = response.body
            val responseHeaders = response.headers.toMultimap()
            // A missing body is parsed as an empty JSON object, so it still goes through the
            // object deserializer.
            val jsonString = responseBody?.string() ?: "{}"
            val jsonModel = JsonParser.parse(jsonString)

            val deserializedResult = when (jsonModel) {
                is JsonObjectResult -> {
                    responseBody?.close()
                    val deserializerField = ApiResponseData::class.java.getDeclaredField("j")
                    check(deserializerField.type == JsonObjectDeserializer::class.java) {
                        "Deserializer is not of the type JSONObjectDeserializer"
                    }
                    val deserializer = deserializerField.get(null) as JsonObjectDeserializer<*>
                    deserializer.deserialize(jsonModel.value)
                }
                is JsonArrayResult -> {
                    responseBody?.close()
                    val deserializerField = ApiResponseData::class.java.getDeclaredField("j")
                    check(deserializerField.type == JsonArrayDeserializer::class.java) {
                        "Deserializer is not of the type JSONArrayDeserializer"
                    }
                    val deserializer = deserializerField.get(null) as JsonArrayDeserializer<*>
                    deserializer.deserialize(jsonModel.value)
                }
            }

            ParsedResponse(deserializedResult, responseHeaders)
        } catch (e: Exception) {
            // Parsing and deserialization failures, including the field type checks, are rethrown
            // as JsonDeserializationException.
            throw JsonDeserializationException(e)
        }
        // One value is emitted per invocation, and only after the response has passed every check
        // above.
        flow.emit(parsedResponse)
    }

    /**
     * Bridges OkHttp's callback-based enqueue to a suspending call. The same ContinuationCallback,
     * which is given the Call, both resumes the coroutine and serves as the cancellation handler.
     */
    private suspend fun executeCall(request: Request): Response = suspendCancellableCoroutine { cont ->
        val call = client.okHttpClient().newCall(request)
        val callback = ContinuationCallback(cont, call)
        call.enqueue(callback)
        cont.invokeOnCancellation(callback)
    }
}
