/*
 * Drives the app's sign-up, sign-in and profile screens end to end under Robolectric, and each
 * test starts a fresh backend and goes online in setUp, then stops it in tearDown. Tests move from
 * screen to screen through next, which takes the intent the current activity started, checks its
 * target class and opens it, so each step also checks navigation. One-time codes are read back
 * from the backend, keyed by the number with its "+1" code or by the email, and typed into the
 * code view. Taps go through tap, which first advances the main looper clock, and waits on
 * background work go through settle, which polls a condition until it holds.
 */
package com.meldalin.android.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout
import com.meldalin.android.otptextview.OtpTextView
import com.meldalin.android.ui.editprofile.ChangeProfileBottomSheet
import com.meldalin.android.ui.editprofile.EditProfileActivity
import com.meldalin.android.ui.getstarted.GetStartedActivity
import com.meldalin.android.ui.internalfleet.signup.InternalFleetSignupActivity
import com.meldalin.android.ui.onboarding.OnBoardingActivity
import com.meldalin.android.ui.presignup.PreSignUpActivity
import com.meldalin.android.ui.sociallogin.SocialLoginActivity
import com.meldalin.android.ui.verification.VerificationActivity
import com.meldalin.android.view.CustomEditTextWithLabel
import com.meldalin.android.view.CustomPhoneNumberWithLabel
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.ui.sociallogin.dialog.PrivacyPolicyBottomSheet
import com.meldalin.android.utility.Utils
import com.meldalin.backend.BackendStandIn
import com.meldalin.backend.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/** The sign-up and sign-in jobs, from the launcher on, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest {

    /**
     * Replaced for every test in setUp, so accounts, codes and uploads never carry over between
     * tests.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = StartApp.startBackend()
        StartApp.online()
    }

    @After
    fun tearDown() {
        // If startBackend threw, the field stays unset, and reading it here would raise a second
        // error that hides the first.
        if (::backend.isInitialized) backend.stop()
    }

    /**
     * The activity comes back from StartApp.open and is cast to the requested type, so a wrong
     * type fails at once with a ClassCastException.
     */
    private fun <T : Activity> open(type: Class<T>): T = type.cast(StartApp.open(Intent(RuntimeEnvironment.getApplication(), type)))

    /** Waits for the screen the activity opens next, checks that it is the expected one and opens it. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // A null intent means the screen navigated nowhere, and the message names the screen that
        // was expected to move on.
        val intent = StartApp.nextScreen(from) ?: throw AssertionError("${from.javaClass.simpleName} opened no screen")
        assertEquals(type.name, intent.component?.className)
        return type.cast(StartApp.open(intent))
    }

    /**
     * Runs the main looper and checks the condition up to 400 times with 10 ms sleeps between, so
     * background work gets about four seconds before the test fails.
     */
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
        // Two seconds is more than the one-second window, so back-to-back taps in a test are never
        // swallowed as repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    private fun signUpByPhone(number: String): VerificationActivity {
        // The screen reached from mapAfterGetStarted depends on the backend's sign-up setting; in
        // this phone flow it must be GetStartedActivity.
        val getStarted = next(StartApp.mapAfterGetStarted(), GetStartedActivity::class.java)
        getStarted.findViewById<CustomPhoneNumberWithLabel>(R.id.txtInputPhone).setPhoneCode("+1")
        getStarted.findViewById<CustomPhoneNumberWithLabel>(R.id.txtInputPhone).setText(number)
        getStarted.findViewById<MaterialCheckBox>(R.id.chkBoxUrl).isChecked = true
        tap(getStarted.findViewById<View>(R.id.btnLogIn))
        return next(getStarted, VerificationActivity::class.java)
    }

    private fun profileAfterPhoneSignUp(number: String): EditProfileActivity {
        val verification = signUpByPhone(number)
        // The code is keyed by the full number, so "5550123" is looked up as "+15550123".
        verification.findViewById<OtpTextView>(R.id.otp_view).setOTP(backend.lastOtp("+1$number")!!)
        return next(verification, EditProfileActivity::class.java)
    }

    /** Signs up by email on the social screen (its sign-up must be set to SOCIAL) and enters the code. */
    private fun profileAfterSocialSignUp(email: String): EditProfileActivity {
        val social = next(StartApp.mapAfterGetStarted(), SocialLoginActivity::class.java)
        social.findViewById<CustomEditTextWithLabel>(R.id.txtInputEmail).setText(email)
        social.findViewById<MaterialCheckBox>(R.id.chkBoxUrl).isChecked = true
        tap(social.findViewById<View>(R.id.btnContinue))
        val verification = next(social, VerificationActivity::class.java)
        verification.findViewById<OtpTextView>(R.id.otp_view).setOTP(backend.lastOtp(email)!!)
        return next(verification, EditProfileActivity::class.java)
    }

    /** The rider taps the photo, chooses the gallery, and the picker returns the image or is closed with none. */
    private fun pickPhoto(profile: EditProfileActivity, image: Uri?) {
        tap(profile.findViewById<View>(R.id.imgProfile))
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment list is in the order sheets were added, so last() picks the sheet this call
        // opened, not one left from an earlier pick.
        val sheet = profile.supportFragmentManager.fragments.filterIsInstance<ChangeProfileBottomSheet>().last()
        (sheet.requireView() as ViewGroup).getChildAt(1).performClick()
        // When the session manager reports the picker as not yet shown, a dialog comes first and
        // its positive button must be tapped to reach the picker.
        if (!profile.sessionManager.isImagePickerShow())
            tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
        // A chosen image returns RESULT_OK with the Uri as data, and a closed picker returns
        // RESULT_CANCELED with no data.
        shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivity, if (image != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, image?.let { Intent().setData(it) })
    }

    /**
     * Three bytes are written so the uploaded file is non-empty, which the upload checks in the
     * photo tests rely on.
     */
    private fun photo(profile: Activity) = Uri.fromFile(File(profile.cacheDir, "face.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })

    @Test
    fun phoneSignUpWithWrongThenRightCodeOpensProfile() {
        val verification = signUpByPhone("5550123")
        // Uses "000000" unless that happens to be the real code, in which case "111111" is used,
        // so the entered code is always wrong.
        verification.findViewById<OtpTextView>(R.id.otp_view).setOTP("000000".takeIf { it != backend.lastOtp("+15550123") } ?: "111111")
        val error = verification.findViewById<TextInputLayout>(R.id.txtInputOtp)
        settle { error.error == "Invalid OTP" }
        // The error shows under the code boxes, the countdown to a resend under it.
        val countDown = verification.findViewById<TextView>(R.id.txtCountDown)
        // Checks layout order: the error's top sits at or below the code view's bottom.
        assertTrue(error.isShown && error.top >= verification.findViewById<View>(R.id.otp_view).bottom)
        assertTrue(countDown.isShown && countDown.text.isNotEmpty() && countDown.top >= error.bottom)

        // The same screen accepts the right code after a wrong one without a restart.
        verification.findViewById<OtpTextView>(R.id.otp_view).setOTP(backend.lastOtp("+15550123")!!)
        val profile = next(verification, EditProfileActivity::class.java)
        assertTrue(profile.sessionManager.isUserLogin)
        // The rider's phone is stored without the "+1" code.
        assertEquals("5550123", profile.sessionManager.riderData?.phone)
    }

    @Test
    fun resentCodeSignsIn() {
        val verification = signUpByPhone("5550124")
        val first = backend.lastOtp("+15550124")
        // Ending the countdown by hand lets the resend link be tapped at once instead of waiting
        // out the timer.
        verification.viewModel.countDown?.onFinish()
        tap(verification.findViewById<View>(R.id.txtResendCode))
        // Waits until the backend holds a code other than the first, which shows the resend
        // reached it.
        settle { backend.lastOtp("+15550124") != first }
        verification.findViewById<OtpTextView>(R.id.otp_view).setOTP(backend.lastOtp("+15550124")!!)
        next(verification, EditProfileActivity::class.java)
    }

    @Test
    fun phoneSignUpChecksNumberAndAgreement() {
        val getStarted = next(StartApp.mapAfterGetStarted(), GetStartedActivity::class.java)
        // The button stays disabled until the agreement box is checked, even with no number
        // entered.
        assertFalse(getStarted.findViewById<View>(R.id.btnLogIn).isEnabled)
        getStarted.findViewById<MaterialCheckBox>(R.id.chkBoxUrl).isChecked = true
        assertTrue(getStarted.findViewById<View>(R.id.btnLogIn).isEnabled)
        getStarted.findViewById<CustomPhoneNumberWithLabel>(R.id.txtInputPhone).setPhoneCode("+1")
        // The first tap has no number and the second has "12ab"; neither may start a screen or
        // create an account.
        tap(getStarted.findViewById<View>(R.id.btnLogIn))
        getStarted.findViewById<CustomPhoneNumberWithLabel>(R.id.txtInputPhone).setText("12ab")
        tap(getStarted.findViewById<View>(R.id.btnLogIn))
        // The sleep gives any background request time to land before the looper is drained and
        // checked.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(getStarted).nextStartedActivity)
        assertTrue(backend.accounts.isEmpty())
    }

    @Test
    fun sendWithNoNetworkCanBeTriedAgain() {
        val getStarted = next(StartApp.mapAfterGetStarted(), GetStartedActivity::class.java)
        getStarted.findViewById<CustomPhoneNumberWithLabel>(R.id.txtInputPhone).setPhoneCode("+1")
        getStarted.findViewById<CustomPhoneNumberWithLabel>(R.id.txtInputPhone).setText("5550125")
        getStarted.findViewById<MaterialCheckBox>(R.id.chkBoxUrl).isChecked = true
        val connectivity = getStarted.getSystemService(ConnectivityManager::class.java)
        // Empty network capabilities make the device look offline without removing the active
        // network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        tap(getStarted.findViewById<View>(R.id.btnLogIn))
        // The button must stay enabled after the failed send so the rider can retry.
        assertTrue(getStarted.findViewById<View>(R.id.btnLogIn).isEnabled)
        StartApp.online()
        tap(getStarted.findViewById<View>(R.id.btnLogIn))
        next(getStarted, VerificationActivity::class.java)
    }

    @Test
    fun socialScreenSignsUpByEmail() {
        backend.signup.registerBy = "SOCIAL"
        profileAfterSocialSignUp("rider@mail.example")
    }

    @Test
    fun googleSignInCreatesTheRider() {
        backend.signup.registerBy = "SOCIAL"
        val social = next(StartApp.mapAfterGetStarted(), SocialLoginActivity::class.java)
        // The account the Google sign-in returns next is set before the button is tapped.
        GoogleSignIn.nextAccount = GoogleSignInAccount("g-42", "Ada Rider", null, "auth-code")
        tap(social.findViewById<View>(R.id.btnGoogleLogin))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = social.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyBottomSheet>().single()
        tap(sheet.requireView().findViewById(R.id.btnAgree))
        // The first started-for-result activity is answered with RESULT_OK, and the GOOGLE_SIGN_IN
        // action is then expected on the next started activity.
        val signIn = shadowOf(social).nextStartedActivityForResult
        shadowOf(social).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", shadowOf(social).nextStartedActivity.action)
        next(social, OnBoardingActivity::class.java)
        assertEquals("Ada Rider", social.sessionManager.riderData?.fullName)
    }

    @Test
    fun internalFleetSignsUpByEmail() {
        val signup = open(InternalFleetSignupActivity::class.java)
        signup.findViewById<CustomEditTextWithLabel>(R.id.txtInputEmail).setText("crew@fleet.example")
        signup.findViewById<MaterialCheckBox>(R.id.chkBoxUrl).isChecked = true
        tap(signup.findViewById<View>(R.id.btnLogIn))
        val verification = next(signup, VerificationActivity::class.java)
        // The verification screen is told through this extra which screen follows a successful
        // code.
        assertEquals(
            "MainActivity",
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
        assertEquals("com.meldalin.android.ui.main.MainActivity", intent.component?.className)
        // The pre-sign-up screen finishes itself, so back does not return to it.
        assertTrue(preSignUp.isFinishing)
    }

    @Test
    fun completedProfileIsSaved() {
        val verification = signUpByPhone("5550125")
        verification.findViewById<OtpTextView>(R.id.otp_view).setOTP(backend.lastOtp("+15550125")!!)
        val profile = next(verification, EditProfileActivity::class.java)
        profile.findViewById<CustomEditTextWithLabel>(R.id.txtInputName).setText("Grace Rider")
        tap(profile.findViewById<View>(R.id.btnSaveChanges))
        settle { profile.isFinishing }
        assertEquals("Grace Rider", profile.sessionManager.riderData?.fullName)
        // The backend's stored account must match what the app kept in its session.
        val stored = backend.accounts.first { it.phone == "5550125" }
        assertEquals("Grace Rider", stored.fullName)
    }

    @Test
    fun profileEmailIsVerifiedByCode() {
        backend.signup.verifyEmail = true
        val verification = signUpByPhone("5550126")
        verification.findViewById<OtpTextView>(R.id.otp_view).setOTP(backend.lastOtp("+15550126")!!)
        val profile = next(verification, EditProfileActivity::class.java)
        profile.findViewById<CustomEditTextWithLabel>(R.id.txtInputName).setText("Lin Rider")
        profile.findViewById<CustomEditTextWithLabel>(R.id.txtInputEmail).setText("lin@mail.example")
        tap(profile.findViewById<View>(R.id.btnSaveChanges))
        val emailCheck = next(profile, VerificationActivity::class.java)
        emailCheck.findViewById<OtpTextView>(R.id.otp_view).setOTP(backend.lastOtp("lin@mail.example")!!)
        next(emailCheck, OnBoardingActivity::class.java)
        // The backend marks the verified email with 1.
        assertEquals(1, backend.accounts.first { it.phone == "5550126" }.emailVerified)
    }

    @Test
    fun photoIsSavedWhenThePickerIsClosedAgainWithNone() {
        val profile = profileAfterPhoneSignUp("5550127")
        profile.findViewById<CustomEditTextWithLabel>(R.id.txtInputName).setText("Grace Rider")
        pickPhoto(profile, photo(profile))
        // A second pick closed with no image must not clear the photo chosen first.
        pickPhoto(profile, null)
        tap(profile.findViewById<View>(R.id.btnSaveChanges))
        // The upload path uses the only account's uuid, so single() also checks that exactly one
        // account exists.
        settle { backend.uploaded("profile/${backend.accounts.single().uuid}/face.jpg")?.isNotEmpty() == true }
    }

    @Test
    fun photoIsUploadedWhileTheNewEmailAwaitsItsCode() {
        backend.signup.verifyEmail = true
        val profile = profileAfterPhoneSignUp("5550128")
        profile.findViewById<CustomEditTextWithLabel>(R.id.txtInputName).setText("Lin Rider")
        profile.findViewById<CustomEditTextWithLabel>(R.id.txtInputEmail).setText("lin@mail.example")
        pickPhoto(profile, photo(profile))
        tap(profile.findViewById<View>(R.id.btnSaveChanges))
        next(profile, VerificationActivity::class.java)
        // The upload happens while the email code screen is still open, before any code is
        // entered.
        settle { backend.uploaded("profile/${backend.accounts.single().uuid}/face.jpg")?.isNotEmpty() == true }
    }

    @Test
    fun newCountryIsSavedForTheSameNumber() {
        backend.signup.registerBy = "SOCIAL"
        val profile = profileAfterSocialSignUp("ana@mail.example")
        profile.findViewById<CustomEditTextWithLabel>(R.id.txtInputName).setText("Ana Rider")
        profile.findViewById<CustomPhoneNumberWithLabel>(R.id.txtInputPhone).setText("5550129")
        tap(profile.findViewById<View>(R.id.btnSaveChanges))
        // The first save stores "5550129" with the phone code the field already held, and the
        // profile is opened again as a new activity.
        settle { profile.isFinishing }

        val again = open(EditProfileActivity::class.java)
        // Tapping the flag starts the country picker for a result, which is answered with the GB
        // entry from the app's country list.
        again.findViewById<CustomPhoneNumberWithLabel>(R.id.txtInputPhone).getFlagView()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(again).receiveResult(shadowOf(again).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(BundleConstant.OBJ_COUNTRY, Utils.getCountryList(again).first { it.regionCode == "GB" }))
        tap(again.findViewById<View>(R.id.btnSaveChanges))
        // Only the country changes; the saved account for the same number must end up with "+44".
        settle { backend.accounts.single().countryCode == "+44" }
    }
}
