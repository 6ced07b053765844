// TEMP scaffold (not committed)
package com.meldalin.android.ui.main.menu.keepvehicle.newreservation
class RentalReservationActivity : android.app.Activity()
