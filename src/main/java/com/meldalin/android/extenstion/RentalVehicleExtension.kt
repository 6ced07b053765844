/*
 * Builds display pieces for the rental screens: styled price, address and subscription text, lists
 * of time-slot labels, the payment-method state on the reservation details binding, and checklist
 * rows. The price builders all work the same way. They fill a localized string template with a
 * price and currency. Then they find the unit word or price inside the result with indexOf and
 * attach color or bold spans there. The String-receiver overloads only forward to the positional
 * overloads. No function keeps state, so they can be called in any order.
 */
package com.meldalin.android.extenstion

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityReservationDetailsBinding
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.paymentMethodTypeIcon
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.getDateTime
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.calculateRentalTaxes
import com.meldalin.common.extensions.setPaymentMethodNameWithStar
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.ResourceManger
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.RentalBookingType
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.Rental
import com.meldalin.common.repository.response.RentalSelectionData
import com.meldalin.common.utility.PaymentGatewayType
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Sets the height to -1, which is ViewGroup.LayoutParams.MATCH_PARENT. Assigning layoutParams back
 * makes the view lay out again. The view must already have layout params, or reading the height
 * field throws.
 */
fun setupFullHeight(bottomSheet: View) {
    val params = bottomSheet.layoutParams
    params.height = -1
    bottomSheet.layoutParams = params
}

/**
 * Returns nine labels, one per hour from 10 to 18 inclusive, with minute 0. Under an English
 * locale these run from "10:00 AM" to "06:00 PM". The Calendar starts at the current moment, so
 * only the hour and minute it sets affect the formatted text.
 */
fun generateHourlyTimeSlots(): ArrayList<String> {
    val slots: ArrayList<String> = arrayListOf()
    val calendar = Calendar.getInstance()

    // Format for 12-hour time with AM/PM
    val format = SimpleDateFormat("hh:mm a", Locale.getDefault())

    // Loop through each hour from 10 to 18 (6 PM)
    for (hour in 10..18) {
        // HOUR_OF_DAY takes the 24-hour value, and the "hh ... a" pattern turns it back into
        // 12-hour form. For example, 18 prints as "06:00 PM".
        calendar.set(Calendar.HOUR_OF_DAY, hour) // Set hour
        calendar.set(Calendar.MINUTE, 0)        // Set minute to 0

        // Add formatted time slot to the list
        slots.add(format.format(calendar.time))
    }

    return slots
}

/**
 * Returns 48 labels in 30-minute steps across a full day, starting at "00:00 AM" and ending at
 * "23:30 PM". The hour digits stay in 24-hour form, and only the suffix is chosen by hour.
 */
fun generateTimeSlots(): ArrayList<String> {
    val hourlySlots = arrayOf("00", "30")

    val slots: ArrayList<String> = arrayListOf()
    for (hour in 0..23) {
        for (minute in 0..1) {
            // The index from 0..1 picks "00" or "30" from hourlySlots, so each hour yields exactly
            // two entries.
            var sttr = "$hour:${hourlySlots[minute]}"
            // Pads single-digit hours so every label starts with two digits: 9 becomes "09:00" and
            // "09:30".
            if (hour < 10) {
                sttr = "0$sttr"
            }
            // Hours 12 through 23 get PM and hours 0 through 11 get AM. For example, 12:30 becomes
            // "12:30 PM".
            if (hour > 11) {
                slots.add("$sttr PM")
            } else {
                slots.add("$sttr AM")
            }

        }
    }

    return slots
}

/**
 * Puts the reservation screen in one of two states and reports the result through onComplete. With
 * a method, it hides the add-payment prompt and shows the payment button with the starred method
 * name and type icon. It also enables sending and passes the method id as a String. Without one,
 * it disables sending, shows the prompt, hides the payment button and passes null.
 */
fun ActivityReservationDetailsBinding.setPaymentMethodForRental(
    sessionManager: SessionManager,
    paymentMethod: PaymentMethod?,
    onComplete: (String?) -> Unit
) {
    if (paymentMethod != null) {
        sdTxtAddPaymentMethodExtend.gone()
        includePaymentButton.layoutPaymentButton.visible()
        llPaymentMethod.visible()
        includePaymentButton.txtCard.text = "${
            setPaymentMethodNameWithStar(
                paymentMethod,
                sessionManager, false
            )
        }"
        // The second argument is true only when the account's gateway name equals the Stripe
        // gateway name.
        includePaymentButton.imgCard.paymentMethodTypeIcon(
            paymentMethod,
            sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.STRIPE.gatewayName
        )
        btnSendRequest.enableButton()
        // Marks the payment button as card-only and not wallet-only whenever a method is present.
        includePaymentButton.setIsOnlyCard(true)
        includePaymentButton.setIsOnlyWallet(false)
        // onComplete runs after all views have been updated, so the callback sees the finished
        // state.
        onComplete(paymentMethod.id.toString())
    } else {
        btnSendRequest.disableButton()
        sdTxtAddPaymentMethodExtend.visible()
        includePaymentButton.layoutPaymentButton.gone()
        onComplete(null)
    }

}

