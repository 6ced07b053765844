/*
 * Runs the entry screen where a user types an email or phone number, accepts the terms with a
 * checkbox and registers to get a one-time code, then moves on to verification. init builds the
 * checkbox drawable, button states and click handling, and observeEvents reacts to view model
 * events, register results, validation errors and system config. A register call starts only while
 * isGetStartedApiCall is true, and every result path sets it back to true. currentOtpFlow is set
 * by whichever phone button was used and goes into both the register request and the verification
 * bundle. When isInternalFleet("shared") holds, a branding image shows first, and focusing a field
 * or pressing back switches between the image and the form.
 */
package com.meldalin.android.ui.getstarted

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat

import com.bugfender.sdk.Bugfender
import com.meldalin.android.BundleConstant
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.bottomsheetdialog.MandatoryUrlBottomSheet
import com.meldalin.android.databinding.ActivityGetstartedBinding
import com.meldalin.android.extenstion.isOnBoardingNotEmpty
import com.meldalin.android.manager.OnBoardingCoroutineWorker
import com.meldalin.android.model.CountryCode
import com.meldalin.android.ui.countrypicker.CountryPickerActivity
import com.meldalin.android.ui.editprofile.EditProfileActivity
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.main.menu.helpcenter.contactus.ContactUsActivity
import com.meldalin.android.ui.verification.VerificationActivity
import com.meldalin.android.utility.CustomTypefaceSpan
import com.meldalin.android.utility.Helpers
import com.meldalin.android.view.MultiClickTextView
import com.meldalin.common.extensions.setDebouncedOnClickListener
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.enable
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.visible
import com.meldalin.common.extensions.isVisible
import com.meldalin.common.model.response.OtpFlowValue
import com.meldalin.common.repository.request.RegisterReqModel
import com.meldalin.common.ui.BaseActivity
import com.meldalin.common.utility.DataStatus

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class GetStartedActivity :
    Hilt_GetStartedActivity<ActivityGetstartedBinding, GetStartedViewModel>(),
    MultiClickTextView.OnGoNavigator {
    override fun getLayoutId() = R.layout.activity_getstarted
    /**
     * Starts empty and is replaced by setData; before navigation it is also changed in place
     * (dialCode, otpTime, emailID or mobileNo), then parcelled into the verification bundle.
     */
    private var countryCodeModel: CountryCode = CountryCode()
    /**
     * True while a register call may start; the phone paths set it to false before calling, and
     * the success, error, exception, validation-error and offline paths set it back to true.
     */
    private var isGetStartedApiCall: Boolean = true
    /**
     * Defaults to Twilio; the login button on the phone path switches it to WhatsApp, and the SMS
     * event switches it back to Twilio.
     */
    private var currentOtpFlow: String = OtpFlowValue.Twilio.otpFlow

    override fun init() {
        // Runs first, so its button disabling and view visibility are in place before the field
        // focus and button state set below.
        checkInternalFleet()
        binding.btnLogIn.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnLogIn.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.btnSendCodeSms.backgroundTintList =
            ColorStateList.valueOf(res.getThemeColor(R.color.firstColor))
        binding.btnSendCodeSms.setTextColor(res.getThemeColor(R.color.firstColor))

        // Two layers: the unchecked square underneath and the radio check drawn on top of it.
        val states = arrayOf(
            res.getThemeDrawable(R.drawable.ic_square_unchecked),
            res.getThemeDrawable(R.drawable.ic_radio_check)
        )
        val layerDrawable = LayerDrawable(states)
        val clearWhiteDrawableIndex = 0
        layerDrawable.setLayerInset(clearWhiteDrawableIndex, 0, 0, 0, 0)
        val whiteBgDrawableIndex = 1
        // Layer 0 fills the bounds; layer 1 is inset 4 px left and right and 6 px top and bottom,
        // so the check is drawn inside the square.
        layerDrawable.setLayerInset(whiteBgDrawableIndex, 4, 6, 4, 6);

        // StateListDrawable uses the first entry whose states match, so a checked, unpressed box
        // takes the layered drawable before reaching the not-pressed entry; an unchecked box falls
        // through to the plain square.
        val checkMarkStateList = StateListDrawable()
        checkMarkStateList.addState(
            intArrayOf(android.R.attr.state_checked),
            layerDrawable
        );
        checkMarkStateList.addState(
            intArrayOf(android.R.attr.state_pressed),
            layerDrawable
        );
        checkMarkStateList.addState(
            intArrayOf(-android.R.attr.state_pressed),
            res.getThemeDrawable(R.drawable.ic_square_unchecked)
        );
        binding.chkBoxUrl.buttonDrawable = checkMarkStateList
        // Outside fleet mode the active field takes focus at once; in fleet mode no field is
        // focused, so the branding view stays until the user taps a field and its focus listener
        // reveals the form.
        if (!isInternalFleet("shared")) {
            if (viewModel.checkUserRegisterByEmail()) {
                binding.txtInputEmail.childEditText?.requestFocus()
                binding.txtInputEmail.setFieldMandatory(true)
            } else {
                binding.txtInputPhone.childEditText?.requestFocus()
                binding.txtInputPhone.setFieldMandatory(true)
            }
        } else {
            if (viewModel.checkUserRegisterByEmail()) {
                binding.txtInputEmail.setFieldMandatory(true)
            } else {
                binding.txtInputPhone.setFieldMandatory(true)
            }
        }

        // A null country from the view model is ignored by setData, which leaves the default
        // CountryCode in place.
        setData(viewModel.getSpecificCountry())
        binding.txtHaveAccount.text = viewModel.txtHaveAccount.value
        // Both buttons stay disabled until the terms checkbox is checked.
        binding.btnLogIn.disableButton()
        binding.btnSendCodeSms.disableButton()


        // State 1 is the checked state; any other state (unchecked or indeterminate) disables both
        // buttons again.
        binding.chkBoxUrl.addOnCheckedStateChangedListener { _, state ->
            if (state == 1) {
                binding.btnLogIn.enableButton()
                binding.btnSendCodeSms.enableButton()
            } else {
                binding.btnLogIn.disableButton()
                binding.btnSendCodeSms.disableButton()
            }
        }

        // Email users are validated and registered directly; phone users are validated against the
        // selected country before the WhatsApp flow is chosen.
        binding.btnLogIn.setDebouncedOnClickListener {
            if (viewModel.checkUserRegisterByEmail()) {
                if (binding.txtInputEmail.validate()) {
                    if (isGetStartedApiCall) {
                        binding.btnLogIn.disableButton()
                        callRegisterApi()
                    }
                }
            } else {
                if (binding.txtInputPhone.validatePhoneNumber(countryCodeModel)) {
                    if (isGetStartedApiCall) {
                        isGetStartedApiCall = false
                        // Copies the code shown in the phone field, so the request and the
                        // verification screen use what the field displays rather than only what
                        // the picker returned.
                        countryCodeModel.dialCode = binding.txtInputPhone.phoneCode
                        currentOtpFlow = OtpFlowValue.Whatsapp.otpFlow
                        binding.btnLogIn.disableButton()
                        callRegisterApi()
                    }
                }
            }
        }
        // Called last, so its labels and visibility override the button setup above.
        checkOtpFlow()
    }

    /**
     * Email sign-up hides the SMS button and labels login Continue. For phone, config with both
     * messaging and sms shows both buttons; messaging alone shows only WhatsApp; sms alone hides
     * login and restyles the SMS button as the primary one. If otpFlow is null, nothing here
     * changes.
     */
    private fun checkOtpFlow() {
        if (viewModel.checkUserRegisterByEmail()) {
            binding.btnSendCodeSms.gone()
            binding.btnLogIn.text = getString(R.string.Generic_Continue)
        } else {
            val systemConfigData = sessionManager.config
            val otpFlow = systemConfigData?.configuration?.otpFlow
            otpFlow?.let {
                binding.btnLogIn.text = getString(R.string.Send_Code_Via_WhatsApp)
                if (!it.messaging.isNullOrEmpty() && !it.sms.isNullOrEmpty()) {
                    binding.btnSendCodeSms.visible()
                    binding.btnLogIn.isAllCaps = false
                } else if (!it.messaging.isNullOrEmpty()) {
                    binding.btnLogIn.visible()
                    binding.btnSendCodeSms.gone()
                } else if (!it.sms.isNullOrEmpty()) {
                    binding.btnLogIn.gone()
                    binding.btnSendCodeSms.visible()
                    binding.btnSendCodeSms.background =
                        res.getThemeDrawable(R.drawable.button_bg)
                    binding.btnSendCodeSms.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
                }

            }
        }
    }

    private fun checkInternalFleet() {
        if (isInternalFleet("shared")) {
            binding.btnLogIn.disableButton()
            // The back callback is registered only in fleet mode and is removed again in
            // onDestroy.
            onBackPressedDispatcher.addCallback(onBackPressedCallback)
            // Focusing either field is what first hides the branding image and reveals the form.
            binding.txtInputEmail.inputFieldEditText?.setOnFocusChangeListener { _, isVisible ->
                if (isVisible) hideBrandingView()
            }
            binding.txtInputPhone.textInputLayout?.setOnFocusChangeListener { _, isVisible ->
                if (isVisible) hideBrandingView()
            }
            binding.txtInputPhone.setLoginIssue(true)
            binding.txtInputEmail.setLoginIssue(true)
            binding.txtSignUp.gone()
            binding.lyWelcomeClientName.visible()
            binding.txtClientName.text = resources.getString(R.string.app_name)
            // Sets the layout binding variable, so the layout can react to fleet mode.
            binding.isInternalFleet = true
            binding.txtInputEmail.txtLoginIssueLabel?.setOnClickListener {
                startActivity(Intent(this, ContactUsActivity::class.java))
            }
            binding.txtInputPhone.txtLoginIssueLabel?.setOnClickListener {
                startActivity(Intent(this, ContactUsActivity::class.java))
            }
            setWelcomeStringNew()

        } else {
            binding.txtInputPhone.setLoginIssue(false)
            binding.txtInputEmail.setLoginIssue(false)
            binding.txtSignUp.visible()
            binding.lyWelcomeClientName.gone()
            // Outside fleet mode the form is shown at once, with no branding step.
            hideBrandingView()
        }

    }

    /**
     * Makes the visible field focusable, then swaps the branding image for the back button and the
     * form sections.
     */
    private fun hideBrandingView() {
        if (binding.txtInputEmail.visibility == View.VISIBLE) {
            binding.txtInputEmail.inputFieldEditText?.isFocusable = true
        } else {
            binding.txtInputPhone.textInputLayout?.isFocusable = true
        }
        binding.btnBack.visible()
        binding.ivInternalOperatorBranding.gone()
        binding.lnrGetStarted.visible()
        binding.lnrLogin.visible()
    }

    /**
     * Back from the branding image closes the screen; back from the form returns to the branding
     * image.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.ivInternalOperatorBranding.visibility == View.VISIBLE) {
                finish()
            } else {
                showBrandingImage()
            }
        }
    }

    /**
     * Reverses hideBrandingView. Clearing focus on both fields is needed so the next tap fires the
     * focus listener again and brings the form back.
     */
    private fun showBrandingImage() {
        binding.btnBack.gone()
        binding.ivInternalOperatorBranding.visible()
        binding.lnrGetStarted.gone()
        binding.lnrLogin.gone()
        Helpers.hideKeyboard(binding.txtInputPhone, this)
        binding.isInternalFleet = true
        binding.txtInputPhone.textInputLayout?.clearFocus()
        binding.txtInputEmail.inputFieldEditText?.clearFocus()
        setWelcomeStringNew()
    }

    /**
     * Registered as a field while the activity is constructed, because result launchers must be
     * registered before the activity reaches STARTED.
     */
    private val startActivityForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: CountryCode? = result.data?.let { intent ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(BundleConstant.OBJ_COUNTRY, CountryCode::class.java)
                    } else {
                        intent.getParcelableExtra(BundleConstant.OBJ_COUNTRY)
                    }
                }
                // A cancelled picker or a missing extra keeps the current country.
                data?.let { setData(it) }
            }
        }

    /**
     * Replaces the whole model object, so any dialCode, otpTime or contact value set earlier is
     * dropped and the picker's values are used.
     */
    private fun setData(countryCode: CountryCode?) {
        countryCode?.apply {
            countryCodeModel = this
            binding.txtInputPhone.setPhoneNumberFlag(this.flag)
            binding.txtInputPhone.setPhoneCode(this.dialCode.toString())
        }
    }

    override fun observeEvents() {
        viewModel.actionEvent.observe(this) {
            when (it) {
                is GetStartedViewModelEvent.OnBackEvent -> {
                    // Same split as the back callback: fleet mode returns to branding, otherwise
                    // the screen closes.
                    if (isInternalFleet("shared")) showBrandingImage() else finish()
                }

                is GetStartedViewModelEvent.OnPrefixTextEvent -> {
                    callCountrySelection()
                }

                is GetStartedViewModelEvent.OnInfoEvent -> {
                    val mandatoryBottomSheet = MandatoryUrlBottomSheet()
                    mandatoryBottomSheet.show(supportFragmentManager, mandatoryBottomSheet.tag)
                }

                is GetStartedViewModelEvent.OnSendSmsEvent -> {
                    // Mirrors the phone login path but picks the Twilio flow and disables only the
                    // SMS button.
                    if (binding.txtInputPhone.validatePhoneNumber(countryCodeModel)) {
                        if (isGetStartedApiCall) {
                            isGetStartedApiCall = false
                            countryCodeModel.dialCode = binding.txtInputPhone.phoneCode
                            currentOtpFlow = OtpFlowValue.Twilio.otpFlow
                            binding.btnSendCodeSms.disableButton()
                            callRegisterApi()
                        }
                    }
                }
            }
        }

        viewModel.callBackUserRegister.observe(this) {
            when (it.status) {
                DataStatus.SUCCESS -> {
                    it.data?.apply {
                        // The response's nested otpIntervalTime becomes otpTime for verification;
                        // null passes through as null.
                        moveToVerificationActivity(data?.otpIntervalTime?.toLong())
                        // Buttons and the guard are restored after navigating, so a retry works
                        // when the user comes back.
                        enableButtons()
                        isGetStartedApiCall = true
                    }
                }

                DataStatus.ERROR -> {
                    Bugfender.d("User Signup", "GetStarted: ${it.errorMessage}")
                    // The error goes under whichever field is visible, email first.
                    if (binding.txtInputEmail.isVisible()) {
                        binding.txtInputEmail.setErrorMessage(it.errorMessage.toString())
                    } else {
                        binding.txtInputPhone.setErrorMessage(it.errorMessage.toString())
                    }
                    enableButtons()
                    isGetStartedApiCall = true

                }

                DataStatus.EXCEPTION -> {
                    Bugfender.d("User Signup", "GetStarted: ${it.errorMessage}")
                    if (binding.txtInputEmail.isVisible()) {
                        binding.txtInputEmail.setErrorMessage(it.errorMessage.toString())
                    } else {
                        binding.txtInputPhone.setErrorMessage(it.errorMessage.toString())
                    }
                    enableButtons()
                    isGetStartedApiCall = true

                }

                else -> {}
            }
        }

        // Null values are ignored; a message re-enables login and resets the guard, so the user
        // can correct the field and retry.
        viewModel.validPhoneErrorMessage.observe(this) {
            it?.let {
                binding.txtInputPhone.setErrorMessage(it)
                binding.btnLogIn.enable()
                isGetStartedApiCall = true
            }
        }

        viewModel.validEmailErrorMessage.observe(this) {
            it?.let {
                binding.txtInputEmail.setErrorMessage(it)
                binding.btnLogIn.enable()
                isGetStartedApiCall = true
            }
        }
        // On success this only logs whether onboarding stories exist and have downloaded bitmaps;
        // other statuses are ignored and the UI does not change.
        viewModel.systemConfigLiveData.observe(this) {
            it.status?.let { state ->
                when (state) {
                    DataStatus.SUCCESS -> {
                        with(sessionManager) {
                            support?.storyList?.let {
                                if (it.size > OnBoardingCoroutineWorker.arrOnBoardingStoryBitmap.size) {
                                }
                            }

                            if (isOnBoardingNotEmpty()) {
                                if (OnBoardingCoroutineWorker.arrOnBoardingStoryBitmap.isNotEmpty()) {
                                    Log.d("MyTag_Story_Download", "Story downloaded")
                                }
                            } else {
                                Log.d("MyTag_Story_Download", "isOnBoardingEmpty")
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Calls both enable and enableButton on login, while the validation observers above call only
     * enable.
     */
    private fun enableButtons() {
        binding.btnLogIn.enable()
        binding.btnLogIn.enableButton()
        binding.btnSendCodeSms.enableButton()
    }

    private fun clearErrorMessage() {
        binding.txtInputPhone.setErrorMessage("")
        binding.txtInputEmail.setErrorMessage("")
    }

    /**
     * Email sign-up sends only the email; phone sign-up sends dial code, number and the chosen OTP
     * flow. A referral code held by the app is attached to either.
     */
    private fun callRegisterApi() {
        val registerData = RegisterReqModel()
        if (viewModel.checkUserRegisterByEmail()) {
            registerData.email = binding.txtInputEmail.text
        } else {
            registerData.phone_country_code = countryCodeModel.dialCode.toString()
            registerData.phone_number = binding.txtInputPhone.text
            registerData.otpFlow = currentOtpFlow
        }
        MeldalinApp.instance.referralCode?.apply { registerData.referralCode = this }
        // When offline no request is made, so buttons and the guard are restored here because no
        // result will arrive.
        if (isNetworkAvailable())
            viewModel.userRegister(registerData)
        else {
            enableButtons()
            isGetStartedApiCall = true
        }
    }

    /**
     * Fills the bundle with the source screen name, the next screen name and the country model
     * with otpTime and the contact value, then opens verification.
     */
    private fun moveToVerificationActivity(otpGapTime: Long?) {
        Bugfender.d(
            "User Signup",
            "QOB: ${sessionManager.config?.configuration?.signupFlow?.quickOnboarding}"
        )
        val bundle = Bundle()
        countryCodeModel.otpTime = otpGapTime
        bundle.putString(
            BundleConstant.PUSH_VERIFICATION_ACTIVITY_FROM,
            GetStartedActivity::class.simpleName.toString()
        )
        // Only an explicit true picks MainActivity; null config or false picks
        // EditProfileActivity.
        if (sessionManager.config?.configuration?.signupFlow?.quickOnboarding == true) {
            bundle.putString(
                BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                MainActivity::class.simpleName.toString()
            )
        } else {
            bundle.putString(
                BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                EditProfileActivity::class.simpleName.toString()
            )
        }
        if (viewModel.checkUserRegisterByEmail()) {
            countryCodeModel.emailID = binding.txtInputEmail.text
            bundle.putParcelable(
                BundleConstant.OBJ_COUNTRY_MODEL,
                countryCodeModel
            )
            startActivity(Intent(this, VerificationActivity::class.java).also {
                it.putExtras(bundle)
            })
        } else {
            countryCodeModel.mobileNo = binding.txtInputPhone.text
            bundle.putParcelable(
                BundleConstant.OBJ_COUNTRY_MODEL,
                countryCodeModel
            )
            // Only phone sign-up carries the OTP flow, so verification knows whether WhatsApp or
            // Twilio was used.
            bundle.putString(
                BundleConstant.OBJ_OTP_FLOW,
                currentOtpFlow
            )
            startActivity(Intent(this, VerificationActivity::class.java).also {
                it.putExtras(bundle)
            })
        }

    }

    /**
     * The chosen country comes back through startActivityForResult, which calls setData.
     */
    private fun callCountrySelection() {
        startActivityForResult.launch(
            Intent(
                activity,
                CountryPickerActivity::class.java
            )
        )
    }

    /**
     * The string argument is ignored; the URL comes from the session manager by key, with a
     * localized title.
     */
    override fun onTermsOfService(string: String) {
        Helpers.navigateWebView(
            this.sessionManager.getTermsServicePrivacyUrl("TermsCondition"),
            this.resources.getString(R.string.Terms_Conditions),
            this
        )
    }

    /**
     * Same pattern as onTermsOfService, using the ServiceAgreement key.
     */
    override fun onRiderAgreement(string: String) {
        Helpers.navigateWebView(
            this.sessionManager.getTermsServicePrivacyUrl("ServiceAgreement"),
            this.resources.getString(R.string.Service_Agreement_SubText),
            this
        )
    }

    /**
     * Same pattern as onTermsOfService, using the PrivacyPolicy key.
     */
    override fun onPrivacyPolicy(string: String) {
        Helpers.navigateWebView(
            this.sessionManager.getTermsServicePrivacyUrl("PrivacyPolicy"),
            this.resources.getString(R.string.Policy_SubText),
            this
        )
    }

    override fun onDestroy() {
        // Removing the callback detaches it from the dispatcher it was added to in
        // checkInternalFleet.
        onBackPressedCallback.remove()
        super.onDestroy()
    }

    /**
     * Sets the plain welcome text first, then restyles the app-name part if it can be found.
     * Example: "Welcome to Ride" with the name "Ride" gives startIndex 11 and a span over 11 to
     * 15.
     */
    private fun setWelcomeStringNew() {
        val clientAppName = getString(R.string.app_name)
        val welcomePlaceHolder = getString(R.string.Welcome_Title, clientAppName).toString()
        binding.txtWelcome.text = welcomePlaceHolder
        // The search ignores case, so a translation that changes the name's case still matches.
        val startIndex = welcomePlaceHolder.indexOf(clientAppName, 0, true)
        // If the name is not found, the plain text set above stays.
        if (startIndex != -1) {
            val spannable = SpannableString(welcomePlaceHolder)
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the name is not
            // styled.
            spannable.setSpan(
                CustomTypefaceSpan(
                    "",
                    ResourcesCompat.getFont(this, R.font.montserrat_semibold)!!
                ),
                startIndex,
                startIndex + clientAppName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.txtWelcome.text = spannable
        }

    }

}
