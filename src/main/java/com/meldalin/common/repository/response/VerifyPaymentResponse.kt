/*
 * An empty class with no fields and no Parcelable support.
 */
package com.meldalin.common.repository.response

class VerifyPaymentResponse
