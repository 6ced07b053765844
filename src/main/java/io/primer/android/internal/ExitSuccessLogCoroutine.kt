/*
 * Writes one log entry at the EXIT_SUCCESS level each time it is invoked.
 */
package io.primer.android.internal

class ExitSuccessLogCoroutine {
    suspend operator fun invoke() {
        LogStore.log(LogEvent(LogLevel.EXIT_SUCCESS))
    }
}
