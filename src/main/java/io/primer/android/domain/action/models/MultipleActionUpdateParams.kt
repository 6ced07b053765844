/*
 * Wraps a list of update parameter objects so several updates travel together as one batch.
 */
package io.primer.android.domain.action.models

import io.primer.android.internal.BatchUpdateParams

internal data class MultipleActionUpdateParams(
    val params: List<BaseActionUpdateParams>
) : BatchUpdateParams
