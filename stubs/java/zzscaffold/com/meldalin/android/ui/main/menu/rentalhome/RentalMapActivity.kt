// TEMP scaffold (not committed)
package com.meldalin.android.ui.main.menu.rentalhome
class RentalMapActivity : android.app.Activity()
