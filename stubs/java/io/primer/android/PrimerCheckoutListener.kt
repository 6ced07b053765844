// Stand-in for Primer's PrimerCheckoutListener (drop-in checkout).
package io.primer.android

import io.primer.android.domain.PrimerCheckoutData
import io.primer.android.domain.error.models.PrimerError

/**
 * Only two callbacks here; Primer's listener declares more.
 */
interface PrimerCheckoutListener {
    fun onCheckoutCompleted(checkoutData: PrimerCheckoutData)
    fun onFailed(error: PrimerError, checkoutData: PrimerCheckoutData?)
}
