package com.meldalin.android.utility

import com.meldalin.common.model.response.BottomSheetEnum

/** What a sheet reports back to its host: the kind of click and what goes with it, if anything. */
interface OnBottomSheetClickListener {
    fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any? = null)
}
