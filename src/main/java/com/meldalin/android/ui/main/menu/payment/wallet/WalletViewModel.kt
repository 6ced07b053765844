/*
 * Sends a wallet top-up and publishes its answer as a DataState in callAddTopUpWallet. The four
 * press handlers post WalletViewContract events through actionEvent.
 */
package com.meldalin.android.ui.main.menu.payment.wallet

import androidx.lifecycle.MutableLiveData
import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.WalletAddMoneyReqModel
import com.meldalin.common.repository.response.WalletTopUpBalanceResponseData
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.DataState
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

/**
 * sessionManager is not kept as a field. It is read once at construction for the quick top-up
 * amounts, so later account changes do not show up in that list.
 */
class WalletViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository,
    sessionManager: SessionManager
) : BaseViewModel() {

    val actionEvent = SingleLiveEvent<WalletViewContract>()
    /**
     * Keeps the latest top-up answer for observers, including ones that attach later.
     */
    val callAddTopUpWallet = MutableLiveData<DataState<BaseResponseData<WalletTopUpBalanceResponseData>>>()

    /** The quick top-up amounts of the rider's payment account. */
    val topUpAmountList: List<Int> = sessionManager.paymentAccountData?.quickTopUpAmount.orEmpty()

    fun walletAddTopUp(request: WalletAddMoneyReqModel) {
        // Each call starts its own request, and each answer replaces the previous value.
        collect(remoteRepository.walletAddTopUp(request).safeCall { callAddTopUpWallet.value = DataState.of(it) })
    }

    fun onBackPressed() = actionEvent.postValue(WalletViewContract.OnBackEvent)

    fun onTopUpPressed() = actionEvent.postValue(WalletViewContract.OnTopUpEvent)

    fun onPaymentSelectPress() = actionEvent.postValue(WalletViewContract.OnPaymentSelectEvent)

    fun onPayOffEventPress() = actionEvent.postValue(WalletViewContract.OnPayOffEvent)
}
