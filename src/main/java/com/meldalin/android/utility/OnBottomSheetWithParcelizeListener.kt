package com.meldalin.android.utility

import android.os.Parcelable
import com.meldalin.common.model.response.BottomSheetEnum

/** A sheet that closes with a result parcel (a picked promo or pass, a result message...). */
interface OnBottomSheetWithParcelizeListener {
    fun onBottomSheetDismiss(itemClick: BottomSheetEnum, data: Parcelable)
}
