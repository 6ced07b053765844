/*
 * Theme colors kept as strings, the first gradient color and the button title color; nothing here
 * parses them.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Theme(
    @Json(name = "first_gradient_color") val firstGradientColor: String? = null,
    @Json(name = "button_title_color") val buttonTitleColor: String? = null
) : Parcelable
