/*
 * Wraps a result collector so each incoming TransactionHolder is converted with toResult before it
 * is forwarded.
 */
package io.primer.android.internal

import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector(
    private val downstream: FlowCollector<ThreeDsTransactionResult>
) : FlowCollector<TransactionHolder> {

    override suspend fun emit(value: TransactionHolder) {
        downstream.emit(value.toResult())
    }
}
