/*
 * Backs the Xendit add-card screen. It supplies the country list for the phone prefix, with the
 * device's country preset, and passes the card details to PaymentManager. The save result arrives
 * through saveXenditCardObserver, and button taps go out as XenditAddNewCardViewContract events on
 * actionEvent.
 */
package com.meldalin.android.ui.main.menu.xenditpayment

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import com.meldalin.android.model.CountryCode
import com.meldalin.android.utility.Utils
import com.meldalin.common.extensions.getCountryCodeFromCountry
import com.meldalin.common.manager.PaymentManager
import com.meldalin.common.manager.XenditPaymentEvent
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.SingleLiveEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class XenditAddNewCardViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val paymentManager: PaymentManager
) : BaseViewModel() {

    val actionEvent = SingleLiveEvent<XenditAddNewCardViewContract>()
    /**
     * An observable flag for data binding, starting false.
     */
    val isLoading = ObservableBoolean(false)

    /** The device's country, the preset of the phone prefix. */
    val specificCountry: CountryCode? = getCountryCode(context).firstOrNull { it.regionCode == context.getCountryCodeFromCountry() }

    /**
     * Reads the whole list through Utils on each call. specificCountry calls it once at
     * construction, and is null when no entry's regionCode matches the device.
     */
    fun getCountryCode(context: Context): List<CountryCode> = Utils.getCountryList(context)

    /** Saves the card as a Xendit payment method; the outcome comes through saveXenditCardObserver. */
    fun saveXenditCard(cardNumber: String, name: String, expiry: String, cvv: String, firstName: String, lastName: String, email: String, phone: String) =
        paymentManager.saveXenditCard(cardNumber, name, expiry, cvv, firstName, lastName, email, phone)

    /**
     * The LiveData comes straight from PaymentManager and may be null, in which case there is
     * nothing to observe.
     */
    fun saveXenditCardObserver(): LiveData<XenditPaymentEvent>? = paymentManager.saveXenditCardObserver()

    /**
     * Events are posted, so these handlers may be called from any thread.
     */
    fun onBackPressed() = actionEvent.postValue(XenditAddNewCardViewContract.OnBackEvent)

    fun onSaveEvent() = actionEvent.postValue(XenditAddNewCardViewContract.OnSaveEvent)

    fun onPrefixTextClickEvent() = actionEvent.postValue(XenditAddNewCardViewContract.OnPrefixTextEvent)
}
