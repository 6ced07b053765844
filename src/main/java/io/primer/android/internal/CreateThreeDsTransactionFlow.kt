/*
 * Picks an id from the card scheme's ordinal, creates a transaction on the provider's service with
 * that id and the params version, and emits that single transaction to the given collector.
 */
package io.primer.android.internal

import com.albedor.threeds.sdk.api.transaction.Transaction
import kotlinx.coroutines.flow.FlowCollector

class CreateThreeDsTransactionFlow(
    private val serviceProvider: ThreeDsServiceProvider,
    private val cardScheme: CardScheme,
    private val environment: Environment,
    private val params: TransactionParams
) {

    suspend operator fun invoke(downstream: FlowCollector<Transaction>) {
        val service =
            serviceProvider.threeDs2Service
        // Directory server id chosen by the card scheme's position in its enum
        val appId = when (cardScheme.ordinal) {
            0 -> "A000000025"
            2, 3 -> "A000000152"
            8 -> "A000000065"
            9, 10 -> "A000000004"
            12 -> "A000000333"
            13 -> "A000000003"
            else -> {
                // Unlisted ordinals fail only in production; any other environment falls back to a
                // fixed id, so a transaction is still created.
                if (environment == Environment.PRODUCTION) {
                    throw UnsupportedSchemeException(
                        cardScheme, ErrorPayload(
                            serviceProvider.errorKey(), null
                        )
                    )
                }
                "A999999999"
            }
        }
        val transaction = service.createTransaction(appId, params.version)
        // Emits exactly once, and nothing is emitted if createTransaction throws.
        downstream.emit(transaction)
    }
}
