package com.meldalin.common.repository

import com.meldalin.common.BuildConfig

object MidUrl {
    /**
     * Build label shown after the app version: the build type in debug builds, empty in release.
     */
    val build_Type: String = if (BuildConfig.DEBUG) BuildConfig.BUILD_TYPE else ""
}
