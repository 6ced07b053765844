/*
 * Holds the app configuration returned by the backend, mapped from snake_case JSON keys by Moshi,
 * and carries it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor share one hand-written layout: fields go in declaration order, and each nullable
 * nested object or number is preceded by an int flag, 0 for null and 1 for present, before its own
 * data. getAgreementText reads the untyped agreement field as a map of language codes to text and
 * picks one entry for the device language.
 */
package com.meldalin.common.repository.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.meldalin.common.utility.Helper
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator
import org.json.JSONException
import org.json.JSONObject

/**
 * Every property is nullable, so callers must handle null even for the Boolean and Int flags that
 * default to false and 0; the parcel format keeps null distinct from those defaults.
 */
data class Configuration(
    @Json(name = "configurations")
    val configurations: SystemConfigurations? = null,
    @Json(name = "theme")
    val theme: Theme? = null,
    @Json(name = "geofence_colors")
    val geofenceColors: GeofenceColors? = null,
    @Json(name = "map")
    val map: Map? = null,
    @Json(name = "support")
    val support: Support? = null,
    @Json(name = "register_by")
    val registerBy: String? = null,
    @Json(name = "social_handles")
    val socialHandles: SocialHandles? = null,
    @Json(name = "signup_flow")
    val signupFlow: SignupFlow? = null,
    @Json(name = "has_private_fleet")
    var hasPrivateFleet: Boolean? = false,
    @Json(name = "custom_menu")
    var customMenu: CustomMenu? = null,
    @Json(name = "is_ride_pass_enabled")
    var isRidePassEnabled: Boolean? = false,
    @Json(name = "is_beginner_mode_enabled")
    var isBeginnerModeEnabled: Boolean? = false,
    @Json(name = "is_dynamic_pricing_low")
    var isDynamicPricingLow: Int? = 0,
    @Json(name = "rider_safety")
    var riderSafety: RiderSafety? = null,
    @Json(name = "app_agreement_text")
    var appAgreementText: Any? = null,
    @Json(name = "otp_flow")
    var otpFlow: OtpFlow? = null
) : Parcelable {
    /**
     * Rebuilds an instance by reading the parcel in exactly the order writeToParcel wrote it; each
     * readInt() == 0 check consumes one presence flag, so a field added or reordered on only one
     * side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<SystemConfigurations>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Theme>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<GeofenceColors>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Map>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<Support>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<SocialHandles>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<SignupFlow>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<CustomMenu>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<RiderSafety>().createFromParcel(parcel),
        parcel.readValue(Configuration::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcelableCreator<OtpFlow>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Presence flag pattern used for each nullable field below: writing only 0 for null
            // tells the reader to skip the nested object, and the constructor turns it back into
            // null.
            if (configurations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                configurations.writeToParcel(parcel, flags)
            }
            if (theme == null) {
                writeInt(0)
            } else {
                writeInt(1)
                theme.writeToParcel(parcel, flags)
            }
            if (geofenceColors == null) {
                writeInt(0)
            } else {
                writeInt(1)
                geofenceColors.writeToParcel(parcel, flags)
            }
            if (map == null) {
                writeInt(0)
            } else {
                writeInt(1)
                map.writeToParcel(parcel, flags)
            }
            if (support == null) {
                writeInt(0)
            } else {
                writeInt(1)
                support.writeToParcel(parcel, flags)
            }
            // registerBy has no flag, because writeString records null itself and readString in
            // the constructor restores it.
            writeString(registerBy)
            if (socialHandles == null) {
                writeInt(0)
            } else {
                writeInt(1)
                socialHandles.writeToParcel(parcel, flags)
            }
            if (signupFlow == null) {
                writeInt(0)
            } else {
                writeInt(1)
                signupFlow.writeToParcel(parcel, flags)
            }
            // Booleans take two ints: the presence flag, then 1 for true or 0 for false, so null,
            // false and true all survive the round trip.
            if (hasPrivateFleet == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasPrivateFleet!!) 1 else 0)
            }
            if (customMenu == null) {
                writeInt(0)
            } else {
                writeInt(1)
                customMenu!!.writeToParcel(parcel, flags)
            }
            if (isRidePassEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isRidePassEnabled!!) 1 else 0)
            }
            if (isBeginnerModeEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isBeginnerModeEnabled!!) 1 else 0)
            }
            // Same two-int layout for the Int: the flag, then the raw value, so 0 and null stay
            // distinct.
            if (isDynamicPricingLow == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isDynamicPricingLow!!)
            }
            if (riderSafety == null) {
                writeInt(0)
            } else {
                writeInt(1)
                riderSafety!!.writeToParcel(parcel, flags)
            }
            // appAgreementText is untyped, so writeValue tags its runtime type and readValue in
            // the constructor restores it with this class's loader; a value of a type Parcel
            // cannot write makes this call throw.
            writeValue(appAgreementText)
            if (otpFlow == null) {
                writeInt(0)
            } else {
                writeInt(1)
                otpFlow!!.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Picks the agreement text for the device language, falling back to English.
    fun getAgreementText(): String? {
        // Collects every language entry before matching, so the search below can try the device
        // language first and English second.
        val listItem: MutableList<CustomMenuItem> = ArrayList()
        // Round-trips the untyped value through Gson so it can be walked as a JSON object of
        // language code to text. A null or non-object value returns null.
        val jsonString: String = Gson().toJson(appAgreementText)
        val jsonObject = try {
            JSONObject(jsonString)
        } catch (e: JSONException) {
            return null
        }
        // Each key/value pair becomes one CustomMenuItem; non-string values are stored through
        // toString().
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject[key]
            listItem.add(CustomMenuItem(key, value.toString()))
        }
        // Example: with items whose languageType is "en" and "fr", a device language of "fr"
        // returns the "fr" text, "de" falls back to the "en" text, and with no "en" entry the
        // result is null.
        val item =
            listItem.firstOrNull { it -> it.languageType == Helper.getDeviceLocalLanguage() }
                ?: return listItem.firstOrNull { it -> it.languageType?.equals("en") == true }?.menuName
        return item.menuName.toString()
    }

    /**
     * Parcelable entry point: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<Configuration> {
        override fun createFromParcel(parcel: Parcel): Configuration {
            return Configuration(parcel)
        }

        override fun newArray(size: Int): Array<Configuration?> {
            return arrayOfNulls(size)
        }
    }
}
