/*
 * A single constant whose apiCall string is the same as its name.
 */
package com.meldalin.common.model.response

enum class ApiEnumCall(val apiCall: String) {
    ConfigApi("ConfigApi")
}
