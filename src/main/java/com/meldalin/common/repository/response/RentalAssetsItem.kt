/*
 * Holds one rental asset parsed from JSON and makes it parcelable so it can be passed between
 * Android components. The images and descriptions fields are kept as untyped raw values. Each
 * helper re-serializes one of them with Gson, reads the result back as a JSON object, and returns
 * one list entry per key/value pair, ordered by sorted key.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import org.json.JSONObject

@Keep
@Parcelize
data class RentalAssetsItem(

	@Json(name="uuid")
	val uuid: String? = null,

	@Json(name="name")
	val name: String? = null,

	@Json(name="image_url")
	val imageUrl: String? = null,

	@Json(name="images")
	val images: @RawValue Any? = null,

	@Json(name="descriptions")
	val descriptions: @RawValue Any? = null,

	@Json(name="whats_included")
	val whatsIncluded: List<String?>? = null,

	@Json(name="asset_pricing")
	val assetPricing: AssetPricing? = null
): Parcelable {
    fun getRentalImageList() : ArrayList<OnRentalImages> {
        val rideImage = ArrayList<OnRentalImages>()
        // When images is null, Gson produces "null". That text, like any JSON array, is not an
        // object, so the JSONObject constructor throws JSONException.
        val json = Gson().toJson(images).toString()
        val obj = JSONObject(json)
        // JSON object keys come in no fixed order, so they are sorted first
        obj.keys().asSequence().sorted().forEach { key ->
            val ridePassImageUrl = obj.get(key)
            // Keys sort as strings, so "10" comes before "2". The value is stringified, which
            // turns a nested object into its JSON text.
            rideImage.add(OnRentalImages(key, ridePassImageUrl.toString()))
        }
        return rideImage
    }
    fun getRentalDescription() : ArrayList<RidePassDescription> {
        val rideDescription = ArrayList<RidePassDescription>()
        val json = Gson().toJson(descriptions).toString()
        val obj = JSONObject(json)
        // JSON object keys come in no fixed order, so they are sorted first
        val sortedKeys = obj.keys().asSequence().sorted()
        print("sortedKeys:$sortedKeys")
        sortedKeys.forEach { key ->
            val ridePassDescriptionValue = obj.get(key)
            rideDescription.add(RidePassDescription(key, ridePassDescriptionValue.toString()))
        }
        return rideDescription
    }
}
