/*
 * Holds the client token from the response, which is null when the body omits it.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetWalletKeyData(
    @Json(name = "client_token") val clientToken: String? = null
) : Parcelable
