package com.meldalin.android.utility

import android.content.Context
import com.google.gson.Gson
import com.meldalin.android.model.CountryCode
import com.meldalin.common.extensions.toFlagEmoji
import java.util.Locale

object Utils {
    /**
     * True when both dates name the same day. Both come from the same date formatter
     * (convertDateFormat), so the same day gives the same text.
     */
    fun areDatesSameLegacy(date1: String?, date2: String?): Boolean {
        return date1 != null && date1 == date2
    }

    /**
     * The countries of assets/countries.json ([region code, dial code] pairs), named in the
     * device language and sorted by name.
     */
    fun getCountryList(context: Context): List<CountryCode> {
        val pairs = context.assets.open("countries.json").bufferedReader().use {
            Gson().fromJson(it, Array<Array<String>>::class.java)
        }
        return pairs.map { (region, dialCode) ->
            CountryCode(
                name = Locale("", region).displayCountry,
                dialCode = dialCode,
                regionCode = region,
                flag = region.toFlagEmoji()
            )
        }.sortedBy { it.name }
    }
}
