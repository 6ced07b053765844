package com.meldalin.android.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivitySplashBinding
import com.meldalin.android.extenstion.isOnBoardingNotEmpty
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.manager.OnBoardingCoroutineWorker
import com.meldalin.android.ui.internalfleet.signup.InternalFleetSignupActivity
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.onboarding.OnBoardingActivity
import com.meldalin.android.ui.presignup.PreSignUpActivity
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.manager.PaymentManager
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.DeviceSessionReqModel
import com.meldalin.common.repository.request.SystemConfigurationRequest
import com.meldalin.common.utility.PermissionUtils
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.locationhelper.RxLocation
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The launcher: loads the system configuration into the session, registers the device session,
 * then opens the map home for a signed-in rider; for everyone else the onboarding stories on a first
 * start whose configuration has them, else the pre-sign-up page. Both lead on to the map, whose Get
 * started opens the sign-up entry.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var paymentManager: PaymentManager

    @Inject
    lateinit var remoteRepository: RemoteRepository

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)
        // A link that opened the app ("?action=ride&qrCode=..." or a referral) waits in the app.
        intent.data?.let { uri ->
            MeldalinApp.instance.deepLinkBundle = Bundle().apply {
                uri.queryParameterNames.forEach { putString(it, uri.getQueryParameter(it)) }
            }
            uri.getQueryParameter("referralCode")?.let { MeldalinApp.instance.referralCode = it }
        }
        disposables.add(
            remoteRepository.getSystemConfiguration(SystemConfigurationRequest())
                .safeCall { result ->
                    // Without a fresh configuration the stored one (if any) is used.
                    if (result is Result.Success) result.data.data?.let { sessionManager.config = it }
                    // A device session belongs to a signed-in rider.
                    if (sessionManager.isUserLogin) registerDeviceSession() else openNextScreen()
                })
    }

    private fun registerDeviceSession() {
        val request = DeviceSessionReqModel()
        // Where location is allowed, the last known fix (RxLocation hands it out at once on
        // subscribing); without one the request keeps 0,0.
        if (PermissionUtils.isAccessFineLocationGranted(this)) {
            RxLocation.fromLocation(this).take(1)
                .subscribe({ request.latitude = it.latitude; request.longitude = it.longitude }, {}).dispose()
        }
        disposables.add(
            remoteRepository.deviceSession(request)
                .safeCall { openNextScreen() })
    }

    private fun openNextScreen() {
        when {
            sessionManager.isUserLogin -> startActivity(Intent(this, MainActivity::class.java))
            isInternalFleet("shared") ->
                startActivity(Intent(this, InternalFleetSignupActivity::class.java))
            // A first start with onboarding stories shows them (once downloaded) before sign-up.
            !sessionManager.getIsOnBoardingShow() && sessionManager.isOnBoardingNotEmpty() -> return openOnBoarding()
            else -> startActivity(Intent(this, PreSignUpActivity::class.java))
        }
        finish()
    }

    private fun openOnBoarding() {
        val data = Data.Builder()
            .putString("image_url", Gson().toJson(sessionManager.support?.storyList))
            .putString("image_story_name", "Story Name")
            .build()
        val request = OneTimeWorkRequest.Builder(OnBoardingCoroutineWorker::class.java).setInputData(data).build()
        WorkManager.getInstance(this).apply { enqueue(request) }.getWorkInfoByIdLiveData(request.id).observe(this) {
            if (it?.state?.isFinished == true) {
                startActivity(Intent(this, OnBoardingActivity::class.java))
                finish()
            }
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
