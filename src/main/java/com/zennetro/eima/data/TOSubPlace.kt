/*
 * Pairs a sub-place id and name with an Android Location that uses the name as provider and holds
 * the given coordinates.
 */
package com.zennetro.eima.data

import android.location.Location

class TOSubPlace(val subPlaceId: Int, val subPlaceName: String, latitude: Double, longitude: Double) {

    val location = Location(subPlaceName)

    init {
        location.latitude = latitude
        location.longitude = longitude
    }

}
