/*
 * Plain pair of two non-null image strings, with no Json annotations, and not Parcelable.
 */
package com.meldalin.common.repository.response

data class ImagesList(
        val image_1: String,
        val image_2: String
)
