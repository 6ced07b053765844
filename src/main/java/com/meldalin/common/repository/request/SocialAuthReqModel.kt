/*
 * Request body for signing in through a social provider. It carries coordinates, the provider's
 * token, the device id and device token, and an optional referral code. The provider's profile
 * data goes in a nested user_details object.
 */
package com.meldalin.common.repository.request

import com.squareup.moshi.Json

/**
 * Social sign-in; provider is a SocialLoginProvider value, access_token the provider's token.
 */
data class SocialAuthReqModel(
    @field:Json(name = "latitude")
    var latitude: Double? = 0.0,
    @field:Json(name = "longitude")
    var longitude: Double? = 0.0,
    @field:Json(name = "provider")
    var provider: String? = null,
    @field:Json(name = "access_token")
    var access_token: String? = null,
    @field:Json(name = "device_id")
    var device_id: String? = null,
    @field:Json(name = "device_token")
    var device_token: String? = null,
    @field:Json(name = "referral_code")
    var referral_code: String? = null,
    @field:Json(name = "user_details")
    var user_details: UserDetails? = null
) {
    /**
     * Profile data sent nested under user_details: the social id, full name and photo URL. Each of
     * these may be null.
     */
    data class UserDetails(
        @Json(name = "social_id")
        var socialId: String? = null,
        @Json(name = "full_name")
        var fullName: String? = null,
        @Json(name = "photo_url")
        var photoUrl: String? = null
    )
}
