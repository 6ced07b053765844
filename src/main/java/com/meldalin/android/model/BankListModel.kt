package com.meldalin.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The bank picked for a bank or e-wallet payment; its display name is sent as the selected bank.
 */
@Parcelize
data class BankListModel(
    var displayName: String? = null
) : Parcelable
