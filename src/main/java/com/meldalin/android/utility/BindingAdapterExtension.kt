package com.meldalin.android.utility

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.meldalin.android.R
import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.repository.response.PaymentMethod

/** Top margin in pixels (the bindings pass getDimension values). */
@BindingAdapter("layoutMarginTop")
fun setLayoutMarginTop(view: View, dimen: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = dimen.toInt()
        view.layoutParams = it
    }
}

@BindingAdapter("layoutMarginBottom")
fun setLayoutMarginBottom(view: View, dimen: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = dimen.toInt()
        view.layoutParams = it
    }
}

/** The loader over the pay-off button shows only while that button is shown and loading. */
@BindingAdapter("isShowPayOff", "isShowLoader")
fun setPayoffLoaderVisibility(view: View, isShowPayOff: Boolean, isShowLoader: Boolean) {
    view.visibility = if (isShowPayOff && isShowLoader) View.VISIBLE else View.GONE
}

/**
 * The check mark of a payment row: checked for the selected method (or Google Pay as the default
 * one), never for an expired card. The new payment screen keeps an unchecked mark on every row.
 */
@BindingAdapter("isCardExpired", "isSelected", "isDeleteMode", "isNewPaymentUI", "isDefaultGPay")
fun cardExpiredImage(
    view: ImageView,
    isCardExpired: Boolean,
    isSelected: Boolean,
    isDeleteMode: Boolean,
    isNewPaymentUI: Boolean,
    isDefaultGPay: Boolean
) {
    val isChecked = !isCardExpired && !isDeleteMode && (isSelected || isDefaultGPay)
    view.visibility = if (isChecked || isNewPaymentUI) View.VISIBLE else View.GONE
    view.setImageResource(if (isChecked) R.drawable.ic_radio_check else R.drawable.ic_square_unchecked)
}

/** An expired card says so, in the error colour, where the default label would be. */
@BindingAdapter("isSelected", "isCardExpired")
fun cardExpiredLabel(view: TextView, isSelected: Boolean, isCardExpired: Boolean) {
    if (isCardExpired) {
        view.visibility = View.VISIBLE
        view.text = view.context.getString(R.string.Expired_Title)
        view.setTextColor(ContextCompat.getColor(view.context, R.color.colorError))
    }
}

/** "Default" beside the rider's default method, nothing beside the others. */
@BindingAdapter("defaultPaymentMethod")
fun defaultPaymentMethodText(view: TextView, model: PaymentMethod?) {
    if (model?.isDefault == true) {
        view.visibility = View.VISIBLE
        view.text = view.context.getString(R.string.Default_Title)
        view.setTextColor(ContextCompat.getColor(view.context, R.color.colorSubText))
    } else {
        view.visibility = View.GONE
    }
}

/**
 * The method's label: the name of Google Pay and the bank methods, the last four digits of a card
 * (after its brand when isShowBrand).
 */
@BindingAdapter("paymentMethod", "isShowBrand")
fun paymentMethodText(view: TextView, model: PaymentMethod?, isShowBrand: Boolean) {
    view.text = when {
        model == null -> ""
        model.last4.isNullOrEmpty() -> model.id.orEmpty()
        else -> listOfNotNull(
            model.brand?.takeIf { isShowBrand && it.isNotEmpty() }?.replaceFirstChar { it.uppercase() },
            "•••• ${model.last4.takeLast(4)}"
        ).joinToString(" ")
    }
}

/** Icon of a payment method: wallet, Google Pay, a bank method or a card. */
@Suppress("UNUSED_PARAMETER")
@BindingAdapter("paymentMethodTypeIcon", "isPGStripe")
fun ImageView.paymentMethodTypeIcon(model: PaymentMethod?, isPGStripe: Boolean) {
    setImageResource(
        when (model?.id) {
            PaymentMethodType.Wallet.type -> R.drawable.ic_wallet_2
            "Google Pay" -> R.drawable.ic_payment_google_pay
            "Bancontact", "iDeal Payment", "GCash" -> R.drawable.ic_payment_bank
            else -> R.drawable.ic_payment_card
        }
    )
}
