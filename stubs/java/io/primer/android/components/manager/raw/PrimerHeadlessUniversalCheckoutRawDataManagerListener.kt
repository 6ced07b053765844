// Stand-in for Primer's raw data manager listener.
package io.primer.android.components.manager.raw

import io.primer.android.components.domain.error.PrimerInputValidationError

interface PrimerHeadlessUniversalCheckoutRawDataManagerListener {
    fun onValidationChanged(isValid: Boolean, errors: List<PrimerInputValidationError>)
}
