/*
 * Reads a locale and its country map from a JSON object through a shared deserializer.
 */
package io.primer.android.domain.action.models

import io.primer.android.internal.JsonDeserializer
import io.primer.android.internal.JsonModel
import io.primer.android.internal.JsonObjectMapper
import org.json.JSONObject

internal data class PrimerCountriesCodeInfo(
    val locale: String,
    val countries: Map<String, Any?>
) : JsonModel {

    companion object {

        @JvmField
        val deserializer = object : JsonDeserializer<PrimerCountriesCodeInfo> {
            // Both keys are required: a missing or wrongly typed "locale" or "countries" makes
            // getString or getJSONObject throw JSONException, so no partial object is built.
            override fun deserialize(t: JSONObject): PrimerCountriesCodeInfo {
                return PrimerCountriesCodeInfo(
                    t.getString("locale"),
                    JsonObjectMapper.toMap(t.getJSONObject("countries"))
                )
            }
        }
    }
}
