package com.meldalin.android.utility

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.R
import com.meldalin.common.extensions.isArabic
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.model.response.RidePassStatus
import com.meldalin.common.model.response.RidePassType
import com.meldalin.common.repository.response.PassesItem
import com.meldalin.common.repository.response.PaymentAccount

/**
 * The listener a sheet was made with or, for a sheet that the system re-created without one, the
 * fragment or activity that holds it.
 */
inline fun <reified T> Fragment.listenerOrHost(listener: T?): T? =
    listener ?: parentFragment as? T ?: activity as? T

/** Shows the drawer menu as a vertical list. */
fun RecyclerView.menuAdapter(adapter: RecyclerView.Adapter<*>) {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}

/**
 * One of the wallet's balances with its currency: the bonus, the real (topped-up) balance, or
 * their total. Arabic puts the currency first.
 */
fun TextView.setRealAndBonusWalletBalance(
    account: PaymentAccount?,
    isBonus: Boolean,
    isReal: Boolean,
    isTotal: Boolean
) {
    val amount = when {
        isBonus -> account?.bonusBalance
        isReal -> account?.walletBalance
        isTotal -> account?.totalWalletBalanceWithBonusInDouble
        else -> null
    }
    text = if (isArabic()) {
        "${account?.currencyCode.orEmpty()} ${roundDecimal(amount)}"
    } else {
        "${roundDecimal(amount)} ${account?.currencyCode.orEmpty()}"
    }
}

/**
 * Label of the pass purchase button with the price: buy more minutes for a minute pass, extend an
 * active pass, renew any other.
 */
fun ridePassExtendText(button: TextView, pass: PassesItem) {
    val price = "${pass.calculateRidePassPriceWithTax()} ${pass.currency.orEmpty()}"
    val title = when {
        pass.type == RidePassType.MINUTE_PASS.passType -> R.string.Buy_Minutes_Title
        pass.status == RidePassStatus.ACTIVE.status -> R.string.Extend_Pass_Title
        else -> R.string.Renew_Pass_Title
    }
    button.text = button.context.getString(title, price)
}

fun ridePassName(text: TextView, pass: PassesItem) {
    text.text = pass.name.orEmpty()
}
