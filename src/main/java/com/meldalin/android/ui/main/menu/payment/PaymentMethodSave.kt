package com.meldalin.android.ui.main.menu.payment

/** Told whether a card the add-card flow took was saved. */
interface PaymentMethodSave {
    fun onSaveCard(isSaved: Boolean)
}
