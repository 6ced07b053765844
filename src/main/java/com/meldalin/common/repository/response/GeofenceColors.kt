/*
 * Parcelable class with no state, so a parcel of it carries no data.
 */
package com.meldalin.common.repository.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class GeofenceColors : Parcelable
