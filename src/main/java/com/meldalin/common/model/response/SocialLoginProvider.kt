package com.meldalin.common.model.response

/**
 * The provider strings are lower case, unlike the capitalised constant names.
 */
enum class SocialLoginProvider(val provider: String) {
    Facebook("facebook"),
    Google("google")
}
