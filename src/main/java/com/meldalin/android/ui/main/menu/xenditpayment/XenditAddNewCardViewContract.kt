/*
 * Events the add-card view model sends to its screen: back, save and a tap on the phone prefix.
 */
package com.meldalin.android.ui.main.menu.xenditpayment

sealed class XenditAddNewCardViewContract {
    object OnBackEvent : XenditAddNewCardViewContract()
    object OnSaveEvent : XenditAddNewCardViewContract()
    object OnPrefixTextEvent : XenditAddNewCardViewContract()
}
