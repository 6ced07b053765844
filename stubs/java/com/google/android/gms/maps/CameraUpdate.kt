// Stand-in for Google Maps' CameraUpdate: a change to apply to the camera position.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

class CameraUpdate internal constructor(internal val applyTo: (CameraPosition) -> CameraPosition)
