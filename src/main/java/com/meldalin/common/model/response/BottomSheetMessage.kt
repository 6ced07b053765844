package com.meldalin.common.model.response

import android.os.Parcelable
import com.meldalin.common.repository.response.RidePassPurchaseResponse
import kotlinx.parcelize.Parcelize

/**
 * Content of the success/failure sheets, handed to them as a Parcelable and back through
 * onBottomSheetClick.
 */
@Parcelize
data class BottomSheetMessage(
    var title: String? = null,
    var message: String? = null,
    var error: Boolean = false,
    var isExtendRidePass: Boolean = false,
    var isShowPaymentSummaryButton: Boolean = false,
    var ridePassPurchaseData: RidePassPurchaseResponse? = null,
    var bottomSheetEnumType: BottomSheetEnum? = null
) : Parcelable
