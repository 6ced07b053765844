// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth needs Google Play
// services): the signed-in Google account, as the sign-in flow hands it to the app.
package com.google.android.gms.auth.api.signin

import android.net.Uri

class GoogleSignInAccount(
    val id: String?,
    val displayName: String?,
    val photoUrl: Uri?,
    val serverAuthCode: String?
)
