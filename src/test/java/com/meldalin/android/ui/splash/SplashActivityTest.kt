package com.meldalin.android.ui.splash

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

/** The start as a device makes it: the manifest's launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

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


    private fun screenAfterSplash() = StartApp.nextScreen(StartApp.launch())?.component?.className

    @Test
    fun freshStartOpensTheSignUpEntry() {
        // The backend's configuration registers riders by phone: the phone sign-up screen.
        assertEquals("com.meldalin.android.ui.getstarted.GetStartedActivity", screenAfterSplash())
    }

    @Test
    fun storedLoginOpensTheMapHome() {
        val session = SessionManager(RuntimeEnvironment.getApplication())
        val repository = RemoteRepository(session)
        repository.userRegister(RegisterReqModel(phone_country_code = "+1", phone_number = "5550123")).blockingFirst()
        val login = LoginReqModel(phone_country_code = "+1", phone_number = "5550123", otp = backend.lastOtp("5550123"))
        session.accessToken = repository.userLogin(login).blockingFirst().body()!!.data!!.rider!!.token!!
        session.isUserLogin = true

        assertEquals("com.meldalin.android.ui.main.MainActivity", screenAfterSplash())
    }
}
