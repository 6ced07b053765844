package com.meldalin.common.repository.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One entry of a keyed description: the key (a language code or an item number) and its text.
 */
@Parcelize
data class RidePassDescription(
    val languageType: String? = null,
    val description: String? = null
) : Parcelable