/**
 * Tints the image with the theme's firstColor, resolved through ResourceManger.
 */
fun AppCompatImageView.setColorToSteps(res: ResourceManger) {
    setColorFilter(res.getThemeColor(R.color.firstColor))
}

/**
 * Applies the same themed firstColor to the text.
 */
fun MaterialTextView.setTextColorText(res: ResourceManger) {
    setTextColor(res.getThemeColor(R.color.firstColor))
}


/**
 * Returns an empty SpannableString for null or empty input. Otherwise it wraps the text and adds a
 * LeadingMarginSpan. That span indents the first line by viewWidth plus the _22sdp dimension,
 * after passing through Helpers.pxToDp, and indents the following lines by 22.
 */
fun setRentalPickupLocationAddress(
    selectedLocationData: String?,
    activity: AppCompatActivity,
    res: ResourceManger,
    viewWidth: Int
): SpannableString {
    if (selectedLocationData.isNullOrEmpty())
        return SpannableString("")

    val spannableString = SpannableString(selectedLocationData)
    if (spannableString.isNotEmpty()) {
        val margin =
            Helpers.pxToDp(
                activity,
                res.getDimension(R.dimen._22sdp).toInt()
            )
        // The span is attached at position 0 with zero length and flags 0.
        spannableString.setSpan(
            LeadingMarginSpan.Standard(
                viewWidth + margin,
                22
            ), 0,
            0,
            0
        )
    }
    return spannableString
}

/**
 * Works the same way as setRentalPickupLocationAddress, with the same guard, margin and span
 * values.
 */
fun setRentalReturnLocationAddress(
    selectedLocationData: String?,
    activity: AppCompatActivity,
    res: ResourceManger,
    viewWidth: Int
): SpannableString {
    if (selectedLocationData.isNullOrEmpty())
        return SpannableString("")

    val spannableString = SpannableString(selectedLocationData)
    if (spannableString.isNotEmpty()) {
        val margin =
            Helpers.pxToDp(
                activity,
                res.getDimension(R.dimen._22sdp).toInt()
            )
        spannableString.setSpan(
            LeadingMarginSpan.Standard(
                viewWidth + margin, 22
            ), 0,
            0,
            0
        )
    }
    return spannableString
}

/**
 * Formats "rentalPrice currencyCode" into the monthly template when isRecurring is true, and into
 * the daily template otherwise. If paymentAccountData is null, the template inserts the text null
 * in place of the currency.
 */
fun setSpanningRentalPrice(
    rentalPrice: String,
    sessionManager: SessionManager,
    activity: AppCompatActivity, isRecurring: Boolean
): SpannableString {
    val price =
        "$rentalPrice ${sessionManager.paymentAccountData?.currencyCode}"
    val string: String
    val priceSpannable: SpannableString
    val unit: String
    if (isRecurring) {
        unit = activity.getString(R.string.Month_Title)
        string = String.format(
            activity.getString(R.string.Month_Value_Title),
            price
        )
        priceSpannable = SpannableString(string)

    } else {
        unit = activity.getString(R.string.Day_Title)
        string = String.format(
            activity.getString(R.string.Day_Value_Title),
            price
        )
        priceSpannable = SpannableString(string)

    }
    // Colors the first occurrence of the unit word with colorTerms. The Value_Title template must
    // contain the matching Title text, because indexOf returns -1 otherwise and setSpan throws.
    // SPAN_EXCLUSIVE_INCLUSIVE lets text typed right after the unit take the color as well.
    priceSpannable.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                activity,
                R.color.colorTerms
            )
        ),
        string.indexOf(unit),
        string.indexOf(unit) + unit.length,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
    return priceSpannable
}

/**
 * Chooses the template by booking type. Recurring uses the monthly template, per-hour uses the
 * hourly one, and per-day uses the daily one. Any other value falls through to the daily template,
 * so both the last two branches produce the same output.
 */
