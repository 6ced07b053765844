package com.meldalin.android.utility

import com.meldalin.android.view.CustomMaterialButton
import com.meldalin.android.view.CustomMaterialText

/** A two-line button label: the title (subText) over the value (text), e.g. "Wallet" over the balance. */
fun CustomMaterialButton.customMaterialButtonText(text: CustomMaterialText) {
    setButtonText("${text.subText}\n${text.text}")
}
