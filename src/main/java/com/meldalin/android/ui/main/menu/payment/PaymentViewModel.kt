/*
 * Backs the payment screen. It loads the wallet and turns its payment account into deposit texts,
 * asks for a card SetupIntent, fills the saved-method list and removes cards. The card adapter is
 * built once, with this view model as its click listener and removePaymentCard as its removal
 * callback, so taps and removals come back here. getPaymentMethodAdapter should run before any
 * card tap, because it stores openFrom, which picks the bus event a selection publishes. One-off
 * outcomes go out through actionEvent, and the wallet answer goes out through callGetWallet as a
 * DataState.
 */
package com.meldalin.android.ui.main.menu.payment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.R
import com.meldalin.android.adapter.AdditionalPaymentMethodAdapter
import com.meldalin.android.adapter.PaymentMethodAdapter
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.events.RxBusEvent
import com.meldalin.common.events.RxBusObject
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.AddPaymentCard
import com.meldalin.common.repository.request.GetWalletReqModel
import com.meldalin.common.repository.request.RemovePaymentCard
import com.meldalin.common.repository.response.CheckPaymentScreenNavigation
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.WalletData
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.DataState
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Implements the row-click interface itself, so taps from both adapters arrive in
 * onRecyclerViewItemClick.
 */
class PaymentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteRepository: RemoteRepository,
    private val sessionManager: SessionManager
) : BaseViewModel(), OnRecyclerViewItemClick<PaymentMethod> {

    val actionEvent = SingleLiveEvent<PaymentViewContract>()
    /**
     * Holds the wrapped wallet response. Being plain LiveData, it keeps its last value for
     * observers that attach later.
     */
    val callGetWallet = MutableLiveData<DataState<BaseResponseData<WalletData>>>()
    val depositedAmount = MutableLiveData<String>()
    val requiredDepositAmount = MutableLiveData<String>()
    /**
     * Starts false, so paying a deposit stays off until a wallet with a payment account has been
     * checked.
     */
    val isEnablePayDeposit = MutableLiveData(false)

    /** The row last tapped; a removal from the card sheet applies to it. */
    var removeCardItemPosition = 0
    /**
     * Built at construction and shared. getPaymentMethodAdapter only refills it with a new list.
     */
    val adapterPaymentMethod = PaymentMethodAdapter(sessionManager, this, ::removePaymentCard)

    fun getWallet(request: GetWalletReqModel) {
        collect(remoteRepository.getWallet(request).safeCall { callGetWallet.value = DataState.of(it) })
    }

    /** A deposit is owed while the paid deposit is below the fleet's required one. */
    fun checkDepositRequired(walletData: WalletData?) {
        // Without a payment account only the flag is reset, and the two amount texts keep whatever
        // they last held.
        val account = walletData?.paymentAccount ?: return isEnablePayDeposit.setValue(false)
        // A missing required or paid amount counts as 0.0, so a missing requirement never asks for
        // a deposit.
        val required = account.depositRequired ?: 0.0
        val paid = account.deposit ?: 0.0
        // Example: required 50.0 and paid 20.0 give true, and the owed text formats 30.0 with
        // roundDecimal. Paid 50.0 or more gives false and the paid-in-full text.
        isEnablePayDeposit.value = required > paid
        depositedAmount.value = context.getString(R.string.Payments_DepositTitle, "${roundDecimal(paid)} ${account.currencyCode}")
        requiredDepositAmount.value = if (required > paid)
            context.getString(R.string.Deposit_Message, "${roundDecimal(required - paid)} ${account.currencyCode}")
        else context.getString(R.string.Payments_DepositPaidDetail)
    }

    /** Asks the service for a Stripe SetupIntent; its client secret opens the card sheet. */
    fun generateSetupIntentToken(card: AddPaymentCard) {
        // Success passes only the response's inner data, which may be null. Failure and Error pass
        // their error model or throwable.
        collect(remoteRepository.addPaymentCard(card).safeCall {
            when (it) {
                is Result.Success -> actionEvent.postValue(PaymentViewContract.GenerateSITOnSuccess(it.data.data))
                is Result.Failure -> actionEvent.postValue(PaymentViewContract.GenerateSITOnFailure(it.errorModel))
                is Result.Error -> actionEvent.postValue(PaymentViewContract.GenerateSITOnError(it.throwable))
            }
        })
    }

    /** The screen that opened the payment screen (OBJ_PAYMENT_SCREEN_OPEN_FROM); its flow hears of the selection. */
    private var openFrom: String? = null

    fun getPaymentMethodAdapter(list: ArrayList<PaymentMethod>, navigation: CheckPaymentScreenNavigation): RecyclerView.Adapter<*> {
        // Stored before the list is filled. A tap before this call finds openFrom null and
        // publishes the generic SelectedPaymentMethod.
        openFrom = navigation.openFrom
        adapterPaymentMethod.setDataList(list, navigation.isMainScreen)
        return adapterPaymentMethod
    }

    /**
     * A new adapter on every call, unlike the shared card adapter. Its taps also come back to
     * onRecyclerViewItemClick.
     */
    fun getAdditionalPaymentMethodAdapter(list: ArrayList<PaymentMethod>): RecyclerView.Adapter<*> =
        AdditionalPaymentMethodAdapter(list, this)

    /**
     * The manage screen opens the card's options; a selection screen makes the card the one to pay
     * with and tells the screens listening.
     */
    override fun onRecyclerViewItemClick(position: Int, type: ItemClickEnum, data: PaymentMethod, isNewPaymentUI: Boolean) {
        // Recorded for every tap, whatever its type, so a later removal from the option sheet
        // knows the row.
        removeCardItemPosition = position
        // Only PaymentSelect taps in the old UI change the stored method and publish. Every tap
        // still posts OnCardItemClick at the end.
        if (!isNewPaymentUI && type == ItemClickEnum.PaymentSelect) {
            // The three listed ids are published but never stored as the session's method, so they
            // reach the listening flow without replacing the saved choice.
            if (data.id != "Bancontact" && data.id != "iDeal Payment" && data.id != "GCash") sessionManager.paymentMethod = data
            RxBusObject.publish(
                when (openFrom) {
                    ClassNameEnum.RidePassRenewActivity.className -> RxBusEvent.SelectedPaymentMethodRidePassRenewal
                    ClassNameEnum.RidePassActivity.className -> RxBusEvent.SelectedPaymentMethodRidePassExtend(data, false)
                    ClassNameEnum.RidePassBottomSheet.className -> RxBusEvent.SelectedPaymentMethodRidePassPurchase(data, false)
                    else -> RxBusEvent.SelectedPaymentMethod(data)
                }
            )
        }
        actionEvent.postValue(PaymentViewContract.OnCardItemClick(data, type, isNewPaymentUI))
    }

    /**
     * onResult gets true only for a Success answer; Failure and Error both give false.
     */
    private fun removePaymentCard(method: PaymentMethod, onResult: (Boolean) -> Unit) {
        val request = RemovePaymentCard(payment_account_uuid = sessionManager.paymentAccountData?.uuid, payment_method = method.id)
        collect(remoteRepository.removePaymentCard(request).safeCall {
            val isRemoved = it is Result.Success
            // The session's selected method is cleared only when it is the removed card, so a
            // later payment cannot pick up a deleted card.
            if (isRemoved && sessionManager.paymentMethod?.id == method.id) sessionManager.paymentMethod = null
            onResult(isRemoved)
        })
    }

    fun onBackPressed() = actionEvent.postValue(PaymentViewContract.OnBackEvent)

    fun onWalletEvent() = actionEvent.postValue(PaymentViewContract.OnWalletEvent)

    fun onPayDepositEvent() = actionEvent.postValue(PaymentViewContract.OnPayDepositEvent)

    fun onPaymentHistoryEvent() = actionEvent.postValue(PaymentViewContract.OnPaymentHistoryEvent)
}
