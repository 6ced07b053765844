/*
 * Describes a lock by uuid, IMEI, MAC address, key code, BLE key and a nested Keys object, each
 * mapped from a snake_case JSON key.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Only uuid is a var; every string defaults to null while keys defaults to a new Keys instance.
 */
@Parcelize
data class LockDetail(
    @Json(name = "uuid")
    var uuid: String? = null,
    @Json(name = "imei")
    val imei: String? = null,
    @Json(name = "mac_address")
    val macAddress: String? = null,
    @Json(name = "key_code")
    val keyCode: String? = null,
    @Json(name = "ble_key")
    val bleKey: String? = null,
    @Json(name = "keys")
    val keys: Keys? = Keys()
): Parcelable
