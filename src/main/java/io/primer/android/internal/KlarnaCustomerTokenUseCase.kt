/*
 * Fetches a Klarna customer token for a session and authorization token, checks it and reshapes it
 * into a KlarnaCustomerTokenResult. The generic execute entry point narrows its parameter and
 * delegates to fetchCustomerToken, which makes the repository call on the injected dispatcher,
 * Dispatchers.IO unless another is passed in.
 */
package io.primer.android.internal

import io.primer.android.components.domain.payments.paymentMethods.nativeUi.klarna.models.KlarnaCustomerTokenParam
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class KlarnaCustomerTokenUseCase(
    private val klarnaCustomerTokenRepository: KlarnaCustomerTokenRepository,
    private val baseErrorEventResolver: BaseErrorEventResolver,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : CoroutineUseCase<BatchUpdateParams, KlarnaCustomerTokenResult>() {

    /**
     * The cast throws ClassCastException for any BatchUpdateParams that is not a
     * KlarnaCustomerTokenParam.
     */
    override suspend fun execute(param: BatchUpdateParams): Result<KlarnaCustomerTokenResult> =
        fetchCustomerToken(param as KlarnaCustomerTokenParam)

    suspend fun fetchCustomerToken(param: KlarnaCustomerTokenParam): Result<KlarnaCustomerTokenResult> {
        return withContext(dispatcher) {
            // The policy flags a null or empty token and, when it does, reports
            // INCOMPLETE_KLARNA_DATA to the error resolver with a SHOW action; the final map
            // copies the token and session data into the result.
            klarnaCustomerTokenRepository.getCustomerToken(
                sessionId = param.sessionId,
                authorizationToken = param.authorizationToken
            ).rejectIf(
                ValidationPolicy(
                    valueToCheck = { klarnaCustomerToken ->
                        klarnaCustomerToken.klarnaCustomerToken
                    },
                    shouldReject = {
                        it.isNullOrEmpty()
                    },
                    onReject = {
                        baseErrorEventResolver.resolve(
                            errorId = PaymentError.INCOMPLETE_KLARNA_DATA.errorId,
                            error = PaymentError.INCOMPLETE_KLARNA_DATA.getException(),
                            eventAction = ErrorEventAction.SHOW
                        )
                    }
                )
            ).map { klarnaCustomerToken ->
                KlarnaCustomerTokenResult(
                    klarnaCustomerToken = klarnaCustomerToken.klarnaCustomerToken,
                    sessionData = klarnaCustomerToken.sessionData
                )
            }
        }
    }
}
