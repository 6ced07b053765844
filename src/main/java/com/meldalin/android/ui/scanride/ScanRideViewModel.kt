/*
 * Posts the scan screen's taps (back, torch, keyboard) and the replies of three server calls as
 * ScanRideViewContract events on actionEvent. Each call is subscribed through the base class's
 * collect, and every reply becomes exactly one event. Only the success events name the call they
 * came from.
 */
package com.meldalin.android.ui.scanride

import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.GetWalletReqModel
import com.meldalin.common.repository.request.RideCheckPaymentReqModel
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import javax.inject.Inject

class ScanRideViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    /**
     * Fed only with postValue, so every method here may be called off the main thread.
     */
    val actionEvent = SingleLiveEvent<ScanRideViewContract>()

    fun onBackPressed() {
        actionEvent.postValue(ScanRideViewContract.OnBackEvent)
    }

    fun onTorchEvent() {
        actionEvent.postValue(ScanRideViewContract.OnTorchEvent)
    }

    fun onKeyBordEvent() {
        actionEvent.postValue(ScanRideViewContract.OnKeyBordEvent)
    }

    fun rideRequest(request: RideReqModel) {
        // Failure carries the server's error model, and Error carries the thrown exception.
        collect(remoteRepository.rideRequest(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.postValue(ScanRideViewContract.RideRequestOnSuccess(it.data))
                is Result.Failure -> actionEvent.postValue(ScanRideViewContract.RideRequestOnFailure(it.errorModel))
                is Result.Error -> actionEvent.postValue(ScanRideViewContract.RideRequestOnError(it.throwable))
            }
        })
    }

    // A refused wallet or payment check reaches the screen like a refused ride request.
    fun getWallet(request: GetWalletReqModel) {
        // Only success has its own event, GetWalletOnSuccess.
        collect(remoteRepository.getWallet(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.postValue(ScanRideViewContract.GetWalletOnSuccess(it.data))
                is Result.Failure -> actionEvent.postValue(ScanRideViewContract.RideRequestOnFailure(it.errorModel))
                is Result.Error -> actionEvent.postValue(ScanRideViewContract.RideRequestOnError(it.throwable))
            }
        })
    }

    /**
     * Success comes back as RideCheckPaymentOnSuccess. To interpret a failure event, the screen
     * has to know which call it made last.
     */
    fun rideCheckPayment(request: RideCheckPaymentReqModel) {
        collect(remoteRepository.rideCheckPayment(request).safeCall {
            when (it) {
                is Result.Success -> actionEvent.postValue(ScanRideViewContract.RideCheckPaymentOnSuccess(it.data))
                is Result.Failure -> actionEvent.postValue(ScanRideViewContract.RideRequestOnFailure(it.errorModel))
                is Result.Error -> actionEvent.postValue(ScanRideViewContract.RideRequestOnError(it.throwable))
            }
        })
    }
}
