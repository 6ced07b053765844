package com.meldalin.common

/**
 * App-wide values kept in memory only. The reaction-test flags use -1 for unset and 1 for the
 * test round.
 */
object AppConstant {
    var walletAmount: Double = 0.0
    var currencyCode: String = ""
    var REACTION_TEST_TYPE: Int = -1
    var REACTION_TEST_INTRO_VISIBLE: Int = -1
}
