/*
 * Wraps the ticket list, which is null when the tickets key is missing.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetTicketsResponse(
    @Json(name = "tickets") val tickets: List<TicketsItem>? = null
) : Parcelable
