// TEMP scaffold (not committed)
package com.meldalin.android.ui.scanride
class ScanRideActivity : android.app.Activity()
