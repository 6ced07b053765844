/*
 * Formats meter distances as km or miles, turns Arabic-Indic digits into ASCII, adds tax or
 * percentage amounts to fees, turns minute counts into clock text and compares clock times. The
 * km/mile formatters read SessionManager.distanceKmToMile on every call, isEndDateBig depends on
 * parseTime, and the JvmName wrappers at the end forward to the extensions.
 */
package com.meldalin.common.extensions

import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.response.Rental
import com.meldalin.common.repository.response.Ride
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.repository.response.VehiclesItem
import com.meldalin.common.utility.Debug
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalTime
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * The receiver is treated as meters: it is divided by 1609.344 for miles or multiplied by 0.001
 * for km, then rounded to a whole number, so 5000.0 gives "5 km".
 */
fun Double.checkMileOkKm(sessionManager: SessionManager): String {

    return if (sessionManager.distanceKmToMile) {
        val result = this / 1609.344
        "${Math.round(roundDecimal(result).toDouble())} mi"

    } else {
        val result = this * 0.001
        "${Math.round(roundDecimal(result).toDouble())} km"
    }

}

fun Double.checkMileOkKmTwoDecimal(sessionManager: SessionManager): String {

    return if (sessionManager.distanceKmToMile) {
        val result = this / 1609.344
        "${roundDecimal(result)} mi"

    } else {
        val result = this * 0.001
        "${roundDecimal(result)} km"
    }

}


/**
 * Unlike the functions above, this input is already in kilometers and is divided by 1.609, so "10"
 * gives "6.22 mi"; the ENGLISH locale keeps a dot as separator, and the km branch returns the
 * string unparsed.
 */
fun distanceConvertorKmToMile(sessionManager: SessionManager, distance: String): String {
    return if (sessionManager.distanceKmToMile) {
        val result = distance.toDouble() / 1.609
        val formattedNumber = String.format(Locale.ENGLISH, "%.02f", result)
        "$formattedNumber mi"
    } else {
        "$distance km"
    }
}

/**
 * Code points 1632 to 1641 are the Arabic-Indic digits; subtracting 1584 maps them onto ASCII
 * '0'..'9' (1637 becomes 53, '5'), and every other character is kept.
 */
fun convertNumberArabicToEnglish(input: String): String {
    var result = ""
    input.forEach { char ->
        val int = char.code
        result += if (int in 1632..1641) {
            (int - 1584).toChar()
        } else {
            char.toString()
        }
    }

    return result
}

/**
 * The tax rate is added as a percentage only when isTaxInclusive is 1; a null rate adds nothing.
 * Example: 100.0 with a rate of 5 gives 105.0.
 */
fun VehiclesItem.calculateTaxes(rideFees: Double): Double {
    var finalValue = rideFees

    // let has no safe call, so the block runs even with a null billingPlan, which then fails the
    // flag check and leaves the fee unchanged.
    this.billingPlan?.taxCalculation.let { tax ->
        if (this.billingPlan?.isTaxInclusive == 1) {
            finalValue += (tax ?: 0.0) / 100 * finalValue
        }
    }

    return finalValue
}

/**
 * The share is rounded to two decimals with HALF_UP before it is subtracted: 200 with 15 gives
 * 30.00, returning 170.0; calculateSurge adds it instead.
 */
fun BigDecimal.calculateWithPercentage(percentage: Double): Double {
    val percentageValue = this.multiply(BigDecimal(percentage)).divide(
        BigDecimal(100),
        2,
        RoundingMode.HALF_UP
    )
    val finalAmount = this.subtract(percentageValue)
    println("Original Value: $this, Percentage Value: $percentageValue, Final Amount: $finalAmount")
    return finalAmount.toDouble()
}

fun BigDecimal.calculateSurge(percentage: Double): Double {
    val percentageValue = this.multiply(BigDecimal(percentage)).divide(
        BigDecimal(100),
        2,
        RoundingMode.HALF_UP
    )
    val finalAmount = this.add(percentageValue)
    Debug.d("myTag:Surge", "Original Value: $this, Percentage Value: $percentageValue, Final Amount: $finalAmount")
    return finalAmount.toDouble()
}

/**
 * Same inclusive-tax rule as VehiclesItem.calculateTaxes, read from this type's billing plan.
 */
