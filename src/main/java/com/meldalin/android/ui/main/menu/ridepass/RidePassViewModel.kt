/*
 * Backs the ride pass screen: it loads the passes, buys a pass, reads and updates the renewal
 * subscription, refunds minutes and relays taps. Each request is wrapped with safeCall and handed
 * to collect, and its callback turns the three Result cases into the matching RidePassViewContract
 * events on actionEvent. Besides events, it keeps the pass list in arrRidePassModelList and the
 * session's payment method in paymentMethod, which is filled only when getUserSessionPaymentMethod
 * is called. Each adapter built by setRidePassAdapter takes this view model as its listener, so
 * plan taps reach onRecyclerViewItemClick.
 */
package com.meldalin.android.ui.main.menu.ridepass

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.adapter.RidePassPlanAdapter
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.CommonRequest
import com.meldalin.common.repository.request.PurchaseRidePassReqModel
import com.meldalin.common.repository.request.RefundMinuteRidePassRequest
import com.meldalin.common.repository.request.RetrieveRidePassSubscription
import com.meldalin.common.repository.request.UpdateRidePassSubscription
import com.meldalin.common.repository.response.PassesItem
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

class RidePassViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository,
    private val sessionManager: SessionManager
) : BaseViewModel(), OnRecyclerViewItemClick<PassesItem> {

    val actionEvent = SingleLiveEvent<RidePassViewContract>()
    /**
     * Null until getUserSessionPaymentMethod copies the session's value; it does not follow later
     * session changes on its own.
     */
    val paymentMethod = MutableLiveData<PaymentMethod?>()
    /**
     * A val list that is emptied and refilled in place, so references to it stay valid; its items
     * may be null.
     */
    val arrRidePassModelList = ArrayList<PassesItem?>()

    fun setArrRidePassModelList(list: ArrayList<PassesItem?>) {
        // Cleared first so a reload replaces the items instead of appending. Passing
        // arrRidePassModelList itself leaves it empty.
        arrRidePassModelList.clear()
        arrRidePassModelList.addAll(list)
    }

    /**
     * Builds a new adapter on each call and drops null passes, so positions count only non-null
     * items; for example, [A, null, B] shows A at 0 and B at 1. It does not touch
     * arrRidePassModelList.
     */
    fun setRidePassAdapter(list: ArrayList<PassesItem?>): RecyclerView.Adapter<*> =
        RidePassPlanAdapter(list.filterNotNull(), this)

    /**
     * Position, type and the payment UI flag are ignored; only the tapped pass goes out.
     */
    override fun onRecyclerViewItemClick(position: Int, type: ItemClickEnum, data: PassesItem, isNewPaymentUI: Boolean) {
        actionEvent.value = RidePassViewContract.OnPlanItemClick(data)
    }

    fun getUserSessionPaymentMethod() {
        paymentMethod.value = sessionManager.paymentMethod
    }

    /**
     * Success carries only the payload inside the body, which may be null.
     */
    fun getRidePassCall() {
        collect(remoteRepository.getRidePasses(CommonRequest()).safeCall {
            when (it) {
                is Result.Success -> actionEvent.value = RidePassViewContract.GetRidePassOnSuccess(it.data.data)
                is Result.Failure -> actionEvent.value = RidePassViewContract.GetRidePassOnFailure(it.errorModel)
                is Result.Error -> actionEvent.value = RidePassViewContract.GetRidePassOnError(it.throwable)
            }
        })
    }

    /**
     * A successful purchase carries the whole response body; failures and errors use the generic
     * OnFailureRidePass and OnErrorRidePass.
     */
    fun purchaseExtendRidePass(request: PurchaseRidePassReqModel) {
        collect(remoteRepository.purchaseRidePass(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.value = RidePassViewContract.OnSuccessExtendRidePass(it.data)
                is Result.Failure -> actionEvent.value = RidePassViewContract.OnFailureRidePass(it.errorModel)
                is Result.Error -> actionEvent.value = RidePassViewContract.OnErrorRidePass(it.throwable)
            }
        })
    }

    fun retrieveRidePassSubscription(request: RetrieveRidePassSubscription) {
        collect(remoteRepository.retrieveRidePassSubscription(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.value = RidePassViewContract.OnSuccessRetrieveRidePassSubScrip(it.data)
                is Result.Failure -> actionEvent.value = RidePassViewContract.OnFailureRetrieveRidePassSubScrip(it.errorModel)
                is Result.Error -> actionEvent.value = RidePassViewContract.OnErrorRetrieveRidePassSubScrip(it.throwable)
            }
        })
    }

    fun updatePaymentMethodForSubscription(request: UpdateRidePassSubscription) {
        collect(remoteRepository.updateRidePassSubscription(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.value = RidePassViewContract.OnSuccessUpdatePaymentMethodSubscription(it.data)
                is Result.Failure -> actionEvent.value = RidePassViewContract.OnFailureUpdatePaymentMethodSubscription(it.errorModel)
                is Result.Error -> actionEvent.value = RidePassViewContract.OnErrorUpdatePaymentMethodSubscription(it.throwable)
            }
        })
    }

    /**
     * Success drops the response and sends the OnRefundMinuteRidePassSuccess object.
     */
    fun refundMinuteRidePass(request: RefundMinuteRidePassRequest) {
        collect(remoteRepository.refundMinutePass(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.value = RidePassViewContract.OnRefundMinuteRidePassSuccess
                is Result.Failure -> actionEvent.value = RidePassViewContract.OnRefundMinuteRidePassFailure(it.errorModel)
                is Result.Error -> actionEvent.value = RidePassViewContract.OnRefundMinuteRidePassError(it.throwable)
            }
        })
    }

    /**
     * The tap handlers post their events instead of setting them, unlike the request callbacks
     * above.
     */
    fun onBackPressed() = actionEvent.postValue(RidePassViewContract.OnBackEvent)

    fun onPaymentMethodRenewSelectionEvent() = actionEvent.postValue(RidePassViewContract.OnPaymentMethodRenewSelectionEvent)

    fun onPaymentMethodExtendSelectionEvent() = actionEvent.postValue(RidePassViewContract.OnPaymentMethodExtendSelectionEvent)

    fun onRidePassExtendEvent() = actionEvent.postValue(RidePassViewContract.OnRidePassExtendEvent)

    fun onRidePassCancelRenewalEvent() = actionEvent.postValue(RidePassViewContract.OnRidePassCancelRenewalEvent)
}
