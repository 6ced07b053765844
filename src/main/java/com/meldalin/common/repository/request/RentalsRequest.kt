package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * A rental booking; start_date and end_date are epoch seconds, booking_type a RentalBookingType
 * value.
 */
data class RentalsRequest(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "pricing_uuid")
    var pricing_uuid: String? = null,
    @field:Json(name = "fleet_uuid")
    var fleet_uuid: String? = null,
    @field:Json(name = "booking_type")
    var booking_type: String? = null,
    @field:Json(name = "location_uuid")
    var location_uuid: String? = null,
    @field:Json(name = "start_date")
    var start_date: Long? = null,
    @field:Json(name = "end_date")
    var end_date: Long? = null,
    @field:Json(name = "payment")
    var payment: RentalRequestPayment? = null
) {
    /**
     * source is the payment method id (null for wallet and redirect methods); mid is the
     * CHECKOUT bin.
     */
    data class RentalRequestPayment(
        @Json(name = "payment_account_uuid")
        var accountUUID: String? = null,
        @field:Json(name = "type")
        var type: String? = null,
        @field:Json(name = "source")
        var source: String? = null,
        @field:Json(name = "cvv")
        var cvv: String? = null,
        @field:Json(name = "mid")
        var mid: String? = null
    )
}
