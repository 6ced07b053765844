package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * methodType holds a VerificationType value, status a UserVerificationType value.
 */
@Parcelize
data class UserVerificationData(
    @Json(name = "verification") val verification: Verification? = null
) : Parcelable {

    @Parcelize
    data class Verification(
        @Json(name = "method_type") val methodType: String? = null,
        @Json(name = "status") val status: String? = null,
        @Json(name = "is_rider_verified") var isRiderVerified: Boolean? = null,
        @Json(name = "session_data") val sessionData: SessionData? = null
    ) : Parcelable

    /**
     * id and personaSessionToken start a Persona inquiry, sessionToken a Veriff session; the info
     * fields describe manual verification.
     */
    @Parcelize
    data class SessionData(
        @Json(name = "id") val id: String? = null,
        @Json(name = "persona_session_token") val personaSessionToken: String? = null,
        @Json(name = "session_token") val sessionToken: String? = null,
        @Json(name = "info_title") val infoTitle: String? = null,
        @Json(name = "info_description") val infoDescription: String? = null,
        @Json(name = "info_url") val infoUrl: String? = null
    ) : Parcelable
}
