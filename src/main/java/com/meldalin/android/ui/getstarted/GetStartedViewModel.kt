/*
 * Backs the get-started sign-up screen. On creation it loads the system configuration, stores it
 * in the session and publishes the result. The stored config then decides whether userRegister
 * checks an email or a phone number. Bad input posts an error string to the matching live data and
 * sends nothing. Otherwise the request goes to the server and its state lands in
 * callBackUserRegister, while clicks become one-shot events on actionEvent.
 */
package com.meldalin.android.ui.getstarted

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.meldalin.android.R
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.model.CountryCode
import com.meldalin.android.utility.Utils
import com.meldalin.common.extensions.getCountryCodeFromCountry
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.RegisterByEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.RegisterReqModel
import com.meldalin.common.repository.request.SystemConfigurationRequest
import com.meldalin.common.repository.response.SystemConfigData
import com.meldalin.common.repository.response.UserRegisterResponse
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.DataState
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GetStartedViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteRepository: RemoteRepository,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    val actionEvent = SingleLiveEvent<GetStartedViewModelEvent>()
    /**
     * Starts with the agreement text taken from the string resources.
     */
    val txtHaveAccount = MutableLiveData(context.getString(R.string.Agreement_Text))
    val callBackUserRegister = MutableLiveData<DataState<BaseResponseData<UserRegisterResponse>>>()
    /**
     * Null until a phone check fails; nothing here clears it again.
     */
    val validPhoneErrorMessage = MutableLiveData<String?>()
    /**
     * Null until an email check fails; nothing here clears it again.
     */
    val validEmailErrorMessage = MutableLiveData<String?>()
    val systemConfigLiveData = MutableLiveData<DataState<BaseResponseData<SystemConfigData>>>()

    init {
        // The configuration is read again, so the onboarding stories are current.
        collect(remoteRepository.getSystemConfiguration(SystemConfigurationRequest()).safeCall {
            // The session config is replaced only on success with non-null data, so a failure
            // keeps the earlier config.
            if (it is Result.Success) it.data.data?.let { config -> sessionManager.config = config }
            // Published for every outcome, so the screen can react to failures too.
            systemConfigLiveData.value = DataState.of(it)
        })
    }

    /**
     * True only when a stored config names email; with no config at all, sign-up falls back to the
     * phone check.
     */
    fun checkUserRegisterByEmail(): Boolean =
        sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy

    /** The device's country, the preset of the phone prefix. */
    fun getSpecificCountry(): CountryCode =
        Utils.getCountryList(context).firstOrNull { it.regionCode == context.getCountryCodeFromCountry() } ?: CountryCode()

    /** Sends the OTP, unless the email or phone of the request is not one. */
    fun userRegister(request: RegisterReqModel) {
        if (checkUserRegisterByEmail()) {
            if (!Patterns.EMAIL_ADDRESS.matcher(request.email.orEmpty()).matches())
                // setValue returns Unit, so this return leaves the function before anything is
                // sent.
                return validEmailErrorMessage.setValue(context.getString(R.string.Error_InvalidEmailMessage))
        } else if (request.phone_number.isNullOrBlank() || request.phone_country_code.isNullOrBlank()) {
            // Phone mode checks only that the number and country code are not blank, not their
            // format.
            return validPhoneErrorMessage.setValue(context.getString(R.string.Error_InvalidPhoneMessage))
        }
        // Reached only when the check for the active mode passed.
        collect(remoteRepository.userRegister(request).safeCall { callBackUserRegister.value = DataState.of(it) })
    }

    fun onBackPressed() = actionEvent.postValue(GetStartedViewModelEvent.OnBackEvent)

    fun onPrefixTextClickEvent() = actionEvent.postValue(GetStartedViewModelEvent.OnPrefixTextEvent)

    fun onInfoEvent() = actionEvent.postValue(GetStartedViewModelEvent.OnInfoEvent)

    fun onSendSmsEvent() = actionEvent.postValue(GetStartedViewModelEvent.OnSendSmsEvent)
}
