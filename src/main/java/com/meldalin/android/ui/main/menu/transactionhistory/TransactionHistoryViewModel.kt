/*
 * Loads transaction pages for TransactionHistoryActivity and emits its back event. Every reply is
 * wrapped by DataState.of into callTransactions.
 */
package com.meldalin.android.ui.main.menu.transactionhistory

import androidx.lifecycle.MutableLiveData
import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.response.TransactionsHistoryRequest
import com.meldalin.common.repository.response.TransactionsHistoryResponseData
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.DataState
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

class TransactionHistoryViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    val actionEvent = SingleLiveEvent<TransactionHistoryViewContract>()
    val callTransactions = MutableLiveData<DataState<BaseResponseData<TransactionsHistoryResponseData>>>()
    /**
     * Set when a request starts and reset in its callback whatever the outcome, so a failed page
     * can be requested again.
     */
    var isLoading = false

    fun getTransactions(page: Int) {
        isLoading = true
        // The page is passed through unchanged with an empty TransactionsHistoryRequest body.
        collect(remoteRepository.transactionsList(page, TransactionsHistoryRequest()).safeCall {
            isLoading = false
            // Set through value, not postValue, which LiveData allows only on the main thread.
            callTransactions.value = DataState.of(it)
        })
    }

    fun onBackPressed() = actionEvent.postValue(TransactionHistoryViewContract.OnBackEvent)
}
