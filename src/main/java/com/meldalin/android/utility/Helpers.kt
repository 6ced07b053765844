package com.meldalin.android.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.extenstion.DateExtension
import com.meldalin.android.ui.main.menu.helpcenter.HelpWebActivity
import java.io.ByteArrayOutputStream
import java.util.Locale
import kotlin.math.roundToInt

object Helpers {

    /** Not set anywhere yet: the rental home shows the same view either way. */
    var IS_EMAIL_VERIFY = false

    private const val STATIC_MAP_WIDTH = 600
    private const val STATIC_MAP_HEIGHT = 300

    /** Opens the in-app web screen with the given page and title. */
    fun navigateWebView(url: String, title: String, context: Context) {
        val bundle = Bundle().apply {
            putString(BundleConstant.OBJ_TITLE, title)
            putString(BundleConstant.OBJ_URL, url)
        }
        context.startActivity(Intent(context, HelpWebActivity::class.java).putExtras(bundle))
    }

    /**
     * A battery gauge for a level in percent: the fill follows the level and is green from 50,
     * orange from 20 and red below. A null level draws an empty gauge.
     */
    fun getBatteryImage(battery: Int?, context: Context): Drawable {
        val level = (battery ?: 0).coerceIn(0, 100)
        val color = when {
            level >= 50 -> R.color.colorGreenText
            level >= 20 -> R.color.colorWarning
            else -> R.color.colorRed
        }
        val density = context.resources.displayMetrics.density
        val frame = GradientDrawable().apply {
            setStroke((1.5f * density).roundToInt(), ContextCompat.getColor(context, R.color.colorText))
            cornerRadius = 2 * density
            setSize((24 * density).roundToInt(), (12 * density).roundToInt())
        }
        val fill = ClipDrawable(
            GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, color))
                cornerRadius = density
            }, Gravity.START, ClipDrawable.HORIZONTAL
        )
        fill.level = level * 100
        return LayerDrawable(arrayOf(frame, fill)).apply {
            val inset = (3 * density).roundToInt()
            setLayerInset(1, inset, inset, inset, inset)
        }
    }

    /** Elapsed time as HH:mm:ss, e.g. 3725000 ms gives "01:02:05". Negative values count as 0. */
    fun getTimerString(millis: Long): String {
        val seconds = (millis / 1000).coerceAtLeast(0)
        return String.format(
            Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60
        )
    }

    fun hideKeyboard(view: View, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View, context: Context) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * For a view that holds its own input field (the OTP boxes): focus moves into it and the
     * keyboard opens once the view is laid out.
     */
    fun showKeyboardWithoutEditText(view: View, context: Context) {
        view.post {
            view.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view.findFocus() ?: view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    /** Turns a pixel size into dp on this screen, e.g. 66 px at density 3 gives 22. */
    fun pxToDp(context: Context, px: Int): Int =
        (px / context.resources.displayMetrics.density).roundToInt()

    /** Start of the static-map request of a past ride: the image size, then the map key. */
    fun staticMapImageSize(): String = "size=${STATIC_MAP_WIDTH}x${STATIC_MAP_HEIGHT}&key="

    /**
     * Renders the card image of a past ride: a map-coloured panel with a pin and the place name and
     * address at textSize sp. center is "lat,lng,zoom/size", written under the address. Returns the
     * PNG bytes.
     */
    fun getRideImage(
        context: Context,
        name: String,
        address: String?,
        center: String,
        textSize: Float
    ): ByteArray {
        val bitmap = Bitmap.createBitmap(STATIC_MAP_WIDTH, STATIC_MAP_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(ContextCompat.getColor(context, R.color.colorEditTextBg))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, R.color.firstColor)
        canvas.drawCircle(STATIC_MAP_WIDTH / 2f, STATIC_MAP_HEIGHT / 3f, 18f, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(STATIC_MAP_WIDTH / 2f, STATIC_MAP_HEIGHT / 3f, 7f, paint)
        paint.color = ContextCompat.getColor(context, R.color.colorText)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, textSize, context.resources.displayMetrics
        ).coerceAtMost(STATIC_MAP_HEIGHT / 8f)
        var y = STATIC_MAP_HEIGHT * 0.62f
        listOf(name, address.orEmpty(), center.substringBeforeLast(',')).filter { it.isNotEmpty() }
            .forEach { line ->
                canvas.drawText(line, STATIC_MAP_WIDTH / 2f, y, paint)
                y += paint.textSize * 1.3f
            }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        bitmap.recycle()
        return out.toByteArray()
    }

    /**
     * Day label of a ride: "Today" or "Yesterday" (in the device language) for the last two days,
     * otherwise the date in dateFormat.
     */
    fun date2DayTime(context: Context, milliSeconds: Long, dateFormat: String): String {
        return if (DateUtils.isToday(milliSeconds) || DateUtils.isToday(milliSeconds + DateUtils.DAY_IN_MILLIS)) {
            DateUtils.getRelativeTimeSpanString(
                milliSeconds, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS
            ).toString()
        } else {
            DateExtension.getDate(milliSeconds, dateFormat)
        }
    }
}
