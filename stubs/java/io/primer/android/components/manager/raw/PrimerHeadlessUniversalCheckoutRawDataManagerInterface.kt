// Stand-in for Primer's raw data manager interface.
package io.primer.android.components.manager.raw

import io.primer.android.components.domain.core.models.card.PrimerCardData

/**
 * Four methods only; Primer's interface also has getRequiredInputElementTypes.
 */
interface PrimerHeadlessUniversalCheckoutRawDataManagerInterface {
    fun setListener(listener: PrimerHeadlessUniversalCheckoutRawDataManagerListener)
    fun setRawData(rawData: PrimerCardData)
    fun submit()
    fun cleanup()
}
