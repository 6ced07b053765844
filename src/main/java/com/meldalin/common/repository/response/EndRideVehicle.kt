/*
 * Vehicle part of an end-ride response, holding only its qr code.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class EndRideVehicle(
    @Json(name = "qr_code") val qrCode: String? = null
) : Parcelable
