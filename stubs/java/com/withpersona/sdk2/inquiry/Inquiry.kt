// Stand-in for Persona's Inquiry (the Persona SDK's dependency tree does not resolve): an identity
// inquiry to run. The stand-in flow shows no screen and answers at once: Cancel (not verified)
// unless a test sets the next response.
package com.withpersona.sdk2.inquiry

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class Inquiry private constructor(val inquiryId: String, val sessionToken: String?, val theme: Int?) {

    class Builder internal constructor(private val inquiryId: String) {
        private var sessionToken: String? = null
        private var theme: Int? = null

        fun sessionToken(sessionToken: String?) = apply { this.sessionToken = sessionToken }
        fun theme(theme: Int) = apply { this.theme = theme }
        fun build() = Inquiry(inquiryId, sessionToken, theme)
    }

    class Contract : ActivityResultContract<Inquiry, InquiryResponse>() {
        override fun getSynchronousResult(context: Context, input: Inquiry): SynchronousResult<InquiryResponse> {
            val response = nextResponse
            nextResponse = InquiryResponse.Cancel
            return SynchronousResult(response)
        }

        // Never reached: every launch is answered synchronously above.
        override fun createIntent(context: Context, input: Inquiry) = Intent()

        override fun parseResult(resultCode: Int, intent: Intent?): InquiryResponse = InquiryResponse.Cancel
    }

    companion object {
        /** Test-only: how the next inquiry ends (used once). */
        var nextResponse: InquiryResponse = InquiryResponse.Cancel

        @JvmStatic
        fun fromInquiry(inquiryId: String) = Builder(inquiryId)
    }
}
