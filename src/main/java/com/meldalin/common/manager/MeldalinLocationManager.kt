/*
 * Singleton holding the last location set through setGetLocation, null until the first one; only
 * that method can change it.
 */
package com.meldalin.common.manager

import com.meldalin.common.model.GetLocation
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The rider's last known position.
 */
@Singleton
class MeldalinLocationManager @Inject constructor() {

    var location: GetLocation? = null
        private set

    fun setGetLocation(location: GetLocation) {
        this.location = location
    }
}
