// Stand-in for Google Sign-In (play-services-auth needs Google Play services). The sign-in screen
// is not shown: signing in answers "cancelled" unless a test sets the account that signs in.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {

    /** Test-only: the account that signs in next. */
    var nextAccount: GoogleSignInAccount? = null

    internal var lastSignedInAccount: GoogleSignInAccount? = null

    /**
     * Options are ignored, unlike the library's client; a server auth code comes only from the
     * test account.
     */
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        // The intent is ignored, unlike the library, which reads the sign-in result from it.
        val account = nextAccount ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        nextAccount = null
        lastSignedInAccount = account
        return Tasks.forResult(account)
    }

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = lastSignedInAccount
}

class GoogleSignInClient internal constructor(private val context: Context) {

    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.packageName)

    fun signOut(): Task<Void> {
        GoogleSignIn.lastSignedInAccount = null
        return Tasks.forResult(null)
    }
}

class GoogleSignInOptions private constructor(val serverClientId: String?) {

    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId

        fun requestServerAuthCode(serverClientId: String) = apply { this.serverClientId = serverClientId }

        fun build() = GoogleSignInOptions(serverClientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null)
    }
}
