/*
 * Groups a schedule manifest response read by Gson: drop-offs, pickups, combined pickup and
 * drop-off entries, manifest rows and manifest groups by departure, together with passenger and
 * seat totals. Lists start empty and totals start at zero when their keys are missing.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TOScheduleManifestSummary : Serializable {

    @SerializedName("DropOff")
    var dropOffList: List<TODropOff> = ArrayList()

    @SerializedName("Manifest")
    var manifestList: List<TOManifest> = ArrayList()

    @SerializedName("Pickup")
    var pickUpList: List<TOPickUp> = ArrayList()

    @SerializedName("Pickup_DropOff")
    var pickUpDropOffList: List<TOPickUpDropOff> = ArrayList()

    @SerializedName("TotalPassenger")
    var totalPassenger: Int = 0

    @SerializedName("TotalSeat")
    var totalSeat: Int = 0

    @SerializedName("ManifestGroupByDeparture")
    var manifestGroupByDeparture: List<TOManifestGroupByDeparture> = ArrayList()
}
