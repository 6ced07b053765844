/*
 * Wallet-screen button presses, one object per button, posted by WalletViewModel.
 */
package com.meldalin.android.ui.main.menu.payment.wallet

sealed class WalletViewContract {
    object OnBackEvent : WalletViewContract()
    object OnTopUpEvent : WalletViewContract()
    object OnPaymentSelectEvent : WalletViewContract()
    object OnPayOffEvent : WalletViewContract()
}
