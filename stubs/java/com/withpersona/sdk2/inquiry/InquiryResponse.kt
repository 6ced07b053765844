// Stand-in for Persona's InquiryResponse: how an identity inquiry ended.
package com.withpersona.sdk2.inquiry

sealed class InquiryResponse {
    class Complete(val status: String) : InquiryResponse()
    object Cancel : InquiryResponse()
    class Error(val debugMessage: String) : InquiryResponse()
}
