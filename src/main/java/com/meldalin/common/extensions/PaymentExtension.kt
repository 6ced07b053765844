package com.meldalin.common.extensions

import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.ui.ble.LockType
import java.util.Calendar

/**
 * Ids of the methods that are not saved cards; their id is also their label.
 */
private val nonCardIds = listOf("Google Pay", "Bancontact", "iDeal Payment", "GCash", "wallet")

/**
 * A card is expired once its expiry month has passed.
 */
fun isPaymentMethodExpired(paymentMethod: PaymentMethod, expiryMonth: Int, expiryYear: Int): Boolean {
    val now = Calendar.getInstance()
    val year = now.get(Calendar.YEAR)
    return expiryYear < year || (expiryYear == year && expiryMonth < now.get(Calendar.MONTH) + 1)
}

/**
 * Methods without an expiry (Google Pay and the other non-card methods) are kept.
 */
fun getNonExpiredPaymentList(list: List<PaymentMethod>?): List<PaymentMethod> = list.orEmpty().filter {
    val month = it.expiryMonth
    val year = it.expiryYear
    month == null || year == null || !isPaymentMethodExpired(it, month, year)
}

fun getGooglePayWithNonExpiredCardList(list: ArrayList<PaymentMethod>): ArrayList<PaymentMethod> =
    ArrayList(getNonExpiredPaymentList(list))

/**
 * The stored method is forgotten when it is no longer offered or has expired.
 */
fun List<PaymentMethod>.removeExpiredPaymentMethodFromSession(sessionManager: SessionManager) {
    val selected = sessionManager.paymentMethod ?: return
    if (getNonExpiredPaymentList(this).none { it.id == selected.id }) {
        sessionManager.removePreferenceKey("app_user_payment_method")
    }
}

private fun PaymentMethod.lastFour(): String = last4.orEmpty().takeLast(4)

fun setPaymentMethodName(paymentMethod: PaymentMethod?, sessionManager: SessionManager): String = when {
    paymentMethod == null -> ""
    paymentMethod.id in nonCardIds -> paymentMethod.id.orEmpty()
    else -> paymentMethod.lastFour()
}

/**
 * The card's last digits behind stars, with the brand first when isShowBrand is set.
 */
fun setPaymentMethodNameWithStar(paymentMethod: PaymentMethod?, sessionManager: SessionManager, isShowBrand: Boolean): String = when {
    paymentMethod == null -> ""
    paymentMethod.id in nonCardIds -> paymentMethod.id.orEmpty()
    isShowBrand && !paymentMethod.brand.isNullOrEmpty() -> "${paymentMethod.brand} **** ${paymentMethod.lastFour()}"
    else -> "**** ${paymentMethod.lastFour()}"
}

fun setIdealPaymentMethodName(id: String?): String = id.orEmpty()

/**
 * True while fewer than five cards are saved (Google Pay and the other non-card methods do not count).
 */
fun List<PaymentMethod>?.filterOnlyCardAndMaximumCardLimit(sessionManager: SessionManager): Boolean =
    orEmpty().count { it.id !in nonCardIds } < 5

/**
 * A new card may be tried a minute after the last attempt.
 */
fun SessionManager.isCoolDownPeriodOver(): Boolean = System.currentTimeMillis() - addCardAttemptAt >= 60_000L

/**
 * True when the ride's lock is driven over Bluetooth: the vehicle has the Bluetooth flow on and a
 * lock class the app talks to.
 */
fun RideStartResponse.isBluetoothVehicleFlow(): Boolean =
    vehicle?.isBluetoothFlowEnabled == 1 && LockType.values().any { it.lockType == vehicle?.vehicleType?.jsonMemberClass }
