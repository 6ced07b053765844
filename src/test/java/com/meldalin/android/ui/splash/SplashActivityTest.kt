package com.meldalin.android.ui.splash

import android.Manifest
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkManagerImpl
import com.meldalin.android.R
import com.meldalin.backend.BackendStandIn
import com.meldalin.backend.StartApp
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.LoginReqModel
import com.meldalin.common.repository.request.RegisterReqModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The start as a device makes it: the manifest's launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Set by startBackend before any test runs and read by the tests; because it is lateinit,
     * reading it earlier would throw.
     */
    companion object {
        lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StartApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }


    /**
     * Launches the app and returns the class name of the activity the splash screen starts, or
     * null when no next screen comes.
     */
    private fun screenAfterSplash() = StartApp.nextScreen(StartApp.launch())?.component?.className

    @Test
    fun freshStartOpensThePreSignUpPageThenTheMapWhoseGetStartedOpensSignUp() {
        // The backend's configuration registers riders by phone: the phone sign-up screen.
        val signUp = StartApp.nextScreen(StartApp.mapAfterGetStarted())
        assertEquals("com.meldalin.android.ui.getstarted.GetStartedActivity", signUp?.component?.className)
    }

    @Test
    fun storedLoginOpensTheMapHome() {
        val session = SessionManager(RuntimeEnvironment.getApplication())
        val repository = RemoteRepository(session)
        // Registering issues an OTP under the key "+15550123". lastOtp("5550123") still finds that
        // code because it also matches keys that end with the given number.
        repository.userRegister(RegisterReqModel(phone_country_code = "+1", phone_number = "5550123")).blockingFirst()
        val login = LoginReqModel(phone_country_code = "+1", phone_number = "5550123", otp = backend.lastOtp("5550123"))
        // If the backend refuses the login, the chain of !! fails the test with an exception
        // before the launch.
        session.accessToken = repository.userLogin(login).blockingFirst().body()!!.data!!.rider!!.token!!
        session.isUserLogin = true
        // The fine-location permission and a simulated GPS fix at 52.5, 13.4 give the signed-in
        // start a position to report. The latitude asserted below is read back from the backend
        // account with this phone number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5; longitude = 13.4 })

        assertEquals("com.meldalin.android.ui.main.MainActivity", screenAfterSplash())
        // The signed-in start registered this device's session, where the device last was.
        assertEquals(52.5, backend.accounts.single { it.phone == "5550123" }.deviceSession!!.latitude)
    }

    @Test
    fun storiesInTheConfigurationOpenTheOnboardingFirst() {
        // A 3×2 PNG. The width of 3 checked at the end shows that the page displays this served
        // image.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The backend's system configuration lists each added story as a file URL, so the app sees
        // exactly one story.
        backend.stories += png.toByteArray()
        // As on a device (Robolectric leaves it null): WorkManager runs work only in the app's default process.
        RuntimeEnvironment.getApplication().run { applicationInfo.processName = packageName }
        // Each test's app is a new process on a device; WorkManager's one instance per process is kept statically.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            // Clears WorkManager's static instances through reflection, so this test's app creates
            // its own instance instead of reusing one from an earlier test.
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        try {
            val next = StartApp.nextScreen(StartApp.launch(), 10000)!!
            assertEquals("com.meldalin.android.ui.onboarding.OnBoardingActivity", next.component?.className)
            val pager = StartApp.open(next).findViewById<ViewPager2>(R.id.viewPager)
            // Runs the pending main-looper tasks so the pager lays out its first page and its
            // image is set before the page is read.
            shadowOf(Looper.getMainLooper()).idle()
            // ViewPager2's first child is its inner RecyclerView, and that RecyclerView's first
            // child is the first story page.
            val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0) as ImageView
            assertEquals(3, (page.drawable as BitmapDrawable).bitmap.width)
        } finally {
            // The backend is shared by every test in the class, so leftover stories would send
            // later launches to onboarding.
            backend.stories.clear()
        }
    }
}
