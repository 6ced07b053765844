/*
 * Backs the code verification screen. Login and re-registration results are published as DataState
 * on their own LiveData, while email code checks and resends become VerificationViewModelEvent
 * values on actionEvent. A CountDownTimer writes the remaining time as mm:ss into txtCountDown and
 * sets isShowResendCode back to true when it finishes. callCountDown cancels any running timer
 * first, so only one timer updates the text.
 */
package com.meldalin.android.ui.verification

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.LoginReqModel
import com.meldalin.common.repository.request.RegisterReqModel
import com.meldalin.common.repository.request.SendOTP
import com.meldalin.common.repository.request.VerifyOTP
import com.meldalin.common.repository.response.UserLoginResult
import com.meldalin.common.repository.response.UserRegisterResponse
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.DataState
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import java.util.Locale
import javax.inject.Inject

class VerificationViewModel @Inject constructor(
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    val actionEvent = SingleLiveEvent<VerificationViewModelEvent>()
    val callBackUserLogin = MutableLiveData<DataState<BaseResponseData<UserLoginResult>>>()
    val callBackUserRegister = MutableLiveData<DataState<BaseResponseData<UserRegisterResponse>>>()

    /** True when the code can be asked for on the other channel (WhatsApp or SMS). */
    var isOtpFlow = false
    /**
     * Starts true. This class only ever sets it to true again, in onFinish.
     */
    val isShowResendCode = MutableLiveData(true)
    val txtMobileNumber = MutableLiveData<String>()
    val txtCountDown = MutableLiveData<String>()
    var countDown: CountDownTimer? = null

    /** Counts down to the moment a new code may be asked for, then offers the resend. */
    fun callCountDown(millis: Long) {
        countDown?.cancel()
        countDown = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds, rounded down. With 125400 ms left this gives 125 s, shown as
                // "02:05". Locale.ROOT keeps the digits ASCII.
                val seconds = millisUntilFinished / 1000
                txtCountDown.value = String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                isShowResendCode.value = true
            }
        }.start()
    }

    fun userLogin(request: LoginReqModel) {
        collect(remoteRepository.userLogin(request).safeCall { callBackUserLogin.value = DataState.of(it) })
    }

    /**
     * The resend repeats the registration request. Its result arrives on callBackUserRegister, not
     * on actionEvent.
     */
    fun resendOTP(request: RegisterReqModel) {
        collect(remoteRepository.userRegister(request).safeCall { callBackUserRegister.value = DataState.of(it) })
    }

    fun verifyEmailOTP(request: VerifyOTP) {
        collect(remoteRepository.verifyOTP(request).safeCall {
            // A success carries no data forward; only failures and errors hold details.
            actionEvent.value = when (it) {
                is Result.Success -> VerificationViewModelEvent.OnVerifyEmailOTPSuccess
                is Result.Failure -> VerificationViewModelEvent.OnVerifyEmailOTPFailure(it.errorModel)
                is Result.Error -> VerificationViewModelEvent.OnVerifyEmailOTPError(it.throwable)
            }
        })
    }

    fun reSendOTPForEmail(request: SendOTP) {
        collect(remoteRepository.sendOTP(request).safeCall {
            actionEvent.value = when (it) {
                is Result.Success -> VerificationViewModelEvent.OnReSendOTPSuccess(it.data)
                is Result.Failure -> VerificationViewModelEvent.OnReSendOTPFailure(it.errorModel)
                is Result.Error -> VerificationViewModelEvent.OnReSendOTPError(it.throwable)
            }
        })
    }

    /**
     * Posted, so it may be called from any thread.
     */
    fun onBackButton() = actionEvent.postValue(VerificationViewModelEvent.OnBackEvent)
}
