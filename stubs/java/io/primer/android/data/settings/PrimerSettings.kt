// Stand-in for Primer's public settings types (the Primer SDK is not served).
package io.primer.android.data.settings

class PrimerSettings(val paymentMethodOptions: PrimerPaymentMethodOptions = PrimerPaymentMethodOptions())

class PrimerPaymentMethodOptions(val threeDsOptions: PrimerThreeDsOptions = PrimerThreeDsOptions())

class PrimerThreeDsOptions(val threeDsAppRequestorUrl: String? = null)
