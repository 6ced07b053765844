// Stand-in for Stripe's PaymentSheet (the Stripe SDK's dependency tree does not resolve). The
// stand-in sheet shows nothing and saves no card: it answers Canceled unless a test sets the
// next result. The answer arrives on the main thread after the call returns.
package com.stripe.android.paymentsheet

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

class PaymentSheet(activity: ComponentActivity, private val callback: (PaymentSheetResult) -> Unit) {

    fun presentWithSetupIntent(setupIntentClientSecret: String, configuration: Configuration? = null) {
        val result = nextResult
        nextResult = PaymentSheetResult.Canceled
        Handler(Looper.getMainLooper()).post { callback(result) }
    }

    data class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val googlePay: Any? = null,
        val primaryButtonColor: ColorStateList? = null,
        val defaultBillingDetails: Any? = null,
        val shippingDetails: Any? = null,
        val allowsDelayedPaymentMethods: Boolean = false,
        val allowsPaymentMethodsRequiringShippingAddress: Boolean = false,
        val appearance: Appearance = Appearance(),
        val primaryButtonLabel: String? = null
    )

    data class Appearance(
        val typography: Typography = Typography.default,
        val shapes: Shapes = Shapes(),
        val primaryButton: PrimaryButton = PrimaryButton()
    )

    data class Typography(val sizeScaleFactor: Float, val fontResId: Int?) {
        companion object {
            val default = Typography(1.0f, null)
        }
    }

    data class Shapes(val cornerRadiusDp: Float = 6f, val borderStrokeWidthDp: Float = 1f)

    data class PrimaryButton(val shape: PrimaryButtonShape = PrimaryButtonShape())

    data class PrimaryButtonShape(val cornerRadiusDp: Float? = null)

    companion object {
        /** Test-only: how the next sheet ends (used once). */
        var nextResult: PaymentSheetResult = PaymentSheetResult.Canceled

        /** The stand-in keeps no customer on the device, so there is nothing to clear. */
        @JvmStatic
        fun resetCustomer(context: Context) {}
    }
}
