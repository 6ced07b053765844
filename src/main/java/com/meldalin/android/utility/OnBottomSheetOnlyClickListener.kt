/*
 * Like OnBottomSheetClickListener, but the sheet reports only the click kind and no data.
 */
package com.meldalin.android.utility

import com.meldalin.common.model.response.BottomSheetEnum

interface OnBottomSheetOnlyClickListener {
    fun onBottomSheetClick(itemClick: BottomSheetEnum)
}
