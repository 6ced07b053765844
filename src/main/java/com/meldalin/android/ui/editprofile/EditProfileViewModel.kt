/*
 * Validates and sends profile changes and email codes for the edit-profile screen, and looks up
 * countries for its phone field. An input error goes to one of the two error LiveData fields and
 * stops the request. Server answers and button taps all go out as EditProfileViewContract events
 * on actionEvent. Country lookups read the list from Utils on each call and keep nothing.
 */
package com.meldalin.android.ui.editprofile

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.meldalin.android.R
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.model.CountryCode
import com.meldalin.android.utility.Utils
import com.meldalin.common.extensions.getCountryCodeFromCountry
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.SendOTP
import com.meldalin.common.repository.request.UpdateProfileReqModel
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class EditProfileViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    val actionEvent = SingleLiveEvent<EditProfileViewContract>()
    val validPhoneErrorMessage = MutableLiveData<String?>()
    val validEmailErrorMessage = MutableLiveData<String?>()

    /**
     * Uses the caller's context; the lookups below pass the injected application context.
     */
    fun getCountryCode(context: Context): List<CountryCode> = Utils.getCountryList(context)

    /**
     * Returns the first entry whose regionCode matches exactly, or null when none does.
     */
    fun getRegionCodeFromCountryCode(regionCode: String): CountryCode? =
        getCountryCode(context).firstOrNull { it.regionCode == regionCode }

    /** The device's country. */
    fun getSpecificCountry(): CountryCode? = getRegionCodeFromCountryCode(context.getCountryCodeFromCountry())

    /** Sends the changed fields, unless a changed email or phone is not one. */
    fun updateUserProfile(request: UpdateProfileReqModel) {
        // A null email counts as unchanged and is skipped; only a non-null one must match the
        // platform email pattern.
        request.email?.let {
            if (!Patterns.EMAIL_ADDRESS.matcher(it).matches())
                // Returning here sends no request. The email check runs first, so when both email
                // and phone are bad, only the email error is shown.
                return validEmailErrorMessage.setValue(context.getString(R.string.Error_InvalidEmailMessage))
        }
        // A phone number with a null or blank country code is refused; a null phone number passes
        // whatever the code is.
        if (request.phone_number != null && request.phone_country_code.isNullOrBlank())
            return validPhoneErrorMessage.setValue(context.getString(R.string.Error_InvalidPhoneMessage))
        // Each of the three Result cases is mapped to its own update-profile event.
        collect(remoteRepository.updateProfile(request).safeCall {
            actionEvent.value = when (it) {
                is Result.Success -> EditProfileViewContract.OnUpdateProfileSuccess(it.data)
                is Result.Failure -> EditProfileViewContract.OnUpdateProfileFailure(it.errorModel)
                is Result.Error -> EditProfileViewContract.OnUpdateProfileError(it.throwable)
            }
        })
    }

    /**
     * Unlike updateUserProfile, nothing in the request is checked before it is sent.
     */
    fun sendOTPForEmail(request: SendOTP) {
        collect(remoteRepository.sendOTP(request).safeCall {
            actionEvent.value = when (it) {
                is Result.Success -> EditProfileViewContract.OnSendOTPSuccess(it.data)
                is Result.Failure -> EditProfileViewContract.OnSendOTPFailure(it.errorModel)
                is Result.Error -> EditProfileViewContract.OnSendOTPError(it.throwable)
            }
        })
    }

    fun onBackPressed() = actionEvent.postValue(EditProfileViewContract.OnBackEvent)

    fun onChangeProfile() = actionEvent.postValue(EditProfileViewContract.OnChangeProfile)

    fun onPrefixTextClickEvent() = actionEvent.postValue(EditProfileViewContract.OnPrefixTextEvent)

    fun onResendEmail() = actionEvent.postValue(EditProfileViewContract.OnResendEmail)

    fun onChangePassword() = actionEvent.postValue(EditProfileViewContract.OnChangePassword)
}
