/*
 * Runs Google sign-in through an Activity result launcher, then exchanges the account's server
 * auth code for an OAuth token. The Builder holds the launcher, both listeners and a lazily built
 * client. Callers set these first, call signIn, pass the ActivityResult to handleSignInResult, and
 * on success call handleGoogleSignIn from a coroutine. Results arrive only through the listeners,
 * and a listener that was never set drops them.
 */
package com.meldalin.common.socialauth

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.gson.Gson
import com.meldalin.common.BuildConfig
import com.meldalin.common.repository.RemoteRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Google sign-in: the account's server auth code is exchanged for an OAuth access token, which the
 * screen then sends to the backend together with the profile.
 */
class GoogleAuth {

    /**
     * Receives the account, or on failure a "statusCode: message" string.
     */
    interface GoogleLoginResultListener {
        fun onGoogleLoginSuccessListener(account: GoogleSignInAccount)
        fun onGoogleLoginErrorListener(error: String)
    }

    interface GoogleAccessTokenResultListener {
        fun onGoogleAccessTokenSuccessListener(result: AccessTokenResponse, socialId: String?, fullName: String?, photoUrl: Uri?)
        fun onGoogleAccessTokenErrorListener(error: String)
    }

    /**
     * Gson fills these fields by name, so the snake_case names must match the token JSON keys.
     */
    data class AccessTokenResponse(
        val access_token: String? = null,
        val expires_in: Int? = null,
        val id_token: String? = null,
        val token_type: String? = null,
    )

    /**
     * Each injected Builder keeps its own launcher, listeners and client.
     */
    class Builder @Inject constructor(
        @ApplicationContext private val context: Context,
        private val remoteRepository: RemoteRepository,
    ) {
        private var launcher: ActivityResultLauncher<Intent>? = null
        private var loginListener: GoogleLoginResultListener? = null
        private var accessTokenListener: GoogleAccessTokenResultListener? = null

        /**
         * Built on the first signIn or signOutGoogle. Requesting the server auth code is what
         * gives handleGoogleSignIn a code to exchange.
         */
        private val client by lazy {
            GoogleSignIn.getClient(
                context,
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestServerAuthCode(BuildConfig.SERVER_CLIENT_ID)
                    .build()
            )
        }

        fun setLauncher(launcher: ActivityResultLauncher<Intent>) {
            this.launcher = launcher
        }

        fun setOnGoogleLoginResultListener(listener: GoogleLoginResultListener) {
            loginListener = listener
        }

        fun setOnGoogleAccessTokenResultListener(listener: GoogleAccessTokenResultListener) {
            accessTokenListener = listener
        }

        fun signIn() {
            // Does nothing if setLauncher was not called first.
            launcher?.launch(client.signInIntent)
        }

        fun handleSignInResult(result: ActivityResult) {
            try {
                // getResult throws ApiException when the intent holds a sign-in failure, which the
                // catch below turns into an error callback.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
                loginListener?.onGoogleLoginSuccessListener(account)
            } catch (e: ApiException) {
                loginListener?.onGoogleLoginErrorListener("${e.statusCode}: ${e.message}")
            }
        }

        /**
         * Reads the last account cached on the device; makes no network call.
         */
        fun isUserLogin(): Boolean = GoogleSignIn.getLastSignedInAccount(context) != null

        fun signOutGoogle() {
            // The returned Task is ignored, so sign-out may still be running when this returns.
            client.signOut()
        }

        suspend fun handleGoogleSignIn(context: Context, account: GoogleSignInAccount) {
            try {
                // A null serverAuthCode is sent as an empty string rather than skipping the call.
                val response = remoteRepository.getAccessToken(
                    clientId = BuildConfig.SERVER_CLIENT_ID,
                    clientSecret = BuildConfig.CLIENT_SECRET,
                    redirect_uri = BuildConfig.REDIRECT_URI,
                    code = account.serverAuthCode.orEmpty()
                )
                val gson = Gson()
                // Serializing and re-reading with Gson turns whatever getAccessToken returns into
                // AccessTokenResponse by field name, dropping unmatched keys.
                val token = gson.fromJson(gson.toJson(response), AccessTokenResponse::class.java)
                // A null result, or a missing or empty access_token, counts as failure.
                if (token?.access_token.isNullOrEmpty()) {
                    accessTokenListener?.onGoogleAccessTokenErrorListener("No access token")
                } else {
                    accessTokenListener?.onGoogleAccessTokenSuccessListener(token, account.id, account.displayName, account.photoUrl)
                }
            } catch (e: Exception) {
                // Any exception, whether from the network or from parsing, ends here; a null
                // message is sent as the text "null".
                accessTokenListener?.onGoogleAccessTokenErrorListener(e.message.toString())
            }
        }
    }
}
