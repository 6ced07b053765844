/*
 * Parcelable holder of two nullable image strings; imageList is mutable while image_1 is fixed.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnRentalImages(
    val image_1: String? = null,
    var imageList: String? = null
) : Parcelable
