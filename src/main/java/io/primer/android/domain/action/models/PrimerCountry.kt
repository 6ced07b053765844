/*
 * Represents a country as a display name plus a CountryCode, with a fixed default instance and a
 * JSON deserializer.
 */
package io.primer.android.domain.action.models

import io.primer.android.data.configuration.models.CountryCode
import io.primer.android.internal.JsonDeserializer
import io.primer.android.internal.JsonModel
import org.json.JSONObject

internal data class PrimerCountry(
    override val name: String,
    override val code: CountryCode
) : PrimerBaseCountryData, JsonModel {

    companion object {

        val default = PrimerCountry(
            "United Kingdom",
            CountryCode.GB
        )

        @JvmField
        val deserializer = object : JsonDeserializer<PrimerCountry> {
            // The "code" string must equal a CountryCode constant name exactly, e.g. "GB"; an
            // unknown or lowercase value makes valueOf throw IllegalArgumentException, and a
            // missing key throws JSONException.
            override fun deserialize(t: JSONObject): PrimerCountry {
                return PrimerCountry(
                    t.getString("name"),
                    CountryCode.valueOf(t.getString("code"))
                )
            }
        }
    }
}
