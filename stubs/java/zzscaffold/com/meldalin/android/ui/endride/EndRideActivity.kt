// TEMP scaffold (not committed)
package com.meldalin.android.ui.endride
class EndRideActivity : android.app.Activity()
