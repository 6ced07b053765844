/*
 * Loads the fleets through RemoteRepository, keeps only the private ones the rider has joined,
 * fills the adapter and sets the two visibility flags. Joining posts the code. Success emits the
 * server's message and reloads the list, while any failure emits OnError with the server's or the
 * exception's message.
 */
package com.meldalin.android.ui.main.menu.fleet

import androidx.lifecycle.MutableLiveData
import com.meldalin.android.adapter.FleetListAdapter
import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.JoinFleetReqModel
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

/**
 * The private fleets the rider has joined, and joining one more by its code.
 */
class FleetViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    val actionEvent = SingleLiveEvent<FleetViewContract>()
    /**
     * Both flags start false, so neither the list nor the empty view shows before the first
     * successful load; a failed load leaves them as they were.
     */
    val isVisibleFleetList = MutableLiveData(false)
    val isVisibleEmptyView = MutableLiveData(false)
    val adapterFleet = FleetListAdapter()

    fun getAllFleets() {
        collect(remoteRepository.getAllFleets().safeCall {
            when (it) {
                is Result.Success -> {
                    // Null lists and null items are dropped, and both fields must be true, not
                    // null. Given a private joined fleet, a private unjoined one and a null, only
                    // the first stays.
                    val joined = it.data.data?.fleets.orEmpty().filterNotNull().filter { fleet ->
                        fleet.is_private == true && fleet.is_joined == true
                    }
                    adapterFleet.setDataList(joined)
                    // After each successful load, exactly one of the two flags is true.
                    isVisibleFleetList.value = joined.isNotEmpty()
                    isVisibleEmptyView.value = joined.isEmpty()
                }
                is Result.Failure -> actionEvent.value = FleetViewContract.OnError(it.errorModel?.message)
                is Result.Error -> actionEvent.value = FleetViewContract.OnError(it.throwable.message)
            }
        })
    }

    fun joinFleet(request: JoinFleetReqModel) {
        collect(remoteRepository.joinFleet(request).safeCall {
            actionEvent.value = when (it) {
                is Result.Success -> FleetViewContract.OnJoinFleetSuccess(it.data.message).also { getAllFleets() }
                is Result.Failure -> FleetViewContract.OnError(it.errorModel?.message)
                is Result.Error -> FleetViewContract.OnError(it.throwable.message)
            }
        })
    }

    /**
     * postValue, unlike setting value, may be called off the main thread; observers get the value
     * later on the main thread.
     */
    fun onBackPressed() = actionEvent.postValue(FleetViewContract.OnBackEvent)
}
