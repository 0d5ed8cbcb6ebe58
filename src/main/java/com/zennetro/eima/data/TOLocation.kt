/*
 * Holds a place and one of its sub-places, as Gson maps them from JSON, each with a name and an
 * alternate name.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOLocation {
    @SerializedName("PlaceID")
    var placeId: Int = -1
    @SerializedName("PlaceName")
    var placeName: String = ""
    @SerializedName("PlaceNameOTH")
    var placeNameOth: String = ""

    @SerializedName("SubPlaceID")
    var subPlaceId: Int = -1
    @SerializedName("SubPlaceName")
    var subPlaceName: String = ""
    @SerializedName("SubPlaceNameOTH")
    var subPlaceNameOth: String = ""

    /**
     * The ids and the sequence number stay -1 unless the JSON supplies them.
     */
    @SerializedName("SequenceNumber")
    var sequenceNumber: Int = -1

    /**
     * Joins the sub-place before the place, so subPlaceName "A" with placeName "B" gives "A, B"
     * and two empty names give ", ".
     */
    fun getFullName() = "$subPlaceName, $placeName"
}
