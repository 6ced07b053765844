/*
 * Backs the internal-fleet sign-up screen. It presets the phone prefix from the device's country
 * and sends the registration request. Its success, failure or error comes back as a single event
 * on actionEvent, the same stream that carries the back and prefix clicks.
 */
package com.meldalin.android.ui.internalfleet.signup

import android.content.Context
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.model.CountryCode
import com.meldalin.android.utility.Utils
import com.meldalin.common.extensions.getCountryCodeFromCountry
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.RegisterReqModel
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class InternalFleetSignupViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    val actionEvent = SingleLiveEvent<InternalFleetSignupViewContract>()

    /** The device's country, the preset of the phone prefix. */
    fun getSpecificCountry(): CountryCode =
        Utils.getCountryList(context).firstOrNull { it.regionCode == context.getCountryCodeFromCountry() } ?: CountryCode()

    /**
     * The request is sent as it is; unlike the get-started flow, there is no email or phone check
     * first.
     */
    fun userRegistrationEndPoint(request: RegisterReqModel) {
        collect(remoteRepository.userRegister(request).safeCall {
            // Uses setValue, which LiveData allows only on the main thread, so this relies on
            // safeCall delivering its result there.
            actionEvent.value = when (it) {
                is Result.Success -> InternalFleetSignupViewContract.UserRegistrationOnSuccess(it.data)
                is Result.Failure -> InternalFleetSignupViewContract.UserRegistrationOnFailure(it.errorModel)
                is Result.Error -> InternalFleetSignupViewContract.UserRegistrationOnError(it.throwable)
            }
        })
    }

    /**
     * postValue is used here, so it is safe from any thread.
     */
    fun onBackPressed() = actionEvent.postValue(InternalFleetSignupViewContract.OnBackEvent)

    fun onPrefixTextClickEvent() = actionEvent.postValue(InternalFleetSignupViewContract.OnPrefixTextEvent)
}
