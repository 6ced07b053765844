/*
 * Events from XenditWebViewModel to its activity; back is the only one.
 */
package com.meldalin.android.ui.main.menu.xenditpayment.web

sealed class XenditWebViewContract {
    object OnBackEvent : XenditWebViewContract()
}
