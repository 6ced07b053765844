package com.meldalin.common.utility

import java.util.Locale

object Helper {
    /**
     * The device's language code, e.g. "en".
     */
    fun getDeviceLocalLanguage(): String = Locale.getDefault().language
}
