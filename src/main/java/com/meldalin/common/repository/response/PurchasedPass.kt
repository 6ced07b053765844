package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A pass the rider holds that can pay for the requested ride; isSelected is set on the device.
 */
@Parcelize
data class PurchasedPass(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "rider_pass_uuid") val riderPassUUID: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "available_minutes") val availableMinutes: Int? = null,
    var isSelected: Boolean = false
) : Parcelable, Serializable
