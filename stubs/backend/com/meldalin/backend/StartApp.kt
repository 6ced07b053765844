// Runs the app from its launcher activity under Robolectric against the backend stand-in and saves a
// picture of the screen it reaches: mvn -B -q test -Dtest=StartApp (not part of the normal test run).
package com.meldalin.backend

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import com.meldalin.android.R
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.presignup.PreSignUpActivity
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {

    companion object {
        lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun beforeApp() {
            backend = startBackend()
        }

        @AfterClass
        @JvmStatic
        fun afterApp() = backend.stop()

        /** Call before the app is created (@BeforeClass): its RemoteRepository reads the base URL once. */
        fun startBackend(): BackendStandIn {
            RxAndroidPlugins.setMainThreadSchedulerHandler { main -> OwnTestOnly(main) }
            return BackendStandIn.start().also { System.setProperty("service_endpoint", it.baseUrl) }
        }

        /** The device is online: Robolectric's default network has no internet capability. */
        fun online() {
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
        }

        /** The activity the manifest launches (MAIN/LAUNCHER), started as a device would. */
        fun launch(): Activity {
            val app = RuntimeEnvironment.getApplication()
            return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        }

        fun open(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /**
         * A rider who is not signed in, location and notifications allowed, location on: the launcher's
         * pre-sign-up page, its Continue to the map, the map's Get started. Returns the map, which opens
         * the sign-up entry.
         */
        fun mapAfterGetStarted(): Activity {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
            shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            val preSignUp = open(nextScreen(launch())!!)
            assertEquals(PreSignUpActivity::class.java, preSignUp.javaClass)
            preSignUp.findViewById<View>(R.id.btnContinueStarted).performClick()
            val map = open(nextScreen(preSignUp)!!) as MainActivity
            map.binding.includeHome.btnGetStarted.performClick()
            return map
        }

        /** The next screen the activity opens, waiting for the backend's answers on the main looper. */
        fun nextScreen(activity: Activity, waitMillis: Long = 5000): Intent? {
            val end = System.currentTimeMillis() + waitMillis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(activity).nextStartedActivity?.let { return it }
                Thread.sleep(20)
            }
            return null
        }
    }

    @Test
    fun start() {
        var activity = launch()
        // Follow the app's own screens until one stays.
        while (true) {
            val next = nextScreen(activity, 3000) ?: break
            if (next.component?.packageName != activity.packageName) break
            activity = open(next)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/start-screen.png").absoluteFile
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen reached: ${activity.javaClass.name}")
        println("Picture: $file")
    }
}

/**
 * The app's main-thread scheduler under the tests. An answer that comes back after its test has ended
 * is dropped: Robolectric would otherwise run it, and what it starts, while it sets up the next test,
 * before that test's application exists. A worker belongs to the application of the test that made it,
 * and runs nothing once another one, or none, is there.
 */
private class OwnTestOnly(private val main: Scheduler) : Scheduler() {
    override fun createWorker(): Worker {
        val app = RuntimeEnvironment.getApplication()
        val worker = main.createWorker()
        return object : Worker() {
            override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
                worker.schedule({ if (app != null && RuntimeEnvironment.getApplication() === app) run.run() }, delay, unit)

            override fun dispose() = worker.dispose()
            override fun isDisposed() = worker.isDisposed
        }
    }
}
