/*
 * Runs the sign-up screen, where a rider either registers with an email address after ticking the
 * agreement checkbox or signs in with Google after accepting a privacy-policy bottom sheet. init
 * styles and wires the views and obtains the push device token, while observeEvents links the
 * Google auth callbacks to the view model and sends each view-model result event to verification,
 * profile editing, onboarding or the main screen. Google sign-in runs from the bottom-sheet
 * callback to mGoogleAuth.signIn, then through the registered result launcher, then to the
 * access-token listener, which builds the social-auth request. The social buttons and checkbox are
 * disabled when a request starts, and manageViewVisibility re-enables them when a result arrives.
 */
package com.meldalin.android.ui.sociallogin

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bugfender.sdk.Bugfender
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.material.checkbox.MaterialCheckBox
import com.meldalin.android.BundleConstant
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.bottomsheetdialog.MandatoryUrlBottomSheet
import com.meldalin.android.databinding.ActivitySocialBinding
import com.meldalin.android.model.CountryCode
import com.meldalin.android.ui.editprofile.EditProfileActivity
import com.meldalin.android.ui.getstarted.GetStartedActivity
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.onboarding.OnBoardingActivity
import com.meldalin.android.ui.sociallogin.dialog.PrivacyPolicyBottomSheet
import com.meldalin.android.ui.verification.VerificationActivity
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.MixpanelEvents
import com.meldalin.android.utility.MixpanelHelper
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.view.MultiClickTextView
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.disableView
import com.meldalin.common.extensions.enable
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.setDebouncedOnClickListener
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.SocialLoginProvider
import com.meldalin.common.repository.request.RegisterReqModel
import com.meldalin.common.repository.request.SocialAuthReqModel
import com.meldalin.common.repository.response.Rider
import com.meldalin.common.repository.response.UserLoginResult
import com.meldalin.common.repository.response.UserRegisterResponse
import com.meldalin.common.socialauth.GoogleAuth
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class SocialLoginActivity : Hilt_SocialLoginActivity<ActivitySocialBinding, SocialViewModel>(),
    MultiClickTextView.OnGoNavigator, OnBottomSheetClickListener {
    /**
     * Holds the stored token, or the one delivered later by the token callback; it stays null
     * until that callback runs, and a social login sent before then carries a null device_token.
     */
    private var deviceToken: String? = null
    /**
     * Gates the Continue click before the register call; it is reset to true after each register
     * outcome and after an email validation error.
     */
    private var isGetStartedApiCall = true

    override fun getLayoutId() = R.layout.activity_social


    override fun init() {
        // The stored token is reused when present; otherwise a new one is requested, and the
        // failure callback is empty, so deviceToken stays null on failure.
        if (sessionManager.deviceToken.isEmpty()) {
            firebaseManager.getGenerateToken(
                {
                    deviceToken = it
                }, { })
        } else {
            deviceToken = sessionManager.deviceToken
        }

        binding.btnContinue.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnContinue.setTextColor(res.getThemeColor(R.color.buttonTitleColor))

        val anyDrawables = arrayOf(
            res.getThemeDrawable(R.drawable.ic_square_unchecked),
            res.getThemeDrawable(R.drawable.ic_radio_check)
        )
        // Layer 0 is the empty square and layer 1 the check mark; setLayerInset takes left, top,
        // right, bottom, so the mark is pulled in 4 px at the sides and 6 px at top and bottom to
        // sit inside the square.
        val layerDrawable = LayerDrawable(anyDrawables)
        layerDrawable.setLayerInset(0, 0, 0, 0, 0)
        layerDrawable.setLayerInset(1, 4, 6, 4, 6)

        // StateListDrawable uses the first entry that matches, so a checked but unpressed box
        // matches the checked entry before the not-pressed entry and keeps showing the mark.
        val states = StateListDrawable()
        states.addState(intArrayOf(android.R.attr.state_checked), layerDrawable)
        states.addState(intArrayOf(android.R.attr.state_pressed), layerDrawable)
        states.addState(
            intArrayOf(-android.R.attr.state_pressed),
            res.getThemeDrawable(R.drawable.ic_square_unchecked)
        )
        binding.chkBoxUrl.buttonDrawable = states
        // Continue stays disabled until the agreement box is checked, and the listener below keeps
        // it in step with every later change.
        binding.btnContinue.disableButton()

        binding.chkBoxUrl.addOnCheckedStateChangedListener { _, state ->
            if (state == MaterialCheckBox.STATE_CHECKED) {
                binding.btnContinue.enableButton()
            } else {
                binding.btnContinue.disableButton()
            }
        }

        // The email field is marked mandatory only when the view model reports email-based
        // registration.
        if (viewModel.checkUserRegisterByEmail()) {
            binding.txtInputEmail.setFieldMandatory(true)
        }
        // Neither social button signs in directly: each opens the policy sheet with its provider
        // string in the arguments, and the sheet answers through onBottomSheetClick.
        binding.btnGoogleLogin.setDebouncedOnClickListener {
            val bottomSheet = PrivacyPolicyBottomSheet(this)
            val bundle = Bundle()
            bundle.putString(BundleConstant.OBJ_LOGIN_PROVIDER, SocialLoginProvider.Google.provider)
            bottomSheet.arguments = bundle
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
        }
        binding.btnFaceBookLogin.setDebouncedOnClickListener {
            val bottomSheet = PrivacyPolicyBottomSheet(this)
            val bundle = Bundle()
            bundle.putString(
                BundleConstant.OBJ_LOGIN_PROVIDER,
                SocialLoginProvider.Facebook.provider
            )
            bottomSheet.arguments = bundle
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
        }
        // The register call happens only in email mode, with a valid email field and an open gate.
        // The social buttons are disabled first so that no second flow can start while the request
        // runs.
        binding.btnContinue.setDebouncedOnClickListener {
            if (viewModel.checkUserRegisterByEmail() && binding.txtInputEmail.validate()) {
                if (isGetStartedApiCall) {
                    binding.btnGoogleLogin.disableView()
                    binding.btnFaceBookLogin.disableView()
                    callRegisterApi()
                    MixpanelHelper.setLog(sessionManager, MixpanelEvents.GetStartedContinue)

                }
            }
        }
        // The text is copied once here, so later changes to txtHaveAccount do not reach the view.
        binding.txtHaveAccount.text = viewModel.txtHaveAccount.value

    }

    override fun observeEvents() {
        // The launcher must be handed to the auth helper before signIn is called, because the
        // helper starts the Google intent through it.
        mGoogleAuth.setLauncher(googleAuthActivityResultLauncher)
        mGoogleAuth.setOnGoogleLoginResultListener(object : GoogleAuth.GoogleLoginResultListener {
            override fun onGoogleLoginSuccessListener(account: GoogleSignInAccount) {
                try {
                    // handleGoogleSignIn runs on the Default dispatcher, and its result comes back
                    // through the access-token listener below.
                    lifecycleScope.launch(Dispatchers.Default) {
                        mGoogleAuth.handleGoogleSignIn(this@SocialLoginActivity, account)
                    }
                } catch (e: ApiException) {
                    Bugfender.d(
                        "Signup With Google",
                        "SignInResult:Failed Code = ${e.statusCode} :: ${e.message}"
                    )
                    Log.w("MyTag_Google_Login", "SignInResult:Failed Code = ${e.statusCode}")
                }
            }

            override fun onGoogleLoginErrorListener(error: String) {
                Bugfender.d("Signup With Google", "Error Google Login = $error")
                // Re-enabling the buttons and checkbox lets the user retry after a failed Google
                // login.
                manageViewVisibility()
            }
        })
        mGoogleAuth.setOnGoogleAccessTokenResultListener(object :
            GoogleAuth.GoogleAccessTokenResultListener {
            override fun onGoogleAccessTokenSuccessListener(
                result: GoogleAuth.AccessTokenResponse,
                socialId: String?,
                fullName: String?,
                photoUrl: Uri?
            ) {
                // The request is built from the Google access token, the ANDROID_ID as device_id,
                // the push token, and the profile fields that Google returned.
                val photoUrlValue = photoUrl?.toString()
                val socialLogin = SocialAuthReqModel()
                socialLogin.provider = SocialLoginProvider.Google.provider
                socialLogin.access_token = result.access_token
                socialLogin.device_id = Settings.Secure.getString(
                    contentResolver, Settings.Secure.ANDROID_ID
                )
                socialLogin.device_token = deviceToken
                val userDetails = SocialAuthReqModel.UserDetails(
                    socialId,
                    fullName,
                    photoUrlValue
                )
                // A referral code is attached only when the app holds one, and otherwise the field
                // keeps its default.
                val referralCode = MeldalinApp.instance.referralCode
                if (referralCode != null) {
                    socialLogin.referral_code = referralCode
                }
                socialLogin.user_details = userDetails
                viewModel.userSocialLogin(socialLogin)
            }

            override fun onGoogleAccessTokenErrorListener(error: String) {
                Bugfender.d("Signup With Google", "Error Access Token = $error")
                manageViewVisibility()
            }
        })


        // Every network result arrives here as a SocialViewContract event, and each branch
        // restores the controls that the request disabled.
        viewModel.actionEvent.observe(this) {
            when (it) {
                is SocialViewContract.OnBackEvent -> {
                    finish()
                }

                is SocialViewContract.OnUserRegisterSuccess -> {
                    binding.btnContinue.enableButton()
                    Bugfender.d("User Signup", "Success: User Register Successfully")
                    // When the payload is null, only Continue is re-enabled: there is no
                    // navigation, the social buttons are not restored and the gate is not reset.
                    val registerResponse = it.response.data as UserRegisterResponse?
                    registerResponse?.let {
                        moveToVerificationActivity(it.otpIntervalTime?.toLong())
                        binding.btnContinue.enableButton()
                        manageViewVisibility()
                        isGetStartedApiCall = true
                    }
                }

                is SocialViewContract.OnUserRegisterFailure -> {
                    binding.btnContinue.enableButton()
                    Bugfender.d("User Signup", "Failure: ${it.errorResponse?.message}")
                    binding.txtInputEmail.setErrorMessage(it.errorResponse?.message.toString())
                    binding.btnContinue.enableButton()
                    manageViewVisibility()
                    isGetStartedApiCall = true
                }

                is SocialViewContract.OnUserRegisterError -> {
                    binding.btnContinue.enableButton()
                    Bugfender.d("User Signup", "Error: ${it.throwable.message}")
                    binding.txtInputEmail.setErrorMessage(it.throwable.message.toString())
                    binding.btnContinue.enableButton()
                    manageViewVisibility()
                    isGetStartedApiCall = true
                }

                is SocialViewContract.OnSocialLoginSuccess -> {
                    Bugfender.d("Signup With Google", "Success: Social Login Successfully")
                    // The login flag is set before the payload is read, and rider data and the
                    // access token are stored only when a rider is present.
                    sessionManager.isUserLogin = true
                    val loginResult = it.response.data as UserLoginResult?
                    loginResult?.rider?.let {
                        sessionManager.riderData = it
                        sessionManager.accessToken = it.token.toString()
                    }
                    val quickOnboarding =
                        sessionManager.config?.configuration?.signupFlow?.quickOnboarding
                    // Branches are tried in order. Quick onboarding goes straight to the main
                    // screen. An incomplete profile (for example fullName "") goes to profile
                    // editing, told to continue to MainActivity if onboarding was already shown
                    // and to OnBoardingActivity if not. A complete profile goes to main or
                    // onboarding depending on the same flag.
                    when {
                        quickOnboarding == true -> {
                            nextToMainActivity()
                        }

                        !isUserProfileComplete(riderDetails = (it.response.data as UserLoginResult?)?.rider) -> {
                            val bundle = Bundle()
                            if (sessionManager.getIsOnBoardingShow()) {
                                bundle.putString(
                                    BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                                    "${MainActivity::class.simpleName}"
                                )
                            } else {
                                bundle.putString(
                                    BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                                    "${OnBoardingActivity::class.simpleName}"
                                )
                            }
                            // This branch keeps this activity on the back stack because it does
                            // not call finish.
                            startActivity(Intent(this, EditProfileActivity::class.java).apply { putExtras(bundle) })
                        }

                        isUserProfileComplete(riderDetails = (it.response.data as UserLoginResult?)?.rider) && sessionManager.getIsOnBoardingShow() -> {
                            nextToMainActivity()

                        }

                        isUserProfileComplete(riderDetails = (it.response.data as UserLoginResult?)?.rider) && !sessionManager.getIsOnBoardingShow() -> {
                            startActivity(Intent(this, OnBoardingActivity::class.java))
                            finish()
                        }
                    }
                    manageViewVisibility()
                }


                is SocialViewContract.OnSocialLoginFailure -> {
                    Bugfender.d("Signup With Google", "Failure: ${it.errorResponse?.message}")
                    manageViewVisibility()
                    // Signing out of Google after a failed backend login means the next attempt
                    // starts from a signed-out Google session.
                    if (mGoogleAuth.isUserLogin()) {
                        mGoogleAuth.signOutGoogle()
                    }
                }

                is SocialViewContract.OnSocialLoginError -> {
                    Bugfender.d("Signup With Google", "Error: ${it.throwable.message}")
                    manageViewVisibility()
                    if (mGoogleAuth.isUserLogin()) {
                        mGoogleAuth.signOutGoogle()
                    }
                }

                is SocialViewContract.OnInfoEvent -> {
                    val bottomSheet = MandatoryUrlBottomSheet()
                    bottomSheet.show(supportFragmentManager, bottomSheet.tag)
                }
            }
        }

        // Only non-null messages are shown, and each one re-opens Continue and the gate so the
        // user can correct the email.
        viewModel.validEmailErrorMessage.observe(this) { it1 ->
            it1?.let {
                binding.txtInputEmail.setErrorMessage(it)
                binding.btnContinue.enableButton()
                isGetStartedApiCall = true
            }
        }
    }


    private fun callRegisterApi() {
        //api call
        val requestModel = RegisterReqModel()
        // The email is set only in email mode. The request is sent, and Continue disabled, only
        // when isNetworkAvailable reports a connection.
        if (viewModel.checkUserRegisterByEmail()) {
            requestModel.email = binding.txtInputEmail.text
        }
        val referralCode = MeldalinApp.instance.referralCode
        if (referralCode != null) {
            requestModel.referralCode = referralCode
        }

        if (isNetworkAvailable()) {
            viewModel.userRegister(requestModel)
            binding.btnContinue.disableButton()
        } else {
            manageViewVisibility()
        }
    }

    /**
     * Passes the OTP interval, the origin marker (GetStartedActivity) and the screen to open after
     * verification, which is MainActivity under quick onboarding and EditProfileActivity
     * otherwise. It starts VerificationActivity only in email mode.
     */
    private fun moveToVerificationActivity(otpGapTime: Long?) {
        val countryCode = CountryCode()
        val bundle = Bundle()
        countryCode.otpTime = otpGapTime
        bundle.putString(
            BundleConstant.PUSH_VERIFICATION_ACTIVITY_FROM,
            "${GetStartedActivity::class.simpleName}"
        )
        val quickOnboarding =
            sessionManager.config?.configuration?.signupFlow?.quickOnboarding
        if (quickOnboarding == true) {
            bundle.putString(
                BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                "${MainActivity::class.simpleName}"
            )
        } else {
            bundle.putString(
                BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                "${EditProfileActivity::class.simpleName}"
            )
        }
        when {
            viewModel.checkUserRegisterByEmail() -> {
                countryCode.emailID = binding.txtInputEmail.text
                bundle.putParcelable(BundleConstant.OBJ_COUNTRY_MODEL, countryCode)
                startActivity(Intent(this, VerificationActivity::class.java).apply { putExtras(bundle) })
            }
        }
    }

    /**
     * It is registered as a property initializer so that registration happens during construction,
     * before the activity is started, as the Activity Result API requires. The result is
     * force-unwrapped before it is passed to the helper.
     */
    private val googleAuthActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? -> mGoogleAuth.handleSignInResult(result!!) }

    /**
     * A profile counts as complete only when the rider exists and fullName is non-null and
     * non-empty.
     */
    private fun isUserProfileComplete(riderDetails: Rider?): Boolean {
        return riderDetails?.fullName?.isNotEmpty() == true
    }

    private fun nextToMainActivity() {
        // NEW_TASK with CLEAR_TASK removes every earlier screen, so Back from the main screen
        // cannot return to sign-up; this activity also finishes itself.
        startActivity(Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }).apply {
            finish()
        }
    }

    private fun manageViewVisibility() {
        // Posting to the UI thread lets callers that may run off the main thread, such as the
        // Google auth listeners, restore the views.
        runOnUiThread {
            binding.btnGoogleLogin.enable()
            binding.btnFaceBookLogin.enable()
            binding.chkBoxUrl.enable()
        }
    }

    /**
     * Only delegates to the superclass, because Google results come through the registered
     * launcher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The three link handlers ignore their argument and open a web view whose URL the session
     * manager looks up by a fixed key.
     */
    override fun onTermsOfService(string: String) {
        Helpers.navigateWebView(
            sessionManager.getTermsServicePrivacyUrl("TermsCondition"),
            resources.getString(R.string.Terms_Conditions), this
        )
    }

    override fun onRiderAgreement(string: String) {
        Helpers.navigateWebView(
            sessionManager.getTermsServicePrivacyUrl("ServiceAgreement"),
            resources.getString(R.string.Service_Agreement_SubText), this
        )
    }

    override fun onPrivacyPolicy(string: String) {
        Helpers.navigateWebView(
            sessionManager.getTermsServicePrivacyUrl("PrivacyPolicy"),
            resources.getString(R.string.Policy_SubText), this
        )
    }

    /**
     * The controls are disabled before the item is examined. For the agreement item, data must be
     * the provider String put into the sheet's arguments, and only the Google provider starts
     * sign-in.
     */
    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        binding.btnGoogleLogin.disableView()
        binding.btnFaceBookLogin.disableView()
        binding.chkBoxUrl.disableView()
        when (itemClick) {
            BottomSheetEnum.AgreementSocialLoginPolicy -> {
                val provider = data as String
                when (provider) {
                    SocialLoginProvider.Google.provider -> {
                        mGoogleAuth.signIn()
                    }
                }
            }

            // Shows the mandatory-links sheet under a fixed tag, the same sheet that OnInfoEvent
            // opens.
            BottomSheetEnum.OnAppAgreementInfo -> {
                val bottomSheet = MandatoryUrlBottomSheet()
                bottomSheet.show(supportFragmentManager, "BottomSheetMandatoryUrlBinding")
            }

            else -> {}
        }
    }
}
