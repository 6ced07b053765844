package com.meldalin.android.ui

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.ui.editprofile.EditProfileActivity
import com.meldalin.android.ui.getstarted.GetStartedActivity
import com.meldalin.android.ui.internalfleet.signup.InternalFleetSignupActivity
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.onboarding.OnBoardingActivity
import com.meldalin.android.ui.presignup.PreSignUpActivity
import com.meldalin.android.ui.sociallogin.SocialLoginActivity
import com.meldalin.android.ui.sociallogin.dialog.PrivacyPolicyBottomSheet
import com.meldalin.android.ui.splash.SplashActivity
import com.meldalin.android.ui.verification.VerificationActivity
import com.meldalin.backend.BackendStandIn
import com.meldalin.common.manager.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The sign-up and sign-in jobs, from the launcher on, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        System.setProperty("service_endpoint", backend.baseUrl)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    @After
    fun tearDown() = backend.stop()

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    /** Runs the main looper until the activity has started the next screen, and opens it. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var started: Intent? = null
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(from).nextStartedActivity
            if (started != null) {
                assertEquals(type.name, started!!.component?.className)
                return open(type, started)
            }
            Thread.sleep(10)
        }
        throw AssertionError("${from.javaClass.simpleName} opened no screen")
    }

    private fun settle(until: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Taps are debounced by a second of the clock. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    private fun signUpByPhone(number: String): VerificationActivity {
        val getStarted = next(open(SplashActivity::class.java), GetStartedActivity::class.java)
        getStarted.binding.txtInputPhone.setPhoneCode("+1")
        getStarted.binding.txtInputPhone.setText(number)
        getStarted.binding.chkBoxUrl.isChecked = true
        tap(getStarted.binding.btnLogIn)
        return next(getStarted, VerificationActivity::class.java)
    }

    @Test
    fun phoneSignUpWithWrongThenRightCodeOpensProfile() {
        val verification = signUpByPhone("5550123")
        verification.binding.otpView.setOTP("000000".takeIf { it != backend.lastOtp("+15550123") } ?: "111111")
        settle { verification.binding.txtInputOtp.error == "Invalid OTP" }

        verification.binding.otpView.setOTP(backend.lastOtp("+15550123")!!)
        val profile = next(verification, EditProfileActivity::class.java)
        assertTrue(profile.sessionManager.isUserLogin)
        assertEquals("5550123", profile.sessionManager.riderData?.phone)
    }

    @Test
    fun resentCodeSignsIn() {
        val verification = signUpByPhone("5550124")
        val first = backend.lastOtp("+15550124")
        verification.viewModel.countDown?.onFinish()
        tap(verification.binding.txtResendCode)
        settle { backend.lastOtp("+15550124") != first }
        verification.binding.otpView.setOTP(backend.lastOtp("+15550124")!!)
        next(verification, EditProfileActivity::class.java)
    }

    @Test
    fun phoneSignUpChecksNumberAndAgreement() {
        val getStarted = next(open(SplashActivity::class.java), GetStartedActivity::class.java)
        assertFalse(getStarted.binding.btnLogIn.isEnabled)
        getStarted.binding.chkBoxUrl.isChecked = true
        assertTrue(getStarted.binding.btnLogIn.isEnabled)
        getStarted.binding.txtInputPhone.setPhoneCode("+1")
        tap(getStarted.binding.btnLogIn)
        getStarted.binding.txtInputPhone.setText("12ab")
        tap(getStarted.binding.btnLogIn)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(getStarted).nextStartedActivity)
        assertTrue(backend.accounts.isEmpty())
    }

    @Test
    fun socialScreenSignsUpByEmail() {
        backend.signup.registerBy = "SOCIAL"
        val social = next(open(SplashActivity::class.java), SocialLoginActivity::class.java)
        social.binding.txtInputEmail.setText("rider@mail.example")
        social.binding.chkBoxUrl.isChecked = true
        tap(social.binding.btnContinue)
        val verification = next(social, VerificationActivity::class.java)
        verification.binding.otpView.setOTP(backend.lastOtp("rider@mail.example")!!)
        next(verification, EditProfileActivity::class.java)
    }

    @Test
    fun googleSignInCreatesTheRider() {
        backend.signup.registerBy = "SOCIAL"
        val social = next(open(SplashActivity::class.java), SocialLoginActivity::class.java)
        GoogleSignIn.nextAccount = GoogleSignInAccount("g-42", "Ada Rider", null, "auth-code")
        tap(social.binding.btnGoogleLogin)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = social.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyBottomSheet>().single()
        tap(sheet.requireView().findViewById(R.id.btnAgree))
        val signIn = shadowOf(social).nextStartedActivityForResult
        shadowOf(social).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", shadowOf(social).nextStartedActivity.action)
        next(social, OnBoardingActivity::class.java)
        assertEquals("Ada Rider", social.sessionManager.riderData?.fullName)
    }

    @Test
    fun internalFleetSignsUpByEmail() {
        val signup = open(InternalFleetSignupActivity::class.java)
        signup.binding.txtInputEmail.setText("crew@fleet.example")
        signup.binding.chkBoxUrl.isChecked = true
        tap(signup.binding.btnLogIn)
        val verification = next(signup, VerificationActivity::class.java)
        assertEquals(
            MainActivity::class.simpleName,
            verification.intent.getStringExtra(BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME)
        )
        assertTrue(backend.lastOtp("crew@fleet.example") != null)
    }

    @Test
    fun preSignUpSkipsToTheMap() {
        val preSignUp = open(PreSignUpActivity::class.java)
        tap(preSignUp.findViewById(R.id.btnContinueStarted))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(preSignUp).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertTrue(preSignUp.isFinishing)
    }

    @Test
    fun completedProfileIsSaved() {
        val verification = signUpByPhone("5550125")
        verification.binding.otpView.setOTP(backend.lastOtp("+15550125")!!)
        val profile = next(verification, EditProfileActivity::class.java)
        profile.binding.txtInputName.setText("Grace Rider")
        tap(profile.binding.btnSaveChanges)
        settle { profile.isFinishing }
        assertEquals("Grace Rider", profile.sessionManager.riderData?.fullName)
        val stored = backend.accounts.first { it.phone == "5550125" }
        assertEquals("Grace Rider", stored.fullName)
    }

    @Test
    fun profileEmailIsVerifiedByCode() {
        backend.signup.verifyEmail = true
        val verification = signUpByPhone("5550126")
        verification.binding.otpView.setOTP(backend.lastOtp("+15550126")!!)
        val profile = next(verification, EditProfileActivity::class.java)
        profile.binding.txtInputName.setText("Lin Rider")
        profile.binding.txtInputEmail.setText("lin@mail.example")
        tap(profile.binding.btnSaveChanges)
        val emailCheck = next(profile, VerificationActivity::class.java)
        emailCheck.binding.otpView.setOTP(backend.lastOtp("lin@mail.example")!!)
        next(emailCheck, OnBoardingActivity::class.java)
        assertEquals(1, backend.accounts.first { it.phone == "5550126" }.emailVerified)
    }
}
