/*
 * Property keys sent with analytics events, each written in lower snake case.
 */
package com.meldalin.android.utility

enum class MixpanelPropertyKeys(val propertyKey: String) {
    Amount("amount"),
    PassName("pass_name"),
    PassUuid("pass_uuid")
}
