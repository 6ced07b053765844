package com.meldalin.android

object BundleAppConstant {
    /** Generic error text shown when a response carries no message of its own. */
    const val Something_Went_Wrong = "Something went wrong"
}
