/*
 * Events that PaymentViewModel posts through actionEvent: four button presses, a tapped card with
 * its click type and UI flag, and the three outcomes of the SetupIntent token request.
 */
package com.meldalin.android.ui.main.menu.payment

import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.response.AddCardResponse
import com.meldalin.common.repository.response.PaymentMethod

sealed class PaymentViewContract {
    object OnBackEvent : PaymentViewContract()
    object OnWalletEvent : PaymentViewContract()
    object OnPaymentHistoryEvent : PaymentViewContract()
    object OnPayDepositEvent : PaymentViewContract()
    /**
     * isNewPaymentUI is the flag passed with the tap. When it is set, the view model neither
     * stores nor publishes the method.
     */
    data class OnCardItemClick(val paymentMethodModel: PaymentMethod, val type: ItemClickEnum, val isNewPaymentUI: Boolean) : PaymentViewContract()
    /**
     * data is the response's inner data, so it is null when the body carried none.
     */
    data class GenerateSITOnSuccess(val data: AddCardResponse?) : PaymentViewContract()
    data class GenerateSITOnFailure(val errorResponse: ErrorResponse?) : PaymentViewContract()
    data class GenerateSITOnError(val throwable: Throwable) : PaymentViewContract()
}
