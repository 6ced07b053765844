package com.meldalin.android.manager

import javax.inject.Inject

/** Injected into the ride map screens (EndRide, RentalMap); none of them calls it yet. */
class FlareHelper @Inject constructor()
