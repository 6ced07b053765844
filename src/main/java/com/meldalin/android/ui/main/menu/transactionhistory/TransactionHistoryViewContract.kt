/*
 * Events from TransactionHistoryViewModel to its activity; back is the only one.
 */
package com.meldalin.android.ui.main.menu.transactionhistory

sealed class TransactionHistoryViewContract {
    object OnBackEvent : TransactionHistoryViewContract()
}
