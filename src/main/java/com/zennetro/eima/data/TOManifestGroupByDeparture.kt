/*
 * Groups manifest rows under one pickup location; the list starts empty, so a missing Manifest key
 * yields no rows.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TOManifestGroupByDeparture : Serializable {
    @SerializedName("Manifest")
    var manifestList: List<TOManifest> = ArrayList()
    @SerializedName("PickupLocation")
    var pickUpLocation: String = ""
}
