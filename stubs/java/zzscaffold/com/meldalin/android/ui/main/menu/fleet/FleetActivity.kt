// TEMP scaffold (not committed)
package com.meldalin.android.ui.main.menu.fleet
class FleetActivity : android.app.Activity()
