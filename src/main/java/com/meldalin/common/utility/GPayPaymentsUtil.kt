/*
 * Builds each JSON request from two fresh parts, the API-version base and the card method, and
 * sends it through a PaymentsClient made from the activity. isReadyToPay asks whether cards can be
 * used, createPaymentDataRequestForCheckout asks for a payment with a gateway tokenization spec,
 * and tokenOf reads the gateway token back out of the result. The two GATEWAY fields are shared by
 * the whole process and must be set before a payment request is built.
 */
package com.meldalin.common.utility

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Google Pay requests (API version 2) for cards, tokenized by the gateway set in
 * GATEWAY_TOKENIZATION_NAME with GATEWAY_TOKENIZATION_PARAMETERS.
 */
object GPayPaymentsUtil {

    /**
     * Read on every createPaymentDataRequestForCheckout call. The parameters are put after
     * "gateway", so a pair named gateway would replace it.
     */
    var GATEWAY_TOKENIZATION_NAME = ""
    var GATEWAY_TOKENIZATION_PARAMETERS: List<Pair<String, String>> = listOf()

    /**
     * A new object on every call, so values put for one request never leak into another.
     */
    private fun baseRequest() = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)

    /**
     * Also a new object per call, so adding tokenizationSpecification for a payment request leaves
     * the isReadyToPay request without one.
     */
    private fun cardPaymentMethod() = JSONObject()
        .put("type", "CARD")
        .put("parameters", JSONObject()
            .put("allowedAuthMethods", JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS")))
            .put("allowedCardNetworks", JSONArray(listOf("AMEX", "DISCOVER", "MASTERCARD", "VISA"))))

    fun createPaymentsClient(activity: Activity): PaymentsClient = Wallet.getPaymentsClient(activity)

    /**
     * Asks only about cards, with no tokenization spec.
     */
    fun isReadyToPay(client: PaymentsClient): Task<Boolean> =
        client.isReadyToPay(IsReadyToPayRequest.fromJson(baseRequest().put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod())).toString()))

    /**
     * Amount in micros as a price with two decimals, e.g. 12500000 gives "12.50".
     */
    fun microsToString(micros: Long): String =
        BigDecimal(micros).divide(BigDecimal(1_000_000)).setScale(2, RoundingMode.HALF_EVEN).toString()

    fun createPaymentDataRequestForCheckout(activity: Activity, currency: String, price: String): Task<PaymentData> {
        // Example: a NAME of "stripe" and one pair (k, v) give the parameters
        // {"gateway":"stripe","k":"v"}.
        val tokenization = JSONObject().put("type", "PAYMENT_GATEWAY").put("parameters",
            JSONObject().put("gateway", GATEWAY_TOKENIZATION_NAME).apply { GATEWAY_TOKENIZATION_PARAMETERS.forEach { (key, value) -> put(key, value) } })
        // price goes in unchanged as totalPrice, so it must already be a decimal string, such as
        // one from microsToString. FINAL marks the total as not an estimate.
        val request = baseRequest()
            .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod().put("tokenizationSpecification", tokenization)))
            .put("transactionInfo", JSONObject().put("totalPrice", price).put("totalPriceStatus", "FINAL").put("currencyCode", currency))
        // A new client for each request. The task completes with the chosen PaymentData.
        return createPaymentsClient(activity).loadPaymentData(PaymentDataRequest.fromJson(request.toString()))
    }

    /**
     * The gateway's token in the chosen payment, null when there is none.
     */
    fun tokenOf(paymentData: PaymentData): String? =
        JSONObject(paymentData.toJson()).optJSONObject("paymentMethodData")?.optJSONObject("tokenizationData")
            ?.optString("token")?.takeIf { it.isNotEmpty() }
}
