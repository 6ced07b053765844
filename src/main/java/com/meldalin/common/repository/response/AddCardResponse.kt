/*
 * Response holding the client secret returned when a card is added. It is Parcelable, so it can be
 * placed in a Bundle.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddCardResponse(
    @Json(name = "client_secret") val clientSecret: String? = null
) : Parcelable
