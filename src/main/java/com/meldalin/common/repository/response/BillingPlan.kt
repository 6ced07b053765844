package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * taxCalculation is a percentage, added to fees only when isTaxInclusive is 1.
 */
@Parcelize
data class BillingPlan(
    @Json(name = "title") val title: String? = null,
    @Json(name = "currency_code") val currencyCode: String? = null,
    @Json(name = "is_tax_inclusive") val isTaxInclusive: Int? = null,
    @Json(name = "tax_calculation") val taxCalculation: Double? = null,
    @Json(name = "is_reservation_allowed") val isReservationAllowed: Int? = null,
    @Json(name = "max_reservation_amount") val maxReservationAmount: Double? = null,
    @Json(name = "max_reservation_duration") val maxReservationDuration: Double? = null,
    @Json(name = "min_wallet_amount_required") val minWalletAmountRequired: Double? = null,
    @Json(name = "is_payment_method_required") val isPaymentMethodRequired: Int? = null,
    @Json(name = "is_dynamic_pricing") val isDynamicPricing: Boolean? = null,
    @Json(name = "is_surge_pricing") val isSurgePricing: Boolean? = null,
    @Json(name = "dynamic_pricing") val dynamicPricing: DynamicPricingData? = null,
    @Json(name = "active_ride_calc_data") val activeRideCalcData: RideCalcData? = null,
    @Json(name = "pause_ride_calc_data") val pauseRideCalcData: RideCalcData? = null,
    @Json(name = "parking_fees") val parking_fees: Double? = null
) : Parcelable {

    /**
     * initialTimeFee covers the first billingTimeInMin minutes, nextTimeFee each later unit.
     */
    @Parcelize
    data class RideCalcData(
        @Json(name = "initial_time_fee") val initialTimeFee: Double? = null,
        @Json(name = "next_time_fee") val nextTimeFee: Double? = null,
        @Json(name = "billing_time_in_min") val billingTimeInMin: Int? = null
    ) : Parcelable
}
