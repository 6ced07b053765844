/*
 * Backs the social sign-in screen. Registration and social login requests go through
 * RemoteRepository, and each Result becomes a SocialViewContract event on actionEvent, which the
 * screen observes for every outcome. An invalid email stops registration before any request is
 * made and sets validEmailErrorMessage instead. Whether the screen asks for an email depends on
 * the signup flow in the session configuration.
 */
package com.meldalin.android.ui.sociallogin

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.meldalin.android.R
import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.RegisterByEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.RegisterReqModel
import com.meldalin.common.repository.request.SocialAuthReqModel
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SocialViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteRepository: RemoteRepository,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    val actionEvent = SingleLiveEvent<SocialViewContract>()
    val txtHaveAccount = MutableLiveData(context.getString(R.string.Agreement_Text))
    val validEmailErrorMessage = MutableLiveData<String?>()

    /** The social screen takes an email unless the configuration registers by phone. */
    fun checkUserRegisterByEmail(): Boolean =
        sessionManager.config?.configuration?.signupFlow?.registerBy != RegisterByEnum.PHONE.registerBy

    fun userRegister(request: RegisterReqModel) {
        // A null email is checked as an empty string, which fails the pattern, so registration
        // without an email never reaches the server.
        if (!Patterns.EMAIL_ADDRESS.matcher(request.email.orEmpty()).matches())
            return validEmailErrorMessage.setValue(context.getString(R.string.Error_InvalidEmailMessage))
        // On success the whole response goes out with its otpIntervalTime, which is null when the
        // inner data is null.
        collect(remoteRepository.userRegister(request).safeCall {
            actionEvent.value = when (it) {
                is Result.Success -> SocialViewContract.OnUserRegisterSuccess(it.data, it.data.data?.otpIntervalTime)
                is Result.Failure -> SocialViewContract.OnUserRegisterFailure(it.errorModel)
                is Result.Error -> SocialViewContract.OnUserRegisterError(it.throwable)
            }
        })
    }

    fun userSocialLogin(request: SocialAuthReqModel) {
        // The token comes from data.rider.token. If either data or rider is null, the success
        // event is still sent, with a null token.
        collect(remoteRepository.userSocialLogin(request).safeCall {
            actionEvent.value = when (it) {
                is Result.Success -> SocialViewContract.OnSocialLoginSuccess(it.data, it.data.data?.rider?.token)
                is Result.Failure -> SocialViewContract.OnSocialLoginFailure(it.errorModel)
                is Result.Error -> SocialViewContract.OnSocialLoginError(it.throwable)
            }
        })
    }

    /**
     * Uses postValue, so it may be called from any thread. Observers receive the event on the main
     * thread.
     */
    fun onBackPressed() = actionEvent.postValue(SocialViewContract.OnBackEvent)

    fun onInfoEvent() = actionEvent.postValue(SocialViewContract.OnInfoEvent)
}
