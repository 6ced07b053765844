package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A promo the rider holds; isUsed 0 means it can still be applied. isSelected is set on the device.
 */
@Parcelize
data class PurchasedPromosItem(
    @Json(name = "name") val name: String? = null,
    @Json(name = "ride_promo_uuid") val ridePromoUUID: String? = null,
    @Json(name = "is_used") val isUsed: Int? = null,
    var isSelected: Boolean = false
) : Parcelable, Serializable
