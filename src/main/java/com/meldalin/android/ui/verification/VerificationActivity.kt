/*
 * Runs a one-time-code screen. It reads a country, phone and email model from the launching
 * intent, shows where the code was sent, and submits the code once the OTP view reports all digits
 * entered. The code goes to email verification when a rider is already in the session, and to a
 * login request otherwise. Answers come back through actionEvent, callBackUserLogin and
 * callBackUserRegister, which observeEvents handles. Each success updates the session, and
 * pushNewActivity then picks the next screen from the signup registerBy setting and the activity
 * name stored in the bundle. Resends are gated by isResendApiCall, and each answer restarts the
 * countdown from an absolute expiry time given in seconds.
 */
package com.meldalin.android.ui.verification

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.res.ResourcesCompat
import com.bugfender.sdk.Bugfender
import com.meldalin.android.BundleAppConstant
import com.meldalin.android.BundleConstant
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityVerificationBinding
import com.meldalin.android.extenstion.isOnBoardingNotEmpty
import com.meldalin.android.extenstion.setWhatsappAndSmsSpanText
import com.meldalin.android.model.CountryCode
import com.meldalin.android.otptextview.OTPListener
import com.meldalin.android.ui.editprofile.EditProfileActivity
import com.meldalin.android.ui.getstarted.GetStartedActivity
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.onboarding.OnBoardingActivity
import com.meldalin.android.ui.showprofile.ShowProfileActivity
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.MixpanelEvents
import com.meldalin.android.utility.MixpanelHelper
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.extensions.setDebouncedOnClickListener
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.response.OtpFlowValue
import com.meldalin.common.model.response.RegisterByEnum
import com.meldalin.common.repository.request.LoginReqModel
import com.meldalin.common.repository.request.RegisterReqModel
import com.meldalin.common.repository.request.SendOTP
import com.meldalin.common.repository.request.VerifyOTP
import com.meldalin.common.repository.response.EmailVerificationData
import com.meldalin.common.repository.response.Rider
import com.meldalin.common.repository.response.UserLoginResult
import com.meldalin.common.ui.BaseActivity
import com.meldalin.common.utility.DataStatus
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(BaseActivity::class)
class VerificationActivity :
    Hilt_VerificationActivity<ActivityVerificationBinding, VerificationViewModel>() {

    /**
     * Holds the dial code, mobile number, email and optional otpTime taken from the intent. It
     * falls back to an empty CountryCode when the extra is missing, so later field reads never hit
     * a null model.
     */
    private var countryCodeModel = CountryCode()
    /**
     * Set in init, either from the session or asynchronously from firebaseManager. It is sent as
     * device_token and is still null if the token callback has not run before a login is posted.
     */
    private var deviceToken: String? = null
    /**
     * Holds either the nested OBJ_PHONE_NUMBER bundle or the extras themselves. It is assigned
     * only when the intent carries extras, and pushNewActivity and onBackPressed read it later.
     */
    private lateinit var phoneBundleData: Bundle
    /**
     * The messaging channel for the code, compared against the Twilio and Whatsapp otpFlow values.
     * The send link toggles it, and it drives both the request body and the visible labels.
     */
    private var currentOtpFlow: String? = null

    override fun getLayoutId() = R.layout.activity_verification

    /**
     * Gate for the resend link: true means a new resend may be requested.
     */
    private var isResendApiCall = true

    /**
     * Order matters here. getIntentData fills countryCodeModel and currentOtpFlow and may set
     * viewModel.isOtpFlow, which the click handlers and the final setOtpSendTextTitle call then
     * read.
     */
    override fun init() {

        binding.txtResendCode.setTextColor(res.getThemeColor(R.color.firstColor))
        binding.txtSendCode.setTextColor(res.getThemeColor(R.color.firstColor))

        binding.otpView.setOtpListener(tmpOtpLister)


        getIntentData()

        // With no stored token, one is requested from firebaseManager. The failure callback is
        // empty, so deviceToken stays null if the request fails.
        if (sessionManager.deviceToken.isEmpty()) {
            firebaseManager.getGenerateToken(
                { token -> deviceToken = token },
                { })
        } else {
            deviceToken = sessionManager.deviceToken
        }


        binding.txtResendCode.setDebouncedOnClickListener {
            if (isResendApiCall) {
                binding.txtInputOtp.error = ""
                // Only one resend can be in flight at a time. The flag is set back to true when
                // a resend callback emits, whatever its status, or when no request is made.
                isResendApiCall = false
                resetOTPData()
                // When the config requires email verification and the session rider has
                // isEmailVerified equal to 0, only the email is sent to the email-OTP resend,
                // whose answer arrives as an OnReSendOTP event. Otherwise a register-style resend
                // for the current flow is sent, and its answer arrives through
                // callBackUserRegister.
                if (sessionManager.config?.configuration?.signupFlow?.verifyEmail == true && sessionManager.riderData?.isEmailVerified == 0) {
                    viewModel.reSendOTPForEmail(SendOTP().apply {
                        this.email = countryCodeModel.emailID
                    })
                } else {
                    callResendOtp(currentOtpFlow)
                }
            }
        }

        // Toggles the channel. Twilio switches to Whatsapp, and any other value, including null or
        // empty, switches to Twilio. The request is built with the new flow before currentOtpFlow
        // is updated, and then both labels are refreshed.
        binding.txtSendCode.setDebouncedOnClickListener {
            if (currentOtpFlow == OtpFlowValue.Twilio.otpFlow) {
                callResendOtp(OtpFlowValue.Whatsapp.otpFlow)
                currentOtpFlow = OtpFlowValue.Whatsapp.otpFlow
            } else {
                callResendOtp(OtpFlowValue.Twilio.otpFlow)
                currentOtpFlow = OtpFlowValue.Twilio.otpFlow
            }
            setPhoneNoAndEmailTextDetails()
            setOtpSendTextTitle()
        }

        Helpers.showKeyboardWithoutEditText(binding.otpView, this)
        setOtpSendTextTitle()
    }

    private fun getIntentData() {
        intent.extras?.let { bundle ->
            phoneBundleData = bundle.getBundle(BundleConstant.OBJ_PHONE_NUMBER) ?: bundle

            // From API 33 onward the typed getParcelable overload is used; older releases use the
            // deprecated untyped one. In both cases a null result falls back to an empty
            // CountryCode.
            countryCodeModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                phoneBundleData.getParcelable(
                    BundleConstant.OBJ_COUNTRY_MODEL, CountryCode::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                phoneBundleData.getParcelable(BundleConstant.OBJ_COUNTRY_MODEL)
            } ?: CountryCode()

            // A missing key yields an empty string rather than null, so currentOtpFlow is non-null
            // whenever the intent had extras.
            currentOtpFlow = phoneBundleData.getString(BundleConstant.OBJ_OTP_FLOW, "")
            val otpFlow = sessionManager.config?.configuration?.otpFlow

            // isOtpFlow enables the channel-switch title and the SMS label. It is set only when
            // the intent carried a flow and the config's messaging value equals the Whatsapp flow,
            // and nothing here sets it back to false.
            if (currentOtpFlow.isNullOrEmpty().not()
                && otpFlow?.messaging == OtpFlowValue.Whatsapp.otpFlow
            ) {
                viewModel.isOtpFlow = true
            }
            setPhoneNoAndEmailTextDetails()

            // The back button is shown only when the screen was opened from GetStartedActivity or
            // ShowProfileActivity, matched by simple class name; onBackPressed honours the same
            // two names.
            if (phoneBundleData.containsKey(BundleConstant.PUSH_VERIFICATION_ACTIVITY_FROM)) {
                when (phoneBundleData.getString(BundleConstant.PUSH_VERIFICATION_ACTIVITY_FROM)) {
                    GetStartedActivity::class.simpleName -> {
                        binding.btnBack.visible()
                    }

                    ShowProfileActivity::class.simpleName -> {
                        binding.btnBack.visible()
                    }

                    else -> {
                        binding.btnBack.gone()
                    }
                }
            } else {
                binding.btnBack.gone()
            }
        }

        // otpTime is an absolute epoch time in seconds. The remaining time is otpTime minus the
        // current time in seconds, converted to milliseconds for the countdown. For example,
        // otpTime 1000 with now at 940 gives 60, so callCountDown(60000) is called.
        countryCodeModel.otpTime?.let { otpTime ->
            viewModel.isShowResendCode.value = false
            val otpDuration = otpTime - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            viewModel.callCountDown(otpDuration * 1000)
        }
    }

    /**
     * Builds the code-sent-to text from registerBy. For phone signups, a rider already in the
     * session means this is the email step, so the email is shown; otherwise the dial code plus
     * number is shown. Both phone cases append the getCurrentFlowOtp suffix, outside the formatted
     * string in the first case and inside it in the second. Email and social signups show the
     * email, and any other value reaches the isInternalFleet check; if that also fails, the text
     * is left as it was.
     */
    private fun setPhoneNoAndEmailTextDetails() {
        val registerBy = sessionManager.config?.configuration?.signupFlow?.registerBy
        if (registerBy == RegisterByEnum.PHONE.registerBy) {
            viewModel.txtMobileNumber.value = if (sessionManager.riderData != null) {
                getString(
                    R.string.Verification_Code_Description, countryCodeModel.emailID
                ) + getCurrentFlowOtp()
            } else {
                getString(
                    R.string.Verification_Code_Description,
                    countryCodeModel.dialCode + countryCodeModel.mobileNo + getCurrentFlowOtp()
                )
            }
        } else if (registerBy == RegisterByEnum.EMAIL.registerBy
            || registerBy == RegisterByEnum.SOCIAL.registerBy
        ) {
            viewModel.txtMobileNumber.value = getString(
                R.string.Verification_Code_Description, countryCodeModel.emailID
            )
        } else if ("shared".isInternalFleet()) {
            viewModel.txtMobileNumber.value = getString(
                R.string.Verification_Code_Description,
                countryCodeModel.dialCode + countryCodeModel.mobileNo
            )
        }
    }

    /**
     * Returns the channel label wrapped in parentheses with a leading space, or an empty string
     * when there is no label. Twilio yields the SMS title only while isOtpFlow is true, Whatsapp
     * always yields the WhatsApp string, and a null or unknown flow yields an empty string.
     */
    private fun getCurrentFlowOtp(): String {
        var result = ""
        currentOtpFlow?.let {
            result = when (currentOtpFlow) {
                OtpFlowValue.Twilio.otpFlow -> {
                    if (viewModel.isOtpFlow) getString(R.string.SMS_Code_Title) else ""
                }

                OtpFlowValue.Whatsapp.otpFlow -> {
                    getString(R.string.WhatsApp)
                }

                else -> ""
            }

            if (result.isNotEmpty()) {
                result = " ($result)"
            }
        }
        return result
    }

    /**
     * Performs the same toggle as the txtSendCode click. It is the click action of the span that
     * setOtpSendTextTitle builds.
     */
    private fun callSendButtonCall() {
        if (currentOtpFlow == OtpFlowValue.Twilio.otpFlow) {
            callResendOtp(OtpFlowValue.Whatsapp.otpFlow)
            currentOtpFlow = OtpFlowValue.Whatsapp.otpFlow
        } else {
            callResendOtp(OtpFlowValue.Twilio.otpFlow)
            currentOtpFlow = OtpFlowValue.Twilio.otpFlow
        }
        setPhoneNoAndEmailTextDetails()
        setOtpSendTextTitle()
    }

    /**
     * The parameter shadows the property, so the request uses the flow passed in, not the field.
     * Phone number, country code and flow are set only when mobileNo is non-null, and the flow
     * only when it is non-empty. Offline, no request is sent and the gate is reopened at once,
     * because no callback would ever reset it.
     */
    private fun callResendOtp(currentOtpFlow: String?) {
        val registerModel = RegisterReqModel().apply {
            countryCodeModel.mobileNo?.let { mobileNo ->
                this.phone_number = mobileNo
                this.phone_country_code = "${countryCodeModel.dialCode}"
                if (currentOtpFlow.isNullOrEmpty().not()) {
                    this.otpFlow = currentOtpFlow
                }
            }
            countryCodeModel.emailID?.let { emailID ->
                this.email = emailID
            }
            MeldalinApp.instance?.referralCode?.let {
                this.referralCode = it
            }
        }
        if (isNetworkAvailable()) {
            viewModel.resendOTP(registerModel)
        } else {
            resetResendApiCall()
        }
    }

    /**
     * Acts only when isOtpFlow is true and a flow is set, and it offers the other channel. While
     * on Twilio the title invites WhatsApp; on any other flow it invites SMS. The Send word is
     * coloured, set in semibold and wired to callSendButtonCall. If the condition fails, the title
     * keeps its previous text, and the !! throws if getFont returns null.
     */
    private fun setOtpSendTextTitle() {
        val semiBoldFont = ResourcesCompat.getFont(this, R.font.montserrat_semibold)
        if (viewModel.isOtpFlow) {
            if (!currentOtpFlow.isNullOrEmpty()) {
                if (currentOtpFlow == OtpFlowValue.Twilio.otpFlow) {
                    binding.txtGetOtpOnTitle.setWhatsappAndSmsSpanText(
                        getString(R.string.Get_OTP_On_WhatsApp),
                        getString(R.string.Send),
                        res.getThemeColor(R.color.firstColor),
                        semiBoldFont!!
                    ) {
                        callSendButtonCall()
                    }
                } else {
                    binding.txtGetOtpOnTitle.setWhatsappAndSmsSpanText(
                        getString(R.string.Get_OTP_On_SMS),
                        getString(R.string.Send),
                        res.getThemeColor(R.color.firstColor),
                        semiBoldFont!!
                    ) {
                        callSendButtonCall()
                    }
                }
            }
        }
    }

    /**
     * Handles three streams: actionEvent carries back presses and email-code verify and resend
     * outcomes, callBackUserLogin carries login results, and callBackUserRegister carries
     * register-style resend results.
     */
    override fun observeEvents() {
        viewModel.actionEvent.observe(this) { event ->
            when (event) {
                is VerificationViewModelEvent.OnBackEvent -> {
                    finish()
                }

                is VerificationViewModelEvent.OnVerifyEmailOTPSuccess -> {
                    Bugfender.d("Send OTP for Verify Email", "Success:: Verify Email OTP Success")
                    // The countdown is stopped once the code is accepted. Navigation uses the
                    // rider already held in the session, because this path stores no new login
                    // data.
                    viewModel.countDown?.cancel()
                    pushNewActivity(sessionManager.riderData)
                }

                is VerificationViewModelEvent.OnVerifyEmailOTPError -> {
                    Bugfender.d("Send OTP for Verify Email", "Error: ${event.throwable.message}")
                    // A rejected code clears the digits and shows the message under the input so
                    // the user can type again. The Failure variant differs only in reading the
                    // message from the error response.
                    resetOTPData()
                    binding.otpView.showError()
                    binding.txtInputOtp.error = event.throwable.message
                }

                is VerificationViewModelEvent.OnVerifyEmailOTPFailure -> {
                    val info = event.errorResponse
                    Bugfender.d("Send OTP for Verify Email", "Failure: ${info?.message}")
                    resetOTPData()
                    binding.otpView.showError()
                    binding.txtInputOtp.error = info?.message
                }

                is VerificationViewModelEvent.OnReSendOTPSuccess -> {
                    Bugfender.d("Re-Send OTP for Verify Email", "Success: Resend Verify Email OTP Success")
                    // Every resend outcome reopens the gate first, so the link works again
                    // whatever the result.
                    resetResendApiCall()
                    // The payload is cast to EmailVerificationData?. Its verifyIntervalTime is an
                    // absolute expiry in seconds and goes through the same seconds-to-milliseconds
                    // countdown as otpTime.
                    val info = event.response.data as EmailVerificationData?
                    info?.verifyIntervalTime?.let { omTime ->
                        viewModel.isShowResendCode.value = false
                        val otpDuration =
                            omTime - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                        viewModel.callCountDown(otpDuration * 1000)
                    }
                }

                is VerificationViewModelEvent.OnReSendOTPError -> {
                    Bugfender.d("Re-Send OTP for Verify Email", "Error: ${event.throwable.message}")
                    resetResendApiCall()
                    binding.txtInputOtp.error = event.throwable.message
                    viewModel.isShowResendCode.value = false
                }

                is VerificationViewModelEvent.OnReSendOTPFailure -> {
                    val info = event.errorResponse
                    Bugfender.d("Re-Send OTP for Verify Email", "Failure: ${info?.message}")
                    resetResendApiCall()
                    binding.txtInputOtp.error = info?.message
                    viewModel.isShowResendCode.value = false
                }

                else -> {}
            }
        }

        // On SUCCESS, setLoginData must run before pushNewActivity, because routing reads
        // sessionManager.riderData, including isEmailVerified. The countdown is stopped and the
        // ValidateOtp event is logged after navigation has started.
        viewModel.callBackUserLogin.observe(this) { it ->
            when (it.status) {
                DataStatus.SUCCESS -> {
                    Bugfender.d("User Authentication", "Success: User Authentication Success")
                    viewModel.countDown?.cancel()
                    it.data?.data?.let { loginData ->
                        setLoginData(loginData)
                    }
                    pushNewActivity(it.data?.data?.rider)
                    MixpanelHelper.setLog(sessionManager, MixpanelEvents.ValidateOtp)
                }

                // ERROR and EXCEPTION are handled alike: the digits are cleared, the view is
                // flagged and the message is shown.
                DataStatus.ERROR -> {
                    Bugfender.d("User Authentication", "Error: ${it.errorMessage}")
                    resetOTPData()
                    binding.otpView.showError()
                    binding.txtInputOtp.error = it.errorMessage
                }

                DataStatus.EXCEPTION -> {
                    Bugfender.d("User Authentication", "Failure: ${it.errorMessage}")
                    resetOTPData()
                    binding.otpView.showError()
                    binding.txtInputOtp.error = it.errorMessage
                }

                else -> {
                    // Any other status shows the fixed fallback message. Unlike the error
                    // branches, it sets isShowResendCode to true and leaves the entered digits in
                    // place.
                    binding.otpView.showError()
                    binding.txtInputOtp.error = BundleAppConstant.Something_Went_Wrong
                    viewModel.isShowResendCode.value = true
                }
            }
        }

        // The gate is reopened before the status switch, so every emission reopens it, whatever
        // its status.
        viewModel.callBackUserRegister.observe(this) { it ->
            resetResendApiCall()
            when (it.status) {
                DataStatus.SUCCESS -> {
                    Bugfender.d("Re-Send OTP User Authentication", "Success: Re-Send OTP for User Authentication")
                    // otpIntervalTime is an absolute expiry in seconds, converted to a remaining
                    // duration in milliseconds as in getIntentData.
                    it.data?.data?.otpIntervalTime?.let { omTime ->
                        viewModel.isShowResendCode.value = false
                        val otpDuration =
                            omTime - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                        viewModel.callCountDown(otpDuration * 1000)
                    }
                }

                DataStatus.ERROR -> {
                    Bugfender.d("Re-Send OTP User Authentication", "Error: ${it.errorMessage}")
                    binding.txtInputOtp.error = it.errorMessage
                    viewModel.isShowResendCode.value = false
                }

                DataStatus.EXCEPTION -> {
                    Bugfender.d("Re-Send OTP User Authentication", "Failure: ${it.errorMessage}")
                    binding.txtInputOtp.error = it.errorMessage
                    viewModel.isShowResendCode.value = false
                }

                else -> {
                    // Unlike the ERROR and EXCEPTION branches above, the fallback also flags the
                    // OTP view itself.
                    binding.otpView.showError()
                    binding.txtInputOtp.error = BundleAppConstant.Something_Went_Wrong
                    viewModel.isShowResendCode.value = true
                }
            }
        }
    }

    private fun resetResendApiCall() {
        isResendApiCall = true
    }

    /**
     * Clears the error state and then the entered digits. It runs before each resend and after
     * each rejected code.
     */
    private fun resetOTPData() {
        binding.otpView.resetState()
        binding.otpView.setOTP("")
    }

    /**
     * Does nothing when the result has no rider; otherwise the rider and its token become the
     * session's login state.
     */
    private fun setLoginData(userData: UserLoginResult) {
        userData.rider?.let { rider ->
            sessionManager.riderData = rider
            sessionManager.accessToken = rider.token.toString()
        }
    }

    /**
     * A profile counts as complete when fullName is non-empty; a null rider counts as incomplete.
     */
    private fun isUserProfileComplete(riderDetails: Rider?): Boolean {
        return riderDetails?.fullName.isNullOrEmpty().not()
    }

    /**
     * This stricter check is used for phone signups. With verifyEmail on, a missing email also
     * makes the profile incomplete: for example, verifyEmail true, fullName set and email empty
     * gives false.
     */
    private fun isUserProfileDetailsComplete(riderDetails: Rider?): Boolean {
        val signupFlow = sessionManager.config?.configuration?.signupFlow
        if (signupFlow?.verifyEmail == true) {
            if (riderDetails?.email.isNullOrEmpty()) {
                return false
            }
        }
        return riderDetails?.fullName.isNullOrEmpty().not()
    }

    /**
     * A rider already in the session means this is an email check, so only the email and code go
     * to verifyEmailOTP, and the answer comes back on actionEvent. Otherwise a login request
     * carries whichever identifiers are present, plus the code, ANDROID_ID and deviceToken, and
     * the answer comes back on callBackUserLogin.
     */
    private fun postUserLogin(otpCode: String) {
        if (sessionManager.riderData != null) {
            val verifyEmailOTPModel = VerifyOTP().apply {
                this.email = countryCodeModel.emailID
                this.otp = otpCode
            }
            viewModel.verifyEmailOTP(verifyEmailOTPModel)
        } else {
            val loginReqModel = LoginReqModel().apply {
                if (countryCodeModel.mobileNo.isNullOrEmpty().not()) {
                    phone_country_code = countryCodeModel.dialCode
                    phone_number = countryCodeModel.mobileNo
                }
                if (countryCodeModel.emailID.isNullOrEmpty().not()) {
                    this.email = countryCodeModel.emailID
                }
                this.otp = otpCode
                this.device_id = Settings.Secure.getString(
                    this@VerificationActivity.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                this.device_token = deviceToken
            }
            viewModel.userLogin(loginReqModel)
        }
    }

    /**
     * Marks the user as logged in, then routes on registerBy and the BUNDLE_OBJ_ACTIVITY_NAME
     * entry. ShowProfileActivity closes this screen, MainActivity clears the task into main,
     * OnBoardingActivity opens onboarding, and EditProfileActivity opens edit profile when the
     * profile is incomplete, or otherwise main or onboarding. An unmatched name starts nothing,
     * and any other registerBy goes straight to main with a cleared task.
     */
    private fun pushNewActivity(rider: Rider?) {
        Helpers.hideKeyboard(binding.otpView, this)
        sessionManager.isUserLogin = true
        val registerBy = sessionManager.config?.configuration?.signupFlow?.registerBy
        Bugfender.d("User Register By", registerBy.toString())

        if (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy) {
            if (phoneBundleData.getString(BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME) == ShowProfileActivity::class.simpleName) {
                finish()
            } else if (phoneBundleData.getString(BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME) == EditProfileActivity::class.simpleName) {
                if (isUserProfileDetailsComplete(rider).not()) {
                    // Tells EditProfileActivity where to continue next. It names
                    // VerificationActivity while the email still needs verifying, MainActivity
                    // when getIsOnBoardingShow is true, and OnBoardingActivity otherwise. This
                    // screen is not finished at this point.
                    val editProfileBundle = Bundle().apply {
                        if (sessionManager.config?.configuration?.signupFlow?.verifyEmail == true && sessionManager.riderData?.isEmailVerified == 0) {
                            putString(
                                BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                                VerificationActivity::class.simpleName.toString()
                            )
                        } else if (sessionManager.getIsOnBoardingShow()) {
                            putString(
                                BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                                MainActivity::class.simpleName.toString()
                            )
                        } else {
                            putString(
                                BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                                OnBoardingActivity::class.simpleName.toString()
                            )
                        }
                    }
                    Intent(this, EditProfileActivity::class.java).also {
                        it.putExtras(editProfileBundle)
                        startActivity(it)
                    }
                } else if (isUserProfileDetailsComplete(rider) && sessionManager.getIsOnBoardingShow()) {
                    nextToMainActivity()
                } else if (isUserProfileDetailsComplete(rider) && sessionManager.getIsOnBoardingShow().not()) {
                    Intent(this, OnBoardingActivity::class.java).also {
                        startActivity(it)
                        finish()
                    }
                }
            } else if (phoneBundleData.getString(BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME) == MainActivity::class.simpleName) {
                nextToMainActivity()
            } else if (phoneBundleData.getString(BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME) == OnBoardingActivity::class.simpleName) {
                Intent(this, OnBoardingActivity::class.java).also {
                    startActivity(it)
                    finish()
                }
            }
        } else if (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy
            || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy
        ) {

            if (phoneBundleData.getString(BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME) == ShowProfileActivity::class.simpleName) {
                finish()
            } else if (phoneBundleData.getString(BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME) == EditProfileActivity::class.simpleName) {
                // Email and social signups use the looser check, which needs only fullName.
                if (isUserProfileComplete(rider).not()) {
                    val editProfileBundle = Bundle().apply {
                        if (sessionManager.getIsOnBoardingShow()) {
                            putString(
                                BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                                MainActivity::class.simpleName.toString()
                            )
                        } else {
                            putString(
                                BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                                OnBoardingActivity::class.simpleName.toString()
                            )
                        }
                    }
                    Intent(this, EditProfileActivity::class.java).also {
                        it.putExtras(editProfileBundle)
                        startActivity(it)
                    }
                } else if (isUserProfileComplete(rider) && sessionManager.getIsOnBoardingShow()) {
                    nextToMainActivity()
                } else if (isUserProfileComplete(rider) && sessionManager.getIsOnBoardingShow().not()) {
                    // Onboarding is skipped only when there is neither onboarding content nor a how-to-ride URL
                    if (sessionManager.isOnBoardingNotEmpty() || sessionManager.support?.howToRideUrl.isNullOrEmpty()
                            .not()
                    ) {
                        Intent(this, OnBoardingActivity::class.java).also {
                            startActivity(it)
                            finish()
                        }
                    } else {
                        Intent(this, MainActivity::class.java).also {
                            startActivity(it)
                            finish()
                        }
                    }
                }
            } else if (phoneBundleData.getString(BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME) == MainActivity::class.simpleName) {
                nextToMainActivity()
            } else if (phoneBundleData.getString(BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME) == OnBoardingActivity::class.simpleName) {
                Intent(this, OnBoardingActivity::class.java).also {
                    startActivity(it)
                    finish()
                }
            }
        } else {
            Intent(this, MainActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(it)
                finish()
            }
        }
    }

    /**
     * NEW_TASK combined with CLEAR_TASK removes every activity in the current task, so pressing
     * back cannot return to verification or the earlier login screens.
     */
    private fun nextToMainActivity() {
        Intent(this, MainActivity::class.java).also {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(it)
            finish()
        }
    }

    /**
     * Any edit clears the error text. A complete code is posted only while online; offline,
     * nothing is sent and the digits stay as typed.
     */
    private val tmpOtpLister: OTPListener = object : OTPListener {
        override fun onInteractionListener() {
            binding.txtInputOtp.error = ""
        }

        override fun onOTPComplete(otp: String) {
            if (isNetworkAvailable()) {
                postUserLogin(otp)
            }
        }
    }

    /**
     * super is not called. The screen closes when phoneBundleData was never assigned, or when it
     * was opened from GetStartedActivity or ShowProfileActivity; for any other origin, the press
     * is consumed and the screen stays.
     */
    override fun onBackPressed() {
        if (::phoneBundleData.isInitialized) {
            if (phoneBundleData.containsKey(BundleConstant.PUSH_VERIFICATION_ACTIVITY_FROM)) {
                when (phoneBundleData.getString(BundleConstant.PUSH_VERIFICATION_ACTIVITY_FROM)) {
                    GetStartedActivity::class.simpleName -> {
                        finish()
                    }

                    ShowProfileActivity::class.simpleName -> {
                        finish()
                    }
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Besides cancelling the countdown, this invokes its onFinish directly when the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.countDown?.cancel()
        viewModel.countDown?.onFinish()
        GetStartedActivity().finish()
    }

}
