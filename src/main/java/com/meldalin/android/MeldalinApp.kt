package com.meldalin.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.work.Configuration
import com.bugfender.sdk.Bugfender
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.meldalin.android.utility.FirebaseConfigurationManager
import com.meldalin.common.manager.PaymentManager
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.utility.locationhelper.LocationService
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class MeldalinApp : Hilt_MeldalinApp(), Configuration.Provider, Application.ActivityLifecycleCallbacks {

    @Inject
    lateinit var sessionManager: SessionManager

    // Built when first used: it brings RemoteRepository, which reads the service endpoint once.
    @Inject
    lateinit var paymentManager: Lazy<PaymentManager>

    /** A pending deep link ("qrCode", "action"), kept until MainActivity has acted on it. */
    var deepLinkBundle: Bundle? = null
    var currentLocation = LatLng(0.0, 0.0)
    var referralCode: String? = null
    var firebaseAnalytics: FirebaseAnalytics? = null
    var firebaseConfigurationManager: FirebaseConfigurationManager? = null

    private var isDynamicPricingShown = false
    private var currentActivity: Activity? = null

    companion object {
        lateinit var instance: MeldalinApp
            private set

        private val additionalPaymentMethodIds = listOf("iDeal Payment", "Bancontact", "GCash")
    }

    // Without the libraries' merged manifests nothing starts WorkManager, so it asks the app.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(this)
        // The google-services file is not part of the sources: Firebase runs on placeholder options.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(
                this, FirebaseOptions.Builder().setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("placeholder").setProjectId("meldalin").build()
            )
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseConfigurationManager = FirebaseConfigurationManager()
        // Photos are pooled in Java buffers, not native chunks: the native pipeline library is not on every host.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build())
        Bugfender.init(this, BuildConfig.BUG_FENDER, BuildConfig.DEBUG)
    }

    /** True the first time it is asked in this app session only. */
    fun isDynamicPricingDialogShow(): Boolean = !isDynamicPricingShown.also { isDynamicPricingShown = true }

    fun showNotificationAlertDialog(callback: (Boolean?) -> Unit) {
        val activity = currentActivity ?: return callback(null)
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.Notification_Alert_Title)
            .setMessage(R.string.Notification_Alert_Message)
            .setPositiveButton(R.string.Generic_Ok) { _, _ -> callback(true) }
            .setNegativeButton(R.string.Not_Now_Title) { _, _ -> callback(false) }
            .show()
    }

    fun showAppRatingDialog() {
        val activity = currentActivity ?: return
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.App_Rating_Title)
            .setMessage(R.string.App_Rating_Message)
            .setPositiveButton(R.string.App_Rating_Rate) { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
            .setNegativeButton(R.string.Not_Now_Title, null)
            .show()
    }

    fun startLocationService() {
        ContextCompat.startForegroundService(this, Intent(this, LocationService::class.java))
    }

    fun stopLocationService() {
        stopService(Intent(this, LocationService::class.java))
    }

    fun checkGooglePayEnable() {
        val activity = currentActivity as? AppCompatActivity ?: return
        paymentManager.get().isGooglePayReadyToPay(activity).addOnCompleteListener {
            paymentManager.get().isGooglePaySupport = it.result
        }
    }

    /** The rider's payment methods as the gateway lists them, additional methods included. */
    fun getAllPaymentMethods(callback: (ArrayList<PaymentMethod>?, Boolean?) -> Unit) {
        val methods = paymentManager.get().getPaymentCardsListData()
        methods.observeForever(object : Observer<List<PaymentMethod>> {
            override fun onChanged(value: List<PaymentMethod>) {
                methods.removeObserver(this)
                callback(ArrayList(value), true)
            }
        })
    }

    /** The additional method (iDeal, Bancontact or GCash) offered when the rider has chosen none. */
    fun setAdditionalPaymentMethod(list: ArrayList<PaymentMethod>): PaymentMethod? =
        list.firstOrNull { it.id in additionalPaymentMethodIds }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity == activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
