/*
 * Persists the signed-in rider's session and app flags in one private SharedPreferences file.
 * Object-valued properties go through read and write, which turn values into Gson JSON and back,
 * while flags, tokens and times are stored as plain preference values. Every getter reads the
 * preferences again, so nothing is cached in memory and each object read is a fresh copy. Writes
 * use apply(), so a later read in the same process already sees the new value. The derived values
 * support, isMandatoryEmailVerified and getUserRegisterType give null or a default until config
 * and riderData have been stored.
 */
package com.meldalin.common.manager

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meldalin.common.model.response.RegisterByEnum
import com.meldalin.common.repository.response.BannersItem
import com.meldalin.common.repository.response.PaymentAccount
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.Rider
import com.meldalin.common.repository.response.Support
import com.meldalin.common.repository.response.SystemConfigData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in rider's session, kept in SharedPreferences; objects are stored as Gson JSON.
 * clearPreferenceData() forgets all of it.
 */
@Singleton
class SessionManager @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Every key below lives in this one file, so clearPreferenceData erases all of them, including
     * deviceToken and the onboarding flag, not only the sign-in data.
     */
    private val preferences = context.getSharedPreferences("meldalin_session", Context.MODE_PRIVATE)
    /**
     * One Gson instance serves every key; it reads by Class, so generic lists need a TypeToken, as
     * in getRemovedBanners.
     */
    private val gson = Gson()

    /**
     * Returns null when the key is absent; stored text that is not valid JSON for the type makes
     * Gson throw, and this method does not catch it.
     */
    private fun <T> read(key: String, type: Class<T>): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, type) }

    private fun write(key: String, value: Any?) {
        preferences.edit().apply {
            // A null value removes the key instead of storing the text "null", so a later read
            // takes the absent-key path and returns null.
            if (value == null) remove(key) else putString(key, gson.toJson(value))
        }.apply()
    }

    /**
     * Each access parses the stored JSON again and returns a new object, so changing its fields
     * changes nothing stored until the object is assigned back.
     */
    var config: SystemConfigData?
        get() = read("app_system_config", SystemConfigData::class.java)
        set(value) = write("app_system_config", value)

    /**
     * Read by isMandatoryEmailVerified and getUserRegisterType; like config, it is a detached copy
     * on every get.
     */
    var riderData: Rider?
        get() = read("app_user_rider", Rider::class.java)
        set(value) = write("app_user_rider", value)

    /**
     * Sent with every service request; empty until the rider signs in.
     */
    var accessToken: String
        get() = preferences.getString("access_token", "") ?: ""
        set(value) = preferences.edit().putString("access_token", value).apply()

    /**
     * Stored separately from accessToken, and nothing here keeps the two in step.
     */
    var isUserLogin: Boolean
        get() = preferences.getBoolean("app_user_login", false)
        set(value) = preferences.edit().putBoolean("app_user_login", value).apply()

    /**
     * XenditPaymentManager.initXendit reads the publishableKey from this value.
     */
    var paymentAccountData: PaymentAccount?
        get() = read("app_user_payment_account", PaymentAccount::class.java)
        set(value) = write("app_user_payment_account", value)

    var paymentMethod: PaymentMethod?
        get() = read("app_user_payment_method", PaymentMethod::class.java)
        set(value) = write("app_user_payment_method", value)

    /**
     * Null when config, its configuration or its support is missing; every access parses config
     * again.
     */
    val support: Support?
        get() = config?.configuration?.support

    /**
     * The push token this device registers with; "" until one has been fetched.
     */
    var deviceToken: String
        get() = preferences.getString("app_device_token", "") ?: ""
        set(value) = preferences.edit().putString("app_device_token", value).apply()

    var distanceKmToMile: Boolean
        get() = preferences.getBoolean("app_distance_km_to_mile", false)
        set(value) = preferences.edit().putBoolean("app_distance_km_to_mile", value).apply()

    var isBeginnerMode: Boolean
        get() = preferences.getBoolean("app_is_beginner_mode", false)
        set(value) = preferences.edit().putBoolean("app_is_beginner_mode", value).apply()

    /**
     * SharedPreferences treats putString with null as removing the key, so assigning null makes
     * the getter return null.
     */
    var ephemeralKey: String?
        get() = preferences.getString("app_stripe_ephemeral_key", null)
        set(value) = preferences.edit().putString("app_stripe_ephemeral_key", value).apply()

    var primerClientToken: String?
        get() = preferences.getString("app_primer_client_token", null)
        set(value) = preferences.edit().putString("app_primer_client_token", value).apply()

    /**
     * Looks up this app's own package; a null versionName is returned as "".
     */
    val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /**
     * PackageInfoCompat gives the full long version code on every API level, not only the legacy
     * int versionCode.
     */
    val appVersionCode: Long
        get() = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /**
     * Stays false until setIsOnBoardingShow(true) is called, and again after clearPreferenceData.
     */
    fun getIsOnBoardingShow(): Boolean = preferences.getBoolean("app_is_on_boarding_show", false)

    fun setIsOnBoardingShow(isShow: Boolean) = preferences.edit().putBoolean("app_is_on_boarding_show", isShow).apply()

    /**
     * Nothing here sets this key, so it reads false unless that key is written by its raw name.
     */
    fun getIsNotificationDialogShow(): Boolean = preferences.getBoolean("app_is_notification_dialog_show", false)

    fun isImagePickerShow(): Boolean = preferences.getBoolean("app_is_image_picker_show", false)

    fun setIsImagePickerShow(isShow: Boolean) = preferences.edit().putBoolean("app_is_image_picker_show", isShow).apply()

    /**
     * True unless the fleet requires a verified email and the rider's is not verified yet.
     */
    fun isMandatoryEmailVerified(): Boolean =
        config?.configuration?.signupFlow?.verifyEmail != true || riderData?.isEmailVerified == 1

    /**
     * How the rider signed up, as a RegisterByEnum value: by phone when the mobile number is
     * verified, else by email when that is verified.
     */
    fun getUserRegisterType(): String? = riderData?.let {
        // Phone is checked first, so a rider with isMobileVerified == 1 and isEmailVerified == 1
        // gets PHONE. Both 0 gives null, and so does no stored riderData. SOCIAL is never returned
        // here.
        when {
            it.isMobileVerified == 1 -> RegisterByEnum.PHONE.registerBy
            it.isEmailVerified == 1 -> RegisterByEnum.EMAIL.registerBy
            else -> null
        }
    }

    /**
     * The configured address of a legal page, "" when there is none.
     */
    fun getTermsServicePrivacyUrl(type: String): String = config?.legalUrls?.get(type).orEmpty()

    /**
     * When the rider last tried to save a card, in epoch milliseconds.
     */
    var addCardAttemptAt: Long
        get() = preferences.getLong("app_add_card_attempt_at", 0L)
        set(value) = preferences.edit().putLong("app_add_card_attempt_at", value).apply()

    /**
     * Dismissed banners, so that they are not shown again.
     */
    fun addBanner(banner: BannersItem) {
        // Reads the whole stored list, appends, and writes it all back. Duplicates are not
        // checked, so dismissing the same banner twice stores it twice.
        val banners = getRemovedBanners()
        banners.add(banner)
        write("app_removed_banners", banners)
    }

    fun getRemovedBanners(): ArrayList<BannersItem> {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds BannersItem
        // objects instead of generic maps.
        val type = object : TypeToken<ArrayList<BannersItem>>() {}.type
        // A missing key gives a new empty list; the returned list is a copy, so changing it
        // persists nothing until write is called.
        return preferences.getString("app_removed_banners", null)?.let { gson.fromJson(it, type) } ?: arrayListOf()
    }

    /**
     * Takes the raw key text, such as "app_user_rider", since no key constants are declared.
     */
    fun removePreferenceKey(key: String) = preferences.edit().remove(key).apply()

    /**
     * Removes every key in the file at once, rider data and device flags alike.
     */
    fun clearPreferenceData() = preferences.edit().clear().apply()
}
