// Stand-in for Google Maps' UiSettings: the gesture switches the app sets on the map.
package com.google.android.gms.maps

class UiSettings {
    var isTiltGesturesEnabled = true
}
