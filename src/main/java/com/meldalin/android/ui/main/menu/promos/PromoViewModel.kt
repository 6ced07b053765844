/*
 * Loads promos, promo offers and referral codes, redeems a promo code or buys an offer, and turns
 * each outcome into one PromoViewContract event on actionEvent for the screen to observe. Each
 * request is wrapped with safeCall and handed to collect. Its callback maps Result.Success to the
 * matching success event and passes any other result to onFail. Redeeming by code and buying an
 * offer share promoCall, so both report PromoOnSuccess with the whole response body. Both adapters
 * send their clicks back here.
 */
package com.meldalin.android.ui.main.menu.promos

import com.meldalin.android.adapter.PromoAdapter
import com.meldalin.android.extenstion.purchasePayment
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.CommonRequest
import com.meldalin.common.repository.request.GetPromoByCodeReqModel
import com.meldalin.common.repository.request.PurchasePromoReqModel
import com.meldalin.common.repository.response.GetPromoCodeData
import com.meldalin.common.repository.response.PromoOffersItem
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import javax.inject.Inject

class PromoViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository,
    private val sessionManager: SessionManager
) : BaseViewModel(), OnRecyclerViewItemClick<Any> {

    val actionEvent = SingleLiveEvent<PromoViewContract>()
    /**
     * Both adapters take this view model as their click listener, so taps from either list arrive
     * in onRecyclerViewItemClick.
     */
    val promoAdapter = PromoAdapter(sessionManager, this)
    val offerAdapter = PromoAdapter(sessionManager, this)

    /**
     * Clicks whose data is not a PromoOffersItem are dropped, whatever the position, type or
     * payment UI flag.
     */
    override fun onRecyclerViewItemClick(position: Int, type: ItemClickEnum, data: Any, isNewPaymentUI: Boolean) {
        if (data is PromoOffersItem) actionEvent.value = PromoViewContract.OnOfferItemClick(data)
    }

    fun getPromos() {
        collect(remoteRepository.getPromos(CommonRequest()).safeCall {
            // The list events carry it.data.data, the payload inside the response body, while
            // promoCall passes the whole body.
            if (it is Result.Success) actionEvent.value = PromoViewContract.GetPromoOnSuccess(it.data.data) else onFail(it)
        })
    }

    fun getPromoOffers() {
        collect(remoteRepository.getPromoOffers(CommonRequest()).safeCall {
            if (it is Result.Success) actionEvent.value = PromoViewContract.GetPromoOffersOnSuccess(it.data.data) else onFail(it)
        })
    }

    fun generateReferralCode() {
        collect(remoteRepository.generateReferralCode(CommonRequest()).safeCall {
            if (it is Result.Success) actionEvent.value = PromoViewContract.GenerateReferralOnSuccess(it.data.data) else onFail(it)
        })
    }

    fun getPromoByCode(code: String) = promoCall(remoteRepository.getPromoByCode(GetPromoByCodeReqModel(code = code)))

    /** Pays for an offer with the stored method, or from the wallet when none is stored. */
    fun purchasePromo(offer: PromoOffersItem) = promoCall(
        remoteRepository.purchasePromo(PurchasePromoReqModel(promo_uuid = offer.uuid, payment = sessionManager.purchasePayment(offer.price ?: 0.0)))
    )

    /**
     * Shared by getPromoByCode and purchasePromo: both answer with the same GetPromoCodeData body,
     * so both end in PromoOnSuccess or in one of onFail's events.
     */
    private fun promoCall(call: Observable<Response<BaseResponseData<GetPromoCodeData>>>) {
        collect(call.safeCall {
            if (it is Result.Success) actionEvent.value = PromoViewContract.PromoOnSuccess(it.data) else onFail(it)
        })
    }

    /**
     * Failure carries the server's error model and Error the thrown exception; any other result
     * sets no event.
     */
    private fun onFail(result: Result<*>) {
        when (result) {
            is Result.Failure -> actionEvent.value = PromoViewContract.PromoOnFailure(result.errorModel)
            is Result.Error -> actionEvent.value = PromoViewContract.PromoOnError(result.throwable)
            else -> Unit
        }
    }
}
