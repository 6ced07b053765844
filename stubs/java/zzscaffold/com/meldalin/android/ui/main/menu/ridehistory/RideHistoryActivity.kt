// TEMP scaffold (not committed)
package com.meldalin.android.ui.main.menu.ridehistory
class RideHistoryActivity : android.app.Activity()
