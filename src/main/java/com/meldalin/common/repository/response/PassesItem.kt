/*
 * Describes a ride pass and derives the charged amount from its price, tax flag and tax percent.
 * calculateRidePassPriceWithTax only formats calculateRidePassPriceForDeduction, so the two always
 * agree. All wire fields are nullable, and the math treats missing numbers as zero.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A ride pass. status holds a RidePassStatus value, subscriptionStatus a SubscriptionStatus
 * value, type a RidePassType value; expiresOn is epoch seconds.
 */
@Parcelize
data class PassesItem(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "subscription_status") val subscriptionStatus: String? = null,
    @Json(name = "subscription_uuid") val subscriptionUUID: String? = null,
    @Json(name = "rider_pass_uuid") val riderPassUUID: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "is_tax_inclusive") val isTaxInclusive: Int? = null,
    @Json(name = "tax_calculation") val taxCalculation: Double? = null,
    @Json(name = "money_saved") val moneySaved: Double? = null,
    @Json(name = "rides_taken") val ridesTaken: Int? = null,
    @Json(name = "ride_limit_per_day") val rideLimitPerDay: Int? = null,
    @Json(name = "time_limit_per_ride") val timeLimitPerRide: Int? = null,
    @Json(name = "total_minutes") val totalMinutes: Int? = null,
    @Json(name = "available_minutes") val availableMinutes: Int? = null,
    @Json(name = "expires_on") val expiresOn: Long? = null,
    @Json(name = "popular") val popular: Int? = null
) : Parcelable {

    /**
     * The amount charged for the pass: its price, plus taxCalculation percent when
     * isTaxInclusive is 1, rounded HALF_UP to 2 places. 10.0 at 20 gives 12.00.
     */
    fun calculateRidePassPriceForDeduction(): BigDecimal {
        // A missing price counts as 0.0, so the result is 0.00 whatever the tax.
        var amount = price ?: 0.0
        if (isTaxInclusive == 1) {
            // The percent applies to the untaxed price, and a missing taxCalculation adds nothing.
            // Any other isTaxInclusive value, null included, skips this step. Example: 9.99 at 7.5
            // adds 0.74925, giving 10.73925.
            amount += (taxCalculation ?: 0.0) / 100 * amount
        }
        // BigDecimal.valueOf goes through the double's shortest string form, so the example rounds
        // to 10.74.
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP)
    }

    fun calculateRidePassPriceWithTax(): String {
        // toPlainString keeps both decimals and never uses exponent notation, e.g. "10.74" or
        // "0.00".
        return calculateRidePassPriceForDeduction().toPlainString()
    }
}
