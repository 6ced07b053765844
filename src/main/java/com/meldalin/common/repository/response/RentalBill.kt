/*
 * Carries a rental charge breakdown parsed from JSON. Every field is nullable and defaults to null
 * when its key is absent, and the class is parcelable so it can be passed between components.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RentalBill(

	@Json(name="amount")
	val amount: Double? = null,

	@Json(name="tax")
	val tax: Double? = null,

	@Json(name="total_amount")
	val totalAmount: Double? = null,

	@Json(name="days")
	val days: Int? = null,

	@Json(name="months")
	val months: Int? = null,

	@Json(name="hours")
	val hours: Int? = null

): Parcelable
