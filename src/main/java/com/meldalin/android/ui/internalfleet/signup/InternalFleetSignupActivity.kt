/*
 * Runs an email sign-up screen that switches between a branding image and a form, sends the
 * registration through the view model and then opens verification. init disables the login button,
 * puts the view model's default country into the phone field, themes the checkbox and wires the
 * listeners. observeEvents then handles registration results and view events. Focusing an input
 * calls showBrandingView and back calls hideBrandingImage, so the branding image's visibility is
 * the shared state that decides whether back closes the activity or only returns to the branding
 * view.
 */
package com.meldalin.android.ui.internalfleet.signup

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bugfender.sdk.Bugfender
import com.google.gson.Gson
import com.meldalin.android.BundleConstant
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.bottomsheetdialog.MandatoryUrlBottomSheet
import com.meldalin.android.databinding.ActivityInternalFleetSignupBinding
import com.meldalin.android.model.CountryCode
import com.meldalin.android.ui.countrypicker.CountryPickerActivity
import com.meldalin.android.ui.getstarted.GetStartedActivity
import com.meldalin.android.ui.internalfleet.signup.InternalFleetSignupViewContract.OnBackEvent
import com.meldalin.android.ui.internalfleet.signup.InternalFleetSignupViewContract.OnPrefixTextEvent
import com.meldalin.android.ui.internalfleet.signup.InternalFleetSignupViewContract.UserRegistrationOnError
import com.meldalin.android.ui.internalfleet.signup.InternalFleetSignupViewContract.UserRegistrationOnFailure
import com.meldalin.android.ui.internalfleet.signup.InternalFleetSignupViewContract.UserRegistrationOnSuccess
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.main.menu.helpcenter.contactus.ContactUsActivity
import com.meldalin.android.ui.verification.VerificationActivity
import com.meldalin.android.utility.Helpers
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enable
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.setDebouncedOnClickListener
import com.meldalin.common.extensions.visible
import com.meldalin.common.repository.request.RegisterReqModel
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class InternalFleetSignupActivity : Hilt_InternalFleetSignupActivity<ActivityInternalFleetSignupBinding, InternalFleetSignupViewModel>() {
    override fun getLayoutId() = R.layout.activity_internal_fleet_signup
    /**
     * Holds the last country applied by setData, starting as a default CountryCode.
     * navigateToVerificationActivity builds its own local CountryCode, so this field is not what
     * reaches verification.
     */
    private var countryCodeModel = CountryCode()

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires. Only RESULT_OK with a country extra changes anything; a
     * cancel or a missing extra leaves the current country in place.
     */
    private val startActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val countryModelNew: CountryCode? = it.data?.let { data ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra(BundleConstant.OBJ_COUNTRY, CountryCode::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra(BundleConstant.OBJ_COUNTRY)
                    }
                }
                countryModelNew?.let { it1 -> setData(it1) }
            }
        }
    /**
     * Enabled from construction, so back always comes here. With the form showing, the first press
     * returns to the branding view and the second press, with the branding visible, finishes the
     * activity.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.ivInternalOperatorBranding.visibility == View.VISIBLE) {
                finish()
            } else {
                hideBrandingImage()
            }
        }
    }

    override fun init() {
        // Login starts disabled; checking the terms box enables it.
        binding.btnLogIn.disableButton()
        binding.txtHaveAccount.text =
              "By continuing you are agreeing to our Terms of Service, Rider Agreement and Privacy Policy"
        val specificCountry = viewModel.getSpecificCountry()
        Log.e("MyTag","Country Data::"+Gson().toJson(specificCountry))
        setData(specificCountry)
        setWidgetTheme()
        initEventListener()
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    /**
     * The observer is tied to this activity's lifecycle, so events are only delivered while it is
     * active.
     */
    override fun observeEvents() {
        viewModel.actionEvent.observe(this) {
            when (it) {
                is UserRegistrationOnSuccess -> {
                    it.data?.let {
                        // The OTP interval is widened to Long, or stays null if the response has
                        // none, and is passed on as the resend gap.
                        navigateToVerificationActivity(it.data?.otpIntervalTime?.toLong())
                        binding.btnLogIn.enable()
                    }
                }

                is UserRegistrationOnError -> {
                    Bugfender.d("User Signup", "GetStarted: ${it.throwable.message}")
                    // Both error paths show the message on the email field and re-enable login,
                    // because the click handler disabled it before the request.
                    binding.txtInputEmail.setErrorMessage(it.throwable.message.toString())
                    binding.btnLogIn.enable()
                }

                is UserRegistrationOnFailure -> {
                    Bugfender.d("User Signup", "GetStarted: ${it.errorResponse?.message}")
                    binding.txtInputEmail.setErrorMessage(it.errorResponse?.message.toString())
                    binding.btnLogIn.enable()
                }

                is OnBackEvent -> {
                    hideBrandingImage()
                }

                is OnPrefixTextEvent -> {
                    callCountrySelection()
                }
            }
        }
    }

    /**
     * Builds the checkbox button drawable. Checked or pressed shows the unchecked square with the
     * radio check layered on top, inset 4 px left and right and 6 px top and bottom. Not-pressed
     * shows the plain square. StateListDrawable uses the first matching entry, so a checked box
     * that is not pressed matches the checked entry before the not-pressed one and shows the
     * check.
     */
    private fun setWidgetTheme() {
        binding.btnLogIn.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnLogIn.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        val drawables = arrayOf(
            res.getThemeDrawable(R.drawable.ic_square_unchecked),
            res.getThemeDrawable(R.drawable.ic_radio_check)
        )
        val layerDrawable = LayerDrawable(drawables)
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 4, 6, 4, 6);
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), layerDrawable)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), layerDrawable)
        stateListDrawable.addState(
            intArrayOf(-android.R.attr.state_pressed),
            res.getThemeDrawable(R.drawable.ic_square_unchecked)
        )
        binding.chkBoxUrl.setButtonDrawable(stateListDrawable)
    }

    private fun initEventListener() {
        binding.txtInputEmail.txtLoginIssueLabel?.setOnClickListener {
            val intent = Intent(this, ContactUsActivity::class.java)
            startActivity(intent)
        }

        binding.txtInputPhone.txtLoginIssueLabel?.setOnClickListener {
            val intent = Intent(this, ContactUsActivity::class.java)
            startActivity(intent)
        }

        // The email listener sits on its edit text but the phone listener sits on its input
        // layout; either one gaining focus reveals the form.
        binding.txtInputEmail.inputFieldEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showBrandingView()
            }
        }
        binding.txtInputPhone.textInputLayout?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showBrandingView()
            }
        }
       binding.txtInputEmail.setFieldMandatory(true)

       // Any state other than checked, including indeterminate, disables login.
       binding.chkBoxUrl.addOnCheckedStateChangedListener { _, state ->
            // 1 is the checked state
            if (state == 1) {
                binding.btnLogIn.enableButton()
            } else {
                binding.btnLogIn.disableButton()
            }
        }

        // Taps are debounced. When validation fails nothing is sent and the button keeps its
        // state. When it passes, the button is disabled before the request so a second request
        // can't go out until a result handler re-enables it.
        binding.btnLogIn.setDebouncedOnClickListener {
            if (binding.txtInputEmail.validate()) {
                binding.btnLogIn.disableButton()
                userRegistrationEndPointCall()
            }
        }

        binding.imgInfo.setDebouncedOnClickListener {
            val sheet = MandatoryUrlBottomSheet()
            sheet.show(supportFragmentManager, sheet.tag)
        }
    }

    /**
     * Builds the request from the email text and adds the app-wide referral code only when one is
     * set; otherwise the model keeps its own default.
     */
    private fun userRegistrationEndPointCall() {
        val data = RegisterReqModel()
        data.email = binding.txtInputEmail.text
        val referral = MeldalinApp.instance.referralCode
        referral?.let {
            data.referralCode = it
        }
        // With no network, no request is made and login is enabled again.
        if (isNetworkAvailable()) {
            viewModel.userRegistrationEndPoint(data)
        } else {
            binding.btnLogIn.enableButton()
        }
    }

    /**
     * The bundle names GetStartedActivity as the origin and MainActivity as the next screen. The
     * email and OTP gap travel inside a fresh CountryCode parcelable rather than as separate
     * extras.
     */
    private fun navigateToVerificationActivity(otpGapTime: Long?) {
        val countryCodeModel = CountryCode()
        countryCodeModel.otpTime = otpGapTime
        val bundle = Bundle()
        bundle.putString(
            BundleConstant.PUSH_VERIFICATION_ACTIVITY_FROM,
            GetStartedActivity::class.simpleName.toString()
        )
        bundle.putString(BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME, MainActivity::class.simpleName.toString())
        countryCodeModel.emailID = binding.txtInputEmail.text
        bundle.putParcelable(BundleConstant.OBJ_COUNTRY_MODEL, countryCodeModel)
        val intent = Intent(this, VerificationActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun callCountrySelection() {
        startActivityForResult.launch(Intent(this, CountryPickerActivity::class.java))
    }

    /**
     * Null is ignored. Otherwise the field is replaced first, then the phone input shows the flag
     * and the dial code as text.
     */
    private fun setData(countryCodeModel: CountryCode?) {
        countryCodeModel?.let {
            this.countryCodeModel = it
            binding?.txtInputPhone?.setPhoneNumberFlag(countryCodeModel.flag)
            binding?.txtInputPhone?.setPhoneCode(countryCodeModel.dialCode.toString())
        }
    }

    /**
     * Returns to the branding view. It hides back, the form and login, clears both inputs so
     * nothing typed survives, and closes the keyboard.
     */
    private fun hideBrandingImage() {
        binding.btnBack.gone()
        binding.ivInternalOperatorBranding.visible()
        binding.lnrGetStarted.gone()
        binding.btnLogIn.gone()
        binding.txtInputEmail.inputFieldEditText?.text?.clear()
        binding.txtInputPhone.textInputLayout?.text?.clear()
        Helpers.hideKeyboard(binding.txtInputEmail, this)
    }

    private fun showBrandingView() {
        // Only the field that is currently visible is made focusable.
        if (binding.txtInputEmail.visibility == View.VISIBLE) {
            binding.txtInputEmail.inputFieldEditText?.isFocusable = true
        } else {
            binding.txtInputPhone.textInputLayout?.isFocusable = true
        }
        // The reverse of hideBrandingImage: shows back, the form and login, and hides the branding
        // image.
        binding.btnBack.visible()
        binding.ivInternalOperatorBranding.gone()
        binding.lnrGetStarted.visible()
        binding.btnLogIn.visible()
    }

    override fun onDestroy() {
        // The callback is removed before super.onDestroy so the dispatcher no longer holds it
        // after this activity is gone.
        onBackPressedCallback.remove()
        super.onDestroy()
    }

}
