/*
 * Helpers on Context and Activity for device state and navigation. They cover locale and
 * connectivity checks, the fleet-kind test, battery-optimisation status and settings, map
 * navigation with a fallback, drawable-to-bitmap drawing, screen size and the country code. Each
 * reads system services or resources at call time and keeps no state.
 */
package com.meldalin.common.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import java.util.Locale

/**
 * Compares only the language of the default locale, so any Arabic region counts.
 */
fun isArabic(): Boolean = Locale.getDefault().language == "ar"

fun Context.isInterNetCheck(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network or no capabilities gives null, which counts as offline. The capability
    // means the network claims internet access, not that the access has been validated.
    return manager.getNetworkCapabilities(manager.activeNetwork)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}

/**
 * fleetType is this build's fleet kind (BuildConfig.InternalFleet); "shared" is the public sharing
 * fleet, any other kind an operator's own fleet.
 */
fun isInternalFleet(fleetType: String): Boolean = fleetType != "shared"

/**
 * The JVM name keeps this receiver form from clashing with the top-level isInternalFleet(String),
 * which has the same JVM signature.
 */
@JvmName("isInternalFleetOf")
fun String.isInternalFleet(): Boolean = isInternalFleet(this)

fun Context.isAppWhitelisted(): Boolean =
    (getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName)

fun Context.navigateToBatteryOptimizationsSettings() {
    startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Starts navigation in Google Maps, or in any app that takes a geo address, to lat,lng.
 */
fun Context.openGoogleMap(lat: String, lng: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$lat,$lng")).setPackage("com.google.android.apps.maps")
    // resolveActivity is null when no app handles the intent, for example when Google Maps is not
    // installed, and this triggers the generic geo fallback.
    if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    else startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng")))
}

fun getDrawableBitmap(context: Context, @DrawableRes id: Int): Bitmap? {
    val drawable = AppCompatResources.getDrawable(context, id) ?: return null
    // A drawable without an intrinsic size, such as a colour (-1), still gets a 1x1 bitmap instead
    // of failing.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun Activity.screenWidth(): Int = resources.displayMetrics.widthPixels

fun Activity.screenHeight(): Int = resources.displayMetrics.heightPixels

/**
 * The SIM's country, else the network's, else the locale's, as an upper-case ISO code.
 */
fun Context.getCountryCodeFromCountry(): String {
    val telephony = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val code = telephony?.simCountryIso.takeUnless { it.isNullOrEmpty() }
        ?: telephony?.networkCountryIso.takeUnless { it.isNullOrEmpty() }
        ?: Locale.getDefault().country
    return code.uppercase(Locale.ROOT)
}
