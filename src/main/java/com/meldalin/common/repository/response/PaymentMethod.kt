package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A saved card, or a pseudo method ("Google Pay", "Bancontact", "iDeal Payment", "GCash",
 * "wallet") whose id and stripe_card_type carry that label. bin is the CHECKOUT source id.
 */
@Parcelize
data class PaymentMethod(
    @Json(name = "id") val id: String? = null,
    @Json(name = "last4") val last4: String? = null,
    @Json(name = "is_default") val isDefault: Boolean = false,
    @Json(name = "customer_id") val customerId: String? = null,
    @Json(name = "brand") val brand: String? = null,
    @Json(name = "stripe_card_type") val stripe_card_type: String? = null,
    @Json(name = "bin") val bin: String? = null,
    @Json(name = "expiry_month") val expiryMonth: Int? = null,
    @Json(name = "expiry_year") val expiryYear: Int? = null
) : Parcelable
