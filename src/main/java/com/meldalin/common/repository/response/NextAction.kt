/*
 * Holds the next-action block that rental, ride-payment, pass-purchase, deposit and top-up
 * responses embed; every field is optional and defaults to null.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel in intents and bundles.
 */
@Parcelize
data class NextAction(
    @Json(name = "status") val status: String? = null,
    @Json(name = "client_secret") val clientSecret: String? = null,
    @Json(name = "client_token") val clientToken: String? = null,
    @Json(name = "payment_method") val paymentMethod: String? = null,
    @Json(name = "payment_method_types") val paymentMethodTypes: List<String>? = null,
    @Json(name = "redirect_link") val redirectLink: String? = null,
    @Json(name = "bank_name") val bankName: String? = null
) : Parcelable
