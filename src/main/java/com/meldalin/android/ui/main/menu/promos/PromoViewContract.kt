/*
 * Events that the promo view model posts and PromoActivity handles: three load answers, an offer
 * tap, and the three outcomes of a code or offer request, which all show in the result sheet.
 */
package com.meldalin.android.ui.main.menu.promos

import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.repository.response.GenerateReferralData
import com.meldalin.common.repository.response.GetPromoCodeData
import com.meldalin.common.repository.response.GetPromoListData
import com.meldalin.common.repository.response.PromoOffersData
import com.meldalin.common.repository.response.PromoOffersItem

sealed class PromoViewContract {
    /**
     * The loaded data may be null, and the activity treats a null list as empty.
     */
    data class GetPromoOnSuccess(val data: GetPromoListData?) : PromoViewContract()
    data class GetPromoOffersOnSuccess(val data: PromoOffersData?) : PromoViewContract()
    data class GenerateReferralOnSuccess(val data: GenerateReferralData?) : PromoViewContract()
    data class OnOfferItemClick(val offer: PromoOffersItem) : PromoViewContract()
    /**
     * Carries the whole response rather than its inner data, because the activity shows the
     * response's message.
     */
    data class PromoOnSuccess(val data: BaseResponseData<GetPromoCodeData>) : PromoViewContract()
    data class PromoOnFailure(val errorResponse: ErrorResponse?) : PromoViewContract()
    data class PromoOnError(val throwable: Throwable) : PromoViewContract()
}
