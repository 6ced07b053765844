package com.meldalin.common.repository.response

import com.squareup.moshi.Json

/** One page of the rider's payments (10 a page), newest first. */
data class TransactionsHistoryResponseData(
    @Json(name = "current_page") val currentPage: Int? = null,
    @Json(name = "total") val total: Int? = null,
    @Json(name = "transactions") val transactions: List<TransactionsItem>? = null
)

/** A payment: its kind (TOP_UP, DEPOSIT, RIDE...), status PAID or UNPAID; createdAt in seconds. */
data class TransactionsItem(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "amount") val amount: Double? = null,
    @Json(name = "payment_method") val paymentMethod: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "created_at") val createdAt: Long? = null,
    @Json(name = "description") val description: String? = null
)
