package com.meldalin.common.extensions

import android.location.Location
import com.google.gson.Gson
import com.meldalin.common.model.response.RentalBookingType
import com.meldalin.common.repository.response.RidePassDescription
import com.meldalin.common.ui.ble.LockType
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Two decimals, half up; null counts as 0.
 */
fun roundDecimal(value: Double?): BigDecimal = BigDecimal.valueOf(value ?: 0.0).setScale(2, RoundingMode.HALF_UP)

@JvmName("roundDecimalOf")
fun Double?.roundDecimal(): BigDecimal = roundDecimal(this)

/**
 * Straight-line distance in km with two decimals, in the device's digits.
 */
fun calculateDistanceBetween(lat1: Double, lng1: Double, lat2: Double, lng2: Double): String {
    val result = FloatArray(1)
    Location.distanceBetween(lat1, lng1, lat2, lng2, result)
    return String.format("%.2f", result[0] / 1000)
}

/**
 * "dd MMM yy", the date part that rental screens later parse together with a "HH:mm" time.
 */
fun convertDateFormat(calendar: Calendar?): String =
    calendar?.let { SimpleDateFormat("dd MMM yy", Locale.getDefault()).format(it.time) } ?: ""

/**
 * The receiver is in epoch seconds.
 */
fun Long?.getDateTime(pattern: String): String =
    this?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(Date(it * 1000)) } ?: ""

/**
 * A two-letter region code as its flag, e.g. "CA" gives the Canadian flag.
 */
fun String.toFlagEmoji(): String {
    if (length != 2 || !all { it.isLetter() }) return this
    return uppercase(Locale.ROOT).map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}

fun String.isRecurring(): Boolean = this == RentalBookingType.RECURRING.bookingType

/**
 * Index of the short-link host in a URL split on "/"; the code follows it.
 */
fun List<String>.findIndex(): Int = indexOfFirst { it.contains("wleb.ca") }

/**
 * Takes fullText (the agreement label) and the comma next to it out of the sentence.
 */
fun String.manipulatePrivacyPolicyString(fullText: String): String =
    replace(", $fullText", "").replace("$fullText, ", "").replace(fullText, "")

/**
 * The receiver is a JSON object of key to text (or its JSON text); one entry per key, keys in
 * sorted order.
 */
fun Any?.getRentalDescription(): ArrayList<RidePassDescription> {
    val obj = if (this is String) JSONObject(this) else JSONObject(Gson().toJson(this))
    return obj.keys().asSequence().sorted().mapTo(ArrayList()) { RidePassDescription(it, obj.get(it).toString()) }
}

/**
 * A scanned lock is the one sought when its advertised name carries the receiver: the AXA key-code
 * id or the end of the Astra IMEI. The other locks are found by address only.
 */
fun String.containsDeviceAddress(deviceName: String, lockType: LockType): Boolean = when (lockType) {
    LockType.AXA, LockType.AXA_IOT, LockType.AstraGeneric -> deviceName.contains(this, true)
    else -> false
}