fun setSpanningRentalPrice(
    rentalPrice: String,
    sessionManager: SessionManager,
    activity: Context, bookingtype: String
): SpannableString {
    val price =
        "$rentalPrice ${sessionManager.paymentAccountData?.currencyCode}"
    val string: String
    val priceSpannable: SpannableString
    val unit: String
    if (bookingtype == RentalBookingType.RECURRING.bookingType) {
        unit = activity.getString(R.string.Month_Title)
        string = String.format(
            activity.getString(R.string.Month_Value_Title),
            price
        )
        priceSpannable = SpannableString(string)

    } else if (bookingtype == RentalBookingType.PER_HOUR.bookingType) {
        unit = activity.getString(R.string.Hour_Title)
        string = String.format(
            activity.getString(R.string.Hour_Value_Title),
            price
        )
        priceSpannable = SpannableString(string)

    } else if (bookingtype == RentalBookingType.PER_DAY.bookingType) {
        unit = activity.getString(R.string.Day_Title)
        string = String.format(
            activity.getString(R.string.Day_Value_Title),
            price
        )
        priceSpannable = SpannableString(string)

    } else {
        unit = activity.getString(R.string.Day_Title)
        string = String.format(
            activity.getString(R.string.Day_Value_Title),
            price
        )
        priceSpannable = SpannableString(string)

    }
    // Depends on the same rule as the other overload: the chosen unit text must appear inside the
    // formatted template.
    priceSpannable.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                activity,
                R.color.colorTerms
            )
        ),
        string.indexOf(unit),
        string.indexOf(unit) + unit.length,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
    return priceSpannable
}

/** The callers' shape of the two functions above: the price is the receiver. */
@JvmName("setSpanningRentalPriceOf")
fun String.setSpanningRentalPrice(
    sessionManager: SessionManager,
    activity: AppCompatActivity, isRecurring: Boolean
): SpannableString = setSpanningRentalPrice(this, sessionManager, activity, isRecurring)

/**
 * A receiver becomes the first JVM parameter, so without the JvmName this function would compile
 * to the same signature as the positional overload it forwards to.
 */
@JvmName("setSpanningRentalPriceOf")
fun String.setSpanningRentalPrice(
    sessionManager: SessionManager,
    activity: Context, bookingtype: String
): SpannableString = setSpanningRentalPrice(this, sessionManager, activity, bookingtype)

/**
 * Reads the asset pricing at the given position in the selected vehicle's rental plan. It picks
 * the monthly, hourly or daily rate by booking type, using 0.0 when a rate is missing. It then
 * runs calculateRentalTaxes with the asset's taxPercentage, rounds the result and appends the
 * currency. The position must be a valid index into rentalAssets.
 */
fun setSpanRentalPrice(
    rentalDetails: RentalSelectionData?,
    position: Int,
    sessionManager: SessionManager,
    activity: AppCompatActivity, bookingType: String?
): SpannableString {
    // TODO: which price should be sent here , for now month price is showing
    Log.d("myTag:", "bookingType:$bookingType")
    val string: String
    val priceSpannable: SpannableString
    val unit: String
    if (bookingType == RentalBookingType.RECURRING.bookingType) {

        // The recurring branch is the only one that taxes perMonth.
        val perRentlPlanMonthlySlot = rentalDetails?.selectedVehicle?.rentalPlan?.rentalAssets?.get(
            position
        )?.assetPricing
        // If selectedVehicle is null, the safe call leaves finalPrice null before it reaches
        // roundDecimal.
        val finalPrice = rentalDetails?.selectedVehicle?.calculateRentalTaxes(
            perRentlPlanMonthlySlot?.perMonth ?: 0.0, perRentlPlanMonthlySlot?.taxPercentage
        )

        val price =
            "${finalPrice.roundDecimal()} ${sessionManager.paymentAccountData?.currencyCode}"
        unit = activity.getString(R.string.Month_Title)
        string = String.format(
            activity.getString(R.string.Month_Value_Title),
            price
        )
        priceSpannable = SpannableString(string)

    } else if (bookingType == RentalBookingType.PER_HOUR.bookingType) {
        val perRentlPlanMonthlySlot = rentalDetails?.selectedVehicle?.rentalPlan?.rentalAssets?.get(
            position
        )?.assetPricing
        val finalPrice = rentalDetails?.selectedVehicle?.calculateRentalTaxes(
            perRentlPlanMonthlySlot?.perHour ?: 0.0, perRentlPlanMonthlySlot?.taxPercentage
        )
        val price =
            "${finalPrice.roundDecimal()} ${sessionManager.paymentAccountData?.currencyCode}"
        unit = activity.getString(R.string.Hour_Title)
        string = String.format(
            activity.getString(R.string.Hour_Value_Title),
            price
        )
        priceSpannable = SpannableString(string)

    } else if (bookingType == RentalBookingType.PER_DAY.bookingType) {
        val perRentlPlanMonthlySlot = rentalDetails?.selectedVehicle?.rentalPlan?.rentalAssets?.get(
            position
        )?.assetPricing
        val finalPrice = rentalDetails?.selectedVehicle?.calculateRentalTaxes(
            perRentlPlanMonthlySlot?.perDay ?: 0.0, perRentlPlanMonthlySlot?.taxPercentage
        )
        val price =
            "${finalPrice.roundDecimal()} ${sessionManager.paymentAccountData?.currencyCode}"
        unit = activity.getString(R.string.Day_Title)
        string = String.format(
            activity.getString(R.string.Day_Value_Title),
            price
        )
        priceSpannable = SpannableString(string)

    } else {
        // The fallback covers a null or unrecognized booking type. It shows the raw perMonth rate
        // without calculateRentalTaxes, and it does not substitute 0.0.
        val perRentlPlanMonthlySlot = rentalDetails?.selectedVehicle?.rentalPlan?.rentalAssets?.get(
            position
        )?.assetPricing?.perMonth
        val price =
            "${perRentlPlanMonthlySlot.roundDecimal()} ${sessionManager.paymentAccountData?.currencyCode}"
        unit = activity.getString(R.string.Month_Title)
        string = String.format(
            activity.getString(R.string.Month_Value_Title),
            price
        )
        priceSpannable = SpannableString(string)

    }
    // As in the other price builders, the unit text must appear in the formatted template for
    // indexOf to give valid bounds.
    priceSpannable.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                activity,
                R.color.colorTerms
            )
        ),
        string.indexOf(unit),
        string.indexOf(unit) + unit.length,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
    return priceSpannable
}

