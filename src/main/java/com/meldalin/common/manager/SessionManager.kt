package com.meldalin.common.manager

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The rider's session, kept in SharedPreferences.
 */
@Singleton
class SessionManager @Inject constructor(@ApplicationContext context: Context) {

    private val preferences = context.getSharedPreferences("meldalin_session", Context.MODE_PRIVATE)

    /**
     * Sent with every service request; empty until the rider signs in.
     */
    var accessToken: String
        get() = preferences.getString("access_token", "") ?: ""
        set(value) = preferences.edit().putString("access_token", value).apply()
}
