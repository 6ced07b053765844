package com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.adapter

/** Row model of the rental checklist (row_rental_checklist's bean); the row reads none of it. */
class ReservationRental
