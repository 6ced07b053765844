// Runs the app from its launcher activity under Robolectric against the backend stand-in and saves a
// picture of the screen it reaches: mvn -B -q test -Dtest=StartApp (not part of the normal test run).
package com.meldalin.backend

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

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
        fun startBackend(): BackendStandIn =
            BackendStandIn.start().also { System.setProperty("service_endpoint", it.baseUrl) }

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
