/*
 * Menu entry with a URL and a raw JSON menuItem, which Parcelize writes through Parcel.writeValue.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class CustomMenu(
    @Json(name = "url") val url: String? = null,
    @Json(name = "menu_item") val menuItem: @RawValue Any? = null
) : Parcelable