fun Ride.calculateTaxes(rideFees: Double): Double {
    var finalValue = rideFees

    this.billingPlan?.taxCalculation.let { tax ->
        if (this.billingPlan?.isTaxInclusive == 1) {
            finalValue += (tax ?: 0.0) / 100 * finalValue
        }
    }

    return finalValue
}

fun RideStartResponse.calculateTaxes(rideFees: Double): Double {
    var finalValue = rideFees

    this.billingPlan?.taxCalculation.let { tax ->
        if (this.billingPlan?.isTaxInclusive == 1) {
            finalValue += (tax ?: 0.0) / 100 * finalValue
        }
    }

    return finalValue
}

/**
 * The rate comes from the caller, not the plan. Example: 80.0 with 10 gives 88.0.
 */
fun Rental.calculateRentalTaxes(rentalFees: Double, totalTax: Double?): Double {
    var finalValue = rentalFees

    if (this.rentalPlan?.isTaxInclusive == 1) {
        finalValue += (totalTax?.div(100) ?: 0.0) * finalValue
    }

    return finalValue
}

fun Rental.calculateRentalTaxAmount(rentalFees: Double, totalTax: Double?): Double {
    // Only the tax portion is returned, and with no rental plan it is zero.
    return if (this.rentalPlan != null) {
        rentalFees * (totalTax?.div(100) ?: 0.0)
    } else {
        0.0
    }
}

/**
 * The receiver is minutes; it wraps into one day and rounds to the nearest hour, so minutes are
 * always 00: 150 gives "03:00", and 1430 rounds to 1440, which % 24 turns into "00:00".
 */
fun Int.getTimeIn24hours(): String {
    val totalMinutes = this
    val roundedMinutes = (Math.round((totalMinutes % 1440) / 60.0) * 60).toInt()

    val hours = (roundedMinutes / 60) % 24
    val minutes = roundedMinutes % 60
    return String.format("%02d:%02d", hours, minutes)
}


/**
 * Integer division truncates: 150 gives 2.
 */
fun Int.getTimeIn24hoursSecond(): Int {

    return this / 60
}

fun String.isEndDateBig(time2: String): Boolean {
    // Parse the time strings into LocalTime objects
    val time = this.parseTime()
    // parseTime would turn "24:00" into the start of the day, so LocalTime.MAX is used instead and
    // every parsed start counts as earlier.
    val time1 = if (time2 == "24:00") LocalTime.MAX else time2.parseTime()

    // False only when the start is strictly later; equal times and any value that failed to parse
    // reach else and return true.
    return when {
        // Check if time is after time2 (later)
        time1 != null && time?.isAfter(time1) == true -> {
            println("$this is later than $time2")
            false
        }
        // Check if time is before time2 (earlier)
        time1 != null && time?.isBefore(time1) == true -> {
            println("$this is earlier than $time2")
            true
        }
        // Otherwise, time is equal to time2
        else -> {
            println("$this is equal to $time2")
            true
        }
    }
}

// Function to parse time from string, handling the special case of "24:00"
fun String.parseTime(): LocalTime? {
    // LocalTime.parse takes ISO forms such as "09:30"; anything else yields null.
    return try {
        // Handle the "24:00" case by converting it to "00:00"
        val modifiedTimeString = if (this == "24:00") "00:00" else this
        LocalTime.parse(modifiedTimeString)
    } catch (e: DateTimeParseException) {
        println("Invalid time format: $this")
        null
    }
}


/**
 * A shortfall that is never negative: 30.0 against 50.0 gives 20.0.
 */
fun Double.checkRemainingAmount(remainingAmount: Double): Double {
    return if (this < remainingAmount) remainingAmount - this else 0.0
}

/**
 * This and the extension would compile to the same JVM signature, hence the distinct JvmName.
 */
@JvmName("checkMileOkKmOf")
fun checkMileOkKm(value: Double, sessionManager: SessionManager): String = value.checkMileOkKm(sessionManager)

@JvmName("calculateRentalTaxesOf")
fun calculateRentalTaxes(rental: Rental?, rentalFees: Double, totalTax: Double?): Double? =
    rental?.calculateRentalTaxes(rentalFees, totalTax)

@JvmName("calculateRentalTaxAmountOf")
fun calculateRentalTaxAmount(rental: Rental, rentalFees: Double, totalTax: Double?): Double =
    rental.calculateRentalTaxAmount(rentalFees, totalTax)