/**
 * Inserts the account's minimum transaction amount, rounded and followed by the currency, into the
 * subscription info message. It then makes that inserted text colorText and bold.
 */
fun spanSubscriptionSubMessage(
    sessionManager: SessionManager,
    activity: AppCompatActivity
): SpannableString {

    val price =
        "${sessionManager.paymentAccountData?.minTransactionAmount.roundDecimal()} ${sessionManager.paymentAccountData?.currencyCode}"
    val string = String.format(
        activity.getString(R.string.Subscription_Info_Message),
        price
    )
    val priceSpannable = SpannableString(string)
    // Both spans cover the first place where the price text appears. If the template itself
    // contained the same text earlier, that earlier text would be styled instead.
    priceSpannable.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                activity,
                R.color.colorText
            )
        ),
        string.indexOf(price),
        string.indexOf(price) + price.length,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )

    priceSpannable.setSpan(
        StyleSpan(BOLD),
        string.indexOf(price),
        string.indexOf(price) + price.length,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
    return priceSpannable
}

/**
 * Formats the rental's next charge as day, abbreviated month name and four-digit year. It places
 * that in the next-subscription message and styles the date with colorText and bold. The local
 * named price holds this date text.
 */
fun spanNextSubscriptionInfo(
    rental: Rental,
    activity: AppCompatActivity
): SpannableString {

    val price = rental.nextCharge.getDateTime("dd MMM yyyy")
    val string = String.format(
        activity.getString(R.string.Next_Subscription_Info),
        price
    )
    val priceSpannable = SpannableString(string)
    // The formatted date must appear verbatim in the result, which holds as long as the template
    // inserts it unchanged.
    priceSpannable.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                activity,
                R.color.colorText
            )
        ),
        string.indexOf(price),
        string.indexOf(price) + price.length,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )

    priceSpannable.setSpan(
        StyleSpan(BOLD),
        string.indexOf(price),
        string.indexOf(price) + price.length,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
    return priceSpannable
}

/**
 * Inflates a checklist row, sets its check icon from the theme and shows the given text in it. The
 * caller must add the returned view to a parent.
 */
fun addIncludedItemLayout(
    activity: AppCompatActivity,
    res: ResourceManger,
    whatsIncludedText: String
): View {
    // Inflating with a null parent means the root's XML layout params are not applied until the
    // caller adds the view to a container.
    val view =
        LayoutInflater.from(activity)
            .inflate(R.layout.row_rental_checklist, null)
    // The cast throws if the layout's view with this id is not a MaterialTextView. The image cast
    // below follows the same rule for AppCompatImageView.
    val txtRentalCheckListName = view.findViewById<View>(R.id.txtRentalCheckListName) as MaterialTextView
    val imgRoundCheck = view.findViewById<View>(R.id.imgRoundCheck) as AppCompatImageView
    imgRoundCheck.setImageDrawable(res.getThemeDrawable(R.drawable.ic_round_check))
    txtRentalCheckListName.text = whatsIncludedText
    return view
}
